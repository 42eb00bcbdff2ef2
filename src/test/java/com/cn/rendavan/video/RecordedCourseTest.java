package com.cn.rendavan.video;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cn.rendavan.R;
import com.cn.rendavan.activitys.play.PlayOrderActivity;
import com.cn.rendavan.activitys.video.VideoPlayContentNoStartActivity;
import com.cn.rendavan.dialog.WiFiTiXingDialog;
import com.cn.rendavan.fragments.VideoReplyFragment;
import com.cn.rendavan.fragments.video.VideoClassDetialFragment;
import com.cn.rendavan.start.Host;
import com.easefun.polyvsdk.video.PolyvVideoView;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

/**
 * A recorded course (录播课), opened as the home tab's course banner opens it (title, courseId):
 * details and catalogue from the stand-in, the comments with their dates and one written, the free lesson playing, collect, buy (order stored unpaid),
 * then after a test's own payment the paid lessons; the per-lesson check and a course that is not there.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class RecordedCourseTest extends SignedInWithStandIn {

    static VideoPlayContentNoStartActivity openCourse(String courseId, String title) {
        return startCourse(courseId, title).get();
    }

    static ActivityController<VideoPlayContentNoStartActivity> startCourse(String courseId, String title) {
        Intent intent = new Intent(Host.app(), VideoPlayContentNoStartActivity.class);
        intent.putExtra("title", title);
        intent.putExtra("courseId", courseId);
        intent.putExtra("image", "");
        return Robolectric.buildActivity(VideoPlayContentNoStartActivity.class, intent).setup();
    }

    static PolyvVideoView player(VideoPlayContentNoStartActivity course) {
        return course.findViewById(R.id.polyv_video_view);
    }

    /** The phone is on mobile data: the app asks first (WiFiTiXingDialog), the user goes on. */
    static void playOnMobileData() {
        Host.waitUntil("the mobile-data question", () -> Host.shownDialog() instanceof WiFiTiXingDialog);
        Host.tap(Host.shownDialog().findViewById(R.id.messageDialog_commitBox));
    }

    @Test
    public void watchFreeLessonCollectAndBuy() throws Exception {
        VideoPlayContentNoStartActivity course = openCourse("17001", "英语四级听力精讲");
        View screen = course.getWindow().getDecorView();
        Host.waitUntil("the course's catalogue", () -> Host.shows(screen, "第一章 听力基础") && Host.shows(screen, "播放量1288"));
        Host.snap(course, "video-recorded-course");

        Host.tap(((TabLayout) course.findViewById(R.id.tabs)).getTabAt(2).view);
        Host.runFor(java.time.Duration.ofSeconds(1));   // the pager's scroll to the comments
        View tab = Host.fragment(course, VideoReplyFragment.class).getView();
        RecyclerView comments = tab.findViewById(R.id.recyclerview);
        // the finger pushes the player up first, as the list scrolls under it
        Host.row(comments, "受益匪浅");
        Host.snap(course, "video-recorded-comments-tab");
        drag(comments, 150 * comments.getResources().getDisplayMetrics().density);
        drag(comments, 150 * comments.getResources().getDisplayMetrics().density);
        View row = Host.row(comments, "受益匪浅");
        assertTrue(Host.shows(row, "2025.12.06"));
        assertTrue(Host.onScreen(row).bottom <= Host.onScreen(course.findViewById(R.id.bg_view)).top);   // the row shows above the bottom panel
        ((TextView) tab.findViewById(R.id.etContext)).setText("第二章也很期待");
        Host.tap(tab.findViewById(R.id.tvSend));
        String today = new java.text.SimpleDateFormat("yyyy.MM.dd").format(new java.util.Date());
        assertTrue(Host.shows(Host.row(comments, "第二章也很期待"), today));
        Host.snap(course, "video-recorded-comments");

        drag(comments, -200 * comments.getResources().getDisplayMetrics().density);   // back down to the player
        drag(comments, -200 * comments.getResources().getDisplayMetrics().density);
        Host.tap(course.findViewById(R.id.bofangshipin));
        playOnMobileData();
        Host.waitUntil("the free lesson playing", () -> player(course).isPlaying());
        Host.runFor(java.time.Duration.ofSeconds(3));
        assertTrue(player(course).getCurrentPosition() >= 2000);

        Host.tap(course.findViewById(R.id.shoucanglayout));
        Host.waitUntil("collected", () -> Host.shows(screen, "已收藏"));
        assertEquals(1, server.records("vcollects").size());

        Host.tap(((TabLayout) course.findViewById(R.id.tabs)).getTabAt(0).view);   // the buy bar shows off the comments tab
        Host.runFor(java.time.Duration.ofSeconds(1));
        Host.snap(course, "video-recorded-details");   // drawn: the pager settles on the tab as the screen draws
        Host.tap(course.findViewById(R.id.videoPlayContent_data_playMoneyButton));
        PlayOrderActivity order = Host.follow(PlayOrderActivity.class);
        View orderScreen = order.getWindow().getDecorView();
        Host.waitUntil("the order", () -> Host.shows(orderScreen, "课程:3"));
        Host.snap(order, "video-recorded-order");
        JsonObject stored = payByWeChat(order, R.id.playOrder_confirm_weixinLayout, R.id.playOrder_confirm_topUpBtm);

        assertTrue(server.markOrderPaidForTest(stored.get("id").getAsString()));
        VideoPlayContentNoStartActivity bought = openCourse("17001", "英语四级听力精讲");
        View boughtScreen = bought.getWindow().getDecorView();
        Host.waitUntil("the bought course", () -> Host.shows(boughtScreen, "第二章 真题精练"));
        assertFalse(Host.shows(boughtScreen, "购买"));
    }

    /** At the lesson's end the panel (重播, 即将播放下一节, 分享) lies over the player, not over the tabs; 重播 hides it. */
    @Test
    public void lessonEndPanelOverThePlayer() throws Exception {
        VideoPlayContentNoStartActivity course = openCourse("17001", "英语四级听力精讲");
        Host.waitUntil("the course", () -> Host.shows(course.getWindow().getDecorView(), "第一章 听力基础"));
        Host.tap(course.findViewById(R.id.bofangshipin));
        playOnMobileData();
        Host.waitUntil("the free lesson playing", () -> player(course).isPlaying());
        Host.runFor(java.time.Duration.ofSeconds(301));   // the stand-in's lesson lasts 300 s
        View panel = course.findViewById(R.id.chongbixiayiji);
        Host.snap(course, "video-recorded-lesson-end");
        assertTrue(Host.onScreen(course.findViewById(R.id.view_layout)).contains(Host.onScreen(panel)));
        Host.tap(course.findViewById(R.id.ll_once));
        assertFalse(panel.isShown());
    }

    /** A lesson that is not free, before buying: the stand-in's check refuses and nothing plays. */
    @Test
    public void paidLessonRefusedBeforeBuying() {
        VideoPlayContentNoStartActivity course = openCourse("17002", "日语N2语法专项");
        Host.waitUntil("the course", () -> Host.shows(course.getWindow().getDecorView(), "第一章 助词辨析"));
        Host.tap(course.findViewById(R.id.bofangshipin));
        Host.waitUntil("the refusal", () -> "购买课程后即可观看".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(player(course).isPlaying());
    }

    /** Back before any lesson has played: the progress sent is 0, not 0/0 (NaN). */
    @Test
    public void backBeforePlayingSendsZeroProgress() {
        VideoPlayContentNoStartActivity course = openCourse("17001", "英语四级听力精讲");
        Host.waitUntil("the course", () -> Host.shows(course.getWindow().getDecorView(), "第一章 听力基础"));
        int before = server.calls().size();
        Host.tap(course.findViewById(R.id.title_backIcon));
        Host.waitUntil("the progress sent", () -> server.calls().stream().skip(before).anyMatch(c -> c.contains("savefilecompletion")));
        assertTrue(server.calls().stream().skip(before).filter(c -> c.contains("savefilecompletion")).allMatch(c -> c.contains("\"fcompletion\":\"0.0\"")));
    }

    @Test
    public void courseNotThere() {
        openCourse("17999", "");
        Host.waitUntil("no data", () -> "暂无数据".equals(ShadowToast.getTextOfLatestToast()));
    }

    /** Brought back by the system after it was stopped on its details: the course comes back, not a crash. */
    @Test
    public void courseComesBackWhenRecreated() {
        ActivityController<VideoPlayContentNoStartActivity> course = startCourse("17001", "英语四级听力精讲");
        Host.waitUntil("the course", () -> Host.shows(course.get().getWindow().getDecorView(), "第一章 听力基础"));
        android.os.Bundle state = new android.os.Bundle();
        course.pause().stop().saveInstanceState(state).destroy();
        VideoPlayContentNoStartActivity again = Robolectric.buildActivity(VideoPlayContentNoStartActivity.class, course.getIntent()).setup(state).get();
        Host.waitUntil("the course again", () -> Host.shows(again.getWindow().getDecorView(), "第一章 听力基础"));
    }

    /** A course served with no product part (sp): its details page shows the empty view. */
    @Test
    public void courseWithoutProductShowsNoDetails() {
        VideoPlayContentNoStartActivity course = openCourse("17009", "暂无介绍的录播课");
        VideoClassDetialFragment details = Host.fragment(course, VideoClassDetialFragment.class);
        Host.waitUntil("the empty details", () -> details.getView() != null && details.getView().findViewById(R.id.nodata).isShown());
    }
}
