/*
 * Follows an approved teacher's money from the writing centre into TeachCenterActivity's earnings,
 * withdraw and refund pages. Both orders are marked paid on the server before anyone signs in.
 * Screens started for a result, such as the time screen, are built from the captured intent, and
 * their result is fed back through the caller's shadow. Later steps rebuild TeachCenterActivity
 * with an id extra instead of navigating: after id 1 the test reads the withdraw page, and after
 * id 2 the refunds. The withdrawal part depends on order: DialogNoWx while WeChat is unbound, then
 * the form after binding, then a refused second request.
 */
package com.cn.rendavan.my;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.cn.rendavan.R;
import com.cn.rendavan.activitys.refound.StudentRefoundApplyActivity;
import com.cn.rendavan.activitys.refound.TeacherRefoundDetialActivity;
import com.cn.rendavan.activitys.teacher.WritingCenterActivity;
import com.cn.rendavan.activitys.teacher.earnings.ChooseTimeActivity;
import com.cn.rendavan.activitys.teacher.earnings.EarningsFragament;
import com.cn.rendavan.activitys.teacher.earnings.OrderDetialActivity;
import com.cn.rendavan.activitys.teacher.earnings.RefundFragment;
import com.cn.rendavan.activitys.teacher.earnings.ShouYiDetailActivity;
import com.cn.rendavan.activitys.teacher.earnings.TeachCenterActivity;
import com.cn.rendavan.activitys.teacher.earnings.WithdrawCenterActivity;
import com.cn.rendavan.activitys.teacher.earnings.WithdrawFragment;
import com.cn.rendavan.dialog.DialogNoWx;
import com.cn.rendavan.dialog.DialogWithdraw;
import com.cn.rendavan.start.Host;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

/**
 * The approved teacher's centre (from the writing centre): earnings from the albums sold (order 14006 of
 * student 14001, paid by the test), a day's orders and one order; withdrawing them (WeChat bound first, one pending
 * request at a time); a student's refund request under refunds.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class TeacherEarningsTest extends StandInClass {

    private static View content(android.app.Activity a) {
        return a.findViewById(android.R.id.content);
    }

    /** A date set in the time screen's date picker (opened by the field's tap) and confirmed. */
    private static void picked(ChooseTimeActivity period, int field, int year, int month, int day) {
        // Tapping the field opens a DatePickerDialog, which is then set and confirmed.
        Host.tap(period.findViewById(field));
        android.app.DatePickerDialog picker = Host.shownDialog(android.app.DatePickerDialog.class);
        // DatePicker months count from zero, so the month 0 used below is January.
        picker.updateDate(year, month, day);
        Host.tap(picker.getButton(android.content.DialogInterface.BUTTON_POSITIVE));
        // Idling lets the confirmed date reach the time screen before the next field is picked.
        Host.idle();
    }

    /** Lets the pager's page slide come to rest (the frames a phone would draw) and checks that the page is on the screen. */
    private static void pageTurned(View page) {
        Host.comeToRest(page);
        // A left edge of 0 means the page sits fully on the screen; a page still mid-slide fails.
        assertEquals("the page turned onto the screen", 0, Host.onScreen(page).left);
    }

    @Test
    public void earningsOrdersWithdrawalAndRefunds() throws Exception {
        // Both orders are paid first, so the earnings and the period below include both albums.
        server.markOrderPaidForTest("14006");
        server.markOrderPaidForTest("14007");
        Host.returningUser();
        WritingCenterActivity writing = Robolectric.buildActivity(WritingCenterActivity.class).setup().get();
        assertTrue(Host.shows(writing.findViewById(R.id.ll_my_work), "我的作品"));
        assertTrue(Host.shows(writing.findViewById(R.id.ll_writing_income), "我的收益"));
        Host.snap(writing, "my-writing-centre");
        Host.tap(writing.findViewById(R.id.ll_writing_income));
        TeachCenterActivity centre = Host.follow(TeachCenterActivity.class);
        Host.showsSoon(content(centre), "68.60");       // 41.30 + 27.30, the teacher's share of both albums
        com.github.mikephil.charting.charts.LineChart chart = Host.fragment(centre, EarningsFragament.class).getView().findViewById(R.id.chart);
        assertNotNull("the chart is given the last 7 days' line", chart.getData());
        Host.snap(centre, "my-teacher-earnings");

        // the earnings page's 查看明细: today's orders (none), then a period chosen on the time screen
        Host.tap(Host.fragment(centre, EarningsFragament.class).getView().findViewById(R.id.tv_look_detial));
        ShouYiDetailActivity day = Host.follow(ShouYiDetailActivity.class);
        // Today has no orders, so the day screen first reads 0.
        Host.showsSoon(content(day), "订单量：0");
        Host.tap(day.findViewById(R.id.ll_time));
        Intent chooseTime = org.robolectric.Shadows.shadowOf(day).getNextStartedActivityForResult().intent;
        // The time screen is built from the intent that day started, so the result set by
        // tv_time_sure can be handed back to day.
        ChooseTimeActivity period = Robolectric.buildActivity(ChooseTimeActivity.class, chooseTime).setup().get();
        picked(period, R.id.tv_start_time, 2026, 0, 1);
        picked(period, R.id.tv_end_time, 2026, 0, 31);
        Host.snap(period, "my-teacher-choose-time");
        Host.tap(period.findViewById(R.id.tv_time_sure));
        org.robolectric.Shadows.shadowOf(day).receiveResult(chooseTime, org.robolectric.Shadows.shadowOf(period).getResultCode(),
                org.robolectric.Shadows.shadowOf(period).getResultIntent());
        // With the chosen period, both paid orders and their combined share appear.
        Host.showsSoon(content(day), "收益：¥68.60");
        assertTrue(Host.shows(content(day), "订单量：2"));
        RecyclerView orders = day.findViewById(R.id.recyclerview);
        Host.tap(Host.row(orders, "每日英语听力"));
        OrderDetialActivity order = Host.follow(OrderDetialActivity.class);
        Host.showsSoon(content(order), "收益分成70%");
        Host.snap(order, "my-teacher-order");

        Host.tap(centre.findViewById(R.id.tv_teach_withdraw));
        View withdraw = Host.fragment(centre, WithdrawFragment.class).getView();
        Host.showsSoon(withdraw, "68.60");
        pageTurned(withdraw);
        Host.tap(withdraw.findViewById(R.id.tv_look_detial));
        // While WeChat is unbound, 查看明细 on the withdraw page only shows DialogNoWx.
        Host.shownDialog(DialogNoWx.class).dismiss();
        server.fundUserForTest("1", "wxbind", "1");
        server.fundUserForTest("1", "wxname", "林晓的微信");
        // A new centre is built after the binding is stored, so it loads the bound state that the
        // first centre never saw.
        TeachCenterActivity again = Robolectric.buildActivity(TeachCenterActivity.class,
                new Intent(Host.app(), TeachCenterActivity.class).putExtra("id", 1)).setup().get();
        View bound = Host.fragment(again, WithdrawFragment.class).getView();
        // Waits until withdrawindex has been called at least twice before the bound page is read.
        Host.waitUntil("the bound WeChat", () -> server.calls().stream().filter(c -> c.contains("withdrawindex")).count() >= 2);
        Host.settle();
        pageTurned(bound);
        Host.tap(bound.findViewById(R.id.tv_look_detial));
        WithdrawCenterActivity form = Host.follow(WithdrawCenterActivity.class);
        Host.showsSoon(content(form), "林晓的微信");
        Host.tap(form.findViewById(R.id.tv_withdrwaw));
        View withdrawNow = Host.shownDialog(DialogWithdraw.class).findViewById(R.id.tv_shore);
        assertTrue(Host.shows(withdrawNow, "确认提现"));
        Host.tap(withdrawNow);
        // Matches the JSON text of the stored records, so the request must carry the whole 68.60.
        Host.waitUntil("the request", () -> server.records("withdrawals").toString().contains("\"money\":\"68.60\""));
        Host.waitUntil("the form closed", form::isFinishing);
        // A fresh form after the request shows nothing left to withdraw, and its tap is refused
        // below 1 元 without a second record.
        WithdrawCenterActivity emptied = Robolectric.buildActivity(WithdrawCenterActivity.class).setup().get();
        Host.showsSoon(content(emptied), "可提现金额：0.00");
        Host.tap(emptied.findViewById(R.id.tv_withdrwaw));
        assertEquals("提现金额不能少于1元", ShadowToast.getTextOfLatestToast());
        assertEquals(1, server.records("withdrawals").size());

        // The refund is filed as student 14001, the buyer of order 14007; returningUser below
        // switches back to user 1.
        Host.signIn("seedkey14001", "seedtoken14001", "14001");
        StudentRefoundApplyActivity apply = Robolectric.buildActivity(StudentRefoundApplyActivity.class,
                new Intent(Host.app(), StudentRefoundApplyActivity.class).putExtra("orderid", "14007")).setup().get();
        Host.showsSoon(content(apply), "应退款金额");
        ((EditText) apply.findViewById(R.id.et_context)).setText("音质不清楚");
        Host.tap(apply.findViewById(R.id.tv_subit));
        Host.waitUntil("the refund request", () -> server.records("refunds").size() == 1);
        Host.returningUser();
        TeachCenterActivity refunds = Robolectric.buildActivity(TeachCenterActivity.class,
                new Intent(Host.app(), TeachCenterActivity.class).putExtra("id", 2)).setup().get();
        RecyclerView list = Host.fragment(refunds, RefundFragment.class).getView().findViewById(R.id.recyclerview);
        // The pending refund request shows as one frozen order.
        assertTrue(Host.shows(Host.fragment(refunds, RefundFragment.class).getView(), "冻结订单：1"));
        Host.tap(Host.row(list, "睡前英文故事"));
        // The row starts the refund detail with that order's id.
        assertEquals("14007", Host.startedScreen(TeacherRefoundDetialActivity.class).getStringExtra("orderid"));
        Host.snap(refunds, "my-teacher-refunds");
    }

    /** Offline, the withdraw centre says its request failed, and 提现 then asks to try again later. */
    @Test
    public void withdrawCentreOffline() {
        Host.returningUser();
        // The active network is removed before the form is built, so its loading request fails
        // during setup and the later tap finds no data.
        org.robolectric.Shadows.shadowOf(Host.app().getSystemService(android.net.ConnectivityManager.class)).setActiveNetworkInfo(null);
        WithdrawCenterActivity form = Robolectric.buildActivity(WithdrawCenterActivity.class).setup().get();
        assertEquals("网络请求失败，请稍后重试", ShadowToast.getTextOfLatestToast());
        Host.tap(form.findViewById(R.id.tv_withdrwaw));
        assertEquals("提现信息未加载，请稍后重试", ShadowToast.getTextOfLatestToast());
    }
}
