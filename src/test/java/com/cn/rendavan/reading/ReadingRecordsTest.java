/*
 * Runs the reading tab as member 21002 through a check-in and then into the records calendar. It
 * checks that exactly one day is marked and that exactly one article is listed. The check-in goes
 * first, through the tab's check-in button and the web view that button starts, so the records
 * screen has a day to mark when it opens. The test reads the marks from the calendar's private
 * "schemes" field by reflection. That map is keyed by string and holds one Calendar per marked
 * day.
 */
package com.cn.rendavan.reading;

import static org.junit.Assert.assertEquals;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cn.rendavan.Bean.ReadingHistoryPushBean;
import com.cn.rendavan.R;
import com.cn.rendavan.activitys.web.PunchWebViewActivity;
import com.cn.rendavan.home.reading.ReadingRecordsActivity;
import com.cn.rendavan.start.Host;
import com.cn.rendavan.start.StandInPerClass;
import com.haibin.calendarview.Calendar;
import com.haibin.calendarview.CalendarView;

import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.util.ReflectionHelpers;

/** R4: the records calendar, opened from a member's (21002) check-in days row, with R1's check-in day marked and the month's article. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ReadingRecordsTest extends StandInPerClass {

    @Test
    public void theCheckInDayIsMarkedWithItsArticle() throws Exception {
        // The tab is built for member 21002 with the named article as today's, so the check-in
        // belongs to that article.
        View tab = DailyReadingTest.readingTab("How Sleep Shapes Memory", "21002");
        Host.tap(tab.findViewById(R.id.tv_check_in));
        // The web view screen is built from the intent the tap asked for, and its page is loaded
        // here so the check-in is done before the tab is built again below.
        DailyReadingTest.webViewLoads(Robolectric.buildActivity(PunchWebViewActivity.class, Host.startedScreen(PunchWebViewActivity.class)).setup().get());

        // A fresh tab is built rather than the old one reused, so its days row follows the
        // check-in just made.
        tab = DailyReadingTest.readingTab("How Sleep Shapes Memory", "21002");
        Host.tap(tab.findViewById(R.id.ll_day));
        // Like the web view, the records screen is built from the intent that tapping the days row
        // started.
        ReadingRecordsActivity records = Robolectric.buildActivity(ReadingRecordsActivity.class, Host.startedScreen(ReadingRecordsActivity.class)).setup().get();
        BaseQuickAdapter<?, ?> read = (BaseQuickAdapter<?, ?>) ((RecyclerView) records.findViewById(R.id.recyclerView)).getAdapter();
        CalendarView calendar = records.findViewById(R.id.calendarView);
        // two answers: the month's check-in days (the calendar's marks) and its articles, in either order
        Host.waitUntil("the month's article and days", () -> read.getData().size() == 1
                && ReflectionHelpers.getField(calendar, "schemes") != null
                && !((Map<?, ?>) ReflectionHelpers.getField(calendar, "schemes")).isEmpty());
        // The wait above has already seen "schemes" non-null and non-empty, so this read cannot
        // meet a null map.
        Map<String, Calendar> marked = ReflectionHelpers.getField(calendar, "schemes");
        assertEquals(1, marked.size());
        Calendar day = marked.values().iterator().next();
        // The single mark must fall on the calendar's current day, since the check-in was made in
        // this same run.
        assertEquals(calendar.getCurDay(), day.getDay());
        // tv_day must read "1", matching the one marked day.
        assertEquals("1", ((android.widget.TextView) records.findViewById(R.id.tv_day)).getText().toString());
        // The adapter is typed with wildcards, so the row is cast to ListBean to reach its title.
        assertEquals("How Sleep Shapes Memory", ((ReadingHistoryPushBean.DataBean.ListBean) read.getData().get(0)).title);
        Host.snap(records, "reading-records");
    }
}
