package com.cn.rendavan.purchase;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cn.rendavan.R;
import com.cn.rendavan.activitys.my.MyOrderListActivity;
import com.cn.rendavan.activitys.my.MyVipActivity;
import com.cn.rendavan.activitys.play.VIPPayMeneyActivity;
import com.cn.rendavan.activitys.video.VideoPlayContentNoStartActivity;
import com.cn.rendavan.start.Host;
import com.google.gson.JsonElement;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import standin.backend.BackendServer;

/** What a user bought, from My: memberships (J33), orders (J34). */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class MyPurchasesTest {

    private static BackendServer server;

    @BeforeClass
    public static void startStandIn() throws Exception {
        server = Host.startStandIn();
    }

    @AfterClass
    public static void stopStandIn() {
        server.stop();
    }

    private static void as(String userId) {
        Host.holdClock();
        Host.returningUser();
        String n = userId.length() == 1 ? "000" + userId : userId;
        Host.signIn("seedkey" + n, "seedtoken" + n, userId);
    }

    private static String text(android.app.Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** J33: no question-bank membership, then one the test paid, each renew row opening its buy screen; a lapsed one reads expired. */
    @Test
    public void membershipsShowTheirDates() throws Exception {
        as("14001");
        MyVipActivity none = Robolectric.buildActivity(MyVipActivity.class, new Intent(Host.app(), MyVipActivity.class)).setup().get();
        Host.waitUntil("the memberships", () -> text(none, R.id.ivTikulv).length() > 0);
        assertEquals("您未开通题库会员", text(none, R.id.ivTikulv));

        String order = placeVipOrderUnpaid();
        server.markOrderPaidForTest(order);
        MyVipActivity mine = Robolectric.buildActivity(MyVipActivity.class, new Intent(Host.app(), MyVipActivity.class)).setup().get();
        Host.waitUntil("the membership", () -> text(mine, R.id.ivTikulv).equals("您已开通题库会员"));
        assertTrue(text(mine, R.id.tvTikuTime).startsWith("有效期至："));
        Host.snap(mine, "purchase-my-vip");
        Host.tap(mine.findViewById(R.id.ivTiku));
        Intent renew = Host.startedScreen(VIPPayMeneyActivity.class);
        assertNotNull(renew);
        assertEquals("0", renew.getStringExtra("jumptype"));

        server.markOrderPaidForTest("14001");
        as("2");
        MyVipActivity lapsed = Robolectric.buildActivity(MyVipActivity.class, new Intent(Host.app(), MyVipActivity.class)).setup().get();
        Host.waitUntil("the lapsed membership", () -> text(lapsed, R.id.ivTikulv).equals("您的会员已过期"));
        assertTrue(text(lapsed, R.id.tvTikuTime).startsWith("已过期："));
    }

    /** A question-bank VIP order placed on the VIP screen with WeChat, left unpaid there. */
    private static String placeVipOrderUnpaid() {
        VIPPayMeneyActivity vip = TikuVipTest.openVip(com.cn.rendavan.box.User.getUserId(Host.app()));
        Payments.weChatInstalled();
        Host.tap(((RecyclerView) TikuVipTest.page(vip).findViewById(R.id.recyclerView)).getChildAt(1));
        Host.tap(TikuVipTest.page(vip).findViewById(R.id.playOrder_confirm_weixinLayout));
        int before = server.records("orders").size();
        Host.tap(TikuVipTest.page(vip).findViewById(R.id.linearLayout2));
        Host.waitUntil("the order", () -> server.records("orders").size() > before);
        return lastOrderId();
    }

    private static String lastOrderId() {
        JsonElement last = server.records("orders").get(server.records("orders").size() - 1);
        return last.getAsJsonObject().get("id").getAsString();
    }

    /** J34: orders the user paid (a course order paid by the test), each opening its product; unpaid ones are not listed. */
    @Test
    public void ordersListWhatWasPaid() throws Exception {
        as("1");
        Payments.weChatInstalled();
        CourseOrderTest.payWithWeChat(server, "504");
        String courseOrder = lastOrderId();
        server.markOrderPaidForTest(courseOrder);
        CourseOrderTest.payWithWeChat(server, "511");

        as("1");
        MyOrderListActivity orders = Robolectric.buildActivity(MyOrderListActivity.class, new Intent(Host.app(), MyOrderListActivity.class)).setup().get();
        RecyclerView list = orders.findViewById(R.id.recyclerview);
        Host.waitUntil("the orders", () -> list.getChildCount() > 0);
        Host.idleFor(java.time.Duration.ofMillis(50));
        Host.snap(orders, "purchase-my-orders");
        View row = list.getChildAt(0);
        assertTrue(Host.shows(row, "英语听力突破课"));
        assertTrue(Host.shows(row, "微信支付 ¥ "));
        assertEquals(1, list.getAdapter().getItemCount());
        Host.tap(row.findViewById(R.id.tv_study));
        Intent course = Host.startedScreen(VideoPlayContentNoStartActivity.class);
        assertEquals("504", course.getStringExtra("courseId"));
    }
}
