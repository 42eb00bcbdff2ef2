/*
 * Checks the reading tab's rules that depend on membership, opening the tab through
 * DailyReadingTest's helpers. For the default non-member, the ticker shows a new-member line after
 * six seconds of clock time, and a tag chosen in the filter narrows the history while the unread
 * toggle stays hidden. User 21004's run-out membership brings up the overdue dialog, whose button
 * opens the reading VIP screen for language 1.
 */
package com.cn.rendavan.reading;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.cn.rendavan.R;
import com.cn.rendavan.dialog.DialogReadingOVerdue;
import com.cn.rendavan.dialog.ReadingScreenDialog;
import com.cn.rendavan.home.reading.ReadingVipActivity;
import com.cn.rendavan.start.Host;
import com.cn.rendavan.start.StandInPerClass;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

/** R1's rules for members and others: the non-member's live ticker and the history's tag filter; a run-out membership asks to renew. */
@RunWith(RobolectricTestRunner.class)
public class ReadingGateTest extends StandInPerClass {

    @Test
    public void nonMemberSeesTheTickerAndFiltersTheHistoryByTag() {
        View tab = DailyReadingTest.readingTab();
        // The ticker's line is expected only after the clock has run six seconds.
        Host.runFor(Duration.ofSeconds(6));
        Host.showsSoon(tab.findViewById(R.id.tvText), "周一鸣 刚刚开通了阅读会员");

        Host.tap(tab.findViewById(R.id.tv_saixuan));
        ReadingScreenDialog filter = Host.shownDialog(ReadingScreenDialog.class);
        Host.tap(Host.row(filter.findViewById(R.id.recyclerView), "科技"));
        assertTrue(Host.shows(filter.findViewById(R.id.tv_shore), "确定"));
        assertEquals("a member's unread toggle", View.GONE, filter.findViewById(R.id.ll_check_un_read).getVisibility());
        Host.tap(filter.findViewById(R.id.tv_shore));
        RecyclerView history = tab.findViewById(R.id.recyclerview);
        // Picking 科技 and confirming cuts the three-article history to two; the wait checks the
        // adapter's data count, then the list is searched for one of those two rows.
        Host.waitUntil("the technology articles only (two of the three)", () -> DailyReadingTest.history(tab).getData().size() == 2);
        Host.row(history, "Why Bees Matter");
    }

    @Test
    public void aRunOutMembershipAsksToRenew() {
        DailyReadingTest.readingTab("How Sleep Shapes Memory", "21004");
        DialogReadingOVerdue overdue = Host.shownDialog(DialogReadingOVerdue.class);
        Host.tap(overdue.findViewById(R.id.tv_start_reading));
        assertEquals("1", Host.startedScreen(ReadingVipActivity.class).getStringExtra("language_id"));
    }
}
