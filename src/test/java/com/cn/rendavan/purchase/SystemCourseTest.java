package com.cn.rendavan.purchase;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;

import com.cn.rendavan.R;
import com.cn.rendavan.activitys.my.sysclass.MySystemClassActivity;
import com.cn.rendavan.activitys.play.SysClassPlayOrderActivity;
import com.cn.rendavan.start.Host;
import com.google.gson.JsonObject;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import standin.backend.BackendServer;

/** J23 (the order part): a system course's order as the sign-up page opens it, unpaid at Alipay; paid by the test, My system courses lists it. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class SystemCourseTest {

    private static BackendServer server;

    @BeforeClass
    public static void startStandIn() throws Exception {
        server = Host.startStandIn();
    }

    @AfterClass
    public static void stopStandIn() {
        server.stop();
    }

    @Test
    public void orderThenMyCourses() throws Exception {
        Host.holdClock();
        Host.returningUser();
        Intent fromSignUp = new Intent(Host.app(), SysClassPlayOrderActivity.class)
                .putExtra("id", "51").putExtra("title", "[{\"name\":\"英语四级系统班\",\"price\":\"599.00\"}]");
        SysClassPlayOrderActivity order = Robolectric.buildActivity(SysClassPlayOrderActivity.class, fromSignUp).setup().get();
        View content = order.findViewById(android.R.id.content);
        Host.waitUntil("the order", () -> Host.shows(content, "英语四级系统班"));
        Host.settle();
        Host.snap(order, "purchase-system-course-order");
        Host.tap(order.findViewById(R.id.playOrder_confirm_zhifubaoLayout));
        Host.tap(order.findViewById(R.id.playOrder_confirm_topUpBtm));
        Host.waitUntil("the Alipay answer", () -> "支付失败".equals(ShadowToast.getTextOfLatestToast()));
        JsonObject stored = server.records("orders").get(server.records("orders").size() - 1).getAsJsonObject();
        assertEquals("syscourse", stored.get("kind").getAsString());
        assertEquals("0", stored.get("status").getAsString());

        MySystemClassActivity none = Robolectric.buildActivity(MySystemClassActivity.class, new Intent(Host.app(), MySystemClassActivity.class)).setup().get();
        Host.settle();
        assertEquals(false, Host.shows(none.findViewById(android.R.id.content), "英语四级系统班"));

        server.markOrderPaidForTest(stored.get("id").getAsString());
        MySystemClassActivity mine = Robolectric.buildActivity(MySystemClassActivity.class, new Intent(Host.app(), MySystemClassActivity.class)).setup().get();
        Host.waitUntil("the bought course", () -> Host.shows(mine.findViewById(android.R.id.content), "英语四级系统班"));
        Host.snap(mine, "purchase-my-system-courses");
    }
}
