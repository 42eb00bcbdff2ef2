/*
 * Exercises the student side of the wallet for user 1. The tests first store balance, wxbind and
 * wxname on the server, which the screens read when they load. openWallet signs in and enters from
 * the My tab's llMoney, waiting for the wallet's text. The full test tours gold records, the FM
 * bill of a WeChat-paid album, the balance records and the withdraw centre. It then checks the
 * stored request and a reopened balance page. The shorter tests build
 * StudentWithdrawCenterActivity directly.
 */
package com.cn.rendavan.my;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.cn.rendavan.R;
import com.cn.rendavan.activitys.my.MyMoneyActivity;
import com.cn.rendavan.activitys.my.MyYuEActivity;
import com.cn.rendavan.activitys.my.MyYuEDetialActivity;
import com.cn.rendavan.activitys.teacher.earnings.StudentWithdrawCenterActivity;
import com.cn.rendavan.dialog.DialogNoWx;
import com.cn.rendavan.dialog.WithdrawCashDialog;
import com.cn.rendavan.start.Host;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

/** The wallet from the My tab; withdrawing asks for a bound WeChat, refuses an empty balance, confirms the amount and records one as pending. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class WalletTest extends StandInClass {

    private static MyMoneyActivity openWallet() {
        Host.returningUser();
        MyMoneyActivity wallet = MyTabTest.openFromMyTab(R.id.llMoney, MyMoneyActivity.class);
        Host.waitUntil("the wallet", () -> Host.shows(wallet.findViewById(android.R.id.content), "余额可提现到微信"));
        return wallet;
    }

    @Test
    public void withdrawTheBalanceOnce() throws Exception {
        // Stored before the wallet opens, so the first load already reads them.
        server.fundUserForTest("1", "balance", "50");
        server.fundUserForTest("1", "wxbind", "1");
        server.fundUserForTest("1", "wxname", "林晓的微信");
        server.markOrderPaidForTest("16901");   // user 1's album 雅思听力精讲, bought with WeChat
        MyMoneyActivity wallet = openWallet();
        Host.snap(wallet, "my-wallet");
        Host.tap(wallet.findViewById(R.id.ll_xuedian));
        MyYuEActivity gold = Host.follow(MyYuEActivity.class);
        View records = gold.findViewById(R.id.viewpagerdata);
        // Both the sign-in line and its +5 must be in the records pager before the bill is opened.
        Host.waitUntil("the gold records", () -> Host.shows(records, "每日签到赠送学点") && Host.shows(records, "+5"));
        Host.snap(gold, "my-gold-records");
        assertTrue(Host.shows(gold.findViewById(R.id.ll_fmbill), "FM账单"));
        Host.tap(gold.findViewById(R.id.ll_fmbill));
        // After ll_fmbill, the same pager shows the FM bill: the album at -39.00, paid by WeChat.
        Host.waitUntil("the FM bill", () -> Host.shows(records, "雅思听力精讲") && Host.shows(records, "-39.00"));
        assertTrue(Host.shows(records, "微信支付"));
        Host.snap(gold, "my-fm-bill");
        // The wallet is still alive behind the gold screen, so its ll_yue can be tapped directly.
        Host.tap(wallet.findViewById(R.id.ll_yue));
        MyYuEDetialActivity balance = Host.follow(MyYuEDetialActivity.class);
        Host.waitUntil("the balance records", () -> Host.shows(balance.findViewById(android.R.id.content), "邀请好友奖励"));
        Host.snap(balance, "my-balance");
        Host.tap(balance.findViewById(R.id.tv_tixian));
        StudentWithdrawCenterActivity centre = Host.follow(StudentWithdrawCenterActivity.class);
        Host.waitUntil("the amount", () -> Host.shows(centre.findViewById(android.R.id.content), "可提现金额：50"));
        Host.snap(centre, "my-withdraw-centre");
        Host.tap(centre.findViewById(R.id.tv_withdrwaw));
        // tv_no_confirm on the confirmation dialog sends the request.
        Host.tap(Host.shownDialog().findViewById(R.id.tv_no_confirm));
        Host.waitUntil("the request recorded", () -> server.records("withdrawals").size() == 1);
        // The one stored request has status "2".
        assertEquals("2", server.records("withdrawals").get(0).getAsJsonObject().get("status").getAsString());

        // A new balance page reads the pending request; its withdraw tap then only toasts and
        // sends nothing.
        MyYuEDetialActivity again = org.robolectric.Robolectric.buildActivity(MyYuEDetialActivity.class).setup().get();
        Host.waitUntil("the pending note", () -> Host.shows(again.findViewById(android.R.id.content), "提现审核中"));
        Host.tap(again.findViewById(R.id.tv_tixian));
        assertTrue(ShadowToast.getTextOfLatestToast().contains("正在提现审核中"));
    }

    @Test
    public void noWechatBoundAsksToBind() {
        // With wxbind "0", 提现 stops at DialogNoWx.
        server.fundUserForTest("1", "wxbind", "0");
        MyMoneyActivity wallet = openWallet();
        Host.tap(wallet.findViewById(R.id.tv_tixian));
        View ask = Host.shownDialog(DialogNoWx.class).getWindow().getDecorView();
        assertTrue(Host.shows(ask, "提现需要先绑定微信") && Host.shows(ask.findViewById(R.id.tv_shore), "去绑定"));
    }

    @Test
    public void anEmptyBalanceIsRefused() {
        server.fundUserForTest("1", "wxbind", "1");
        server.fundUserForTest("1", "balance", "0");
        Host.returningUser();
        StudentWithdrawCenterActivity centre = org.robolectric.Robolectric.buildActivity(StudentWithdrawCenterActivity.class).setup().get();
        // A balance stored as "0" shows as 0.
        Host.waitUntil("the amount", () -> Host.shows(centre.findViewById(android.R.id.content), "可提现金额：0"));
        Host.tap(centre.findViewById(R.id.tv_withdrwaw));
        assertEquals("提现金额不能少于1元", ShadowToast.getTextOfLatestToast());
        // The refused tap stores no request.
        assertEquals(0, server.records("withdrawals").size());
    }

    @Test
    public void withdrawalConfirmationNamesTheAmount() {
        server.fundUserForTest("1", "wxbind", "1");
        server.fundUserForTest("1", "balance", "50");
        Host.returningUser();
        StudentWithdrawCenterActivity centre = org.robolectric.Robolectric.buildActivity(StudentWithdrawCenterActivity.class).setup().get();
        Host.waitUntil("the amount", () -> Host.shows(centre.findViewById(android.R.id.content), "可提现金额：50"));
        Host.tap(centre.findViewById(R.id.tv_withdrwaw));
        // The balance stored as "50" shows as 50 in the centre but as 50.0 in the confirmation.
        assertTrue(Host.shows(Host.shownDialog(WithdrawCashDialog.class).getWindow().getDecorView(), "确认提现50.0元到微信？"));
    }
}
