/*
 * Opens the distribution earnings screen from the My tab and checks its totals, its two list pages
 * and the size of their rows. The totals are waited for first. Then the share page,
 * ShapeMoneyFragment, is searched for a known row. Tapping tv_hdjj moves to the second page,
 * GetMoneyFragment, which must come to rest with its left edge at 0 before its rows are measured.
 * Row heights are compared in dp, turned into pixels by the screen density, so the limits do not
 * depend on the device.
 */
package com.cn.rendavan.my;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cn.rendavan.R;
import com.cn.rendavan.activitys.fenxiao.FenXiaoDetialActivity;
import com.cn.rendavan.fragments.my.GetMoneyFragment;
import com.cn.rendavan.fragments.my.ShapeMoneyFragment;
import com.cn.rendavan.start.Host;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/** Distribution earnings from the My tab: totals summed from the stored bonuses, the share list. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class DistributionTest extends StandInClass {

    @Test
    public void earningsAndTheirLists() throws Exception {
        Host.returningUser();
        FenXiaoDetialActivity earnings = MyTabTest.openFromMyTab(R.id.rlZsds, FenXiaoDetialActivity.class);
        View root = earnings.findViewById(android.R.id.content);
        // Both figures must appear in one check, so the test goes on only once the whole summary
        // has loaded and not just part of it.
        Host.waitUntil("the totals", () -> Host.shows(root, "待入账:8元") && Host.shows(root, "邀请2人"));
        assertTrue(Host.shows(root, "25"));
        Host.waitUntil("the share list", () -> Host.shows(root, "王小明"));
        Host.snap(earnings, "my-distribution");
        assertTrue("the totals' words", Host.shows(root, "累计收益(元)") && Host.shows(root, "已入账(元)"));
        assertTrue("提现 on the first screen", Host.wholeOnScreen(earnings.findViewById(R.id.tv_tixian)));
        // The lists' pager must be taller than half the content view; with a 1280 px content view,
        // it needs more than 640 px.
        assertTrue("the lists get the larger part of the screen", earnings.findViewById(R.id.view_pager_collect).getHeight() > root.getHeight() / 2);
        assertEquals("分销收益", ((TextView) earnings.findViewById(R.id.title_titleText)).getText().toString());
        // Multiplying by density turns dp into pixels: at density 2.0, the 120 dp limit below is
        // 240 px.
        float dp = root.getResources().getDisplayMetrics().density;
        // Host.row finds the row by its text inside the share fragment's own RecyclerView, so a
        // row with the same text on the other page cannot match.
        View share = Host.row(Host.fragment(earnings, ShapeMoneyFragment.class).getView().<RecyclerView>findViewById(R.id.recyclerview), "王小明");
        assertTrue("a share's row, not half the list", share.getHeight() < 120 * dp && Host.shows(share, "¥12.00") && Host.shows(share, "四级听力精讲"));

        // 活动简介: the second page, its bonus rows as short
        Host.tap(earnings.findViewById(R.id.tv_hdjj));
        View bonuses = Host.fragment(earnings, GetMoneyFragment.class).getView();
        // Without this wait, the page's position could be read while it is still sliding, and left
        // would not yet be 0.
        Host.comeToRest(bonuses);
        assertEquals("the second page on the screen", 0, Host.onScreen(bonuses).left);
        View bonus = Host.row(bonuses.<RecyclerView>findViewById(R.id.recyclerview), "二级分销奖励");
        assertTrue("a bonus's row, not half the list", bonus.getHeight() < 120 * dp && Host.shows(bonus, "¥5.00"));
        Host.snap(earnings, "my-distribution-bonuses");
    }
}
