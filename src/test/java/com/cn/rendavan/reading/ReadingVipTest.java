/*
 * Covers the reading VIP flow on three paths: buying a plan from the tab, cancelling a signed
 * auto-renewal, and the expiry dialog shown by hand. In the purchase test the order is created on
 * the server, but payment stops at the missing WeChat app. The gate therefore stays until the test
 * marks the order paid on the server itself. The tab is then rebuilt and must show the member view
 * with the end date taken from the order. Server records are looked up through record, which
 * matches the readingvip kind and a user id. order is that lookup over the orders of user "1".
 */
package com.cn.rendavan.reading;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.cn.rendavan.R;
import com.cn.rendavan.dialog.DialogReadingExpire;
import com.cn.rendavan.dialog.DialogWordOver;
import com.cn.rendavan.dialog.GetBigDialog;
import com.cn.rendavan.home.reading.ReadingVipActivity;
import com.cn.rendavan.home.reading.RenewalManagementActivity;
import com.cn.rendavan.start.Host;
import com.cn.rendavan.start.StandInPerClass;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

/** R5: the reading tab's 开通 → the reading VIP plans; the order stays unpaid (gate kept) until a test's own payment lifts R1's gate (the tab then names the end date); a signed auto-renewal cancelled. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ReadingVipTest extends StandInPerClass {

    @Test
    public void unpaidOrderKeepsTheGateUntilPaid() throws Exception {
        // The default tab, with no member given, must show the VIP gate before anything is bought.
        View tab = DailyReadingTest.readingTab();
        assertEquals(View.VISIBLE, tab.findViewById(R.id.cl_read_vip).getVisibility());
        Host.tap(tab.findViewById(R.id.tv_activate_vip));
        ReadingVipActivity vip = Host.next(ReadingVipActivity.class);
        Host.showsSoon(vip.getWindow().getDecorView(), "年度");
        Host.snap(vip, "reading-vip");
        // Tapping linearLayout2 places the order, and the wait covers the order appearing on the
        // server.
        Host.tap(vip.findViewById(R.id.linearLayout2));
        Host.waitUntil("the order", () -> order() != null);
        // Status "0" is the order as created, before any payment.
        assertEquals("0", order().get("status").getAsString());
        // The WeChat-not-installed toast marks where payment stopped. So the order is still status
        // 0, and a freshly built tab still shows the gate.
        Host.waitUntil("未安装微信", () -> "未安装微信".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(View.VISIBLE, DailyReadingTest.readingTab().findViewById(R.id.cl_read_vip).getVisibility());

        // markOrderPaidForTest must report true for this order's id. The next tab build then sees
        // the membership.
        assertTrue(server.markOrderPaidForTest(order().get("id").getAsString()));
        View paid = DailyReadingTest.readingTab();
        assertEquals(View.GONE, paid.findViewById(R.id.cl_read_vip).getVisibility());
        assertEquals(View.VISIBLE, paid.findViewById(R.id.ll_reading_record).getVisibility());
        // endtime is stored in seconds and Date takes milliseconds, so 4102444800 becomes
        // 4102444800000. It is formatted in the default time zone, and the tab label must equal
        // that date followed by 到期.
        String end = new java.text.SimpleDateFormat("yyyy-MM-dd").format(new java.util.Date(order().get("endtime").getAsLong() * 1000));
        assertEquals(end + "到期", ((TextView) paid.findViewById(R.id.tv_vip_time)).getText().toString());
        // A just-paid membership must not bring up the expiry dialog.
        assertNull(Host.showing(DialogReadingExpire.class));
        Host.snap((android.app.Activity) paid.getContext(), "reading-tab-member");
    }

    @Test
    public void autoRenewalCancelled() throws Exception {
        Host.holdClock();
        Host.returningUser();
        // The session switches to member 21002, whose renewalsigns record is checked after
        // cancelling.
        Host.signIn("seedkey21002", "seedtoken21002", "21002");
        Intent open = new Intent(Host.app(), ReadingVipActivity.class).putExtra("language_id", "1");
        ReadingVipActivity vip = Robolectric.buildActivity(ReadingVipActivity.class, open).setup().get();
        View manage = vip.findViewById(R.id.title_toolButton);
        // The title tool button is waited on until it is visible, because it is tapped next.
        Host.waitUntil("the renewal entry", () -> manage.getVisibility() == View.VISIBLE);
        // One more second of looper time runs before the tap, so delayed work posted by the screen
        // gets to run first.
        Host.idleFor(java.time.Duration.ofSeconds(1));
        Host.tap(manage);
        RenewalManagementActivity renewal = Host.next(RenewalManagementActivity.class);
        assertTrue(Host.shows(renewal.findViewById(R.id.tv_end_time), "2100-01-01"));
        assertTrue(Host.shows(renewal.getWindow().getDecorView(), "下次续费金额：25元"));
        Host.snap(renewal, "reading-renewal");
        // Cancelling runs tv_close_zhifubao, then DialogWordOver's cancel button, then
        // GetBigDialog. Status "2" is what the renewalsigns record holds afterward.
        Host.tap(renewal.findViewById(R.id.tv_close_zhifubao));
        Host.tap(Host.shownDialog(DialogWordOver.class).findViewById(R.id.tv_cancle));
        Host.shownDialog(GetBigDialog.class);
        assertEquals("2", record("renewalsigns", "21002").get("status").getAsString());

        // Reopening from the same intent must show the validity line and keep the renewal entry
        // hidden once the sign is cancelled.
        ReadingVipActivity again = Robolectric.buildActivity(ReadingVipActivity.class, open).setup().get();
        Host.showsSoon(again.getWindow().getDecorView(), "有效期至");
        assertEquals(View.GONE, again.findViewById(R.id.title_toolButton).getVisibility());
    }

    /**
     * A member's tab (21002) offers no membership and shows today's article on the first screen; a member
     * whose reading VIP ends within five days gets DialogReadingExpire over the tab, shown as
     * HomeReadingFragment shows it (the stand-in's plans run 30 days or more, so no served membership
     * ends that soon); its offers read in full words.
     */
    @Test
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    public void expiringMembershipDialogShowsItsWords() throws Exception {
        View tab = DailyReadingTest.readingTab("How Sleep Shapes Memory", "21002");
        assertFalse("a member offered 开通阅读", Host.shows(tab, "开通阅读"));
        assertFalse("a member offered 激活会员", Host.shows(tab, "激活会员"));
        TextView today = tab.findViewById(R.id.tv_content);
        // Whether the article is wholly on screen depends on the fixed 360x640dp qualifiers on
        // this test.
        assertTrue("today's article on the first screen", Host.wholeOnScreen(today));
        android.app.Activity main = (android.app.Activity) tab.getContext();
        // The dialog is given language "1" and the action-sheet style before show.
        DialogReadingExpire expire = new DialogReadingExpire(main, "1");
        expire.setStyle(R.style.ActionSheetDialogStyle);
        expire.show();
        Host.showsSoon(expire.getWindow().getDecorView(), "确认协议并支付");
        Host.snap(main, "reading-expire");
        // One line for this text holds only at the 360dp width the qualifiers fix.
        assertEquals("连续付款 on one line", 1, ((TextView) expire.findViewById(R.id.lianxufukuan)).getLineCount());
    }

    /**
     * User 1's reading VIP order, or null until one exists. The purchase test's wait relies on
     * that null.
     */
    private static JsonObject order() {
        return record("orders", "1");
    }

    /** The user's reading VIP record of that collection. */
    private static JsonObject record(String collection, String userId) {
        // Scans the collection in order and returns the first record whose kind is readingvip and
        // whose userid equals the given id. Records of other kinds are skipped.
        for (JsonElement o : server.records(collection)) {
            JsonObject r = o.getAsJsonObject();
            if ("readingvip".equals(r.get("kind").getAsString()) && userId.equals(r.get("userid").getAsString())) {
                return r;
            }
        }
        // Null when nothing matches, which callers treat as not yet created.
        return null;
    }
}
