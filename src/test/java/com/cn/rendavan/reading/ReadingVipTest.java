package com.cn.rendavan.reading;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.cn.rendavan.R;
import com.cn.rendavan.home.reading.ReadingVipActivity;
import com.cn.rendavan.start.Host;
import com.cn.rendavan.start.StandInPerClass;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

/** R5: the reading tab's 开通 → the reading VIP plans; the order stays unpaid (gate kept) until a test's own payment lifts R1's gate. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h1400dp-xhdpi")
public class ReadingVipTest extends StandInPerClass {

    @Test
    public void unpaidOrderKeepsTheGateUntilPaid() throws Exception {
        View tab = DailyReadingTest.readingTab();
        assertEquals(View.VISIBLE, tab.findViewById(R.id.cl_read_vip).getVisibility());
        Host.tap(tab.findViewById(R.id.tv_activate_vip));
        ReadingVipActivity vip = Host.next(ReadingVipActivity.class);
        Host.showsSoon(vip.getWindow().getDecorView(), "月度");
        Host.snap(vip, "reading-vip");
        Host.tap(vip.findViewById(R.id.linearLayout2));
        Host.waitUntil("the order", () -> order() != null);
        assertEquals("0", order().get("status").getAsString());
        assertEquals("未安装微信", ShadowToast.getTextOfLatestToast());
        assertEquals(View.VISIBLE, DailyReadingTest.readingTab().findViewById(R.id.cl_read_vip).getVisibility());

        assertTrue(server.markOrderPaidForTest(order().get("id").getAsString()));
        View paid = DailyReadingTest.readingTab();
        assertEquals(View.GONE, paid.findViewById(R.id.cl_read_vip).getVisibility());
        assertEquals(View.VISIBLE, paid.findViewById(R.id.ll_reading_record).getVisibility());
    }

    private static JsonObject order() {
        for (JsonElement o : server.records("orders")) {
            JsonObject r = o.getAsJsonObject();
            if ("readingvip".equals(r.get("kind").getAsString()) && "1".equals(r.get("userid").getAsString())) {
                return r;
            }
        }
        return null;
    }
}
