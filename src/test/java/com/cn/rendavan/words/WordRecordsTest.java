package com.cn.rendavan.words;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.graphics.Rect;
import android.view.MotionEvent;

import com.cn.rendavan.R;
import com.cn.rendavan.activitys.newword.WordLearningActivity;
import com.cn.rendavan.activitys.newword.WordLookBackActivity;
import com.cn.rendavan.activitys.newword.WordStudyDataActivity;
import com.cn.rendavan.fragments.WordHomeFragment;
import com.cn.rendavan.start.Host;
import com.haibin.calendarview.Calendar;
import com.haibin.calendarview.CalendarView;

import org.junit.Test;

/** W8: the study calendar with a day's report, and the study charts, from the words tab (seed user 18004 studied on 2026-12-01). */
public class WordRecordsTest extends WordsTest {

    @Test
    public void calendarDayReportLeadsToTheDaysWords() throws Exception {
        Host.returningUser("18004");
        WordHomeFragment tab = Words.wordsTab();
        Host.tap(tab.getView().findViewById(R.id.ll_learning));
        WordLearningActivity calendar = Host.next(WordLearningActivity.class);
        Host.waitUntil("today's report", () -> server.calls().stream().anyMatch(c -> c.contains("getReciteWordsDateReport")));
        // the learner taps 1 December on the calendar
        Calendar day = new Calendar();
        day.setYear(2026);
        day.setMonth(12);
        day.setDay(1);
        calendar.onCalendarSelect(day, true);
        Host.showsSoon(calendar.findViewById(R.id.tv_plan_finish), "计划已完成");
        Host.showsSoon(calendar.findViewById(R.id.tv_know), "认识66%");
        Host.snap(calendar, "words-w8-calendar");
        Host.tap(calendar.findViewById(R.id.tv_start_word));
        Intent back = Host.startedScreen(WordLookBackActivity.class);
        assertEquals("2026-12-01", back.getStringExtra("YEAR_MOTH_DAY"));
        // back up at the calendar the whole month shows: today's day and the last day lie on it as shown, and a finger on
        // the second week's Monday picks that day, not the 认识 row below (the calendar was cut after its first week)
        CalendarView month = calendar.findViewById(R.id.calendarView);
        Host.swipe(month, 0, month.getHeight());
        Rect shown = new Rect();
        month.getGlobalVisibleRect(shown);
        int last = java.util.Calendar.getInstance().getActualMaximum(java.util.Calendar.DAY_OF_MONTH);
        for (int d : new int[] {month.getCurDay(), last}) {
            assertTrue("day " + d + " at " + dayCell(month, d) + " is cut off the calendar shown at " + shown, shown.contains(dayCell(month, d)));
        }
        int monday = 8 - firstColumn();
        Rect cell = dayCell(month, monday);
        Host.touch(calendar, MotionEvent.ACTION_DOWN, cell.centerX(), cell.centerY());
        Host.touch(calendar, MotionEvent.ACTION_UP, cell.centerX(), cell.centerY());
        assertNull("the 认识 look-back opened", Host.startedScreen(WordLookBackActivity.class));
        Host.showsSoon(calendar.findViewById(R.id.tv_date_next), String.format("月%02d日", monday));
    }

    /** Where that day of this month lies in the window: the calendar draws a 32dp week bar, then a 46dp row a week from Monday. */
    static Rect dayCell(CalendarView month, int day) {
        int index = firstColumn() + day - 1;
        float dp = month.getResources().getDisplayMetrics().density;
        int[] at = new int[2];
        month.getLocationInWindow(at);
        int left = at[0] + month.getWidth() * (index % 7) / 7;
        int top = at[1] + Math.round((32 + 46 * (index / 7)) * dp);
        return new Rect(left, top, at[0] + month.getWidth() * (index % 7 + 1) / 7, top + Math.round(46 * dp));
    }

    /** The column of this month's 1st, Monday first. */
    private static int firstColumn() {
        java.util.Calendar first = java.util.Calendar.getInstance();
        first.set(java.util.Calendar.DAY_OF_MONTH, 1);
        return (first.get(java.util.Calendar.DAY_OF_WEEK) + 5) % 7;
    }

    @Test
    public void chartsDrawnFromTheStoredStudy() throws Exception {
        Host.returningUser("18004");
        WordHomeFragment tab = Words.wordsTab();
        Host.tap(tab.getView().findViewById(R.id.ll_study));
        WordStudyDataActivity data = Host.next(WordStudyDataActivity.class);
        Host.showsSoon(data.getWindow().getDecorView(), "共 3 词");
        Host.snap(data, "words-w8-charts");
    }
}
