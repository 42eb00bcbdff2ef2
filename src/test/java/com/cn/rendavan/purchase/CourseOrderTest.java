/*
 * Drives order screens for a recorded course (PlayOrderActivity) and a data pack
 * (PayZiLiaoBaoOrderActivity) against the test server. Coupons are chosen on their list screens,
 * and each result is fed back to the order screen with receiveResult. Tests check the payable
 * amount shown in shifujine and the last record in "orders": productid, price, kind and status,
 * where "0" is unpaid and "1" paid. openOrder builds the course order screen from the extras the
 * course page passes; the static payWithWeChat overloads let other test classes place an unpaid
 * WeChat order. Outcomes are seen as a toast, a finishing screen, or a started
 * RecordedClassesActivity.
 */
package com.cn.rendavan.purchase;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ListView;
import android.widget.TextView;

import com.cn.rendavan.R;
import com.cn.rendavan.activitys.play.PayCouponListActivity;
import com.cn.rendavan.activitys.play.PayCouponPackgeListActivity;
import com.cn.rendavan.activitys.play.PayZiLiaoBaoOrderActivity;
import com.cn.rendavan.activitys.play.PlayOrderActivity;
import com.cn.rendavan.activitys.play.RecordedClassesActivity;
import com.cn.rendavan.start.Host;
import com.cn.rendavan.start.StandInPerClass;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import standin.backend.BackendServer;

/**
 * A data pack's order with its coupon; a recorded course's order (PlayOrderActivity, as the course page opens it) with a coupon chosen
 * on PayCouponListActivity; Alipay and WeChat leave the order unpaid, WeChat's own answer closes the
 * order screen onto the advisor page; the balance pays only once a test gave the user funds.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class CourseOrderTest extends StandInPerClass {

    /** A WeChat order for the course placed on its order screen (WeChat installed), left unpaid. */
    static void payWithWeChat(BackendServer server, String courseId) {
        // Opens the course's order screen at "1.00" and hands it to the overload below.
        payWithWeChat(server, openOrder(courseId, "1.00"));
    }

    /** An order page's 微信支付 chosen and its pay button tapped: the stand-in stores the order, unpaid. */
    static void payWithWeChat(BackendServer server, android.app.Activity order) {
        // The count is taken before tapping, so the wait ends only on a record added by this
        // payment, whatever earlier calls stored.
        int before = server.records("orders").size();
        Host.tap(order.findViewById(R.id.playOrder_confirm_weixinLayout));
        Host.tap(order.findViewById(R.id.playOrder_confirm_topUpBtm));
        Host.waitUntil("the WeChat order", () -> server.records("orders").size() > before);
    }

    /**
     * Holds the clock, signs in the returning user and passes id, title, money as text such as
     * "199.00", and subject_id 1; a non-empty title shows the order data arrived, and settle lets
     * the remaining loads finish before callers read prices.
     */
    static PlayOrderActivity openOrder(String courseId, String price) {
        Host.holdClock();
        Host.returningUser();
        Bundle extras = new Bundle();
        extras.putString("id", courseId);
        extras.putString("title", "零基础英语语法精讲");
        extras.putString("money", price);
        extras.putInt("subject_id", 1);
        Intent intent = new Intent(Host.app(), PlayOrderActivity.class).putExtras(extras);
        PlayOrderActivity order = Robolectric.buildActivity(PlayOrderActivity.class, intent).setup().get();
        TextView name = order.findViewById(R.id.playOrder_confirm_titleText);
        Host.waitUntil("the order", () -> name.length() > 0);
        Host.settle();
        return order;
    }

    /**
     * The amount payable as shown text, for example "179.00" once the coupon is applied.
     */
    private static String paid(PlayOrderActivity order) {
        return ((TextView) order.findViewById(R.id.shifujine)).getText().toString();
    }

    @Test
    public void couponLowersThePriceAndPaymentsStayUnpaid() throws Exception {
        PlayOrderActivity order = openOrder("501", "199.00");
        // "2张可用" must agree with the two coupons the list screen is waited for below.
        assertTrue(Host.shows(order.findViewById(android.R.id.content), "2张可用"));
        Host.snap(order, "purchase-course-order");

        Host.tap(order.findViewById(R.id.playOrder_confirm_couponButton));
        Intent asked = Host.startedScreen(PayCouponListActivity.class);
        PayCouponListActivity coupons = Robolectric.buildActivity(PayCouponListActivity.class, asked).setup().get();
        ListView list = coupons.findViewById(R.id.couponList_dataList);
        // The adapter stays null until the coupons load, so both the null check and the count are
        // waited on.
        Host.waitUntil("the order's coupons", () -> list.getAdapter() != null && list.getAdapter().getCount() == 2);
        // 50 ms of idle lets the list lay out its rows; getChildAt(0) returns null until it has.
        Host.idleFor(java.time.Duration.ofMillis(50));
        Host.snap(coupons, "purchase-coupon-choice");
        Host.tap(list.getChildAt(0));
        Host.tap(coupons.findViewById(R.id.title_toolButton));
        // The first row's coupon id "14001" goes back in the result; after receiveResult the
        // 199.00 price becomes 179.00, a deduction of 20.
        assertEquals("14001", shadowOf(coupons).getResultIntent().getStringExtra("id"));
        shadowOf(order).receiveResult(asked, shadowOf(coupons).getResultCode(), shadowOf(coupons).getResultIntent());
        Host.idle();
        assertEquals("179.00", paid(order));
        // the coupon's deduction reads in the 优惠券 row, on the screen
        android.view.View taken = order.findViewById(R.id.youhuijine);
        Host.idleFor(java.time.Duration.ofMillis(50));   // a frame lays the row out
        assertTrue(Host.shows(taken, "已抵扣 ¥20") && Host.wholeOnScreen(taken));
        // The deduction text must sit inside the coupon button itself, not in a separate row.
        assertSame(order.findViewById(R.id.playOrder_confirm_couponButton), taken.getParent());
        Host.snap(order, "purchase-course-order-coupon");
        // the charged amount reads with its word beside the pay control, the price before the coupon with its own
        assertTrue(Host.shows((android.view.View) order.findViewById(R.id.shifujine).getParent(), "实付金额")
                && order.findViewById(R.id.shifujine).getParent() == order.findViewById(R.id.playOrder_confirm_topUpBtm).getParent());
        assertTrue(Host.shows((android.view.View) order.findViewById(R.id.playOrder_confirm_topUpManey).getParent(), "原价"));
        assertSame("the balance on its 余额 line", order.findViewById(R.id.playOrder_confirm_balanceRadio).getParent(),
                order.findViewById(R.id.playOrder_confirm_balanceManey).getParent());

        // With Alipay the answer toast is "支付失败", and the order is stored at the lowered 179.00
        // with status "0".
        Host.tap(order.findViewById(R.id.playOrder_confirm_zhifubaoLayout));
        Host.tap(order.findViewById(R.id.playOrder_confirm_topUpBtm));
        Host.waitUntil("the Alipay answer", () -> "支付失败".equals(ShadowToast.getTextOfLatestToast()));
        JsonObject stored = lastOrder();
        assertEquals("501", stored.get("productid").getAsString());
        assertEquals("179.00", stored.get("price").getAsString());
        assertEquals("0", stored.get("status").getAsString());
    }

    /** WeChat Pay: the order stays unpaid; WeChat's "paid" answer closes the order screen onto the advisor page. */
    @Test
    public void weChatAnswerClosesTheOrderOntoTheAdvisorPage() throws Exception {
        // WeChat is marked installed before the order screen is opened.
        Host.weChatInstalled();
        PlayOrderActivity order = openOrder("502", "99.00");
        Host.tap(order.findViewById(R.id.playOrder_confirm_weixinLayout));
        Host.tap(order.findViewById(R.id.playOrder_confirm_topUpBtm));
        // This wait watches the server's call log for "wxpaybalance.html" rather than the count of
        // order records.
        Host.waitUntil("the WeChat order", () -> server.calls().stream().anyMatch(c -> c.contains("wxpaybalance.html")));
        Host.settle();
        JsonObject stored = lastOrder();
        assertEquals("502", stored.get("productid").getAsString());
        assertEquals("0", stored.get("status").getAsString());
        assertTrue(!order.isFinishing());

        // WeChat's answer with code 0 finishes the order screen, and the activity it started is
        // followed.
        Host.weChatAnswersPayment(0);
        assertTrue(order.isFinishing());
        RecordedClassesActivity advisor = Host.follow(RecordedClassesActivity.class);
        // The advisor page must show the advisor id and the line naming course 502.
        Host.waitUntil("the advisor's WeChat id", () -> Host.shows(advisor.findViewById(android.R.id.content), "rendavan-kefu01"));
        assertTrue(Host.shows(advisor.findViewById(android.R.id.content), "录播课程ID：502"));
        Host.snap(advisor, "purchase-advisor");
    }

    /** The balance pays once a test gave the user funds: the order is paid and the coupon used; short funds ask for another way. */
    @Test
    public void balancePaysOnlyWithFunds() {
        PlayOrderActivity poor = openOrder("503", "129.00");
        // Tapped with no method chosen and no funds, which gives the "请选择支付方式" toast.
        Host.tap(poor.findViewById(R.id.playOrder_confirm_topUpBtm));
        assertEquals("请选择支付方式", ShadowToast.getTextOfLatestToast());

        // After funding 500 for user 1, a new screen for the same course is opened; "¥500" must
        // show before paying, so the balance has loaded and is used without tapping a method.
        server.fundUserForTest("1", "balance", "500");
        PlayOrderActivity order = openOrder("503", "129.00");
        Host.waitUntil("the balance", () -> Host.shows(order.findViewById(android.R.id.content), "¥500"));
        Host.tap(order.findViewById(R.id.playOrder_confirm_topUpBtm));
        Host.waitUntil("the balance purchase", order::isFinishing);
        JsonObject stored = lastOrder();
        assertEquals("503", stored.get("productid").getAsString());
        assertEquals("1", stored.get("status").getAsString());
        assertNotNull(Host.startedScreen(RecordedClassesActivity.class));
        // The balance is reset to "0" so tests run after this one in the class see no funds.
        server.fundUserForTest("1", "balance", "0");
    }

    /** A course the stand-in doesn't hold: the order screen says its data is wrong. */
    @Test
    public void unknownCourseIsRefused() {
        // Course id "99999" without a title; only the "数据有误" toast is checked.
        Host.holdClock();
        Host.returningUser();
        Bundle extras = new Bundle();
        extras.putString("id", "99999");
        extras.putString("money", "1.00");
        Robolectric.buildActivity(PlayOrderActivity.class, new Intent(Host.app(), PlayOrderActivity.class).putExtras(extras)).setup();
        Host.waitUntil("the refusal", () -> "数据有误".equals(ShadowToast.getTextOfLatestToast()));
    }

    /** A data pack's order (as its list opens it) with the pack's own coupon, then Alipay: unpaid at the lowered price. */
    @Test
    public void dataPackOrderWithItsCoupon() {
        // The pack's extras carry no subject_id; 39.00 is the price before its single coupon
        // ("1张可用").
        Host.holdClock();
        Host.returningUser();
        Bundle extras = new Bundle();
        extras.putString("id", "14001");
        extras.putString("title", "四级真题资料包");
        extras.putString("money", "39.00");
        PayZiLiaoBaoOrderActivity order = Robolectric.buildActivity(PayZiLiaoBaoOrderActivity.class,
                new Intent(Host.app(), PayZiLiaoBaoOrderActivity.class).putExtras(extras)).setup().get();
        Host.waitUntil("the pack", () -> Host.shows(order.findViewById(android.R.id.content), "1张可用"));
        Host.settle();
        Host.tap(order.findViewById(R.id.playOrder_confirm_couponButton));
        Intent asked = Host.startedScreen(PayCouponPackgeListActivity.class);
        PayCouponPackgeListActivity coupons = Robolectric.buildActivity(PayCouponPackgeListActivity.class, asked).setup().get();
        ListView list = coupons.findViewById(R.id.couponList_dataList);
        // Waits on laid-out rows (getChildCount) rather than the adapter count, since the first
        // row is tapped next.
        Host.waitUntil("the pack's coupon", () -> list.getChildCount() == 1);
        Host.tap(list.getChildAt(0));
        Host.tap(coupons.findViewById(R.id.title_toolButton));
        shadowOf(order).receiveResult(asked, shadowOf(coupons).getResultCode(), shadowOf(coupons).getResultIntent());
        Host.idle();
        // The pack's coupon lowers 39.00 to 31.00, a deduction of 8.00.
        assertEquals("31.00", ((TextView) order.findViewById(R.id.shifujine)).getText().toString());
        Host.tap(order.findViewById(R.id.playOrder_confirm_zhifubaoLayout));
        Host.tap(order.findViewById(R.id.playOrder_confirm_topUpBtm));
        Host.waitUntil("the Alipay answer", () -> "支付失败".equals(ShadowToast.getTextOfLatestToast()));
        // kind "package" marks a data pack's order; lastOrder rereads the records on each call.
        assertEquals("package", lastOrder().get("kind").getAsString());
        assertEquals("31.00", lastOrder().get("price").getAsString());
        assertEquals("0", lastOrder().get("status").getAsString());
    }

    /**
     * The most recent order is the last element of "orders"; it throws IndexOutOfBoundsException
     * when no order has been stored.
     */
    private static JsonObject lastOrder() {
        return server.records("orders").get(server.records("orders").size() - 1).getAsJsonObject();
    }
}
