package com.cn.rendavan.purchase;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.cn.rendavan.Bean.ClassvipBean;
import com.cn.rendavan.R;
import com.cn.rendavan.activitys.Ui.ClassVipActivity;
import com.cn.rendavan.activitys.play.ClassVipPayActivity;
import com.cn.rendavan.dialog.DialogUpGradeVip;
import com.cn.rendavan.start.Host;
import com.cn.rendavan.start.StandInPerClass;
import com.google.android.material.tabs.TabLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * The class-membership upgrade (ClassVipActivity's 补差价 button, DialogUpGradeVip) for a member who may
 * upgrade: the subjects it sends on to the order page.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class ClassVipUpgradeTest extends StandInPerClass {

    /**
     * The membership screen of seed user 1 as served, then answered as for a member who may upgrade to a
     * first plan of that many subjects (0: all); the upgrade dialog opened from its button.
     */
    static DialogUpGradeVip upgrade(int subjects) throws Exception {
        Host.holdClock();
        Host.returningUser();
        ClassVipActivity vip = Robolectric.buildActivity(ClassVipActivity.class, new Intent(Host.app(), ClassVipActivity.class)).setup().get();
        Host.waitUntil("the memberships", () -> Host.shows(vip.getWindow().getDecorView(), "年度会员"));
        java.lang.reflect.Field served = ClassVipActivity.class.getDeclaredField("classvipBean");
        served.setAccessible(true);
        ClassvipBean.DataBean data = ((ClassvipBean) served.get(vip)).getData();
        data.setIsbuy("1");
        data.setIsexpire("0");
        data.setIslevelup("1");
        data.getVipnode().get(0).setSelectsubjectnum(subjects);
        Host.tap(vip.findViewById(R.id.tvBcj));
        return Host.shownDialog(DialogUpGradeVip.class);
    }

    /** A plan of all subjects, paid without tapping a plan: the order page is told all subjects ("0"). */
    @Test
    public void allSubjectsPlanSendsAllSubjects() throws Exception {
        DialogUpGradeVip dialog = upgrade(0);
        Host.tap(dialog.findViewById(R.id.rlPay));
        assertEquals("0", Host.startedScreen(ClassVipPayActivity.class).getStringExtra("chooseId"));
    }

    /** A plan of three subjects with none held: all three can be picked and go on to the order page. */
    @Test
    public void everyFreeSubjectCanBePicked() throws Exception {
        DialogUpGradeVip dialog = upgrade(3);
        View grid = dialog.findViewById(R.id.recyclerViewLanguage);
        for (String subject : new String[] {"英语", "日语", "韩语"}) {
            Host.tap(Host.row(grid, subject));
        }
        Host.tap(dialog.findViewById(R.id.rlPay));
        assertEquals("[\"1\",\"2\",\"3\"]", Host.startedScreen(ClassVipPayActivity.class).getStringExtra("chooseId"));
    }

    /** The second plan's tab tapped: the rush and original prices shown are that plan's, as its rush-buy dialog charges. */
    @Test
    public void rushPriceFollowsTheTab() {
        Host.holdClock();
        Host.returningUser();
        ClassVipActivity vip = Robolectric.buildActivity(ClassVipActivity.class, new Intent(Host.app(), ClassVipActivity.class)).setup().get();
        Host.waitUntil("the memberships", () -> Host.shows(vip.getWindow().getDecorView(), "季度会员"));
        Host.tap(((TabLayout) vip.findViewById(R.id.tabLayout)).getTabAt(1).view);
        assertEquals("¥259", ((TextView) vip.findViewById(R.id.tvPrice)).getText().toString());
        assertEquals("原价¥399", ((TextView) vip.findViewById(R.id.tvOriginal)).getText().toString());
    }
}
