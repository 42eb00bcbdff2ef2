package com.cn.rendavan.purchase;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cn.rendavan.R;
import com.cn.rendavan.activitys.play.TikuVipFragment;
import com.cn.rendavan.activitys.play.VIPPayMeneyActivity;
import com.cn.rendavan.dialog.DialogContinuity;
import com.cn.rendavan.dialog.DialogReadingBuySuccess;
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

/**
 * The question-bank VIP screen (VIPPayMeneyActivity with TikuVipFragment, as My memberships opens it):
 * plans, WeChat and Alipay orders left unpaid, the auto-renew agreement, the balance that pays only with
 * funds a test gave, and a lapsed membership shown as expired.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class TikuVipTest extends StandInPerClass {

    /** The screen as MyVipActivity's question-bank row opens it, for the given seed user. */
    static VIPPayMeneyActivity openVip(String userId) {
        Host.holdClock();
        Host.returningUser();
        Host.signIn("seedkey" + (userId.length() == 1 ? "000" : "") + userId, "seedtoken" + (userId.length() == 1 ? "000" : "") + userId, userId);
        Intent intent = new Intent(Host.app(), VIPPayMeneyActivity.class)
                .putExtra("type", "1").putExtra("jumptype", "0").putExtra("showstatus", "0");
        VIPPayMeneyActivity vip = Robolectric.buildActivity(VIPPayMeneyActivity.class, intent).setup().get();
        Host.waitUntil("the plans", () -> {
            View page = page(vip);
            return page != null && ((RecyclerView) page.findViewById(R.id.recyclerView)).getChildCount() == 2
                    && ((TextView) page.findViewById(R.id.vipstatus)).length() > 0;
        });
        Host.settle();
        return vip;
    }

    /** The question-bank VIP tab's page (the screen's own layout has views of the same ids). */
    static View page(VIPPayMeneyActivity vip) {
        for (androidx.fragment.app.Fragment f : vip.getSupportFragmentManager().getFragments()) {
            if (f instanceof TikuVipFragment) {
                return f.getView();
            }
        }
        return null;
    }

    private static String text(VIPPayMeneyActivity vip, int id) {
        return ((TextView) page(vip).findViewById(id)).getText().toString();
    }

    private static JsonObject lastOrder() {
        return server.records("orders").get(server.records("orders").size() - 1).getAsJsonObject();
    }

    @Test
    public void plansAndPaymentsStayUnpaid() throws Exception {
        VIPPayMeneyActivity vip = openVip("1");
        View page = page(vip);
        assertTrue(Host.shows(page, "题库月卡") && Host.shows(page, "题库年卡"));
        assertTrue(text(vip, R.id.vipstatus).contains("未拥有会员"));
        Host.snap(vip, "purchase-tiku-vip");

        // the monthly plan renews by itself: paying asks to agree to the auto-renewal, then Alipay's sign page
        Host.tap(page(vip).findViewById(R.id.linearLayout2));
        assertTrue(Host.shownDialog() instanceof DialogContinuity);
        Host.snap(vip, "purchase-tiku-vip-renewal");
        Host.tap(Host.shownDialog().findViewById(R.id.tv_assent));
        Host.waitUntil("the sign page answer", () -> "未安装支付宝".equals(ShadowToast.getTextOfLatestToast()));
        com.google.gson.JsonArray signs = server.records("renewalsigns");
        assertEquals("1", signs.get(signs.size() - 1).getAsJsonObject().get("vip_id").getAsString());

        // the yearly plan: no balance to pay with; WeChat leaves the order unpaid
        Host.tap(((RecyclerView) page(vip).findViewById(R.id.recyclerView)).getChildAt(1));
        assertEquals("198.00", text(vip, R.id.jine));
        Host.snap(vip, "purchase-tiku-vip-year");
        Host.tap(page(vip).findViewById(R.id.playOrder_confirm_balanceRadio));
        assertEquals("不能余额购买", ShadowToast.getTextOfLatestToast());
        Host.weChatInstalled();
        Host.tap(page(vip).findViewById(R.id.playOrder_confirm_weixinLayout));
        Host.tap(page(vip).findViewById(R.id.linearLayout2));
        Host.waitUntil("the WeChat order", () -> server.calls().stream().anyMatch(c -> c.contains("wxpaybankvip.html")));
        Host.settle();
        JsonObject order = lastOrder();
        assertEquals("tikuvip", order.get("kind").getAsString());
        assertEquals("198.00", order.get("price").getAsString());
        assertEquals("0", order.get("status").getAsString());

        // paid by the test: the screen opened again shows the membership's end
        server.markOrderPaidForTest(order.get("id").getAsString());
        VIPPayMeneyActivity again = openVip("1");
        assertTrue(text(again, R.id.vipstatus), text(again, R.id.vipstatus).contains("有效期至"));
    }

    /** Funds a test gave pay the yearly plan from the balance; the screen polls until the membership shows. */
    @Test
    public void balanceWithFundsBuysTheMembership() throws Exception {
        server.fundUserForTest("14001", "balance", "500");
        VIPPayMeneyActivity vip = openVip("14001");
        Host.tap(((RecyclerView) page(vip).findViewById(R.id.recyclerView)).getChildAt(1));
        Host.tap(page(vip).findViewById(R.id.playOrder_confirm_balanceRadio));
        assertEquals("0", text(vip, R.id.jine));
        Host.tap(page(vip).findViewById(R.id.linearLayout2));
        Host.waitUntil("the purchase", () -> "购买成功".equals(ShadowToast.getTextOfLatestToast()));
        Host.runFor(Duration.ofSeconds(2));
        Host.waitUntil("the success dialog", () -> Host.shownDialog() instanceof DialogReadingBuySuccess);
        Host.snap(vip, "purchase-tiku-vip-bought");
        JsonObject user = server.records("users").asList().stream().map(u -> u.getAsJsonObject())
                .filter(u -> "14001".equals(u.get("id").getAsString())).findFirst().get();
        assertEquals("302.00", user.get("balance").getAsString());
        assertEquals("1", lastOrder().get("status").getAsString());
    }

    /** A membership whose end date has passed reads as expired (user 2's lapsed monthly plan, paid by the test). */
    @Test
    public void lapsedMembershipShowsExpired() {
        server.markOrderPaidForTest("14001");
        VIPPayMeneyActivity vip = openVip("2");
        assertTrue(text(vip, R.id.vipstatus), text(vip, R.id.vipstatus).contains("2024-01-01过期"));
    }
}
