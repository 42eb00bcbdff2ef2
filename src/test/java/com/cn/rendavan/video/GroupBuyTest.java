package com.cn.rendavan.video;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;

import com.cn.rendavan.R;
import com.cn.rendavan.activitys.course.PinDanFirstActivity;
import com.cn.rendavan.activitys.course.PinDanShouYeActivity;
import com.cn.rendavan.activitys.my.MyOrderListActivity;
import com.cn.rendavan.activitys.play.PinDanPayOrderActivity;
import com.cn.rendavan.start.Host;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * A course group-buy (拼单) opened as My class's group list (PindanClassFragment) opens it: the
 * group's state as the stand-in holds it, the how-to page, and paying (order stored unpaid; paid by the test, it
 * shows in 我的订单).
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class GroupBuyTest extends SignedInWithStandIn {

    @Test
    public void openGroupAndPay() throws Exception {
        Intent intent = new Intent(Host.app(), PinDanShouYeActivity.class);
        intent.putExtra("id", "17801");
        PinDanShouYeActivity group = Robolectric.buildActivity(PinDanShouYeActivity.class, intent).setup().get();
        View screen = group.getWindow().getDecorView();
        Host.waitUntil("the group", () -> Host.shows(screen, "拼单进行中，还差2人") && Host.shows(screen, "周一鸣发起拼单"));
        Host.snap(group, "video-groupbuy-group");
        Host.follow(PinDanFirstActivity.class);

        Host.tap(group.findViewById(R.id.statusintobtn));
        PinDanPayOrderActivity order = Host.follow(PinDanPayOrderActivity.class);
        Host.waitUntil("the order", () -> Host.shows(order.getWindow().getDecorView(), "总课时:12"));   // the course's stored count, as its page lists it
        Host.waitUntil("the balance", () -> Host.shows(order.findViewById(R.id.playOrder_confirm_balanceManey), "¥"));
        JsonObject stored = payByWeChat(order, R.id.playOrder_confirm_weixinLayout, R.id.playOrder_confirm_topUpBtm);
        assertEquals("17801", stored.get("pindanid").getAsString());
        assertEquals("99.00", stored.get("price").getAsString());

        server.markOrderPaidForTest(stored.get("id").getAsString());
        MyOrderListActivity orders = Robolectric.buildActivity(MyOrderListActivity.class, new Intent(Host.app(), MyOrderListActivity.class)).setup().get();
        Host.showsSoon(orders.findViewById(R.id.recyclerview), "雅思口语直播精品课");   // 我的订单 names the course
        Host.snap(orders, "video-groupbuy-orders");
    }
}
