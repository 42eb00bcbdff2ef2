/*
 * Exercises the home screen's class tabs, and the screens they lead to, against the server; the
 * deep-link tests build those screens straight from intents. HomeFeed opens the home screen and
 * finds each tab's page, rows and texts, and Host.snap yields a file that some tests decode to a
 * bitmap for pixel checks. pageCalls drives the JS bridge from the web page's side, and orders are
 * checked through server.records and the requests kept in server.calls. The tests extend
 * StandInPerClass, and the class fixes the screen at 360 by 640 dp at xhdpi, so the layout and
 * pixel positions checked are the same each run.
 */
package com.cn.rendavan.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.cn.rendavan.R;
import com.cn.rendavan.Bean.PunchClassRankBean;
import com.cn.rendavan.activitys.course.JingPinKeChengActivity;
import com.cn.rendavan.activitys.fm.FmMainActivity;
import com.cn.rendavan.activitys.fm.FmZhuanJiActivity;
import com.cn.rendavan.activitys.my.PunchCardActivity;
import com.cn.rendavan.activitys.my.TodayTaskActivity;
import com.cn.rendavan.activitys.play.PunchCardOrderActivity;
import com.cn.rendavan.activitys.play.QuanPayActivity;
import com.cn.rendavan.activitys.play.QuanPaySuccessActivity;
import com.cn.rendavan.activitys.video.VideoPlayContentNoStartActivity;
import com.cn.rendavan.activitys.web.PunchWebViewActivity;
import com.cn.rendavan.adapters.RecycleViewAdapter.AllPlanAdapter;
import com.cn.rendavan.adapters.RecycleViewAdapter.AllPlanRankAdapter;
import com.cn.rendavan.fragments.my.AllPlanFragment;
import com.cn.rendavan.home.reading.ReadingFragment;
import com.cn.rendavan.start.Host;
import com.cn.rendavan.start.StandInPerClass;
import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.google.gson.JsonObject;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/** The recorded-class and flash-sale tabs, their screens for deep links, the reading and default tabs. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class HomeClassListTest extends StandInPerClass {

    @Test
    public void recordedAndFlashSaleTabs() throws Exception {
        HomeFeed feed = HomeFeed.open();
        // feed.tab opens a tab by its title and waits for the given page class and text; the view
        // it returns is the page the checks below read from.
        View lubo = feed.tab("录播", HomeLuboClassFragment.class, "零基础英语语法精讲");
        Host.snap(feed.main, "home-tab-lubo");
        // The bottom edge of the 基础 tag must equal the top edge of the first class title, so any
        // gap or overlap between the tag strip and the first class fails.
        assertEquals("the first class lies right under the tags", Host.onScreen(HomeFeed.withText(lubo, "基础")).bottom,
                Host.onScreen(HomeFeed.withText(lubo, "英语基础课")).top);
        // The first item of the outer list holds its own recyclerview, and the tap goes to the
        // first item of that inner list, the class 零基础英语语法精讲 with course 501.
        Host.tap(HomeFeed.item(HomeFeed.item(lubo, R.id.recyclerview, 0), R.id.recyclerview, 0));
        VideoPlayContentNoStartActivity course = Host.follow(VideoPlayContentNoStartActivity.class);
        assertEquals("501", course.getIntent().getStringExtra("courseId"));
        Host.showsSoon(course.getWindow().getDecorView(), "第一章 词性与句子成分");

        View sale = feed.tab("抢购", HomeQianggouClassFragment.class, "四级全程班限时抢");
        // snap returns a file, and its path is decoded into a bitmap so that single pixels of the
        // shot can be read.
        Bitmap saleShot = BitmapFactory.decodeFile(Host.snap(feed.main, "home-tab-qianggou").getPath());
        android.graphics.Rect clock = Host.onScreen(HomeFeed.item(sale, R.id.recyclerview, 0).findViewById(R.id.time));
        // The pixel two in from the countdown's left edge, on its middle row, must not be pure
        // white; white there means the coloured back behind the white digits is missing.
        assertNotEquals("the countdown's white digits lie on a colour", Color.WHITE, saleShot.getPixel(clock.left + 2, clock.centerY()));
        android.graphics.Rect label = Host.onScreen(HomeFeed.withText(HomeFeed.item(sale, R.id.recyclerview, 0), "距离结束"));
        // The label must end at or before the countdown's left edge and span the countdown's
        // middle row, so the two read side by side on one line.
        assertTrue("距离结束 reads beside its countdown", label.right <= clock.left && label.top < clock.centerY() && clock.centerY() < label.bottom);
        // Item 1 of the sale list is a course that opens JingPinKeChengActivity with course 13072,
        // not a flash sale like item 0.
        Host.tap(HomeFeed.item(sale, R.id.recyclerview, 1));
        JingPinKeChengActivity premium = Host.follow(JingPinKeChengActivity.class);
        assertEquals("13072", premium.getIntent().getStringExtra("courseId"));
        Host.showsSoon(premium.getWindow().getDecorView(), "等600人参加");
        Host.snap(premium, "home-qianggou-course");

        feed.tab("阅读", ReadingFragment.class, "How Sleep Shapes Memory");
        feed.tab("精选", HomeNewFragment.class, "精选好课");
        // 精选 and 考试 both show HomeNewFragment, so the text passed with each tab tells the two
        // pages apart.
        View exam = feed.tab("考试", HomeNewFragment.class, "四六级真题精讲");
        Host.runFor(Duration.ofSeconds(1));   // the pager's scroll to the tab
        Bitmap shot = BitmapFactory.decodeFile(Host.snap(feed.main, "home-tab-kaoshi").getPath());
        // The section title's top must lie within the page's height, so the section shows on
        // screen and is not pushed below it.
        assertTrue("the exam page's section shows on the screen", Host.onScreen(HomeFeed.withText(exam, "四六级真题精讲")).top < exam.getHeight());
        View strip = feed.main.findViewById(R.id.xTablayout);
        android.graphics.Rect s = Host.onScreen(strip);
        // The pixel is read two in from the tab strip's left edge at half its height; a white
        // pixel there means no banner lies behind the light titles.
        assertNotEquals("the exam page's banner lies behind the light tab titles", Color.WHITE, shot.getPixel(s.left + 2, s.top + strip.getHeight() / 2));
        // findContainingItemView climbs from the title to the list item that holds it, so the
        // check below covers the whole course row.
        View row = ((RecyclerView) exam.findViewById(R.id.recyclerview)).findContainingItemView(HomeFeed.withText(exam, "四六级真题精讲"));
        assertFalse("the course row shows none of the other blocks' buttons", Host.shows(row, "考试详情") || Host.shows(row, "进入"));
    }

    /**
     * The punch-card tab with today's tasks, a task opening its course's page with the recorded clock-in; a class
     * row's more lists the section's classes, a class opens the course page that the stand-in serves, and the page's
     * sign-up call through the JS bridge leads to the order, which stays unpaid at WeChat.
     */
    @Test
    public void punchCardTab() throws Exception {
        HomeFeed feed = HomeFeed.open();
        View punch = feed.tab("打卡", HomePunchCardFragment.class, "21天晨读打卡");
        // Each pass of the condition first runs time on by 100 ms, so work that the tab posts with
        // a delay still gets its turn while the test waits.
        Host.waitUntil("today's tasks", () -> {
            Host.runFor(Duration.ofMillis(100));
            return Host.shows(punch, "第3天:The Little Prince 第一章");
        });
        Host.snap(feed.main, "home-tab-punch");
        Host.tap(punch.findViewById(R.id.rlToday));
        TodayTaskActivity today = Host.follow(TodayTaskActivity.class);
        Host.waitUntil("the tasks", () -> HomeFeed.showing(today, "第5天:BBC新闻听写"));
        Host.snap(today, "home-punch-today");
        Host.tap(Host.row(today.findViewById(R.id.recyclerview), "第5天:BBC新闻听写"));   // the task opens its course's page, which offers the recorded clock-in
        // The task opens PunchWebViewActivity, and its webview is a BridgeWebView that both checks
        // below read.
        BridgeWebView taskPage = Host.follow(PunchWebViewActivity.class).findViewById(R.id.webview);
        // The page's script must hold the audioPreview call with audiotype card, taking its
        // product id from the page's classid query parameter.
        assertTrue(Host.servedPage(taskPage).contains("{type:\"audioPreview\",audiotype:\"card\",productid:q.get(\"classid\")"));
        // The last loaded URL's classid, 13025, is the course of the task tapped.
        assertTrue(shadowOf(taskPage).getLastLoadedUrl().endsWith("/static/13punch.html?classid=13025"));

        Host.tap(HomeFeed.item(punch, R.id.recyclerview, 1).findViewById(R.id.llMoer));   // row 0 is the header of today's tasks
        RecycleViewPunnchActivity classes = Host.follow(RecycleViewPunnchActivity.class);
        Host.waitUntil("the classes", () -> HomeFeed.showing(classes, "热门打卡课") && HomeFeed.showing(classes, "21天晨读打卡"));
        Host.runFor(Duration.ofMillis(500));
        Host.snap(classes, "home-punch-classes");
        // Item 0 of the classes list opens the course page, which the rest of the test drives
        // through its bridge.
        Host.tap(HomeFeed.item(classes.getWindow().getDecorView(), R.id.recyclerview, 0));
        PunchWebViewActivity course = Host.follow(PunchWebViewActivity.class);
        BridgeWebView web = course.findViewById(R.id.webview);
        assertTrue(Host.servedPage(web).contains("gotoOrder"));

        // the page loaded; its sign-up button sends what its script sends
        shadowOf(web).getWebChromeClient().onProgressChanged(web, 100);
        // The JSON carries the same fields as the page's gotoOrder call (classid 13024, buymode 1,
        // posttype 1), and the order page's 9.90 below comes from that class.
        pageCalls(web, "readContentAppCallback", "{\"type\":\"gotoOrder\",\"classid\":\"13024\",\"buymode\":\"1\",\"posttype\":\"1\"}");
        PunchCardOrderActivity order = Host.next(PunchCardOrderActivity.class);
        Host.waitUntil("the order page", () -> HomeFeed.showing(order, "21天晨读打卡") && HomeFeed.showing(order, "9.90"));
        Host.snap(order, "home-punch-order");
        // Counted before the taps, so the new order sits at index before of the list; it is
        // checked for kind punchclass, product 13024 and status 0, that is unpaid.
        int before = server.records("orders").size();
        Host.tap(order.findViewById(R.id.playOrder_confirm_weixinLayout));
        Host.tap(order.findViewById(R.id.playOrder_confirm_topUpBtm));
        Host.waitUntil("the order", () -> server.records("orders").size() > before);
        JsonObject stored = server.records("orders").get(before).getAsJsonObject();
        assertEquals("punchclass", stored.get("kind").getAsString());
        assertEquals("13024", stored.get("productid").getAsString());
        assertEquals("0", stored.get("status").getAsString());
        // WeChat is not installed at this point, so the order stays stored at status 0 and a 未安装微信
        // toast is shown.
        Host.waitUntil("WeChat missing", () -> "未安装微信".equals(org.robolectric.shadows.ShadowToast.getTextOfLatestToast()));

        // the page's recorded clock-in: the recording reaches the stand-in and today's task is done
        shadowOf(Host.app()).grantPermissions(android.Manifest.permission.RECORD_AUDIO,
                android.Manifest.permission.WRITE_EXTERNAL_STORAGE, android.Manifest.permission.READ_EXTERNAL_STORAGE);
        // duration 60 matches the panel's 每条音频最多可录制60秒 text that the wait below looks for; count 1
        // asks for one recording.
        pageCalls(web, "readContentAppCallback", "{\"type\":\"audioPreview\",\"audiotype\":\"card\",\"productid\":\"13024\",\"count\":1,\"duration\":60}");
        Host.waitUntil("the recording panel", () -> course.findViewById(R.id.cl_voice).getVisibility() == View.VISIBLE
                && Host.shows(course.getWindow().getDecorView(), "每条音频最多可录制60秒"));
        Host.tap(course.findViewById(R.id.iv_voice));
        Host.runFor(Duration.ofSeconds(2));
        // The recording is read from AiXiyu/FM/Audio under the app's external Tjhd folder, and the
        // first file listed is taken. listFiles returns null when the folder is missing, which
        // fails here with NullPointerException.
        java.io.File[] recorded = new java.io.File(course.getExternalFilesDir("Tjhd"), "AiXiyu/FM/Audio").listFiles();
        java.nio.file.Files.write(recorded[0].toPath(), new byte[] {0, 0, 0, 24, 'f', 't', 'y', 'p'});   // what the microphone gave
        Host.snap(course, "home-punch-record");
        // Tapping ll_time sends the recording; the wait needs exactly one record in
        // 13punchclockins.
        Host.tap(course.findViewById(R.id.ll_time));
        Host.waitUntil("the clock-in", () -> server.records("13punchclockins").size() == 1);
        // Every punch task must be done ("1") for class 13024 and not done ("0") for every other
        // class, so a clock-in that marks every task done fails as well.
        for (com.google.gson.JsonElement task : server.records("punchtasks")) {
            JsonObject o = task.getAsJsonObject();
            assertEquals(o.get("classid").getAsString().equals("13024") ? "1" : "0", o.get("done").getAsString());
        }
    }

    /** The punch-card tab's checks: a guest's tap on a class asks for the sign-in; a course that the stand-in does not serve makes no order page. */
    @Test
    public void punchCourseChecks() {
        Host.holdClock();
        // id 13081 opens the list of punch classes straight from an intent, the same screen that a
        // row's more opens from the tab.
        Intent more = new Intent(Host.app(), RecycleViewPunnchActivity.class).putExtra("id", "13081");
        RecycleViewPunnchActivity classes = Robolectric.buildActivity(RecycleViewPunnchActivity.class, more).setup().get();
        Host.waitUntil("the classes", () -> HomeFeed.showing(classes, "21天晨读打卡"));
        Host.tap(HomeFeed.item(classes.getWindow().getDecorView(), R.id.recyclerview, 0));
        // The tap comes before Host.returningUser in this test, the guest case its comment names,
        // and it must start PhoneLoginActivity.
        assertNotNull(Host.startedScreen(com.cn.rendavan.activitys.Ui.PhoneLoginActivity.class));

        Host.returningUser();
        // Course 13999 is one the server does not serve; the order page answers with the 数据有误
        // toast instead of a page.
        Intent gone = new Intent(Host.app(), PunchCardOrderActivity.class).putExtra("id", "13999").putExtra("posttype", "1")
                .putExtra("buymode", "1").putExtra("data", "{\"classid\":\"13999\"}");
        Robolectric.buildActivity(PunchCardOrderActivity.class, gone).setup();
        Host.waitUntil("the refusal", () -> "数据有误".equals(org.robolectric.shadows.ShadowToast.getTextOfLatestToast()));
    }

    /**
     * The punch-card ranking: My's punch-card screen (我的打卡) lists the user's plans, found by name, with the cash-back ranking's
     * portraits (users with cash-back, the most first); a plan opens its course page, the ranking its page; today's tasks.
     */
    @Test
    public void myPunchCardRanking() throws Exception {
        Host.returningUser();
        PunchCardActivity screen = com.cn.rendavan.my.MyTabTest.openFromMyTab(R.id.rlPunchCard, PunchCardActivity.class);
        View plans = Host.fragment(screen, AllPlanFragment.class).getView();
        RecyclerView list = plans.findViewById(R.id.recyclerview);
        Host.waitUntil("the plans", () -> Host.shows(plans, "开始阅读"));
        RecyclerView strip = plans.findViewById(R.id.autoRecyclerView);
        View cashback = plans.findViewById(R.id.iv_cashback);
        android.widget.EditText search = plans.findViewById(R.id.title_titleText);
        // The ranking strip must hold at least one item before its adapter data is read, or the
        // list of portraits would come out empty.
        Host.waitUntil("the ranking", () -> strip.getAdapter().getItemCount() > 0);
        java.util.List<String> ranked = new java.util.ArrayList<>();
        for (PunchClassRankBean.ListBean r : ((AllPlanRankAdapter) strip.getAdapter()).getData()) {
            // Keeps the text after "?u=" in each portrait, so a portrait ending in ?u=13601 gives
            // 13601; the ranking must list 13601 then 13602, the most cash-back first.
            ranked.add(r.getPortrait().substring(r.getPortrait().indexOf("?u=") + 3));
        }
        assertEquals(java.util.Arrays.asList("13601", "13602"), ranked);
        Host.snap(screen, "my-punch-plans");
        Host.row(list, "开始闯关");

        // A search with the box still empty shows the 请输入搜索内容 toast and does not filter the list.
        search.onEditorAction(android.view.inputmethod.EditorInfo.IME_ACTION_SEARCH);
        assertEquals("请输入搜索内容", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        search.setText("晨读");
        search.onEditorAction(android.view.inputmethod.EditorInfo.IME_ACTION_SEARCH);
        // Searching 晨读 must leave the plans adapter holding exactly one plan, the one that row 1
        // then opens.
        Host.waitUntil("the plan found", () -> ((AllPlanAdapter) list.getAdapter()).getData().size() == 1);
        Host.tap(HomeFeed.item(plans, R.id.recyclerview, 1).findViewById(R.id.tvStart));   // row 0 is the header
        // The plan's start button opens PunchWebViewActivity with a url extra ending in the course
        // page for class 13024.
        assertTrue(Host.startedScreen(PunchWebViewActivity.class).getStringExtra("url").endsWith("/static/13punch.html?classid=13024"));
        Host.tap(cashback);
        assertTrue(Host.startedScreen(PunchWebViewActivity.class).getStringExtra("url").endsWith("/cashback_ranking.html"));

        // The tap goes to tab 1's own view and not to select(), so it acts as a finger would; tab
        // 1 shows TodayTaskFragment.
        Host.tap(((com.google.android.material.tabs.TabLayout) screen.findViewById(R.id.tabLayout)).getTabAt(1).view);
        View today = Host.fragment(screen, com.cn.rendavan.fragments.my.TodayTaskFragment.class).getView();
        Host.waitUntil("today's tasks", () -> today != null && Host.shows(today, "第5天:BBC新闻听写"));
    }

    /** A call of the page's script to a native handler, through the bridge's JavaScript interface as the page makes it. */
    public static void pageCalls(BridgeWebView web, String handler, String json) throws Exception {
        // The bridge's native side is the object registered on the webview as
        // WebViewJavascriptBridgeNative, which Robolectric's WebView shadow hands back.
        Object nativeSide = shadowOf(web).getJavascriptInterface("WebViewJavascriptBridgeNative");
        // getMethod looks for a public send taking three Strings; another signature throws
        // NoSuchMethodException and fails the test.
        java.lang.reflect.Method send = nativeSide.getClass().getMethod("send", String.class, String.class, String.class);
        // setAccessible lets the call go through even when the interface object's class cannot be
        // reached from this package.
        send.setAccessible(true);
        // The handler name and the JSON go first and second; js_cb_1 is passed as the callback id
        // in the third place.
        send.invoke(nativeSide, handler, json, "js_cb_1");
        // Host.idle comes after the call so that what the handler posts to the main thread has run
        // before the caller checks for the next screen.
        Host.idle();
    }

    /**
     * The course-membership tab, not bought: the plans to open one. A membership coupon's order stays
     * unpaid where WeChat is missing; with WeChat, paid by the test and answered by WeChat, the coupon is the user's
     * and takes its quota off the membership's price.
     */
    @Test
    public void membershipTabCoupon() throws Exception {
        org.greenrobot.eventbus.EventBus.clearCaches();
        // Clearing EventBus's caches and making a new bus before the feed opens means screens left
        // from earlier tests in the class do not receive WeChat's payment answer.
        newEventBus();   // screens of earlier tests would take WeChat's answer too
        HomeFeed feed = HomeFeed.open();
        View vip = feed.tab("会员", HomeVipFragment.class, "年度会员");
        Host.snap(feed.main, "home-tab-vip");
        // 立减¥300 is the plan's own discount on the tab, shown before any coupon is bought.
        assertTrue(Host.shows(vip, "立减¥300"));

        QuanPayActivity pay = couponPay(vip);
        Host.tap(pay.findViewById(R.id.playOrder_confirm_weixinLayout));
        Host.runFor(Duration.ofMillis(300));
        Host.tap(pay.findViewById(R.id.playOrder_confirm_topUpBtm));
        Host.waitUntil("the order", () -> {
            Host.runFor(Duration.ofMillis(100));
            return server.records("orders").toString().contains("vipcoupon");
        });
        // The whole orders list is the failure message, and the coupon's first order must be
        // stored at status 0, unpaid.
        assertTrue(server.records("orders").toString(), server.records("orders").toString().contains("\"status\":\"0\""));
        Host.waitUntil("WeChat missing", () -> "未安装微信".equals(org.robolectric.shadows.ShadowToast.getTextOfLatestToast()));

        // With WeChat installed, a second tap on the same pay button makes a second order, found
        // at index before of the orders.
        Host.weChatInstalled();
        int before = server.records("orders").size();
        Host.tap(pay.findViewById(R.id.playOrder_confirm_topUpBtm));
        Host.waitUntil("the second order", () -> server.records("orders").size() > before);
        // markOrderPaidForTest returns whether it marked the order, so an id the server does not
        // hold fails here.
        assertTrue(server.markOrderPaidForTest(server.records("orders").get(before).getAsJsonObject().get("id").getAsString()));
        // getClassVipDataList requests are counted before WeChat answers, so the wait below can
        // ask for a fresh fetch of the plans after the payment.
        long plans = server.calls().stream().filter(c -> c.contains("getClassVipDataList")).count();
        // WeChat's answer of 0 comes after the order was marked paid, and the screen that follows
        // is QuanPaySuccessActivity.
        Host.weChatAnswersPayment(0);
        QuanPaySuccessActivity got = Host.next(QuanPaySuccessActivity.class);
        // The wait needs the success page to show the coupon's 100 and its 有效期至: line, and also
        // needs a new plans request beyond the count taken before.
        Host.waitUntil("the coupon bought", () -> HomeFeed.showing(got, "100") && HomeFeed.showing(got, "有效期至: ")
                && server.calls().stream().filter(c -> c.contains("getClassVipDataList")).count() > plans);
        Host.settle();   // 开通会员 opens the payment only once the plans have come (getClassVipDataList)
        Host.snap(got, "home-coupon-success");
        Host.tap(got.findViewById(R.id.tvOpenVip));
        com.cn.rendavan.activitys.play.HomeClassVipPayActivity vipPay = Host.follow(com.cn.rendavan.activitys.play.HomeClassVipPayActivity.class);
        // 599.00 is expected only with the coupon's 100 taken off the membership's price.
        Host.waitUntil("the price less the coupon", () -> HomeFeed.showing(vipPay, "599.00"));
    }

    /** A balance short of the coupon's price, ticked, and WeChat: the order asks for WeChat after the balance (type 3). */
    @Test
    public void couponPaidWithBalanceAndWeChat() {
        // The balance is funded before the user signs in, so the pay screen reads a balance of 5
        // from its first load.
        server.fundUserForTest("1", "balance", "5");
        Host.holdClock();
        Host.returningUser();
        Intent fromDialog = new Intent(Host.app(), QuanPayActivity.class).putExtra("id", "13095").putExtra("subjectid", "1");
        QuanPayActivity pay = Robolectric.buildActivity(QuanPayActivity.class, fromDialog).setup().get();
        // 4.90 shows only once the balance of 5 has been taken off the coupon's price, so the
        // balance box counts as ticked.
        Host.waitUntil("the price less the balance", () -> HomeFeed.showing(pay, "4.90"));
        Host.tap(pay.findViewById(R.id.playOrder_confirm_weixinLayout));
        Host.tap(pay.findViewById(R.id.playOrder_confirm_topUpBtm));
        Host.waitUntil("the order", () -> server.calls().stream().anyMatch(c -> c.contains("postClassVipCouponOrder")));
        // Sets the balance back to 0 once the order has gone out, so the 5 given above does not
        // stay on user 1.
        server.fundUserForTest("1", "balance", "0");
        // reduce keeping b returns the last matching request, the order just sent; the wait above
        // makes sure one exists, so get never finds it empty.
        String order = server.calls().stream().filter(c -> c.contains("postClassVipCouponOrder")).reduce((a, b) -> b).get();
        // type 3 is the order paying with the balance first and WeChat for the rest; the whole
        // request is the failure message.
        assertTrue(order, order.contains("\"type\":\"3\""));
    }

    /** The tab's rush-sale coupon: DialogQuan's first coupon to QuanPayActivity, with it shown. */
    private static QuanPayActivity couponPay(View vip) throws Exception {
        // tv_standing_grab_one opens DialogQuan, and 300 ms are run so the dialog is up before it
        // is looked for.
        Host.tap(vip.findViewById(R.id.tv_standing_grab_one));
        Host.runFor(Duration.ofMillis(300));
        com.cn.rendavan.dialog.DialogQuan quan = Host.shownDialog(com.cn.rendavan.dialog.DialogQuan.class);
        // The tap goes to tvPay on the dialog's first coupon, which leads to QuanPayActivity
        // showing 100元优惠券.
        Host.tap(HomeFeed.item(quan.getWindow().getDecorView(), R.id.recyclerview, 0).findViewById(R.id.tvPay));
        QuanPayActivity pay = Host.follow(QuanPayActivity.class);
        Host.waitUntil("the coupon", () -> HomeFeed.showing(pay, "100元优惠券"));
        Host.snap(pay, "home-coupon-pay");
        return pay;
    }

    @Test
    public void classListsByDeepLink() throws Exception {
        Host.holdClock();
        Host.returningUser();
        // Both screens are built straight from intents with an id and a name, as a deep link gives
        // them: 13102 the flash sales and 13101 the recorded classes.
        Intent link = new Intent(Host.app(), HomeQianggouClassActivity.class).putExtra("id", "13102").putExtra("name", "抢购");
        HomeQianggouClassActivity sale = Robolectric.buildActivity(HomeQianggouClassActivity.class, link).setup().get();
        // Each pass of the condition runs time on by 100 ms, so the list's load gets its turn
        // while the held clock does not move on its own.
        Host.waitUntil("the sales", () -> {
            Host.runFor(Duration.ofMillis(100));
            return Host.shows(sale.getWindow().getDecorView(), "雅思口语冲刺抢购");
        });
        Intent lubo = new Intent(Host.app(), HomeLuboClassActivity.class).putExtra("id", "13101").putExtra("name", "录播");
        HomeLuboClassActivity classes = Robolectric.buildActivity(HomeLuboClassActivity.class, lubo).setup().get();
        Host.waitUntil("the classes", () -> {
            Host.runFor(Duration.ofMillis(100));
            return Host.shows(classes.getWindow().getDecorView(), "英语基础课");
        });
        Host.snap(classes, "home-lubo-classes");
        assertNotNull(classes);
    }

    /** A class page's banner to a home tab (type 1), tapped on the class page opened by a deep link: the page stays. */
    @Test
    public void classPageBannerToHomeTab() {
        Host.holdClock();
        Host.returningUser();
        Intent lubo = new Intent(Host.app(), HomeLuboClassActivity.class).putExtra("id", "13970").putExtra("name", "录播");
        HomeLuboClassActivity classes = Robolectric.buildActivity(HomeLuboClassActivity.class, lubo).setup().get();
        Host.waitUntil("the banner", () -> HomeFeed.showing(classes, "签到有礼"));
        // The banner view's first child is the pager, and its first child the first page that the
        // tap goes to.
        android.view.ViewGroup pages = (android.view.ViewGroup) ((android.view.ViewGroup) classes.findViewById(R.id.convenientBanner)).getChildAt(0);
        Host.tap(pages.getChildAt(0));
        // The tap's posted work has run by the time isFinishing is read, so a banner that closed
        // the page would be caught here.
        Host.idle();
        assertFalse(classes.isFinishing());
    }

    /** A section's whole list of live classes (type 6) scrolled to its end: the encrypted classes' rows, taken over from paid ones, show no pay badge. */
    @Test
    public void encryptedLiveRowsShowNoPayBadge() {
        Host.holdClock();
        Host.returningUser();
        // id 13950 opens the whole list of a live-class section (type 6); the wait checks that the
        // first paid class, 付费直播一, is shown.
        Intent live = new Intent(Host.app(), RecycleViewNewActivity.class).putExtra("id", "13950");
        RecycleViewNewActivity list = Robolectric.buildActivity(RecycleViewNewActivity.class, live).setup().get();
        Host.waitUntil("the classes", () -> HomeFeed.showing(list, "付费直播一"));
        RecyclerView rows = list.findViewById(R.id.recyclerview);
        // density turns dp into pixels, so each swipe moves the list 400 dp on any screen; at
        // xhdpi that is 800 pixels.
        float dp = rows.getResources().getDisplayMetrics().density;
        // The wait swipes again on each pass until 加密直播十二 shows, since the next page of classes
        // loads only as the list's end comes into view.
        Host.waitUntil("the last class", () -> {
            Host.swipe(rows, 0, -400 * dp);   // the next page comes as the list's end shows
            return Host.shows(rows, "加密直播十二");
        });
        // Only rows attached at the end are checked; each row showing 加密直播 must have no drawable
        // in isfree, the pay badge.
        for (int i = 0; i < rows.getChildCount(); i++) {
            View row = rows.getChildAt(i);
            if (Host.shows(row, "加密直播")) {
                assertNull(((android.widget.ImageView) row.findViewById(R.id.isfree)).getDrawable());
            }
        }
    }

    /** A section's whole list of albums (type 8) opens the album tapped; one of audio (type 16) with no file yet says so when tapped. */
    @Test
    public void albumAndAudioLists() {
        Host.holdClock();
        Host.returningUser();
        // id 1003 opens an album section (type 8); tapping its first row must start
        // FmZhuanJiActivity for album 601.
        Intent albums = new Intent(Host.app(), RecycleViewNewActivity.class).putExtra("id", "1003");
        RecycleViewNewActivity list = Robolectric.buildActivity(RecycleViewNewActivity.class, albums).setup().get();
        Host.waitUntil("the albums", () -> HomeFeed.showing(list, "每日英语听力"));
        Host.tap(HomeFeed.item(list.getWindow().getDecorView(), R.id.recyclerview, 0));
        assertEquals("601", Host.startedScreen(FmZhuanJiActivity.class).getStringExtra("id"));

        // id 17901 opens an audio section (type 16) whose first item has no file yet and shows
        // 音频尚未上传.
        Intent audio = new Intent(Host.app(), RecycleViewNewActivity.class).putExtra("id", "17901");
        RecycleViewNewActivity sounds = Robolectric.buildActivity(RecycleViewNewActivity.class, audio).setup().get();
        Host.waitUntil("the audio", () -> HomeFeed.showing(sounds, "音频尚未上传"));
        Host.tap(HomeFeed.item(sounds.getWindow().getDecorView(), R.id.recyclerview, 0));
        // The tap gives the 音频无法播放 toast, and no FmMainActivity may start.
        assertEquals("音频无法播放", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        assertNull(Host.startedScreen(FmMainActivity.class));
    }
}
