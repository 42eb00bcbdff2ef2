package com.cn.rendavan.my;

import static org.junit.Assert.assertTrue;

import android.view.View;

import com.cn.rendavan.R;
import com.cn.rendavan.activitys.fenxiao.FenXiaoDetialActivity;
import com.cn.rendavan.start.Host;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/** J30: distribution earnings from the My tab: totals summed from the stored bonuses, the share list. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class DistributionTest extends StandInClass {

    @Test
    public void earningsAndTheirLists() throws Exception {
        Host.returningUser();
        FenXiaoDetialActivity earnings = MyTabTest.openFromMyTab(R.id.rlZsds, FenXiaoDetialActivity.class);
        View root = earnings.findViewById(android.R.id.content);
        Host.waitUntil("the totals", () -> Host.shows(root, "待入账:8元") && Host.shows(root, "邀请2人"));
        assertTrue(Host.shows(root, "25"));
        Host.waitUntil("the share list", () -> Host.shows(root, "王小明"));
        Host.snap(earnings, "my-distribution");
    }
}
