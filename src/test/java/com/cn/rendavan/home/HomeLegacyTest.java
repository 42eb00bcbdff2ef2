/*
 * Drives the legacy list screen, RecycleViewActivity, and checks what each kind of list shows and
 * opens, against the `server` record that StandInPerClass provides. Each test builds the screen
 * from an Intent whose "id" extra picks the list. It waits through Host until the expected text is
 * drawn, taps a row found with HomeFeed.item, and picks up the screen that tap started with
 * Host.follow or Host.startedScreen. The first test runs from the topic list to the area page,
 * then through the membership dialog and order page to a recorded order. The other two cover a
 * failed network check and the album and audio lists.
 */
package com.cn.rendavan.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import com.cn.rendavan.R;
import com.cn.rendavan.activitys.fm.FmMainActivity;
import com.cn.rendavan.activitys.fm.FmZhuanJiActivity;
import com.cn.rendavan.activitys.Ui.ClassVipActivity;
import com.cn.rendavan.activitys.play.ClassVipPayActivity;
import com.cn.rendavan.activitys.play.PayCouponLiveListActivity;
import com.cn.rendavan.dialog.DialogChooseLanguage;
import com.cn.rendavan.start.Host;
import com.cn.rendavan.start.StandInPerClass;
import com.google.gson.JsonObject;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

/** The legacy topic list (as the pop-up ad opens it) leading to the area page and the old course membership. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class HomeLegacyTest extends StandInPerClass {

    @Test
    public void topicListOpensAreaPageAndClassVip() throws Exception {
        Host.holdClock();
        Host.returningUser();
        // The Intent carries the extras the class comment ties to the pop-up ad: a list id, a
        // title and type 12.
        Intent ad = new Intent(Host.app(), RecycleViewActivity.class);
        ad.putExtra("id", "13030");
        ad.putExtra("name", "热门专题");
        ad.putExtra("type", 12);
        RecycleViewActivity topics = Robolectric.buildActivity(RecycleViewActivity.class, ad).setup().get();
        // Waiting for the title "热门专题" as well as a row shows that the name extra reached the
        // screen, not just that the list loaded.
        Host.waitUntil("the topics", () -> HomeFeed.showing(topics, "英语学习专区") && HomeFeed.showing(topics, "热门专题"));
        Host.snap(topics, "home-legacy-topics");

        Host.tap(HomeFeed.item(topics.getWindow().getDecorView(), R.id.recyclerview, 0));
        HomeActivity area = Host.follow(HomeActivity.class);
        Host.waitUntil("the area page", () -> HomeFeed.showing(area, "推荐") && HomeFeed.showing(area, "真题练习"));
        // Ties row 0 to its category: one recorded request must both name
        // getIndexRecommendContentNew and carry categoryid "101".
        assertTrue(server.calls().stream().anyMatch(c -> c.contains("getIndexRecommendContentNew") && c.contains("\"categoryid\":\"101\"")));
        Host.snap(area, "home-legacy-area");

        // The topic list is tapped again. Following the area page does not destroy the first
        // activity, so its rows can still be reached.
        Host.tap(HomeFeed.item(topics.getWindow().getDecorView(), R.id.recyclerview, 1));
        ClassVipActivity vip = Host.follow(ClassVipActivity.class);
        Host.waitUntil("the memberships", () -> HomeFeed.showing(vip, "年度会员") && HomeFeed.showing(vip, "¥699"));
        Host.snap(vip, "home-legacy-classvip");
        Host.tap(vip.findViewById(R.id.rlPay));
        DialogChooseLanguage choose = Host.shownDialog(DialogChooseLanguage.class);
        // Pay is pressed before any subject is picked, so the dialog stays open and only shows the
        // toast naming the 2 subjects still open.
        Host.tap(choose.findViewById(R.id.rlPay));
        assertEquals("还可以选择2门科目", ShadowToast.getTextOfLatestToast());
        // Two subject rows, 0 and 1, are picked before pay is pressed again. That second press is
        // what reaches ClassVipPayActivity.
        Host.tap(HomeFeed.item(choose.getWindow().getDecorView(), R.id.recyclerViewLanguage, 0));
        Host.tap(HomeFeed.item(choose.getWindow().getDecorView(), R.id.recyclerViewLanguage, 1));
        Host.tap(choose.findViewById(R.id.rlPay));
        ClassVipPayActivity pay = Host.follow(ClassVipPayActivity.class);
        Host.waitUntil("the order page", () -> HomeFeed.showing(pay, "年度会员") && HomeFeed.showing(pay, "699"));
        Host.snap(pay, "home-legacy-classvip-pay");

        // the coupons of the plan: none held, so the order goes on without one
        Host.tap(pay.findViewById(R.id.playOrder_confirm_couponButton));
        PayCouponLiveListActivity coupons = Host.follow(PayCouponLiveListActivity.class);
        // The coupon request is matched by liveid 13041, the same id the recorded order must later
        // carry as productid.
        Host.waitUntil("the coupon list", () -> server.calls().stream().anyMatch(c -> c.contains("liveorder") && c.contains("\"liveid\":\"13041\"")));
        Host.settle();
        // Only checks that the latest toast is not the error text "数据有误". An answered request with
        // an empty list passes.
        assertTrue(!"数据有误".equals(ShadowToast.getTextOfLatestToast()));   // served, the plan's coupons (none)
        Host.snap(coupons, "home-legacy-classvip-coupons");

        // The order count is taken before paying, so the new record is the one at index `before`.
        // For example, with 3 orders already stored, before is 3 and the new one is get(3).
        int before = server.records("orders").size();
        Host.tap(pay.findViewById(R.id.playOrder_confirm_weixinLayout));
        Host.tap(pay.findViewById(R.id.playOrder_confirm_topUpBtm));
        Host.waitUntil("the order", () -> server.records("orders").size() > before);
        JsonObject order = server.records("orders").get(before).getAsJsonObject();
        assertEquals("13041", order.get("productid").getAsString());
        // The price is kept as a string with two decimals, "699.00", while the page shows "699".
        assertEquals("699.00", order.get("price").getAsString());
        assertEquals("0", order.get("status").getAsString());
        // The order record appears first. Only afterwards does the WeChat pay path report that
        // WeChat is not installed.
        Host.waitUntil("WeChat missing", () -> "未安装微信".equals(ShadowToast.getTextOfLatestToast()));
    }

    /** A word book from the full list while the network is gone: the check fails, and the tap says so. */
    @Test
    public void wordBookCheckFailingSaysSo() {
        Host.returningUser();
        Intent more = new Intent(Host.app(), RecycleViewActivity.class);
        more.putExtra("id", "13004");
        RecycleViewActivity books = Robolectric.buildActivity(RecycleViewActivity.class, more).setup().get();
        // The row is taken while the network is still up, so the list itself loads. Only the check
        // made by the tap meets the missing network.
        View book = HomeFeed.item(books.getWindow().getDecorView(), R.id.recyclerview, 0);
        org.robolectric.Shadows.shadowOf(Host.app().getSystemService(android.net.ConnectivityManager.class)).setActiveNetworkInfo(null);
        // Clears earlier toasts, so the assertion below can only see the toast raised by this tap.
        ShadowToast.reset();
        Host.tap(book);
        assertEquals("请求数据失败", ShadowToast.getTextOfLatestToast());
    }

    /** A legacy list of albums (type 15) shows them and opens the album tapped; a list's audio with no file yet says so when tapped. */
    @Test
    public void albumAndAudioLists() {
        Host.holdClock();
        Host.returningUser();
        Intent albums = new Intent(Host.app(), RecycleViewActivity.class).putExtra("id", "13009");
        RecycleViewActivity list = Robolectric.buildActivity(RecycleViewActivity.class, albums).setup().get();
        Host.waitUntil("the albums", () -> HomeFeed.showing(list, "英语新闻精听"));
        Host.tap(HomeFeed.item(list.getWindow().getDecorView(), R.id.recyclerview, 0));
        // startedScreen returns the Intent of the album screen that was opened. No following is
        // needed to prove the tap opened it.
        assertNotNull(Host.startedScreen(FmZhuanJiActivity.class));

        Intent audio = new Intent(Host.app(), RecycleViewActivity.class).putExtra("id", "17901");
        RecycleViewActivity sounds = Robolectric.buildActivity(RecycleViewActivity.class, audio).setup().get();
        // List 17901 holds an audio row whose text says the file is not uploaded yet.
        Host.waitUntil("the audio", () -> HomeFeed.showing(sounds, "音频尚未上传"));
        Host.tap(HomeFeed.item(sounds.getWindow().getDecorView(), R.id.recyclerview, 0));
        assertEquals("音频无法播放", ShadowToast.getTextOfLatestToast());
        // The player screen must not be started: the tap ends at the toast alone.
        assertNull(Host.startedScreen(FmMainActivity.class));
    }
}
