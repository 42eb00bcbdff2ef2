/*
 * Drives the My section's purchase screens under Robolectric to check what a signed-in user sees
 * after buying: memberships, the order list, bought classes, coupons and bought materials. Each
 * test signs a user in through as. It creates purchases by driving the order screens with WeChat
 * chosen, which leaves every new order unpaid. It then marks those orders paid directly on the
 * server before building the screen under test. lastOrderId reads the newest orders record, so it
 * must be called right after the step that added the order and before any other order is placed.
 */
package com.cn.rendavan.purchase;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cn.rendavan.R;
import com.cn.rendavan.activitys.my.MyClassActivity;
import com.cn.rendavan.activitys.my.MyFileGridActivity;
import com.cn.rendavan.activitys.my.MyOrderListActivity;
import com.cn.rendavan.activitys.my.YouHuiQuanActivity;
import com.cn.rendavan.activitys.Ui.MainActivity;
import com.cn.rendavan.dialog.DeleteQuanDialog;
import com.cn.rendavan.fragments.YouHuiQuanFragment;
import com.cn.rendavan.fragments.YouHuiQuanGuoQiFragment;
import com.cn.rendavan.activitys.my.MyVipActivity;
import com.cn.rendavan.activitys.course.JingPinKeChengActivity;
import com.cn.rendavan.activitys.play.JingPinKePlayOrderActivity;
import com.cn.rendavan.activitys.play.PunchCardOrderActivity;
import com.cn.rendavan.activitys.play.VIPPayMeneyActivity;
import com.cn.rendavan.activitys.video.VideoPlayContentNoStartActivity;
import com.cn.rendavan.activitys.web.PunchWebViewActivity;
import com.cn.rendavan.home.reading.ReadingVipActivity;
import com.cn.rendavan.start.Host;
import com.cn.rendavan.start.StandInPerClass;
import com.google.gson.JsonElement;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/** What a user bought, from My: memberships, orders, classes, materials, coupons. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class MyPurchasesTest extends StandInPerClass {

    /**
     * Holds the clock, marks the user as returning, then signs in with a seeded key and token
     * derived from the id.
     */
    private static void as(String userId) {
        Host.holdClock();
        Host.returningUser();
        // Only a one-character id is padded, with three zeros: "1" gives seedkey0001 and
        // seedtoken0001, "2" gives seedkey0002. "14001" stays seedkey14001, and an id of two to
        // four characters would also stay unpadded.
        String n = userId.length() == 1 ? "000" + userId : userId;
        Host.signIn("seedkey" + n, "seedtoken" + n, userId);
    }

    /**
     * Casts the found view to TextView, so a missing id fails with NullPointerException and a view
     * of another type fails with ClassCastException.
     */
    private static String text(android.app.Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** No question-bank membership, then one the test paid, each renew row opening its buy screen; a reading membership on its language's row; a lapsed one reads expired. */
    @Test
    public void membershipsShowTheirDates() throws Exception {
        as("14001");
        MyVipActivity none = Robolectric.buildActivity(MyVipActivity.class, new Intent(Host.app(), MyVipActivity.class)).setup().get();
        // Waits only until the status text is non-empty, so the exact-text assertion below does
        // not race the screen's load.
        Host.waitUntil("the memberships", () -> text(none, R.id.ivTikulv).length() > 0);
        assertEquals("您未开通题库会员", text(none, R.id.ivTikulv));
        // The AI rows are checked here while user 14001 still has no AI membership, which is why
        // the English not-opened text is expected.
        aiRowsHoldTheirTexts(none);
        View subjects = none.findViewById(R.id.recyclerView);
        Host.showsSoon(subjects, "科目:韩语");
        assertFalse(Host.shows(subjects, "有效期至"));   // no subject bought: no end date
        Host.tap(Host.row(subjects, "科目:英语"));   // English is offered as the other subjects are
        // The English row passes language_id "1", the same extra ordersListWhatWasPaid uses to
        // open the reading VIP screen directly.
        assertEquals("1", Host.startedScreen(ReadingVipActivity.class).getStringExtra("language_id"));
        // no course membership: 课程会员 opens the joining page, its plans and pay bar reached by a finger
        Host.tap(none.findViewById(R.id.ivClass));
        // The joining screen is reached through the tap rather than built directly, so it gets
        // whatever extras the My screen's course row sends.
        com.cn.rendavan.home.HomeVipActivity join = Host.follow(com.cn.rendavan.home.HomeVipActivity.class);
        Host.waitUntil("the plans", () -> Host.shows(join.findViewById(android.R.id.content), "年度会员"));
        Host.snap(join, "purchase-course-vip-join");
        Host.tap(join.findViewById(R.id.ll_pay));
        Host.follow(com.cn.rendavan.activitys.play.HomeClassVipPayActivity.class);

        // The question-bank membership comes from an order placed on the VIP screen, which is then
        // marked paid; a fresh MyVipActivity is built afterwards, leaving the first instance
        // untouched.
        String order = placeVipOrderUnpaid();
        server.markOrderPaidForTest(order);
        MyVipActivity mine = Robolectric.buildActivity(MyVipActivity.class, new Intent(Host.app(), MyVipActivity.class)).setup().get();
        // Waits for the exact member text rather than any text, because the not-member text would
        // otherwise satisfy a non-empty check.
        Host.waitUntil("the membership", () -> text(mine, R.id.ivTikulv).equals("您已开通题库会员"));
        assertTrue(text(mine, R.id.tvTikuTime).startsWith("有效期至："));
        Host.snap(mine, "purchase-my-vip");
        Host.showsSoon(mine.findViewById(R.id.recyclerView), "科目:韩语");
        // Buying the question bank adds no subject membership, so the subject list still shows no
        // end date.
        assertFalse(Host.shows(mine.findViewById(R.id.recyclerView), "有效期至"));
        Host.tap(mine.findViewById(R.id.ivTiku));
        Intent renew = Host.startedScreen(VIPPayMeneyActivity.class);
        assertNotNull(renew);
        // A member's question-bank row opens VIPPayMeneyActivity with jumptype "0".
        assertEquals("0", renew.getStringExtra("jumptype"));

        Host.tap(Host.row(mine.findViewById(R.id.recyclerView), "科目:西班牙语"));   // a reading membership for Spanish
        // The Spanish row opens the reading VIP screen, and the tap's started screen is taken with
        // Host.next. The order it leaves unpaid is marked paid through lastOrderId at once, before
        // another order can be appended.
        payReadingVipWithWeChat(Host.next(ReadingVipActivity.class));
        server.markOrderPaidForTest(lastOrderId());
        MyVipActivity spanish = Robolectric.buildActivity(MyVipActivity.class, new Intent(Host.app(), MyVipActivity.class)).setup().get();
        Host.showsSoon(spanish.findViewById(R.id.recyclerView), "会员科目:西班牙语");
        // Only the bought language gains the member label: Spanish shows 会员科目, English does not.
        assertFalse(Host.shows(spanish.findViewById(R.id.recyclerView), "会员科目:英语"));

        server.markOrderPaidForTest("14001");
        // as("2") signs in with seedkey0002 and seedtoken0002. That user's membership has lapsed,
        // so the status reads 您的会员已过期 and the time line starts with 已过期：.
        as("2");
        MyVipActivity lapsed = Robolectric.buildActivity(MyVipActivity.class, new Intent(Host.app(), MyVipActivity.class)).setup().get();
        Host.waitUntil("the lapsed membership", () -> text(lapsed, R.id.ivTikulv).equals("您的会员已过期"));
        assertTrue(text(lapsed, R.id.tvTikuTime).startsWith("已过期："));

        as("21002");   // a reading member until 4102444800 (seed order 21701)
        MyVipActivity reader = Robolectric.buildActivity(MyVipActivity.class, new Intent(Host.app(), MyVipActivity.class)).setup().get();
        // The end date is formatted from the same instant, the seconds value times 1000, with
        // pattern yyyy.MM.dd in the default time zone, so the expected text follows the test
        // machine's zone.
        String end = new java.text.SimpleDateFormat("yyyy.MM.dd").format(new java.util.Date(4102444800000L));
        Host.showsSoon(reader.findViewById(R.id.recyclerView), "有效期至：" + end);
        Host.snap(reader, "purchase-my-vip-reading");
    }

    /** Each AI speaking row (its tap opens that language's AI membership) holds the texts the screen sets for it. */
    private static void aiRowsHoldTheirTexts(MyVipActivity vip) {
        // Only the English title text is asserted; the loop below checks layout, not wording, for
        // every row.
        assertEquals("您未开通英语口语AI会员", text(vip, R.id.tv_en_vip));
        // Each triple is the row container, its title and its time view, for the en, es, fr and kr
        // rows.
        int[][] rows = {{R.id.rl_en, R.id.tv_en_vip, R.id.tv_en_vip_Time}, {R.id.rl_es, R.id.tv_es_vip, R.id.tv_es_vip_Time},
                {R.id.rl_fr, R.id.tv_fr_vip, R.id.tv_fr_vip_Time}, {R.id.rl_kr, R.id.tv_kr_vip, R.id.tv_kr_vip_Time}};
        for (int[] r : rows) {
            View row = vip.findViewById(r[0]);
            View title = vip.findViewById(r[1]);
            // Both the title and the time view must be direct children of that row. The message
            // starts with the title text, so a failure names the row.
            assertTrue(text(vip, r[1]) + " in its row", title.getParent() == row && vip.findViewById(r[2]).getParent() == row);
            android.graphics.Rect at = Host.onScreen(row);
            android.graphics.Rect in = Host.onScreen(title);
            // Compares on-screen rectangles: the title's top and bottom must lie within the row's,
            // and a zero width fails even when the bounds fit.
            assertTrue(text(vip, r[1]) + " within its row", in.top >= at.top && in.bottom <= at.bottom && title.getWidth() > 0);
        }
    }

    /** A question-bank VIP order placed on the VIP screen with WeChat, left unpaid there. */
    private static String placeVipOrderUnpaid() {
        // Opens the VIP screen for the signed-in user's id, reports WeChat as installed and picks
        // the second plan (child index 1). It then chooses WeChat and taps the pay bar, and
        // returns the id of the order this adds.
        VIPPayMeneyActivity vip = TikuVipTest.openVip(com.cn.rendavan.box.User.getUserId(Host.app()));
        Host.weChatInstalled();
        Host.tap(((RecyclerView) TikuVipTest.page(vip).findViewById(R.id.recyclerView)).getChildAt(1));
        Host.tap(TikuVipTest.page(vip).findViewById(R.id.playOrder_confirm_weixinLayout));
        // The count is taken just before the pay tap, so the wait ends on the record this tap
        // appended.
        int before = server.records("orders").size();
        Host.tap(TikuVipTest.page(vip).findViewById(R.id.linearLayout2));
        Host.waitUntil("the order", () -> server.records("orders").size() > before);
        return lastOrderId();
    }

    private static String lastOrderId() {
        // The newest order is the last element of the orders records; its id is read as a string.
        JsonElement last = server.records("orders").get(server.records("orders").size() - 1);
        return last.getAsJsonObject().get("id").getAsString();
    }

    /**
     * Orders the user paid (a course order, a punch-card course order, a live course order and a reading membership, paid by the test), each opening
     * its product (a live course the home tab); unpaid ones are not listed.
     */
    @Test
    public void ordersListWhatWasPaid() throws Exception {
        as("1");
        Host.weChatInstalled();
        // Course 504 is paid through WeChat and marked paid, so it is one of the listed orders.
        CourseOrderTest.payWithWeChat(server, "504");
        String courseOrder = lastOrderId();
        server.markOrderPaidForTest(courseOrder);
        // Course 511 is paid through WeChat but never marked paid, so it is the unpaid order the
        // list must leave out.
        CourseOrderTest.payWithWeChat(server, "511");
        payPunchCourseWithWeChat("13024");
        server.markOrderPaidForTest(lastOrderId());
        payLiveCourseWithWeChat("17011", "雅思口语直播精品课", "199.00");
        server.markOrderPaidForTest(lastOrderId());
        payReadingVipWithWeChat(Robolectric.buildActivity(ReadingVipActivity.class,
                new Intent(Host.app(), ReadingVipActivity.class).putExtra("language_id", "1")).setup().get());
        // The reading order's price is read from its record before it is marked paid. The row
        // check below then compares against the amount the server recorded rather than a fixed
        // number.
        String readingPrice = server.records("orders").get(server.records("orders").size() - 1).getAsJsonObject().get("price").getAsString();
        server.markOrderPaidForTest(lastOrderId());

        as("1");
        MyOrderListActivity orders = Robolectric.buildActivity(MyOrderListActivity.class, new Intent(Host.app(), MyOrderListActivity.class)).setup().get();
        RecyclerView list = orders.findViewById(R.id.recyclerview);
        // More than one child means the list has moved past an empty or single-row state before
        // rows are looked up.
        Host.waitUntil("the orders", () -> list.getChildCount() > 1);
        Host.idleFor(java.time.Duration.ofMillis(50));
        Host.snap(orders, "purchase-my-orders");
        View row = Host.row(list, "英语听力突破课");
        assertTrue(Host.shows(row, "微信支付 ¥ "));
        // Four items are the paid orders: course 504, punch course 13024, live course 17011 and
        // the reading membership. Unpaid 511 makes no fifth row.
        assertEquals(4, list.getAdapter().getItemCount());
        Host.tap(row.findViewById(R.id.tv_study));
        Intent course = Host.startedScreen(VideoPlayContentNoStartActivity.class);
        assertEquals("504", course.getStringExtra("courseId"));
        View punch = Host.row(list, "21天晨读打卡");
        assertTrue(Host.shows(punch, "微信支付 ¥ 9.90"));
        Host.tap(punch.findViewById(R.id.tv_study));
        // The punch course's study button opens a web page whose url ends with the class id as its
        // classid query.
        assertTrue(Host.startedScreen(PunchWebViewActivity.class).getStringExtra("url").endsWith("/static/13punch.html?classid=13024"));
        assertTrue(Host.shows(Host.row(list, "阅读会员"), "微信支付 ¥ " + readingPrice));
        View live = Host.row(list, "雅思口语直播精品课");
        assertTrue(Host.shows(live, "微信支付 ¥ 199.00"));
        Host.tap(live.findViewById(R.id.tv_study));
        assertNull(Host.startedScreen(VideoPlayContentNoStartActivity.class));
        // A live course starts no video screen; the order list finishes instead, which the test
        // reads as the return to the home tab.
        assertTrue(orders.isFinishing());   // to the home tab ("tabHome")
    }

    /** A punch-card course's order page as its course page's sign-up opens it, paid with WeChat: the stand-in stores the order, unpaid. */
    private static void payPunchCourseWithWeChat(String classId) {
        // Builds the extras that course's sign-up sends: id, posttype "1", buymode "1" and a JSON
        // data string repeating them. For 13024 the data is
        // {"classid":"13024","buymode":"1","posttype":"1"}.
        Intent intent = new Intent(Host.app(), PunchCardOrderActivity.class).putExtra("id", classId).putExtra("posttype", "1")
                .putExtra("buymode", "1").putExtra("data", "{\"classid\":\"" + classId + "\",\"buymode\":\"1\",\"posttype\":\"1\"}");
        PunchCardOrderActivity order = Robolectric.buildActivity(PunchCardOrderActivity.class, intent).setup().get();
        // Waits for the 9.90 price before paying; the order list later shows the same amount after
        // 微信支付 ¥.
        Host.showsSoon(order.getWindow().getDecorView(), "9.90");
        CourseOrderTest.payWithWeChat(server, order);
    }

    /** The reading VIP screen's default plan bought with WeChat: the stand-in stores the order, unpaid. */
    private static void payReadingVipWithWeChat(ReadingVipActivity vip) {
        // Waits for the 年度 plan to load so the pay tap buys the plan the screen selects by
        // default.
        Host.showsSoon(vip.getWindow().getDecorView(), "年度");
        int before = server.records("orders").size();
        Host.tap(vip.findViewById(R.id.linearLayout2));
        Host.waitUntil("the reading VIP order", () -> server.records("orders").size() > before);
    }

    /** A premium course's order page as the course's buy button opens it, paid with WeChat: the stand-in stores the order, unpaid. */
    private static void payLiveCourseWithWeChat(String id, String title, String money) {
        // Passes id, title and money as extras; the same title and money are expected in the order
        // list's live-course row.
        Intent intent = new Intent(Host.app(), JingPinKePlayOrderActivity.class).putExtra("id", id).putExtra("title", title).putExtra("money", money);
        JingPinKePlayOrderActivity order = Robolectric.buildActivity(JingPinKePlayOrderActivity.class, intent).setup().get();
        Host.showsSoon(order.getWindow().getDecorView(), "总课时:");
        CourseOrderTest.payWithWeChat(server, order);
    }

    /** The four tabs list the classes bought (seed orders of user 14001 and a premium course bought on its order page, paid by the test), each opening its course. */
    @Test
    public void classesListWhatWasBought() throws Exception {
        // Seed orders 14002, 14004 and 14005 of user 14001 are marked paid before signing in;
        // together with 13071 bought below they fill the tabs.
        for (String id : new String[] {"14002", "14004", "14005"}) {
            server.markOrderPaidForTest(id);
        }
        as("14001");
        payLiveCourseWithWeChat("13071", "四级全程班限时抢", "199.00");
        server.markOrderPaidForTest(lastOrderId());
        MyClassActivity classes = Robolectric.buildActivity(MyClassActivity.class, new Intent(Host.app(), MyClassActivity.class)).setup().get();
        // Waits for the 录播 count as the sign the counts have loaded, then checks 抢购 1, 拼单 1 and 特权
        // 12.
        Host.waitUntil("the counts", () -> text(classes, R.id.lubo).equals("录播(1)"));
        assertEquals("抢购(1)", text(classes, R.id.qianggou));
        assertEquals("拼单(1)", text(classes, R.id.pindan));
        assertEquals("特权(12)", text(classes, R.id.tequan));
        // shown holds one title per tab page in tab order. opened holds the courseId expected from
        // the first row of pages 0 to 2, so the 特权 page (index 3) is only shown and snapped, never
        // tapped.
        String[] shown = {"零基础英语语法精讲", "四级全程班限时抢", "雅思口语直播精品课", "四级高频词汇串讲"};
        String[] opened = {"501", "13071", "17011"};
        int[] tabs = {R.id.rl_lubo, R.id.rl_qianggou, R.id.rl_pindan, R.id.rl_tequan};
        androidx.viewpager.widget.ViewPager pager = classes.findViewById(R.id.view_pager);
        for (int i = 0; i < tabs.length; i++) {
            Host.tap(classes.findViewById(tabs[i]));
            // Copies i into an effectively final local so the wait's lambda can use it.
            int page = i;
            // the pager slides to the tab's page before a finger can touch a row of it (a touch while it slides stops it)
            Host.comeToRest(pager);
            // Requiring both the current item and scrollX equal to page times the pager width
            // proves the slide has ended. For page 2 on a 720-pixel pager, scrollX must be 1440.
            Host.waitUntil("tab " + i, () -> pager.getCurrentItem() == page && pager.getScrollX() == page * pager.getWidth()
                    && Host.shows(pageView(classes, page), shown[page]));
            Host.snap(classes, "purchase-my-classes-" + i);
            if (i < opened.length) {
                Host.tap(((RecyclerView) pageView(classes, i).findViewById(R.id.recyclerview)).getChildAt(0));
                // Page 0's row opens the video screen; rows on pages 1 and 2 open
                // JingPinKeChengActivity; both carry courseId.
                Class<? extends android.app.Activity> course = i == 0 ? VideoPlayContentNoStartActivity.class : JingPinKeChengActivity.class;
                assertEquals(opened[i], Host.startedScreen(course).getStringExtra("courseId"));
            }
        }
    }

    /**
     * Fragment classes in tab order; the index pageView receives must match the positions in tabs
     * and shown.
     */
    private static final Class<?>[] CLASS_TABS = {com.cn.rendavan.fragments.my.LuboClassFragment.class,
        com.cn.rendavan.fragments.my.QianggouClassFragment.class, com.cn.rendavan.fragments.my.PindanClassFragment.class,
        com.cn.rendavan.fragments.my.TequanClassFragment.class};

    /**
     * Finds the tab's fragment by class among the activity's fragments and returns its view once
     * created.
     */
    private static View pageView(MyClassActivity classes, int page) {
        for (androidx.fragment.app.Fragment f : classes.getSupportFragmentManager().getFragments()) {
            if (CLASS_TABS[page].isInstance(f) && f.getView() != null) {
                return f.getView();
            }
        }
        // Falls back to a new empty View, so shows checks in a wait see nothing and keep waiting
        // rather than meeting a null.
        return new View(classes);
    }

    /** Valid coupons (one opening the courses it is for) and expired ones, which can be deleted. */
    @Test
    public void couponsValidAndExpired() throws Exception {
        as("1");
        YouHuiQuanActivity coupons = Robolectric.buildActivity(YouHuiQuanActivity.class, new Intent(Host.app(), YouHuiQuanActivity.class)).setup().get();
        View valid = Host.fragment(coupons, YouHuiQuanFragment.class).getView();
        // User 1 has two valid coupons. The 满50减10 coupon is expired, so it must be absent here
        // and appear under the expired tab.
        Host.waitUntil("the valid coupons", () -> Host.shows(valid, "录播课满100减20") && Host.shows(valid, "录播课立减5元"));
        assertTrue(!Host.shows(valid, "录播课满50减10"));
        Host.snap(coupons, "purchase-coupons");
        android.widget.ListView list = valid.findViewById(R.id.datalistview);
        Host.tap(list.getChildAt(0));
        // The -1 default makes a missing tabPostion extra fail; tapping a valid coupon opens
        // MainActivity on tab 0.
        assertEquals(0, Host.startedScreen(MainActivity.class).getIntExtra("tabPostion", -1));

        Host.tap(coupons.findViewById(R.id.ll_quan_guoqi));
        View expired = Host.fragment(coupons, YouHuiQuanGuoQiFragment.class).getView();
        Host.waitUntil("the expired coupon", () -> Host.shows(expired, "录播课满50减10"));
        Host.runFor(java.time.Duration.ofSeconds(1));
        Host.snap(coupons, "purchase-coupons-expired");
        // The delete button of the first expired row opens DeleteQuanDialog; its commit box
        // confirms the deletion.
        Host.tap(((android.widget.ListView) expired.findViewById(R.id.datalistview)).getChildAt(0).findViewById(R.id.delete));
        assertTrue(Host.shownDialog() instanceof DeleteQuanDialog);
        Host.snap(coupons, "purchase-coupon-delete");
        Host.tap(Host.shownDialog().findViewById(R.id.messageDialog_commitBox));
        Host.waitUntil("the coupon gone", () -> !Host.shows(expired, "录播课满50减10"));
        // The deleted coupon has id 14003, and no record with that id may remain in the server's
        // coupons.
        assertTrue(server.records("coupons").asList().stream().noneMatch(c -> "14003".equals(c.getAsJsonObject().get("id").getAsString())));
    }

    /** A data pack the test paid shows among the bought materials. */
    @Test
    public void materialsListTheBoughtPack() throws Exception {
        // Order 14008 is marked paid before sign-in. The grid, opened with lantype "1" and tid "1"
        // as from My, must show the pack and hide the nodate view.
        server.markOrderPaidForTest("14008");
        as("14001");
        Intent fromMy = new Intent(Host.app(), MyFileGridActivity.class).putExtra("lantype", "1").putExtra("tid", "1");
        MyFileGridActivity files = Robolectric.buildActivity(MyFileGridActivity.class, fromMy).setup().get();
        Host.waitUntil("the bought pack", () -> Host.shows(files.findViewById(android.R.id.content), "四级真题资料包"));
        Host.snap(files, "purchase-my-materials");
        assertFalse("no empty state above the bought materials", files.findViewById(R.id.nodate).isShown());
    }

    /** A question-bank membership the test paid stays listed beside the bought pack. */
    @Test
    public void materialsKeepTheMembershipBesideThePack() throws Exception {
        as("14001");
        // The VIP order is placed and marked paid before 14008. The membership name below is taken
        // from the last orders record, which placeVipOrderUnpaid has just appended.
        String order = placeVipOrderUnpaid();
        server.markOrderPaidForTest(order);
        server.markOrderPaidForTest("14008");
        String membership = server.records("orders").get(server.records("orders").size() - 1).getAsJsonObject().get("productname").getAsString();
        Intent fromMy = new Intent(Host.app(), MyFileGridActivity.class).putExtra("lantype", "1").putExtra("tid", "1");
        MyFileGridActivity files = Robolectric.buildActivity(MyFileGridActivity.class, fromMy).setup().get();
        View content = files.findViewById(android.R.id.content);
        Host.waitUntil("the bought pack", () -> Host.shows(content, "四级真题资料包"));
        // Settles after the pack appears, so a membership entry loading later is present when it
        // is checked.
        Host.settle();
        assertTrue(membership + " beside the pack", Host.shows(content, membership));
    }
}
