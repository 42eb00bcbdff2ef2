package com.cn.rendavan.reading;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cn.rendavan.R;
import com.cn.rendavan.activitys.Ui.MainActivity;
import com.cn.rendavan.activitys.web.PunchWebViewActivity;
import com.cn.rendavan.home.HomeFeed;
import com.cn.rendavan.home.HomeNewViewPageFragment;
import com.cn.rendavan.home.reading.HomeReadingFragment;
import com.cn.rendavan.home.reading.ReadingFragment;
import com.cn.rendavan.start.Host;
import com.cn.rendavan.start.StandInPerTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/**
 * R1: the reading tab (tab 4) for seed user 1 (英语): member stats, today's article, the history list, the article's own
 * page that checks in; a members-only article asks a non-member to join and opens for a member (21002), whose
 * filter can then show only the articles not yet read.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class DailyReadingTest extends StandInPerTest {

    /** The main screen on the reading tab, once the member info, today's article and the history are in. */
    static View readingTab() {
        return readingTab("How Sleep Shapes Memory");
    }

    /** The same, once today's article is the one named. */
    static View readingTab(String today) {
        return readingTab(today, "1");
    }

    /** The same as another seed user (signed in with the seed's key and token). */
    static View readingTab(String today, String userId) {
        Host.holdClock();
        Host.returningUser();
        if (!"1".equals(userId)) {
            Host.signIn("seedkey" + userId, "seedtoken" + userId, userId);
        }
        Intent intent = new Intent(Host.app(), MainActivity.class).putExtra("tabPostion", 0);
        MainActivity main = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        Host.tap(main.findViewById(R.id.rlShequ));
        HomeReadingFragment tab = Host.fragment(main, HomeReadingFragment.class);
        Host.waitUntil("today's article and the history", () -> tab.getView() != null && Host.shows(tab.getView(), today)
                && history(tab.getView()).getData().size() > 0);
        Host.settle();
        return tab.getView();
    }

    static BaseQuickAdapter<?, ?> history(View tab) {
        return (BaseQuickAdapter<?, ?>) ((RecyclerView) tab.findViewById(R.id.recyclerview)).getAdapter();
    }

    /** The article page as the web view loads it (a GET of its address with the web view's user agent). */
    static void webViewLoads(PunchWebViewActivity page) throws Exception {
        Host.servedPage(page.findViewById(R.id.webview));
    }

    @Test
    public void readingTodaysArticleChecksInOnce() throws Exception {
        View tab = readingTab();
        Host.snap((android.app.Activity) tab.getContext(), "reading-tab");
        assertEquals(3, history(tab).getData().size());
        assertEquals("0", ((TextView) tab.findViewById(R.id.tv_day)).getText().toString());
        assertEquals(View.VISIBLE, tab.findViewById(R.id.ll_check_in).getVisibility());

        Host.tap(tab.findViewById(R.id.tv_check_in));
        Intent open = Host.startedScreen(PunchWebViewActivity.class);
        PunchWebViewActivity page = Robolectric.buildActivity(PunchWebViewActivity.class, open).setup().get();
        Host.snap(page, "reading-article");
        float pageDp = page.findViewById(R.id.webview).getMeasuredHeight() / page.getResources().getDisplayMetrics().density;   // (the shadow web view keeps no place)
        assertTrue("the article gets the screen under its title row: " + pageDp + "dp", pageDp > 560);
        assertTrue(Host.servedPage(page.findViewById(R.id.webview)).contains("While we sleep"));
        webViewLoads(page);
        Host.tap(page.findViewById(R.id.iv_backIcon));   // the close icon, in the title row
        assertTrue(page.isFinishing());

        View again = readingTab();
        assertEquals("1", ((TextView) again.findViewById(R.id.tv_day)).getText().toString());
        assertEquals("520", ((TextView) again.findViewById(R.id.tv_glossary)).getText().toString());
        assertEquals(View.GONE, again.findViewById(R.id.ll_check_in).getVisibility());
        assertEquals(1, server.records("readingclockins").size());
        assertTrue("a read row says so", Host.shows(historyRow(again, "How Sleep Shapes Memory"), "已读"));
        assertFalse(Host.shows(historyRow(again, "The Rise of Urban Gardens"), "已读"));
        assertTrue(openedPage(again, "The Rise of Urban Gardens").contains("阅读会员专享"));

        View member = readingTab("How Sleep Shapes Memory", "21002");
        assertTrue("a member's record, its numbers with their words", Host.texts(member.findViewById(R.id.ll_reading_record)).containsAll(java.util.List.of("已打卡", "天", "分钟", "词")));
        Host.snap((android.app.Activity) member.getContext(), "reading-tab-member");
        rowShowsItsTextsOnce(member, "How Sleep Shapes Memory", "520词");     // the cl_hear variant
        rowShowsItsTextsOnce(member, "The Rise of Urban Gardens", "430词");   // the cl_view variant
        assertTrue(openedPage(member, "The Rise of Urban Gardens").contains("rooftops"));
        ((RecyclerView) member.findViewById(R.id.recyclerview)).scrollToPosition(0);   // back up to the header, as a person scrolls
        Host.waitUntil("the header's filter", () -> member.findViewById(R.id.tv_saixuan) != null);
        Host.tap(member.findViewById(R.id.tv_saixuan));   // a member's filter offers the unread toggle
        com.cn.rendavan.dialog.ReadingScreenDialog filter = Host.shownDialog(com.cn.rendavan.dialog.ReadingScreenDialog.class);
        Host.showsSoon(filter.findViewById(R.id.ll_check_un_read), "只看未读");
        Host.snap((android.app.Activity) member.getContext(), "reading-filter-member");
        Host.tap(filter.findViewById(R.id.ll_check_un_read));   // only the unread: the article just read leaves the list
        Host.tap(filter.findViewById(R.id.tv_shore));
        Host.waitUntil("the two unread articles", () -> history(member).getData().size() == 2
                && !Host.shows(member.findViewById(R.id.recyclerview), "The Rise of Urban Gardens"));
        Host.snap((android.app.Activity) member.getContext(), "reading-unread-member");
    }

    /**
     * The home feed's reading page for user 21020 (language 21: twelve articles, the eleven newest 进阶级): a level chosen
     * in the filter holds on the history's next page too.
     */
    @Test
    public void aChosenLevelHoldsOnTheNextPage() {
        ReadingFragment reading = readingPageFor("21020");
        Host.waitUntil("the first page of the history", () -> reading.getView() != null && history(reading.getView()).getData().size() == 10);
        View tab = reading.getView();
        Host.tap(tab.findViewById(R.id.tv_saixuan));
        com.cn.rendavan.dialog.ReadingScreenDialog filter = Host.shownDialog(com.cn.rendavan.dialog.ReadingScreenDialog.class);
        Host.tap(Host.row(filter.findViewById(R.id.recyclerView_content), "进阶级"));
        Host.tap(filter.findViewById(R.id.tv_shore));
        Host.waitUntil("the level's first page", () -> new java.util.ArrayList<>(server.calls()).stream().anyMatch(c -> c.contains("HistoryPush") && c.contains("21822")));
        Host.settle();
        Host.row(tab.findViewById(R.id.recyclerview), "Advanced Reading 11");   // scrolled down to the next page
        Host.settle();
        assertEquals(11, history(tab).getData().size());
    }

    /** The home feed's reading page for user 21021, whose language 22 has no articles yet: its filter opens. */
    @Test
    public void theFilterOpensOverAnEmptyHistory() {
        ReadingFragment reading = readingPageFor("21021");
        Host.waitUntil("the empty history", () -> new java.util.ArrayList<>(server.calls()).stream().anyMatch(c -> c.contains("HistoryPush") && c.contains("\"22\"")));
        Host.settle();
        assertEquals(0, history(reading.getView()).getData().size());
        Host.tap(reading.getView().findViewById(R.id.tv_saixuan));
        Host.shownDialog(com.cn.rendavan.dialog.ReadingScreenDialog.class);
    }

    /** The home feed's 阅读 page, tapped in its tab strip, for the seed user signed in. */
    private static ReadingFragment readingPageFor(String user) {
        MainActivity main = HomeFeed.open().main;
        Host.signIn("seedkey" + user, "seedtoken" + user, user);
        ViewPager pager = Host.fragment(main, HomeNewViewPageFragment.class).getView().findViewById(R.id.viewpager);
        int page = 0;
        while (!"阅读".contentEquals(pager.getAdapter().getPageTitle(page))) {
            page++;
        }
        Host.tap(((ViewGroup) ((ViewGroup) main.findViewById(R.id.xTablayout)).getChildAt(0)).getChildAt(page));
        int readingPage = page;
        Host.waitUntil("the reading page", () -> {
            Host.runFor(java.time.Duration.ofMillis(100));
            return pager.getCurrentItem() == readingPage;
        });
        return (ReadingFragment) pager.getAdapter().instantiateItem(pager, page);
    }

    /** The history's row shows its title and word count once (the other variant's container hidden) and fits a screen. */
    static void rowShowsItsTextsOnce(View tab, String title, String words) {
        View row = historyRow(tab, title);
        assertEquals(1, java.util.Collections.frequency(Host.texts(row), title));
        assertEquals(1, java.util.Collections.frequency(Host.texts(row), words));
        float dp = row.getHeight() / row.getResources().getDisplayMetrics().density;
        assertTrue("row " + dp + "dp tall", dp < 320);
    }

    /** The history's row that shows the title (a row of the list, not its header: today's article). */
    static View historyRow(View tab, String title) {
        RecyclerView list = tab.findViewById(R.id.recyclerview);
        View[] found = new View[1];
        Host.waitUntil("the history's row " + title, () -> {
            for (int i = 0; i < list.getChildCount(); i++) {
                View c = list.getChildAt(i);
                if (list.getChildAdapterPosition(c) >= history(tab).getHeaderLayoutCount() && Host.shows(c, title)) found[0] = c;
            }
            list.scrollBy(0, found[0] == null ? list.getHeight() / 2 : 0);
            return found[0] != null;
        });
        return found[0];
    }

    /** The page that the history's article opens (PunchWebViewActivity), as its web view loads it. */
    static String openedPage(View tab, String title) throws Exception {
        Host.tap(Host.row(tab.findViewById(R.id.recyclerview), title));
        PunchWebViewActivity page = Host.next(PunchWebViewActivity.class);
        return Host.servedPage(page.findViewById(R.id.webview));
    }
}
