/*
 * Drives the AI speaking VIP screens through Host and checks them against the order records the
 * backend keeps in server. The first test has user 19003 order from the hub's VIP tab while WeChat
 * is absent. That order stays unpaid and the conversation gate stays shut until the test marks the
 * order paid and posts "payOver". The second test orders from My → 会员's French row and checks that
 * the membership shows for French only: in My, on the VIP page, on a role's lock and on the hub
 * once French is chosen.
 */
package com.cn.rendavan.ai;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import com.cn.rendavan.R;
import com.cn.rendavan.activitys.my.MyVipActivity;
import com.cn.rendavan.activitys.orallanguage.CharacterDetailsActivity;
import com.cn.rendavan.activitys.orallanguage.OralLanguageVipActivity;
import com.cn.rendavan.activitys.orallanguage.RoleTrainingActivity;
import com.cn.rendavan.fragments.MyFragment;
import com.cn.rendavan.fragments.fm.AiHomeFragment;
import com.cn.rendavan.start.Host;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/** AI7: AI speaking VIP: the packages, an order that stays unpaid, and the gates lifted once a test's own payment is made. */
public class AiVipTest extends AiTest {

    @Test
    public void unpaidOrderKeepsGatesUntilPaid() throws Exception {
        // User 19003 is the id that order() filters on, so this test's order can be told apart
        // from other users' orders.
        Host.returningUser("19003");
        AiHomeFragment hub = hub("英语");
        Host.tapText(hub.getView().findViewById(R.id.recyclerView_tab), "口语VIP");
        OralLanguageVipActivity vip = Host.next(OralLanguageVipActivity.class);
        Host.row(vip.findViewById(R.id.recyclerView_vip), "口语AI会员 1个月");
        showsWhatItSells(vip);
        Host.snap(vip, "ai-ai7-vip");
        Host.tap(vip.findViewById(R.id.linearLayout2));
        // order() returns null until the buy tap's record reaches the store, so the test polls
        // instead of reading once.
        Host.waitUntil("the order", () -> order() != null);
        assertEquals("0", order().get("status").getAsString());
        assertEquals("39.00", order().get("price").getAsString());
        Host.waitUntil("told WeChat is missing", () -> "未安装微信".equals(ShadowToast.getTextOfLatestToast()));   // after the order's answer arrives

        // The order is still unpaid, so a start tap must both leave RoleTrainingActivity unstarted
        // and show a dialog; one wait checks both together.
        Host.tap(hub.getView().findViewById(R.id.tv_start_conversation));
        Host.waitUntil("no free time: the time-out dialog", () -> Host.startedScreen(RoleTrainingActivity.class) == null
                && Host.shownDialog() != null);

        // markOrderPaidForTest returns whether it changed an order, so asserting true catches an
        // id that matched nothing.
        assertTrue(server.markOrderPaidForTest(order().get("id").getAsString()));
        // The payment is made on the server, not in the app, so the test posts "payOver" on the
        // default EventBus itself before it waits for the hub to show the membership.
        EventBus.getDefault().post("payOver");
        TextView until = hub.getView().findViewById(R.id.tv_ai_time);
        // The wait needs both the view shown and its "有效期至" prefix, so a visible view still
        // holding old text does not pass.
        Host.waitUntil("VIP shown", () -> until.getVisibility() == View.VISIBLE && until.getText().toString().startsWith("有效期至"));
        Host.tap(hub.getView().findViewById(R.id.tv_start_conversation));
        Host.next(RoleTrainingActivity.class);
    }

    /** The language's name, the status, the plans, the ways to pay and the buy control with its word lie on the 640dp screen at once. */
    private static void showsWhatItSells(OralLanguageVipActivity vip) {
        TextView name = vip.findViewById(R.id.iv_tiku_vipword);
        TextView status = vip.findViewById(R.id.vipstatus);
        TextView buy = vip.findViewById(R.id.buy);
        // The status arrives after the screen opens, so the test waits on its suffix before
        // reading the other views.
        Host.waitUntil("the status", () -> status.getText().toString().endsWith("未拥有会员"));
        // The regex needs at least one character before "口语AI会员", so a blank language name fails.
        assertTrue(name.getText().toString(), name.getText().toString().matches(".+口语AI会员"));
        assertEquals("立即开通", buy.getText().toString());
        // This compares by identity: the word's direct parent must be the same layout the buy tap
        // hits.
        assertTrue("the word in the buy control", buy.getParent() == vip.findViewById(R.id.linearLayout2));
        assertEquals("付费协议", ((TextView) vip.findViewById(R.id.fukuan)).getText().toString());
        for (View v : new View[] {name, status, vip.findViewById(R.id.recyclerView_vip), vip.findViewById(R.id.playOrder_confirm_weixinRadio),
                vip.findViewById(R.id.playOrder_confirm_zhifubaoRadio), buy}) {
            // Each of the six views is checked in turn, and the resource entry name in the message
            // tells which one was not wholly on screen.
            assertTrue(vip.getResources().getResourceEntryName(v.getId()) + " on screen", Host.wholeOnScreen(v));
        }
    }

    /**
     * Scans every order record on each call and returns the first aivip order of user 19003, or
     * null when there is none yet.
     */
    private static JsonObject order() {
        for (JsonElement o : server.records("orders")) {
            JsonObject r = o.getAsJsonObject();
            if ("aivip".equals(r.get("kind").getAsString()) && "19003".equals(r.get("userid").getAsString())) {
                return r;
            }
        }
        return null;
    }

    /** A membership ordered from My → 会员's 法语 row (language 2) and paid shows on that row alone, its end date the same on the VIP page; English stays without VIP. */
    @Test
    public void frenchMembershipIsFrenchAlone() throws Exception {
        Host.returningUser("19001");
        MyFragment my = myTab();
        Host.waitUntil("the My tab's rows", () -> my.getView() != null && my.getView().findViewById(R.id.ll_MyVip) != null);
        Host.tap(my.getView().findViewById(R.id.ll_MyVip));
        MyVipActivity before = Host.follow(MyVipActivity.class);
        Host.showsSoon(before.findViewById(R.id.tv_fr_vip), "您未开通法语口语AI会员");
        Host.tap(before.findViewById(R.id.rl_fr));
        OralLanguageVipActivity french = Host.next(OralLanguageVipActivity.class);
        // The French row must open the VIP page with lang_id 2; a missing extra reads as 0 and
        // fails.
        assertEquals(2, french.getIntent().getIntExtra("lang_id", 0));
        Host.showsSoon(french.findViewById(R.id.iv_tiku_vipword), "法语口语AI会员");
        Host.row(french.findViewById(R.id.recyclerView_vip), "口语AI会员 1个月");
        // The count is taken before the tap, and the new order is read at that index. With 5
        // records before, it is get(5).
        int orders = server.records("orders").size();
        Host.tap(french.findViewById(R.id.linearLayout2));
        Host.waitUntil("the order", () -> server.records("orders").size() > orders);
        JsonObject order = server.records("orders").get(orders).getAsJsonObject();
        assertEquals("0", order.get("status").getAsString());
        assertTrue(server.markOrderPaidForTest(order.get("id").getAsString()));

        Host.tap(my.getView().findViewById(R.id.ll_MyVip));
        MyVipActivity after = Host.follow(MyVipActivity.class);
        Host.showsSoon(after.findViewById(R.id.tv_fr_vip), "会员科目:法语");
        String until = ((TextView) after.findViewById(R.id.tv_fr_vip_Time)).getText().toString();
        // The date must be four, two and two digits split by dots, after the full-width colon.
        assertTrue(until, until.matches("有效期至：\\d{4}\\.\\d{2}\\.\\d{2}"));
        assertEquals("您未开通英语口语AI会员", ((TextView) after.findViewById(R.id.tv_en_vip)).getText().toString());
        // The end date is cut from until after its full-width "有效期至：" prefix, and the VIP page
        // must show it after "有效期至: ", with an ASCII colon and a space.
        Host.tap(after.findViewById(R.id.rl_fr));
        // the VIP page reads the membership's end as My → 会员 does
        Host.showsSoon(Host.next(OralLanguageVipActivity.class).findViewById(R.id.vipstatus), "有效期至: " + until.substring("有效期至：".length()));
        Host.tap(after.findViewById(R.id.rl_en));
        Host.showsSoon(Host.next(OralLanguageVipActivity.class).findViewById(R.id.vipstatus), "未拥有会员");

        AiHomeFragment hub = hub();
        // Before French is chosen, the hub reads "剩余时长", not an end date: the French membership
        // does not count for this language.
        Host.showsSoon(hub.getView().findViewById(R.id.tv_ai_time), "剩余时长");
        Host.tap(Host.row(hub.getView().findViewById(R.id.recyclerView), "面试官 David"));
        Host.showsSoon(Host.next(CharacterDetailsActivity.class).findViewById(R.id.tv_vip_open), "解锁该角色");
        // Once the hub's language is French (2), its time line switches to the membership's
        // "有效期至".
        learn(hub, "19001", "法语", "2");
        Host.showsSoon(hub.getView().findViewById(R.id.tv_ai_time), "有效期至");
    }
}
