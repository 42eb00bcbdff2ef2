package com.cn.rendavan.video;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.TextView;

import com.cn.rendavan.R;
import com.cn.rendavan.activitys.course.JingPinKeChengActivity;
import com.cn.rendavan.activitys.play.JingPinKePlayOrderActivity;
import com.cn.rendavan.activitys.play.PlayOrderActivity;
import com.cn.rendavan.activitys.video.PLVLCCloudClassRoomActivity;
import com.cn.rendavan.fragments.course.JingPingContentsListFragment;
import com.cn.rendavan.fragments.course.VideoDetialFragment;
import com.cn.rendavan.start.Host;
import com.easefun.polyvsdk.video.PolyvVideoView;
import com.google.gson.JsonObject;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

/**
 * A premium course (精品课) opened as the home tab's banner (type 8) opens it: details and
 * catalogue, buying (order stored unpaid, the live lesson stays shut), and after a test's own payment
 * the live lesson's replay in the live room through the live login and the Polyv player stand-ins.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PremiumCourseTest extends SignedInWithStandIn {

    /** The course's page, opened with the intent and extras that the app's callers send. */
    private static JingPinKeChengActivity open(String id, String title) {
        Intent intent = JingPinKeChengActivity.newIntent(Host.app(), JingPinKeChengActivity.PlayMode.portrait, id);
        intent.putExtra("title", title);
        intent.putExtra("courseId", id);
        intent.putExtra("isVlmsOnline", false);
        return Robolectric.buildActivity(JingPinKeChengActivity.class, intent).setup().get();
    }

    static JingPinKeChengActivity openCourse(String id) {
        JingPinKeChengActivity course = open(id, "雅思口语直播精品课");
        Host.waitUntil("the course", () -> Host.shows(course.getWindow().getDecorView(), "等2560人参加"));
        return course;
    }

    /** The user opens the catalogue's first unit and taps its first lesson (the live lesson). */
    static void tapLiveLesson(JingPinKeChengActivity course) {
        Host.tap(((com.google.android.material.tabs.TabLayout) course.findViewById(R.id.tabs)).getTabAt(1).view);   // 目录
        ExpandableListView list = Host.fragment(course, JingPingContentsListFragment.class).getView().findViewById(R.id.yuzhonglistview);
        tapLesson(list, 0, 0);
    }

    @Test
    public void buyThenWatchLiveLessonReplay() throws Exception {
        JingPinKeChengActivity course = openCourse("17011");
        Host.snap(course, "video-premium-course");
        Host.showsSoon(course.getWindow().getDecorView(), "12节");
        tapLiveLesson(course);
        assertEquals("该课程需要购买", ShadowToast.getTextOfLatestToast());

        View buy = clickable(course.getWindow().getDecorView(), R.id.videoPlayContent_data_playMoneyButton);
        assertTrue(Host.shows(buy, "立即购买") && buy.getBackground() != null);   // its word on its shape
        Host.tap(buy);
        JingPinKePlayOrderActivity order = Host.follow(JingPinKePlayOrderActivity.class);
        Host.waitUntil("the order", () -> Host.shows(order.getWindow().getDecorView(), "总课时:12"));   // the count the course page lists
        JsonObject stored = payByWeChat(order, R.id.playOrder_confirm_weixinLayout, R.id.playOrder_confirm_topUpBtm);

        server.markOrderPaidForTest(stored.get("id").getAsString());
        JingPinKeChengActivity bought = openCourse("17011");
        tapLiveLesson(bought);
        PLVLCCloudClassRoomActivity room = LiveRoomTest.enterRoom();
        LiveRoomTest.assertPlays(room, "17bb0000000000000000000000000001_1");
        assertTrue(Host.shows(room.getWindow().getDecorView(), "回放视频：17bb0000000000000000000000000001_1（课程 1701101，zh_CN）"));
        Host.snap(room, "video-premium-replay");
    }

    /** A course the server no longer holds: its page tells the server's answer. */
    /** The catalogue marks the free lesson (not bought, a recorded video) with the trial icon; user 2 has not bought the course. */
    @Test
    public void freeLessonShowsTrialIcon() {
        Host.signIn(Host.USER2_KEY, Host.USER2_TOKEN, "2");
        JingPinKeChengActivity course = openCourse("17011");
        Host.tap(((com.google.android.material.tabs.TabLayout) course.findViewById(R.id.tabs)).getTabAt(1).view);   // 目录
        ExpandableListView list = Host.fragment(course, JingPingContentsListFragment.class).getView().findViewById(R.id.yuzhonglistview);
        if (!list.isGroupExpanded(1)) {
            Host.tap(Host.row(list, list.getFlatListPosition(ExpandableListView.getPackedPositionForGroup(1))));
        }
        View lesson = Host.row(list, list.getFlatListPosition(ExpandableListView.getPackedPositionForChild(1, 0)));
        assertTrue(Host.shows(lesson, "Part2 描述人物"));
        assertEquals(R.drawable.shiting, org.robolectric.Shadows.shadowOf(((android.widget.ImageView) lesson.findViewById(R.id.shiting)).getDrawable()).getCreatedFromResId());
    }

    @Test
    public void missingCourseTellsTheAnswer() {
        open("17999", "雅思口语直播精品课");
        Host.waitUntil("the answer told", () -> "暂无数据".equals(ShadowToast.getTextOfLatestToast()));
    }

    /** The details tab's buy band holds 立即购买 and takes the user to the order page of the course at its price; 微信支付 stores its order, unpaid. */
    @Test
    public void detailsTabBuyBandOpensOrder() throws Exception {
        JingPinKeChengActivity course = openCourse("17011");
        View band = Host.fragment(course, VideoDetialFragment.class).getView().findViewById(R.id.videoPlayContent_data_buttonLayout);
        assertTrue(Host.shows(band, "立即购买"));
        Host.tap(band);
        Host.snap(course, "video-premium-details-band");
        PlayOrderActivity order = Host.follow(PlayOrderActivity.class);   // the course the page shows, at its price
        Host.waitUntil("the order", () -> Host.shows(order.findViewById(R.id.playOrder_confirm_titleText), "雅思口语直播精品课"));
        Host.waitUntil("the amount charged", () -> Host.shows(order.findViewById(R.id.shifujine), "199.00"));
        assertEquals("199.00", ((TextView) order.findViewById(R.id.playOrder_confirm_topUpManey)).getText().toString());
        Host.snap(order, "video-premium-details-order");
        JsonObject stored = payByWeChat(order, R.id.playOrder_confirm_weixinLayout, R.id.playOrder_confirm_topUpBtm);   // stored unpaid
        assertEquals(Arrays.asList("17011", "199.00", "livecourse"),
                Arrays.asList(stored.get("productid").getAsString(), stored.get("price").getAsString(), stored.get("kind").getAsString()));
    }

    /** The home tab's 抢购 opens a flash-sale course so; the page is scrolled to the view shown in its snap. */
    static JingPinKeChengActivity openFlashSale(String id, String title, int shown) throws Exception {
        JingPinKeChengActivity course = open(id, title);
        Host.waitUntil("the countdown", () -> ((TextView) course.findViewById(R.id.tvSecUnit)).length() > 0);
        View at = course.findViewById(shown);
        ((View) at.getParent().getParent()).scrollTo(0, at.getTop());
        Host.snap(course, "video-flash-sale-" + id);
        return course;
    }

    /** The countdown reads with its units; each buy bar holds its texts and its word, group bars show only for a group sale. */
    @Test
    public void flashSaleBarsAndCountdown() throws Exception {
        JingPinKeChengActivity alone = openFlashSale("13072", "雅思口语冲刺抢购", R.id.counttimer);
        assertTrue(String.join("", Host.texts(alone.findViewById(R.id.counttimer))).matches("\\d+天\\d+时\\d+分\\d+秒"));
        assertFalse(alone.findViewById(R.id.pindangoumai).isShown() || alone.findViewById(R.id.pindanyuyue).isShown());

        JingPinKeChengActivity group = openFlashSale("13071", "四级全程班限时抢", R.id.mashangmai);
        assertEquals(Arrays.asList("¥199.00", "单独购买"), Host.texts(group.findViewById(R.id.mashangmai)));
        assertEquals(Arrays.asList("¥199.00", "3人拼单"), Host.texts(group.findViewById(R.id.pindangoumai)));
    }
}
