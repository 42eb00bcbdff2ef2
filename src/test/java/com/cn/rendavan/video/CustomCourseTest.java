package com.cn.rendavan.video;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import androidx.test.platform.app.InstrumentationRegistry;

import com.cn.rendavan.R;
import com.cn.rendavan.activitys.course.JingPinPingLunActivity;
import com.cn.rendavan.activitys.my.GetMessActivity;
import com.cn.rendavan.activitys.video.DingZHiKeChengZhiFuGouMaiActivity;
import com.cn.rendavan.activitys.video.DingZhiKeChengActivity;
import com.cn.rendavan.activitys.video.PLVLCCloudClassRoomActivity;
import com.cn.rendavan.start.Host;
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
 * A customised live course (定制课) opened as My class's course list (QianggouClassFragment)
 * opens it: details, buying a package (order stored unpaid), after a test's own payment the live
 * room on the course's channel, a finished course's replay, the comments tab and the study form.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CustomCourseTest extends SignedInWithStandIn {

    static DingZhiKeChengActivity openCourse(String id, String title) {
        return courseScreen(id, title).get();
    }

    static ActivityController<DingZhiKeChengActivity> courseScreen(String id, String title) {
        Intent intent = DingZhiKeChengActivity.newIntent(Host.app(), DingZhiKeChengActivity.PlayMode.portrait, id);
        Bundle bundle = new Bundle();
        bundle.putString("title", title);
        bundle.putString("courseId", id);
        bundle.putString("image", "");
        intent.putExtras(bundle);
        intent.putExtra("isVlmsOnline", false);
        ActivityController<DingZhiKeChengActivity> screen = Robolectric.buildActivity(DingZhiKeChengActivity.class, intent).setup();
        Host.waitUntil("the course", () -> Host.shows(screen.get().getWindow().getDecorView(), title)
                && Host.shows(screen.get().getWindow().getDecorView(), "节"));
        return screen;
    }

    @Test
    public void buyPackageThenEnterLiveRoom() throws Exception {
        DingZhiKeChengActivity course = openCourse("17021", "商务英语定制直播班");
        Host.snap(course, "video-custom-course");
        assertTrue(course.findViewById(R.id.joinliveroom).getVisibility() != View.VISIBLE);

        Host.tap(course.findViewById(R.id.goumai));
        DingZHiKeChengZhiFuGouMaiActivity buy = Host.follow(DingZHiKeChengZhiFuGouMaiActivity.class);
        Host.waitUntil("the packages", () -> Host.shows(buy.getWindow().getDecorView(), "40小时"));
        Host.snap(buy, "video-custom-buy");
        JsonObject stored = payByWeChat(buy, R.id.playOrder_confirm_weixinLayout, R.id.videoPlayContent_data_playMoneyButton);
        assertEquals("999.00", stored.get("price").getAsString());

        server.markOrderPaidForTest(stored.get("id").getAsString());
        DingZhiKeChengActivity bought = openCourse("17021", "商务英语定制直播班");
        Host.tap(bought.findViewById(R.id.joinliveroom));
        PLVLCCloudClassRoomActivity room = LiveRoomTest.enterRoom();
        LiveRoomTest.assertPlays(room, "2710021");
        assertTrue(Host.shows(room.getWindow().getDecorView(), "直播频道：2710021（课程 17021，zh_CN）"));
        Host.snap(room, "video-custom-live");
    }

    /** A course whose live has ended: the enrolled user's join opens its replay. */
    @Test
    public void endedCourseOpensReplay() {
        DingZhiKeChengActivity course = openCourse("17022", "日语N1冲刺直播课（已结束）");
        assertTrue(Host.wholeOnScreen(course.findViewById(R.id.joinliveroom)));   // on the first screen
        Host.tap(course.findViewById(R.id.joinliveroom));
        LiveRoomTest.assertPlays(LiveRoomTest.enterRoom(), "17cc0000000000000000000000000002_1");
    }

    /** The title bar's collect icon: a tap collects the course, a second tap takes it out again. */
    @Test
    public void collectIconTogglesCollection() {
        DingZhiKeChengActivity course = openCourse("17021", "商务英语定制直播班");
        Host.tap(course.findViewById(R.id.title_toolIcon));
        Host.waitUntil("collected", () -> server.records("vcollects").toString().contains("\"cid\":\"17021\""));
        Host.tap(course.findViewById(R.id.title_toolIcon));
        Host.waitUntil("taken out again", () -> !server.records("vcollects").toString().contains("\"cid\":\"17021\""));
    }

    /** The page's 收藏 row: a tap collects the course, a second tap takes it out again. */
    @Test
    public void collectRowTogglesCollection() {
        DingZhiKeChengActivity course = openCourse("17021", "商务英语定制直播班");
        Host.tap(course.findViewById(R.id.shoucanglayout));
        Host.waitUntil("collected", () -> server.records("vcollects").toString().contains("\"cid\":\"17021\""));
        Host.tap(course.findViewById(R.id.shoucanglayout));
        Host.waitUntil("taken out again", () -> !server.records("vcollects").toString().contains("\"cid\":\"17021\""));
    }

    /** 视频 lists the course's videos (each served with its uplinetime, which the list reads). */
    @Test
    public void videosTabListsLessons() throws Exception {
        DingZhiKeChengActivity course = openCourse("17021", "商务英语定制直播班");
        Host.tap(clickable(course.getWindow().getDecorView(), R.id.videoPlayContent_videoButton));
        Host.showsSoon(course.getWindow().getDecorView(), "商务邮件写作");
        Host.snap(course, "video-custom-videos");
    }

    /**
     * The course's comments tab lists its comments; an empty one is refused, one written is stored
     * and listed; 写评论 opens the comment screen. Before enrolling, the running course's 预约 opens
     * the study form (GetMessActivity) for the course.
     */
    @Test
    public void commentsAndStudyForm() throws Exception {
        DingZhiKeChengActivity course = openCourse("17021", "商务英语定制直播班");
        Host.tap(course.findViewById(R.id.yuyue));
        Intent form = Host.startedScreen(GetMessActivity.class);
        assertEquals("17021", form.getStringExtra("liveid"));
        assertEquals("商务英语定制直播班", form.getStringExtra("name"));

        Host.tap(clickable(course.getWindow().getDecorView(), R.id.videoPlayContent_replyButton));
        View screen = course.getWindow().getDecorView();
        Host.showsSoon(screen, "老师的商务邮件模板很实用！");
        Host.snap(course, "video-custom-comments");
        View list = course.findViewById(R.id.videoPlayContent_reply_dataList);
        assertTrue(list.getHeight() >= 240 * list.getResources().getDisplayMetrics().density);   // the comments take the page
        Host.tap(course.findViewById(R.id.go));
        assertEquals("评论消息不能为空", ShadowToast.getTextOfLatestToast());
        ((EditText) course.findViewById(R.id.et_talk)).setText("请问有课后作业吗？");
        Host.tap(course.findViewById(R.id.go));
        Host.waitUntil("the comment stored and listed", () -> server.records("livecomments").toString().contains("请问有课后作业吗？")
                && ((EditText) course.findViewById(R.id.et_talk)).length() == 0 && Host.shows(screen, "请问有课后作业吗？"));

        Host.tap(course.findViewById(R.id.videoPlayContent_reply_replyInput));
        assertEquals("17021", Host.startedScreen(JingPinPingLunActivity.class).getStringExtra("cid"));
    }

    /** A comment sent once the login has expired: the stand-in refuses it, the app says so and keeps the text. */
    @Test
    public void commentRefusedKeepsItsText() {
        DingZhiKeChengActivity course = openCourse("17021", "商务英语定制直播班");
        Host.tap(clickable(course.getWindow().getDecorView(), R.id.videoPlayContent_replyButton));
        Host.showsSoon(course.getWindow().getDecorView(), "老师的商务邮件模板很实用！");
        Host.signIn(Host.USER1_KEY, "expiredtoken", "1");
        ((EditText) course.findViewById(R.id.et_talk)).setText("请问有课后作业吗？");
        Host.tap(course.findViewById(R.id.go));
        Host.waitUntil("the refusal", () -> "登录已过期，请重新登录".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("请问有课后作业吗？", ((EditText) course.findViewById(R.id.et_talk)).getText().toString());
    }

    /** The comments tab, then the screen left with its back arrow: the system ends it, and the tab's refresh receiver goes with it. */
    @Test
    public void leftCommentsTabKeepsNoReceiver() {
        ActivityController<DingZhiKeChengActivity> screen = courseScreen("17021", "商务英语定制直播班");
        DingZhiKeChengActivity course = screen.get();
        Host.tap(clickable(course.getWindow().getDecorView(), R.id.videoPlayContent_replyButton));
        Host.showsSoon(course.getWindow().getDecorView(), "老师的商务邮件模板很实用！");
        Host.tap(course.findViewById(R.id.title_backIcon));
        screen.pause().stop().destroy();
        assertTrue(shadowOf(Host.app()).getReceiversForIntent(new Intent("jingpinkepinglun")).isEmpty());
    }

    /** The details and videos tabs opened, then the screen rebuilt by the system from its saved state. */
    @Test
    public void rebuiltFromSavedState() {
        DingZhiKeChengActivity course = openCourse("17021", "商务英语定制直播班");
        Host.tap(clickable(course.getWindow().getDecorView(), R.id.videoPlayContent_videoButton));
        Host.showsSoon(course.getWindow().getDecorView(), "商务邮件写作");
        Bundle saved = new Bundle();
        InstrumentationRegistry.getInstrumentation().callActivityOnSaveInstanceState(course, saved);
        DingZhiKeChengActivity rebuilt = Robolectric.buildActivity(DingZhiKeChengActivity.class, course.getIntent()).setup(saved).get();
        Host.showsSoon(rebuilt.getWindow().getDecorView(), "商务英语定制直播班");
    }
}
