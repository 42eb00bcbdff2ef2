/*
 * Tests the search screen: results by tab, the history kept across screens, and the answers to
 * empty and unmatched queries. search types into the title box and fires the keyboard's search
 * action. page waits for the requested tab to exist, selects it, and returns that tab's fragment
 * view once its list has items. The tests walk from results to a course, to the "more" screen and
 * to the history and its clearing. They also rebuild the screen after saved state, and check that
 * an empty query sends no request.
 */
package com.cn.rendavan.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.cn.rendavan.R;
import com.cn.rendavan.activitys.video.VideoPlayContentNoStartActivity;
import com.cn.rendavan.dialog.DialogDetial;
import com.cn.rendavan.home.Search.HomeSearchActivity;
import com.cn.rendavan.home.Search.HomeSearchFragment;
import com.cn.rendavan.home.Search.HomeSearchMoreActivity;
import com.cn.rendavan.start.Host;
import com.cn.rendavan.start.StandInPerClass;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

/** Searching the whole catalogue from the home tab, results by type, history kept, more results. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class HomeSearchTest extends StandInPerClass {

    private static void search(HomeSearchActivity screen, String words) {
        EditText box = screen.findViewById(R.id.title_titleText);
        box.setText(words);
        // Calling onEditorAction with IME_ACTION_SEARCH runs the box's editor listener as if the
        // keyboard's search key were pressed, with no keyboard needed.
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        Host.idle();
    }

    private static View page(HomeSearchActivity screen, int tab) {
        ViewPager pager = screen.findViewById(R.id.viewpage);
        // The pager must hold more than `tab` pages. For example, tab 2 needs a count of at least
        // 3 before the tab is tapped.
        Host.waitUntil("the result tabs", () -> pager.getAdapter() != null && pager.getAdapter().getCount() > tab);
        Host.tap(((com.google.android.material.tabs.TabLayout) screen.findViewById(R.id.tabLayout)).getTabAt(tab).view);
        Host.runFor(java.time.Duration.ofSeconds(1));   // the pager's scroll to the page
        // instantiateItem gives the fragment kept at that position, whose view and list can still
        // be filling in.
        Fragment f = (Fragment) pager.getAdapter().instantiateItem(pager, tab);
        Host.waitUntil("tab " + tab, () -> {
            Host.runFor(java.time.Duration.ofMillis(100));
            // A page counts as ready only when its view exists and its list has an adapter with at
            // least one item. An empty result therefore times out here.
            return f.getView() != null && ((RecyclerView) f.getView().findViewById(R.id.recyclerview)).getAdapter() != null
                    && ((RecyclerView) f.getView().findViewById(R.id.recyclerview)).getAdapter().getItemCount() > 0;
        });
        return f.getView();
    }

    @Test
    public void searchFindsTheWordsTypedAndKeepsThem() throws Exception {
        HomeFeed feed = HomeFeed.open();
        Host.tap(feed.main.findViewById(R.id.ivSearch));
        HomeSearchActivity screen = Host.follow(HomeSearchActivity.class);
        search(screen, "英语");
        View all = page(screen, 0);
        Host.waitUntil("the courses found", () -> Host.shows(all, "零基础英语语法精讲"));
        // A course whose title lacks "英语" must be absent, which shows the results follow the typed
        // words.
        assertFalse(Host.shows(all, "美式发音21天训练营"));
        Host.snap(screen, "home-search");
        View albums = page(screen, 2);
        Host.waitUntil("the albums found", () -> Host.shows(albums, "每日英语听力"));
        assertFalse(Host.shows(albums, "零基础英语语法精讲"));

        page(screen, 0);
        // Tab 0 nests its lists: the outer list's first child holds an inner list of courses,
        // where the course row is found by its text.
        RecyclerView courses = ((RecyclerView) all.findViewById(R.id.recyclerview)).getChildAt(0).findViewById(R.id.recyclerview);
        Host.tap(Host.row(courses, "英语听力突破课"));
        Host.showsSoon(Host.follow(VideoPlayContentNoStartActivity.class).getWindow().getDecorView(), "第一章 听清连读");

        // rl_view on the all-results page opens the results of one type.
        Host.tap(all.findViewById(R.id.rl_view));
        HomeSearchMoreActivity more = Host.follow(HomeSearchMoreActivity.class);
        Host.waitUntil("more of one type", () -> {
            Host.runFor(java.time.Duration.ofMillis(100));
            return Host.shows(more.getWindow().getDecorView(), "零基础英语语法精讲");
        });
        Host.snap(more, "home-search-more");

        // A fresh search screen shows "英语" in its history, so the history outlives the screen that
        // searched.
        HomeSearchActivity again = Robolectric.buildActivity(HomeSearchActivity.class).setup().get();
        RecyclerView history = again.findViewById(R.id.rv_history);
        Host.waitUntil("the history", () -> Host.shows(history, "英语"));
        Host.snap(again, "home-search-history");
        Host.tap(again.findViewById(R.id.iv_detial));
        Host.runFor(java.time.Duration.ofMillis(300));   // ButterKnife re-arms its clicks by a post
        // tv_shore in the dialog confirms the clearing, after which the history list has no items.
        Host.tap(Host.shownDialog().findViewById(R.id.tv_shore));
        assertEquals(0, history.getAdapter().getItemCount());
    }

    /** Turned with results shown: the result pages the system brings back, answered with an empty list, show their no-data view instead of crashing. */
    @Test
    public void resultPagesBroughtBackShowNoDataOnAnEmptyList() {
        Host.returningUser();
        org.robolectric.android.controller.ActivityController<HomeSearchActivity> screen = Robolectric.buildActivity(HomeSearchActivity.class).setup();
        search(screen.get(), "英语");
        page(screen.get(), 0);
        android.os.Bundle state = new android.os.Bundle();
        // Saving state between stop and destroy gives the rebuilt screen the Bundle the system
        // would hand back after a turn.
        screen.pause().stop().saveInstanceState(state).destroy();
        // setup(state) restores the fragments through the fragment manager from the same Intent,
        // without the search that filled them.
        HomeSearchActivity again = Robolectric.buildActivity(HomeSearchActivity.class, screen.getIntent()).setup(state).get();
        Host.waitUntil("a result page brought back showing no data", () -> again.getSupportFragmentManager().getFragments().stream()
                .anyMatch(f -> f instanceof HomeSearchFragment && f.getView() != null && f.getView().findViewById(R.id.nodata).getVisibility() == View.VISIBLE
                        && f.getView().findViewById(R.id.xrefreshview).getVisibility() == View.GONE));
    }

    @Test
    public void emptyQueryAndNoResults() {
        Host.returningUser();
        HomeSearchActivity screen = Robolectric.buildActivity(HomeSearchActivity.class).setup().get();
        // An empty query toasts "请输入搜索内容". The call count taken here proves nothing was sent.
        int before = server.calls().size();
        search(screen, "");
        assertEquals("请输入搜索内容", ShadowToast.getTextOfLatestToast());
        assertEquals(before, server.calls().size());
        search(screen, "火星文");
        // Both a new call and the visible empty view are needed, so the check cannot pass on the
        // state before the search.
        Host.waitUntil("no results", () -> server.calls().size() > before && screen.findViewById(R.id.empty_include).getVisibility() == View.VISIBLE);
        Host.settle();
        // With no results the tab bar is not shown. Settling first lets any late layout change
        // land before the check.
        assertTrue(screen.findViewById(R.id.tabLayout).getVisibility() != View.VISIBLE);
    }
}
