package com.cn.rendavan.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.test.platform.app.InstrumentationRegistry;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cn.rendavan.R;
import com.cn.rendavan.activitys.Ui.GetTeachActivity;
import com.cn.rendavan.activitys.my.MyClassActivity;
import com.cn.rendavan.activitys.play.HomeClassVipPayActivity;
import com.cn.rendavan.dialog.DialogLanguageConfirm;
import com.cn.rendavan.start.Host;
import com.cn.rendavan.start.StandInPerClass;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

/** Course membership bought from the home tab: the order unpaid keeps it shut; paid by the test, the subject choice and the member's content. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class HomeVipTest extends StandInPerClass {

    @Test
    public void membershipUnpaidStaysShutPaidOpensTheChosenSubjects() throws Exception {
        HomeFeed feed = HomeFeed.open();
        View vip = feed.tab("会员", HomeVipFragment.class, "年度会员");
        // the chosen plan's card reads its name, term and subjects once
        View plan = HomeFeed.item(vip, R.id.recyclerview_vip_type, 0);
        Host.snap(feed.main, "home-vip-tab");
        assertTrue("one pay bar on opening", Host.shows(vip.findViewById(R.id.ll_pay), "直接开通") && !vip.findViewById(R.id.ll_pay_bottom).isShown());
        for (String word : new String[] {"年度会员", "365天", "可选2门科目"}) {
            assertEquals(word, 1, java.util.Collections.frequency(Host.texts(plan), word));
        }
        // the two served coupons read as coupons, and the one-coupon card the code shows for a single coupon stays away
        assertEquals("100元优惠券立即抢50元优惠券立即抢", String.join("", Host.texts(vip.findViewById(R.id.ll_coupon))));
        assertTrue(!vip.findViewById(R.id.cl_vip_coupon_one).isShown());
        Host.tap(vip.findViewById(R.id.ll_pay));
        HomeClassVipPayActivity pay = Host.follow(HomeClassVipPayActivity.class);
        Host.waitUntil("the plan", () -> HomeFeed.showing(pay, "年度会员") && HomeFeed.showing(pay, "699.00"));
        Host.showsSoon(pay.findViewById(R.id.playOrder_confirm_couponButton), "暂无可用");
        assertTrue(Host.shows(pay.findViewById(R.id.playOrder_confirm_couponButton), "优惠券"));
        // the charged amount reads with its word beside 立即支付, the plan's price with its own
        Host.showsSoon((View) pay.findViewById(R.id.shifujine).getParent(), "699.00");
        Host.snap(pay, "home-vip-pay");
        assertTrue(Host.shows((View) pay.findViewById(R.id.shifujine).getParent(), "实付金额")
                && pay.findViewById(R.id.shifujine).getParent() == pay.findViewById(R.id.playOrder_confirm_topUpBtm).getParent());
        assertTrue(Host.shows((View) pay.findViewById(R.id.playOrder_confirm_topUpManey).getParent(), "应付金额"));
        Host.tap(pay.findViewById(R.id.playOrder_confirm_weixinLayout));
        Host.tap(pay.findViewById(R.id.checkBox));   // the agreement, agreed at first, no longer
        Host.tap(pay.findViewById(R.id.playOrder_confirm_topUpBtm));
        assertEquals("请阅读并同意会员协议~", ShadowToast.getTextOfLatestToast());
        Host.tap(pay.findViewById(R.id.checkBox));
        int before = server.records("orders").size();
        Host.tap(pay.findViewById(R.id.playOrder_confirm_topUpBtm));
        Host.waitUntil("the order", () -> server.records("orders").size() > before);
        JsonObject order = server.records("orders").get(before).getAsJsonObject();
        assertEquals("classvip", order.get("kind").getAsString());
        assertEquals("699.00", order.get("price").getAsString());
        assertEquals("0", order.get("status").getAsString());
        Host.waitUntil("WeChat missing", () -> "未安装微信".equals(ShadowToast.getTextOfLatestToast()));

        // unpaid: the tab still offers the plans
        View still = HomeFeed.open().tab("会员", HomeVipFragment.class, "年度会员");
        assertEquals(View.VISIBLE, still.findViewById(R.id.rlPayVip).getVisibility());

        // paid by the test's own call: the membership, with no subject chosen yet, asks for the subjects
        assertTrue(server.markOrderPaidForTest(order.get("id").getAsString()));
        HomeFeed.open().tab("会员", HomeVipFragment.class, "课程会员");
        VipBuySuccessActivity choose = Host.next(VipBuySuccessActivity.class);
        Host.waitUntil("the subjects", () -> HomeFeed.showing(choose, "恭喜您！成为年度会员") && HomeFeed.showing(choose, "日语"));
        Host.tap(HomeFeed.item(choose.getWindow().getDecorView(), R.id.recyclerView, 0));
        Host.tap(choose.findViewById(R.id.tv_confirm));
        assertEquals("请选择2个语种~", ShadowToast.getTextOfLatestToast());
        Host.tap(HomeFeed.item(choose.getWindow().getDecorView(), R.id.recyclerView, 2));   // 韩语
        Host.snap(choose, "home-vip-subjects");
        Host.tap(choose.findViewById(R.id.tv_confirm));
        DialogLanguageConfirm confirm = Host.shownDialog(DialogLanguageConfirm.class);
        Host.snap(choose, "home-vip-subjects-confirm");
        Host.tap(confirm.findViewById(R.id.tvStudy));
        Host.next(GetTeachActivity.class);
        String me = com.cn.rendavan.box.User.getUserId(Host.app());
        java.util.Set<String> chosen = new java.util.HashSet<>();
        server.records("13classvipsubjects").forEach(r -> {
            if (me.equals(r.getAsJsonObject().get("userid").getAsString())) {
                chosen.add(r.getAsJsonObject().get("subjectid").getAsString());
            }
        });
        assertEquals(2, chosen.size());

        // the chosen subjects' courses are the membership's, under My → 我的课程 → 特权
        long courses = java.util.stream.StreamSupport.stream(server.records("courses").spliterator(), false)
                .filter(c -> chosen.contains(c.getAsJsonObject().get("subjectid").getAsString())).count();
        MyClassActivity classes = Robolectric.buildActivity(MyClassActivity.class, new Intent(Host.app(), MyClassActivity.class)).setup().get();
        Host.waitUntil("the membership's courses", () -> ((TextView) classes.findViewById(R.id.tequan)).getText().toString().equals("特权(" + courses + ")"));

        // the course-membership screen shows the chosen subjects' content
        HomeVipActivity screen = Robolectric.buildActivity(HomeVipActivity.class, new Intent(Host.app(), HomeVipActivity.class)).setup().get();
        Host.waitUntil("the member's content", () -> HomeFeed.showing(screen, "会员精品课") && HomeFeed.showing(screen, "零基础英语语法精讲"));
        Host.snap(screen, "home-vip-member");
        Host.tap(HomeFeed.item(screen.getWindow().getDecorView(), R.id.recyclerviewLanguage, 1));
        Host.waitUntil("the 韩语 content", () -> HomeFeed.showing(screen, "韩语发音入门"));
        View course = HomeFeed.withText(screen.getWindow().getDecorView(), "TOPIK初级语法精讲");
        course.requestRectangleOnScreen(new android.graphics.Rect(0, 0, course.getWidth(), course.getHeight()), true);   // scrolled to, as a person does
        Host.idle();
        assertTrue("the courses on screen", Host.wholeOnScreen(course));
        Host.snap(screen, "home-vip-member-korean");
    }

    /** The course-membership screen rebuilt by the system from its saved state shows its page once, not a second one over it. */
    @Test
    public void membershipScreenRebuiltShowsItsPageOnce() throws Exception {
        Host.holdClock();
        Host.returningUser();
        Intent intent = new Intent(Host.app(), HomeVipActivity.class);
        HomeVipActivity screen = Robolectric.buildActivity(HomeVipActivity.class, intent).setup().get();
        // the plans, or the member's content once the other test has paid for user 1's membership
        Host.waitUntil("the page", () -> HomeFeed.showing(screen, "年度会员") || HomeFeed.showing(screen, "会员精品课"));
        Bundle saved = new Bundle();
        InstrumentationRegistry.getInstrumentation().callActivityOnSaveInstanceState(screen, saved);
        HomeVipActivity rebuilt = Robolectric.buildActivity(HomeVipActivity.class, intent).setup(saved).get();
        Host.waitUntil("the page again", () -> HomeFeed.showing(rebuilt, "年度会员") || HomeFeed.showing(rebuilt, "会员精品课"));
        assertEquals(1, ((ViewGroup) rebuilt.findViewById(R.id.fragment_container)).getChildCount());
    }

    /** A member section's 更多 (HomeVipClassActivity) brings its next page as its list is scrolled to the end. */
    @Test
    public void sectionMoreListsItsNextPage() throws Exception {
        Host.holdClock();
        Host.returningUser();
        HomeVipClassActivity more = Robolectric.buildActivity(HomeVipClassActivity.class,
                new Intent(Host.app(), HomeVipClassActivity.class).putExtra("id", "13111")).setup().get();
        Host.waitUntil("the first page", () -> HomeFeed.showing(more, "会员精品课第01讲"));
        RecyclerView list = more.findViewById(R.id.recyclerview);
        Host.row(list, "会员精品课第12讲");
        assertEquals(12, ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData().size());
    }
}
