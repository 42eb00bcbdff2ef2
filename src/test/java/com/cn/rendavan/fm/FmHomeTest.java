package com.cn.rendavan.fm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;

import com.cn.rendavan.R;
import com.cn.rendavan.activitys.Ui.MainActivity;
import com.cn.rendavan.activitys.fm.FmMainActivity;
import com.cn.rendavan.activitys.fm.FmZhuanJiActivity;
import com.cn.rendavan.activitys.fm.newUI.FmLanguageActivity;
import com.cn.rendavan.activitys.fmVideo.FmVideoMainActivity;
import com.cn.rendavan.fragments.fm.AiHomeFragment;
import com.cn.rendavan.fragments.fm.FmHomeNewFragment;
import com.cn.rendavan.fragments.fm.FmNewFragment;
import com.cn.rendavan.start.Host;
import com.cn.rendavan.util.SpUtil;

import java.time.Duration;

import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

/**
 * The AI audio tab's FM section: categories, the feed of the first category, its next page, a row opening its
 * album; the video album's row leads to its episodes and the video player.
 */
public class FmHomeTest extends FmTestBase {

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void feedPagesOnAndOpensAnAlbum() throws Exception {
        FmHomeNewFragment fm = fmSection(openMain());
        View home = fm.getView();
        Host.waitUntil("the categories", () -> Host.shows(home, "推荐") && Host.shows(home, "考试"));
        FmNewFragment feed = Fm.nested(fm.getChildFragmentManager(), FmNewFragment.class);
        Host.waitUntil("the feed", () -> feed.getView() != null && Host.shows(feed.getView(), "每日英语听力"));
        RecyclerView list = feed.getView().findViewById(R.id.recyclerview);
        Host.snap(fm.getActivity(), "fm-home-feed");
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);   // to the end, as a thumb would
        Host.waitUntil("its second page", () -> Host.shows(feed.getView(), "睡前放松"));
        assertTrue(server.calls().stream().anyMatch(c -> c.contains("getAlbumIndexRecommendContentNew") && c.contains("\"page\":\"2\"")));

        Fm.tapText(feed.getView(), "雅思听力精讲");
        Intent album = Host.startedScreen(FmZhuanJiActivity.class);
        assertEquals("16201", album.getStringExtra("id"));

        // From the feed: the video album, its catalogue, an episode opening in the video player
        Fm.tapText(Host.row(list, "看美剧学口语"), "看美剧学口语");
        FmZhuanJiActivity video = Host.follow(FmZhuanJiActivity.class);
        Host.waitUntil("the video album", () -> Host.shows(video.getWindow().getDecorView(), "已更新2节"));
        Host.tap(((TabLayout) video.findViewById(R.id.tabs)).getTabAt(1).view);   // 目录
        Host.waitUntil("its episodes", () -> Host.shows(video.getWindow().getDecorView(), "第1集 咖啡店点单"));
        Fm.tapText(video.getWindow().getDecorView(), "第1集 咖啡店点单");
        assertEquals("fv17961", Host.startedScreen(FmVideoMainActivity.class).getStringExtra("key"));
    }

    /** The FM language chosen (stored for the user) gives the section its categories and feed. */
    @Test
    public void languageChoiceChangesTheFeed() {
        FmHomeNewFragment fm = fmSection(openMain());
        TextView language = fm.getView().findViewById(R.id.tv_fenlei);
        Host.waitUntil("the FM language", () -> "英语".equals(language.getText().toString()));
        Host.tap(language);
        FmLanguageActivity choose = Host.follow(FmLanguageActivity.class);
        RecyclerView rows = choose.findViewById(R.id.recyclerview);
        Host.waitUntil("the languages", () -> Host.shows(rows, "韩语"));
        Fm.tapText(rows, "韩语");
        Host.runFor(Duration.ofMillis(100));   // the list redrawn with the choice
        Host.tap(choose.findViewById(R.id.tvOver));
        Host.waitUntil("saved", choose::isFinishing);
        assertEquals("3", server.records("users").get(0).getAsJsonObject().get("fmlid").getAsString());

        Host.waitUntil("the 韩语 categories", () -> "韩语".equals(language.getText().toString()));
        Host.waitUntil("the 韩语 feed", () -> Host.shows(fm.getView(), "韩语日常会话"));
    }

    /** An FM language with no categories shows the empty notice; the play icon with nothing played yet says so. */
    @Test
    public void noCategoriesAndNothingPlayed() {
        SpUtil.setFId("2");
        FmHomeNewFragment fm = fmSection(openMain());
        View empty = fm.getView().findViewById(R.id.ll_erro);
        Host.waitUntil("the empty notice", () -> empty.getVisibility() == View.VISIBLE);
        assertTrue(Host.shows(empty, "暂无内容"));

        Host.tap(fm.getView().findViewById(R.id.imageplay));
        assertEquals("暂无音频播放，请添加", ShadowToast.getTextOfLatestToast());
    }

    /** The 考试 feed: a grid of audio and video albums opens the album tapped; a track with no file yet is not played. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void examFeedOpensTheTappedAlbumAndNotATrackWithoutFile() {
        FmHomeNewFragment fm = fmSection(openMain());
        View home = fm.getView();
        Host.waitUntil("the categories", () -> Host.shows(home, "考试"));
        Fm.tab(home.findViewById(R.id.xTablayout), "考试", home.findViewById(R.id.viewpage));
        Host.waitUntil("the 考试 feed", () -> Host.shows(home, "考试视听"));
        View title = Host.shownText(home, "考试视听");
        while (!(title instanceof RecyclerView)) {
            title = (View) title.getParent();   // up to the feed's list
        }
        RecyclerView list = (RecyclerView) title;

        Fm.tapText(Host.row(list, "考试视听"), "四级听力真题精听");   // the audio album, after the video one in the grid
        assertEquals("605", Host.startedScreen(FmZhuanJiActivity.class).getStringExtra("id"));

        Fm.tapText(Host.row(list, "新上音频"), "音频上传中");
        assertEquals("无法播放", ShadowToast.getTextOfLatestToast());
        assertNull(Host.startedScreen(FmMainActivity.class));
    }

    /** A feed page asked offline fails, and tapping 加载失败 once online loads that page (2), not the one after. */
    @Test
    public void feedPageLostOfflineComesOnRetry() {
        FmHomeNewFragment fm = fmSection(openMain());
        FmNewFragment feed = Fm.nested(fm.getChildFragmentManager(), FmNewFragment.class);
        Host.waitUntil("the feed", () -> feed.getView() != null && Host.shows(feed.getView(), "每日英语听力"));
        RecyclerView list = feed.getView().findViewById(R.id.recyclerview);
        android.net.ConnectivityManager network = Host.app().getSystemService(android.net.ConnectivityManager.class);
        android.net.NetworkInfo online = network.getActiveNetworkInfo();
        org.robolectric.Shadows.shadowOf(network).setActiveNetworkInfo(null);
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        Host.waitUntil("加载失败 alone", () -> Host.shows(list, "加载失败") && !Host.shows(list, "加载中"));   // the row's change faded in

        org.robolectric.Shadows.shadowOf(network).setActiveNetworkInfo(online);
        Host.tapText(list, "加载失败");
        Host.waitUntil("its second page", () -> Host.shows(feed.getView(), "睡前放松"));
        assertTrue(server.calls().stream().anyMatch(c -> c.contains("getAlbumIndexRecommendContentNew") && c.contains("\"page\":\"2\"")));
    }

    /** With no categories for the FM language, search opens nothing (there is no category to search in). */
    @Test
    public void searchWithNoCategoriesOpensNothing() {
        SpUtil.setFId("2");
        FmHomeNewFragment fm = fmSection(openMain());
        View empty = fm.getView().findViewById(R.id.ll_erro);
        Host.waitUntil("the empty notice", () -> empty.getVisibility() == View.VISIBLE);
        Host.tap(fm.getView().findViewById(R.id.ll_search));
        assertNull(Host.startedScreen(com.cn.rendavan.activitys.fm.Search.FmSearchNewActivity.class));
    }

    static MainActivity openMain() {
        Intent intent = new Intent(Host.app(), MainActivity.class);
        intent.putExtra("tabPostion", 0);
        return Robolectric.buildActivity(MainActivity.class, intent).setup().get();
    }

    /** The AI audio tab, then its 电台 section. */
    static FmHomeNewFragment fmSection(MainActivity main) {
        Host.tap(main.findViewById(R.id.rlFm));
        AiHomeFragment ai = Host.fragment(main, AiHomeFragment.class);
        Host.waitUntil("the AI hub", () -> ai.getView() != null);
        Host.tap(ai.getView().findViewById(R.id.tv_check_fm));
        FmHomeNewFragment fm = Host.fragment(main, FmHomeNewFragment.class);
        Host.waitUntil("the FM section", () -> fm.getView() != null && fm.getView().isShown());
        return fm;
    }
}
