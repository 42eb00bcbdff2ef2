package com.cn.rendavan.ai;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.cn.rendavan.R;
import com.cn.rendavan.activitys.Ui.MainActivity;
import com.cn.rendavan.activitys.my.MyVipActivity;
import com.cn.rendavan.activitys.orallanguage.OralLanguageVipActivity;
import com.cn.rendavan.activitys.orallanguage.RoleTrainingActivity;
import com.cn.rendavan.fragments.MyFragment;
import com.cn.rendavan.fragments.fm.AiHomeFragment;
import com.cn.rendavan.start.Host;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

/** AI7: AI speaking VIP: the packages, an order that stays unpaid, and the gates lifted once a test's own payment is made. */
public class AiVipTest extends AiTest {

    @Test
    public void unpaidOrderKeepsGatesUntilPaid() throws Exception {
        Host.returningUser("19003");
        AiHomeFragment hub = hub();
        Host.tap(Host.row(hub.getView().findViewById(R.id.recyclerView_tab), "口语VIP"));
        OralLanguageVipActivity vip = Host.next(OralLanguageVipActivity.class);
        Host.row(vip.findViewById(R.id.recyclerView_vip), "口语AI会员 1个月");
        Host.snap(vip, "ai-ai7-vip");
        Host.tap(vip.findViewById(R.id.linearLayout2));
        Host.waitUntil("the order", () -> order() != null);
        assertEquals("0", order().get("status").getAsString());
        assertEquals("39.00", order().get("price").getAsString());
        Host.waitUntil("told WeChat is missing", () -> "未安装微信".equals(ShadowToast.getTextOfLatestToast()));   // after the order's answer arrives

        Host.tap(hub.getView().findViewById(R.id.tv_start_conversation));
        Host.waitUntil("no free time: the time-out dialog", () -> Host.startedScreen(RoleTrainingActivity.class) == null
                && Host.shownDialog() != null);

        assertTrue(server.markOrderPaidForTest(order().get("id").getAsString()));
        EventBus.getDefault().post("payOver");
        TextView until = hub.getView().findViewById(R.id.tv_ai_time);
        Host.waitUntil("VIP shown", () -> until.getVisibility() == View.VISIBLE && until.getText().toString().startsWith("有效期至"));
        Host.tap(hub.getView().findViewById(R.id.tv_start_conversation));
        Host.next(RoleTrainingActivity.class);
    }

    /** My → 会员: each language's AI row opens the AI VIP page under that language's name. */
    @Test
    public void myVipRowsNameTheirLanguage() throws Exception {
        Host.returningUser("19002");
        MainActivity main = Robolectric.buildActivity(MainActivity.class,
                new Intent(Host.app(), MainActivity.class).putExtra("tabPostion", 0)).setup().get();
        Host.tap(main.findViewById(R.id.rlMy));
        MyFragment my = Host.fragment(main, MyFragment.class);
        Host.waitUntil("the My tab's rows", () -> my.getView() != null && my.getView().findViewById(R.id.ll_MyVip) != null);
        Host.tap(my.getView().findViewById(R.id.ll_MyVip));
        MyVipActivity mine = Host.next(MyVipActivity.class);
        Host.showsSoon(mine.findViewById(R.id.tv_es_vip), "西语");
        int[] rows = {R.id.rl_es, R.id.rl_fr, R.id.rl_kr};
        String[] names = {"西班牙语口语AI会员", "法语口语AI会员", "韩语口语AI会员"};
        for (int i = 0; i < rows.length; i++) {
            Host.tap(mine.findViewById(rows[i]));
            Host.showsSoon(Host.next(OralLanguageVipActivity.class).findViewById(R.id.iv_tiku_vipword), names[i]);
        }
    }

    private static JsonObject order() {
        for (JsonElement o : server.records("orders")) {
            JsonObject r = o.getAsJsonObject();
            if ("aivip".equals(r.get("kind").getAsString()) && "19003".equals(r.get("userid").getAsString())) {
                return r;
            }
        }
        return null;
    }
}
