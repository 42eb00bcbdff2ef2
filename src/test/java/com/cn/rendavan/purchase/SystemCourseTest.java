/*
 * Drives one buyer through a system course in Robolectric and checks both the screens and the
 * records that the inherited server keeps. The first test goes from the landing page through the
 * free video and the joint sign-up to a WeChat order. It then marks that order paid on the server
 * and checks the bought course, the advisor's copyable id and the My tab's list. The second test
 * opens an order directly, lets Alipay fail, and shows that the course appears in My system
 * courses only after its order is marked paid. Each step waits for its server call before the
 * stored record is read.
 */
package com.cn.rendavan.purchase;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.cn.rendavan.R;
import com.cn.rendavan.activitys.my.sysclass.MySystemClassActivity;
import com.cn.rendavan.activitys.my.sysclass.SystemClassDetilsActivity;
import com.cn.rendavan.activitys.my.sysclass.SystemClassSignUpActivity;
import com.cn.rendavan.activitys.my.sysclass.SystemClassVideoActivity;
import com.cn.rendavan.activitys.play.SysClassPlayOrderActivity;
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

/** A system course's landing (subjects, three tabs, video), the joint sign-up, its order unpaid; paid by the test, the bought course. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class SystemCourseTest extends StandInPerClass {

    @Test
    public void landingSignUpOrderThenBought() throws Exception {
        // Both are set before the landing activity is built, and the WeChat pay option is chosen
        // later in this same flow.
        Host.returningUser();
        Host.weChatInstalled();
        // Course 14500 is the id whose landing, contents and comments the checks below expect; the
        // empty image extra is passed as is.
        Intent fromFeed = new Intent(Host.app(), SystemClassVideoActivity.class)
                .putExtra("courseId", "14500").putExtra("title", "四六级系统课").putExtra("image", "");
        SystemClassVideoActivity landing = Robolectric.buildActivity(SystemClassVideoActivity.class, fromFeed).setup().get();
        View page = landing.findViewById(android.R.id.content);
        Host.showsSoon(page, "英语六级系统班");
        Host.showsSoon(page, "¥899.00");
        assertTrue(Host.wholeOnScreen(Host.shownText(page, "¥599.00")));   // the sale price reads beside the struck one
        assertFalse(landing.findViewById(R.id.ll_once).isShown() || landing.findViewById(R.id.ll_next).isShown());   // no lesson has ended
        assertTrue(Host.shows(page, "目录") && Host.shows(page, "评论"));
        Host.snap(landing, "purchase-system-course-landing");

        ViewPager pages = landing.findViewById(R.id.viewpagerdata);
        // The first swipe reaches the contents tab with its second chapter, and the second reaches
        // the comments tab.
        Host.swipePage(pages, true);
        Host.showsSoon(page, "第二章 四级阅读与写作");
        Host.snap(landing, "purchase-system-course-contents");
        Host.swipePage(pages, true);
        Host.showsSoon(page, "系统班安排得很有条理");

        // Play first raises the mobile-data dialog, so the wait for playback comes only after its
        // confirm box is tapped.
        Host.tap(landing.findViewById(R.id.bofangshipin));
        Host.waitUntil("the mobile-data question", () -> Host.shownDialog() instanceof com.cn.rendavan.dialog.WiFiTiXingDialog);
        Host.tap(Host.shownDialog().findViewById(R.id.messageDialog_commitBox));
        com.easefun.polyvsdk.video.PolyvVideoView player = landing.findViewById(R.id.polyv_video_view);
        Host.waitUntil("the free lesson playing", player::isPlaying);

        // include_view leads to the sign-up form, and follow picks up the activity that this tap
        // started.
        Host.tap(landing.findViewById(R.id.include_view));
        SystemClassSignUpActivity signUp = Host.follow(SystemClassSignUpActivity.class);
        View form = signUp.findViewById(android.R.id.content);
        Host.showsSoon(form, "英语六级系统班");
        assertTrue(Host.shows(form, "两科联报立减100.00元"));
        // Signing up before any plan is ticked is refused with the "at least two" toast, and no
        // order screen opens at this point.
        Host.tap(signUp.findViewById(R.id.tv_signup));
        assertEquals("两个起报哦~", ShadowToast.getTextOfLatestToast());
        RecyclerView subjects = signUp.findViewById(R.id.recyclerView);
        // Each subject row holds its own nested list of plans under the same id, so the lookup
        // goes inside the first subject's row; ticking its first plan makes the total 1198.00,
        // which is twice the 599.00 sale price.
        RecyclerView configs = subjects.getChildAt(0).findViewById(R.id.recyclerView);
        Host.tap(configs.getChildAt(0).findViewById(R.id.iv_check));
        assertEquals("1198.00", ((android.widget.TextView) signUp.findViewById(R.id.tv_class_money)).getText().toString());
        Host.snap(signUp, "purchase-system-course-signup");
        Host.tap(signUp.findViewById(R.id.tv_signup));

        // The order page must carry the same 1198.00 total that the sign-up showed.
        SysClassPlayOrderActivity order = Host.follow(SysClassPlayOrderActivity.class);
        View orderPage = order.findViewById(android.R.id.content);
        Host.showsSoon(orderPage, "1198.00");
        assertTrue(Host.shows(orderPage, "英语六级系统班"));
        Host.tap(order.findViewById(R.id.playOrder_confirm_weixinLayout));
        Host.tap(order.findViewById(R.id.playOrder_confirm_topUpBtm));
        // The wait watches the server's call log for the order request, not the UI, and settle
        // runs before the records are read.
        Host.waitUntil("the WeChat order", () -> server.calls().stream().anyMatch(c -> c.contains("postSystemCourseOrder")));
        Host.settle();
        // The newest order is the last entry in the orders list; its productid is 14501, not the
        // 14500 the landing opened with, and status "0" means it is still unpaid.
        JsonObject stored = server.records("orders").get(server.records("orders").size() - 1).getAsJsonObject();
        assertEquals("14501", stored.get("productid").getAsString());
        assertEquals("1198.00", stored.get("price").getAsString());
        assertEquals("0", stored.get("status").getAsString());

        // The order is marked paid on the server first, then WeChat answers with 0, after which
        // the app opens the bought course's detail screen.
        server.markOrderPaidForTest(stored.get("id").getAsString());
        Host.weChatAnswersPayment(0);
        SystemClassDetilsActivity bought = Host.next(SystemClassDetilsActivity.class);
        View course = bought.findViewById(android.R.id.content);
        Host.showsSoon(course, "英语六级系统班");
        // The bought detail lists both the 六级 and the 四级 subjects from the joint sign-up.
        assertTrue(Host.shows(course, "英语四级系统班"));
        Host.snap(bought, "purchase-system-course-bought");
        Host.tap(bought.findViewById(R.id.tv_class_kefu));
        com.cn.rendavan.activitys.my.sysclass.SysClassKefuActivity advisor = Host.follow(com.cn.rendavan.activitys.my.sysclass.SysClassKefuActivity.class);
        // The copy row is tapped only after the customer-info request has gone out and settled, so
        // that the clipboard gets the advisor's id.
        Host.waitUntil("the advisor", () -> server.calls().stream().anyMatch(c -> c.contains("getCustomerInfo")));
        Host.settle();
        Host.tap(advisor.findViewById(R.id.rlCopy));
        android.content.ClipboardManager clipboard = (android.content.ClipboardManager) Host.app().getSystemService(android.content.Context.CLIPBOARD_SERVICE);
        assertEquals("rendavan-kefu01", clipboard.getPrimaryClip().getItemAt(0).getText().toString());

        // Opened through the My tab's ll_MyQuan row; "共包含2科" shows that the joint purchase counts
        // two subjects.
        MySystemClassActivity mine = com.cn.rendavan.my.MyTabTest.openFromMyTab(R.id.ll_MyQuan, MySystemClassActivity.class);
        Host.showsSoon(mine.findViewById(R.id.recyclerview), "共包含2科");
        assertEquals("我的体系课", ((android.widget.TextView) mine.findViewById(R.id.title_titleText)).getText().toString());
        Host.snap(mine, "purchase-my-system-courses-joint");
    }

    @Test
    public void orderThenMyCourses() throws Exception {
        Host.holdClock();
        Host.returningUser();
        // The title extra is a JSON array of plan names and prices, and the order page shows one
        // row per plan with the name and then the price.
        Intent fromSignUp = new Intent(Host.app(), SysClassPlayOrderActivity.class)
                .putExtra("id", "51").putExtra("title", "[{\"name\":\"英语四级系统班\",\"price\":\"599.00\"}]");
        SysClassPlayOrderActivity order = Robolectric.buildActivity(SysClassPlayOrderActivity.class, fromSignUp).setup().get();
        View content = order.findViewById(android.R.id.content);
        Host.waitUntil("the order", () -> Host.shows(content, "英语四级系统班"));
        Host.settle();
        Host.snap(order, "purchase-system-course-order");
        // the charged amount reads with its word beside the pay control; the amount due and the discount with theirs
        assertTrue(Host.shows((View) order.findViewById(R.id.shifujine).getParent(), "实付金额")
                && order.findViewById(R.id.shifujine).getParent() == order.findViewById(R.id.playOrder_confirm_topUpBtm).getParent());
        assertTrue(Host.shows((View) order.findViewById(R.id.playOrder_confirm_topUpManey).getParent(), "应付金额")
                && Host.shows((View) order.findViewById(R.id.tv_money_discount).getParent(), "共优惠"));
        // each plan's price on its own name's line; the coupon row holds its word
        assertEquals(java.util.Arrays.asList("英语四级系统班", "599.00"),
                Host.texts(((androidx.recyclerview.widget.RecyclerView) order.findViewById(R.id.recyclerView)).getChildAt(0)));
        assertTrue(Host.shows(order.findViewById(R.id.playOrder_confirm_couponLayout), "优惠券"));
        Host.tap(order.findViewById(R.id.playOrder_confirm_zhifubaoLayout));
        Host.tap(order.findViewById(R.id.playOrder_confirm_topUpBtm));
        // Alipay answers with the failure toast, and the stored order keeps kind "syscourse" and
        // status "0".
        Host.waitUntil("the Alipay answer", () -> "支付失败".equals(ShadowToast.getTextOfLatestToast()));
        JsonObject stored = server.records("orders").get(server.records("orders").size() - 1).getAsJsonObject();
        assertEquals("syscourse", stored.get("kind").getAsString());
        assertEquals("0", stored.get("status").getAsString());

        // Before the order is paid, a newly built My system courses screen lacks the course.
        MySystemClassActivity none = Robolectric.buildActivity(MySystemClassActivity.class, new Intent(Host.app(), MySystemClassActivity.class)).setup().get();
        Host.settle();
        assertEquals(false, Host.shows(none.findViewById(android.R.id.content), "英语四级系统班"));

        server.markOrderPaidForTest(stored.get("id").getAsString());
        // After markOrderPaidForTest, another newly built screen shows the course once its load
        // finishes.
        MySystemClassActivity mine = Robolectric.buildActivity(MySystemClassActivity.class, new Intent(Host.app(), MySystemClassActivity.class)).setup().get();
        Host.waitUntil("the bought course", () -> Host.shows(mine.findViewById(android.R.id.content), "英语四级系统班"));
        Host.snap(mine, "purchase-my-system-courses");
    }
}
