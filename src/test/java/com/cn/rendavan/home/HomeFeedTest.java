/*
 * Robolectric tests that drive the home feed as a returning user and check what each row shows and
 * what its items open. Most tests open the main screen through HomeFeed.open, find a row by its
 * title with feed.row, which waits until that row is bound and shows a given text, then pick an
 * item inside the row's nested list with HomeFeed.item. Each test taps that item and checks the
 * screen it starts or follows. The area tests instead build HomeNewActivity directly through
 * area() and find sections with areaRow. Requests go to the server held in the base class's server
 * field; its calls() list lets tests wait for a request, and one test stops and restarts it.
 */
package com.cn.rendavan.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.view.View;

import com.cn.rendavan.R;
import com.cn.rendavan.activitys.beidanci.PaperActivity;
import com.cn.rendavan.activitys.beidanci.PaperFirstActivity;
import com.cn.rendavan.activitys.course.JingPinKeChengActivity;
import com.cn.rendavan.activitys.fm.FMZhuBoActivity;
import com.cn.rendavan.activitys.fm.FmZhuanJiActivity;
import com.cn.rendavan.activitys.my.sysclass.SystemClassVideoActivity;
import com.cn.rendavan.activitys.newword.WordHomeActivity;
import com.cn.rendavan.activitys.play.PlayOrderActivity;
import com.cn.rendavan.activitys.video.VideoPlayContentNoStartActivity;
import com.cn.rendavan.activitys.web.PunchWebViewActivity;
import com.cn.rendavan.dialog.DuiHuanBookDialog;
import com.cn.rendavan.dialog.KaiTongHuiYuanDialog;
import com.cn.rendavan.dialog.YaoQingMaDialog;
import com.cn.rendavan.start.Host;
import com.cn.rendavan.start.StandInPerClass;
import com.kelin.banner.view.BannerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/** The home feed's rows of every type, the items they open, "换一批", the "more" pages and the word-book and live-room gates. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class HomeFeedTest extends StandInPerClass {

    @Test
    public void everyRowTypeShowsItsItems() throws Exception {
        // HomeFeed.open returns only once the first tab's list holds more than two items, but the
        // banner is looked up separately, so the next line waits until it exists.
        HomeFeed feed = HomeFeed.open();
        Host.waitUntil("the page's banner", () -> feed.main.findViewById(R.id.convenientBanner) != null);
        View strip = feed.main.findViewById(R.id.xTablayout);
        View banner = feed.main.findViewById(R.id.convenientBanner);
        android.graphics.Rect s = Host.onScreen(strip);
        android.graphics.Rect b = Host.onScreen(banner);
        // The strip must sit inside the banner's vertical span, so the tabs overlay the picture
        // rather than pushing it down.
        assertTrue("the tab strip lies over the page's banner", s.top >= b.top && s.bottom <= b.bottom);
        // The snapshot file is decoded and its centre pixel is sampled; a white centre would mean
        // the banner's picture never drew.
        Bitmap shot = BitmapFactory.decodeFile(Host.snap(feed.main, "home-feed-banner").getPath());
        assertNotEquals("the banner shows its picture", Color.WHITE, shot.getPixel(b.left + banner.getWidth() / 2, b.top + banner.getHeight() / 2));
        // The type areas (recyclerviewType) must start at exactly the banner's bottom edge, with
        // no gap and no overlap.
        assertEquals("the areas lie right under the banner", b.top + banner.getHeight(), Host.onScreen(feed.page.getView().findViewById(R.id.recyclerviewType)).top);
        // Each pair is a row title and a text that row must show. feed.row scrolls the list
        // further, loading more pages, until it finds the title, so the order here is the order
        // the rows are reached.
        String[][] rows = {
                {"学习资讯", "2024年下半年四六级报名时间公布"}, {"精品课程", "零基础英语语法精讲"}, {"热门专辑", "每日英语听力"},
                {"人气主播", "Emma老师"}, {"每日一句", "Every day is a new beginning."}, {"直播课程", "直播课程"},
                {"精选课程", "新概念英语第二册精讲"}, {"单词书", "雅思核心词汇"}, {"真题试卷", "2023年12月四级真题"},
                {"资料套餐", "资料套餐"}, {"资料宝", "四级真题解析合集"}, {"精选音视频", "地道口语每日一练"},
                {"推荐专辑", "英语新闻精听"}, {"最新音频", "美剧片段精听"}, {"学习工具", "我的收藏"},
                {"限时抢购", "四级高频词汇串讲"}, {"特惠专区", "四六级系统课"}, {"活动海报", "30天英语打卡挑战"},
                {"打卡课程", "21天晨读打卡"}, {"共读书籍", "英文原著共读:小王子"}, {"每日一句专辑", "1.3万"},
                {"首页公告", "今晚8点雅思口语直播"}, {"每日精读", "How Sleep Shapes Memory"}, {"留学院校", "英国名校"},
                {"考研直通车", "北京外国语大学"}};
        for (String[] r : rows) {
            View row = feed.row(r[0], r[1]);
            // Only these rows are captured as images; the two rows checked below take their own
            // snapshot.
            if (r[0].equals("精品课程") || r[0].equals("单词书") || r[0].equals("限时抢购") || r[0].equals("每日精读")) {
                Host.snap(feed.main, "home-feed-" + r[0]);
            }
            if (r[0].equals("精选课程") || r[0].equals("学习工具")) {   // the first card's corner mark: its word turned whole in the view, at the card's (picture's) top right
                View card = HomeFeed.item(row, R.id.recyclerview, 0);
                View mark = card.findViewById(R.id.leanTextView);
                Host.snap(feed.main, "home-feed-" + r[0]);
                String word = r[0].equals("精选课程") ? "热门" : "新功能";
                assertTrue("the mark reads " + word, Host.shows(mark, word));
                // With room 1 the mark draws on a canvas of its own size. With room 3 it draws
                // centred on one three times as large, so any part of the turned word spilling
                // past the view's bounds is also counted.
                int drawn = markPixels(mark, 1);
                // Equal counts mean no text pixel falls outside the view. Example: a 40x20 mark
                // counting 120 pixels on its own 40x20 canvas must also count 120 on the 120x60
                // canvas.
                assertTrue("the turned word is drawn, whole within its view: " + drawn, drawn > 0 && drawn == markPixels(mark, 3));
                // For 精选课程 the mark is measured against the card's picture (iv_image); for 学习工具 it
                // is measured against the whole card.
                android.graphics.Rect m = Host.onScreen(mark), c = Host.onScreen(r[0].equals("精选课程") ? card.findViewById(R.id.iv_image) : card);
                // The mark must be narrower than the card, share its top and right edges, lie
                // inside it, and be fully visible on screen.
                assertTrue("the mark " + m + " lies at the top right of " + c, mark.getWidth() < card.getWidth() && m.top == c.top && m.right == c.right && c.contains(m) && Host.wholeOnScreen(mark));
            }
        }
    }

    @Test
    public void itemsOpenTheirScreens() throws Exception {
        HomeFeed feed = HomeFeed.open();
        View news = feed.row("学习资讯", "2024年下半年四六级报名时间公布");
        for (String title : new String[] {"2024年下半年四六级报名时间公布", "雅思口语新题季题库更新", "考研英语作文高分模板"}) {
            Host.waitUntil(title + " in front", () -> Host.shownText(news, title) != null);   // the marquee turns every 3 s
            Host.tapText(news, title);
            // Host.follow yields the started WebContentActivity, whose intent title must be the
            // tapped headline.
            com.cn.rendavan.activitys.web.WebContentActivity page = Host.follow(com.cn.rendavan.activitys.web.WebContentActivity.class);
            assertEquals(title, page.getIntent().getStringExtra("title"));
            // The web view must be loaded with the page for this headline, not one shared by all
            // items.
            assertTrue("the page holds its own news", Host.servedPage(page.findViewById(R.id.webview)).contains("<h3>" + title + "</h3>"));
        }
        View postgraduate = feed.row("考研直通车", "北京外国语大学");
        Host.snap(feed.main, "home-feed-postgraduate");
        // getChildCount counts only laid-out children, so 2 means both portraits were bound and
        // placed.
        assertEquals("both portraits show", 2, ((androidx.recyclerview.widget.RecyclerView) postgraduate.findViewById(R.id.recyclerView_record)).getChildCount());
        Host.tapText(postgraduate, "北京外国语大学");   // ll_school, then the band ll_schools at its centre: the sign-up page
        // Both the school name and the ll_schools band must start PunchWebViewActivity with a url
        // ending in /static/page.html.
        assertTrue(Host.startedScreen(PunchWebViewActivity.class).getStringExtra("url").endsWith("/static/page.html"));
        Host.tap(postgraduate.findViewById(R.id.ll_schools));
        assertTrue(Host.startedScreen(PunchWebViewActivity.class).getStringExtra("url").endsWith("/static/page.html"));
        // The first course of 精品课程 must open the course screen with courseId 501 and show its
        // first chapter.
        Host.tap(HomeFeed.item(feed.row("精品课程", "零基础英语语法精讲"), R.id.recyclerview, 0));
        VideoPlayContentNoStartActivity course = Host.follow(VideoPlayContentNoStartActivity.class);
        assertEquals("501", course.getIntent().getStringExtra("courseId"));
        Host.showsSoon(course.getWindow().getDecorView(), "第一章 词性与句子成分");
        // The buy button on the course screen must open PlayOrderActivity, which is expected to
        // show 课程:2.
        Host.tap(course.findViewById(R.id.videoPlayContent_data_playMoneyButton));
        Host.showsSoon(Host.follow(PlayOrderActivity.class).getWindow().getDecorView(), "课程:2");
        // In 精选课程 it is the second item (position 1) that is tapped, and that course opens on 第一章
        // 日常问候.
        Host.tap(HomeFeed.item(feed.row("精选课程", "英语口语从零开始"), R.id.recyclerview, 1));
        Host.showsSoon(Host.follow(VideoPlayContentNoStartActivity.class).getWindow().getDecorView(), "第一章 日常问候");
        Host.tap(HomeFeed.item(feed.row("人气主播", "Emma老师"), R.id.recyclerview, 1));
        // The second anchor in 人气主播 must carry zhuboid 802 to FMZhuBoActivity.
        assertEquals("802", Host.startedScreen(FMZhuBoActivity.class).getStringExtra("zhuboid"));
        Host.tap(HomeFeed.item(feed.row("推荐专辑", "英语新闻精听"), R.id.recyclerview, 0));
        assertNotNull(Host.startedScreen(FmZhuanJiActivity.class).getStringExtra("id"));
        Host.tap(HomeFeed.item(feed.row("真题试卷", "2023年12月四级真题"), R.id.recyclerview, 0));
        Intent paper = Host.startedScreen(PaperFirstActivity.class);
        assertEquals("2023年12月四级真题", paper.getStringExtra("title"));
        Host.tap(HomeFeed.item(feed.row("活动海报", "30天英语打卡挑战"), R.id.recyclerview, 0));
        assertTrue(Host.startedScreen(PunchWebViewActivity.class).getStringExtra("url").endsWith("/static/page.html"));
        // 限时抢购 holds its cards in recyclerviewClass, while 特惠专区 below holds them in
        // recyclerviewTimeClass.
        Host.tap(HomeFeed.item(feed.row("限时抢购", "四级高频词汇串讲"), R.id.recyclerviewClass, 0));
        Host.showsSoon(Host.follow(VideoPlayContentNoStartActivity.class).getWindow().getDecorView(), "第一章 核心动词");
        View offers = feed.row("特惠专区", "四六级系统课");
        Host.tap(HomeFeed.item(offers, R.id.recyclerviewTimeClass, 0));
        JingPinKeChengActivity premium = Host.follow(JingPinKeChengActivity.class);
        // The first offer opens JingPinKeChengActivity with courseId 13071; the second offer opens
        // a different screen, SystemClassVideoActivity.
        assertEquals("13071", premium.getIntent().getStringExtra("courseId"));
        Host.showsSoon(premium.getWindow().getDecorView(), "第一单元 听力与阅读");
        Host.snap(premium, "home-feed-offer-premium");
        Host.tap(HomeFeed.item(offers, R.id.recyclerviewTimeClass, 1));
        SystemClassVideoActivity landing = Host.next(SystemClassVideoActivity.class);
        Host.showsSoon(landing.findViewById(android.R.id.content), "英语六级系统班");
        Host.snap(landing, "home-feed-offer-system-course");
    }

    @Test
    public void swapReplacesTheRowsItems() {
        HomeFeed feed = HomeFeed.open();
        View row = feed.row("精选课程", "新概念英语第二册精讲");
        // In this row the 换一批 control is the llMore view, so tapping llMore swaps the batch.
        assertTrue(Host.shows(row, "换一批"));
        Host.tap(row.findViewById(R.id.llMore));
        // feed.row waits until the row bound under the same title shows a course from the other
        // batch.
        View swapped = feed.row("精选课程", "托福阅读技巧精讲");
        assertTrue(!Host.shows(swapped, "新概念英语第二册精讲"));
        View trial = HomeFeed.item(swapped, R.id.recyclerview, 0);   // a free-trial course keeps its label through the swap
        assertTrue(Host.shows(trial, "托福阅读技巧精讲") && Host.shows(trial, "免费试听"));
        Host.tap(swapped.findViewById(R.id.llMore));
        // A second swap must bring back the first batch, with its free-trial label still shown.
        trial = HomeFeed.item(feed.row("精选课程", "新概念英语第二册精讲"), R.id.recyclerview, 0);   // and swapped back
        assertTrue(Host.shows(trial, "新概念英语第二册精讲") && Host.shows(trial, "免费试听"));
        Host.tapText(feed.row("特惠专区", "四六级系统课"), "换一批");
        View offer = HomeFeed.item(feed.row("特惠专区", "雅思口语直播精品课"), R.id.recyclerviewTimeClass, 0);
        // After the swap, the first offer must show its price together with the 抢购价 tag.
        assertTrue(Host.shows(offer, "499.00") && Host.shows(offer, "抢购价"));
        Host.tap(offer);
        JingPinKeChengActivity premium = Host.follow(JingPinKeChengActivity.class);
        // The swapped offer opens its own course (17011), not the first batch's 13071.
        assertEquals("17011", premium.getIntent().getStringExtra("courseId"));
        Host.showsSoon(premium.getWindow().getDecorView(), "第一单元 直播课");
        Host.tapText(feed.row("特惠专区", "雅思口语直播精品课"), "换一批");
        offer = HomeFeed.item(feed.row("特惠专区", "四级全程班限时抢"), R.id.recyclerviewTimeClass, 0);
        assertTrue(Host.shows(offer, "199.00") && Host.shows(offer, "拼单价"));
        // Equal vertical centres put the 拼单价 tip on the same line as the price.
        assertEquals("拼单价 reads beside its price", Host.onScreen(offer.findViewById(R.id.tv_price)).centerY(), Host.onScreen(offer.findViewById(R.id.tv_tip)).centerY());
        offer = HomeFeed.item(feed.row("特惠专区", "四六级系统课"), R.id.recyclerviewTimeClass, 1);   // swapped back: its tag, as the first batch read
        assertTrue(Host.shows(offer, "599.00") && Host.shows(offer.findViewById(R.id.tv_tip), "抢购"));
        Host.tapText(feed.row("共读书籍", "英文原著共读:小王子"), "换一批");
        Host.tapText(feed.row("共读书籍", "英文原著共读:老人与海"), "英文原著共读:老人与海");   // a swapped book opens its page
        assertTrue(Host.startedScreen(PunchWebViewActivity.class).getStringExtra("url").endsWith("/static/page.html"));
        // The two book batches alternate, so a second swap must bring back 小王子.
        Host.tapText(feed.row("共读书籍", "英文原著共读:老人与海"), "换一批");   // a section of a kind whose items the swap built and dropped
        feed.row("共读书籍", "英文原著共读:小王子");
    }

    /** Word books: free opens the book, gold exchange and VIP ask first, a paid book not bought opens nothing. */
    @Test
    public void wordBookGate() {
        HomeFeed feed = HomeFeed.open();
        View row = feed.row("单词书", "雅思核心词汇");
        Host.tap(HomeFeed.item(row, R.id.recyclerview, 0));
        // server.calls() holds each request's text; the free book is checked with a checkworkbook
        // call carrying wid 1 before the word home opens.
        Host.waitUntil("the free book", () -> server.calls().stream().anyMatch(c -> c.contains("checkworkbook") && c.contains("\"wid\":\"1\"")));
        Host.waitUntil("the word home", () -> { Intent i = Host.startedScreen(WordHomeActivity.class); return i != null && "1".equals(i.getStringExtra("wid")); });
        Host.tap(HomeFeed.item(row, R.id.recyclerview, 2));
        Host.waitUntil("the exchange dialog", () -> Host.shownDialog() instanceof DuiHuanBookDialog);
        Host.shownDialog().dismiss();
        Host.tap(HomeFeed.item(row, R.id.recyclerview, 3));
        Host.waitUntil("the VIP dialog", () -> Host.shownDialog() instanceof KaiTongHuiYuanDialog);
        Host.shownDialog().dismiss();
        // Calls are counted before the tap so the wait below can tell when the paid book's check
        // has been sent.
        int asked = server.calls().size();
        Host.tap(HomeFeed.item(row, R.id.recyclerview, 1));
        Host.waitUntil("the check", () -> server.calls().size() > asked);
        // settle lets the check's reply be handled before asserting that neither a screen nor a
        // dialog followed.
        Host.settle();
        assertNull(Host.startedScreen(WordHomeActivity.class));
        assertNull(Host.shownDialog());
    }

    /** Live rooms: paytype 2 opens the picture-text course, 3 asks for the invite code. */
    @Test
    public void liveRoomGate() throws Exception {
        HomeFeed feed = HomeFeed.open();
        // The BannerView's first child is the ViewPager whose pages are the live rooms.
        androidx.viewpager.widget.ViewPager pages = (androidx.viewpager.widget.ViewPager)
                ((BannerView) feed.row("直播课程", "直播课程").findViewById(R.id.vp_view_pager)).getChildAt(0);
        Host.swipePage(pages, true);   // the second live room
        // The pager also shows the side pages, so the tap goes to the page under the pager's
        // centre.
        Host.tap(pageInFront(pages));
        JingPinKeChengActivity course = Host.next(JingPinKeChengActivity.class);
        assertEquals("13071", course.getIntent().getStringExtra("courseId"));
        Host.showsSoon(course.getWindow().getDecorView(), "第一单元 听力与阅读");
        // Going back returns to the feed, so the next swipe and tap reach the same banner.
        course.onBackPressed();
        Host.swipePage(pages, true);   // the third
        Host.tap(pageInFront(pages));
        Host.waitUntil("the invite-code dialog", () -> Host.shownDialog() instanceof YaoQingMaDialog);
    }

    /** A further page of an area's feed that fails (the network down) shows the failed footer, and a tap on it loads that page once the network is back. */
    @Test
    public void failedPageLoadsAgainOnTap() throws Exception {
        // Area 101 (推荐) is used because its feed loads further pages as the list scrolls.
        HomeNewActivity area = area("101", "推荐");
        androidx.recyclerview.widget.RecyclerView list = area.findViewById(R.id.recyclerview_home_index);
        com.chad.library.adapter.base.BaseQuickAdapter<?, ?> rows = (com.chad.library.adapter.base.BaseQuickAdapter<?, ?>) list.getAdapter();
        Host.waitUntil("the feed", () -> rows.getData().size() > 0);
        // With the server stopped, the next page request fails.
        server.stop();
        try {
            // Each round scrolls to the last item to trigger the next page load. The wait ends
            // only once the failed footer shows and the item animator has stopped.
            Host.waitUntil("the failed page", () -> {
                list.scrollToPosition(rows.getItemCount() - 1);
                Host.runFor(java.time.Duration.ofMillis(100));
                return Host.shownText(list, "加载失败，点击重试") != null && !list.getItemAnimator().isRunning();
            });
        } finally {
            // The server is restarted and stored back in server even if the wait fails, so later
            // tests in the class still have one to call.
            server = Host.startStandIn();
        }
        // The row count before the tap lets the wait below see that the retried page added rows.
        int shown = rows.getData().size();
        Host.tapText(list, "加载失败，点击重试");
        Host.waitUntil("the page loaded", () -> {
            Host.runFor(java.time.Duration.ofMillis(100));
            return rows.getData().size() > shown;
        });
    }

    /** An area page's sentence banner opens the drill of its own sentence. */
    @Test
    public void areaSentenceBannerOpensItsDrill() {
        HomeNewActivity area = area("13199", "句子专区");
        // The banner is ready once it is visible and its pager holds at least one page.
        Host.waitUntil("the banner", () -> {
            Host.runFor(java.time.Duration.ofMillis(100));
            BannerView banner = area.findViewById(R.id.convenientBanner);
            return banner != null && banner.isShown() && ((android.view.ViewGroup) banner.getChildAt(0)).getChildCount() > 0;
        });
        Host.tap(pageInFront((androidx.viewpager.widget.ViewPager) ((BannerView) area.findViewById(R.id.convenientBanner)).getChildAt(0)));
        // The front page must open HomeOneDayDrillActivity with word_id 13301, its own sentence.
        assertEquals("13301", Host.startedScreen(HomeOneDayDrillActivity.class).getStringExtra("word_id"));
    }

    /** Material packages that carry neither a price nor a gold flag show in both of their rows, with no tag. */
    @Test
    public void materialsWithoutFlagsShowUntagged() {
        HomeNewActivity area = area("13810", "免费专区");
        View cover = HomeFeed.item(areaRow(area, "免费资料套餐"), R.id.recyclerview, 0);
        // With neither a price nor a gold flag, imageTag is GONE in both the 资料套餐 row and the 资料宝
        // row.
        assertEquals(View.GONE, cover.findViewById(R.id.imageTag).getVisibility());
        View pack = HomeFeed.item(areaRow(area, "免费资料宝"), R.id.recyclerview, 0);
        assertTrue(Host.shows(pack, "高考英语真题合集"));
        assertEquals(View.GONE, pack.findViewById(R.id.imageTag).getVisibility());
    }

    /** "换一批" of a flash-sale section shows the other batch, whose course opens. */
    @Test
    public void flashSaleSwapShowsTheOtherBatch() {
        HomeNewActivity area = area("13830", "秒杀专区");
        View row = areaRow(area, "秒杀好课");
        assertTrue(Host.shows(row, "四级词汇秒杀课"));
        Host.tapText(row, "换一批");
        // areaRow is called again on each round because the swap may rebind the section to a
        // different view.
        Host.waitUntil("the other batch", () -> Host.shows(areaRow(area, "秒杀好课"), "美式发音秒杀课"));
        View sale = HomeFeed.item(areaRow(area, "秒杀好课"), R.id.recyclerviewClass, 0);
        // The swapped sale shows its price and the 秒杀 tip, and opens course 502.
        assertTrue(Host.shows(sale, "59.00") && Host.shows(sale.findViewById(R.id.tv_tip), "秒杀"));
        Host.tap(sale);
        VideoPlayContentNoStartActivity course = Host.follow(VideoPlayContentNoStartActivity.class);
        assertEquals("502", course.getIntent().getStringExtra("courseId"));
        Host.showsSoon(course.getWindow().getDecorView(), "第一章 元音发音");
    }

    /** The area page's row of that section, bound on the screen. */
    private static View areaRow(HomeNewActivity area, String name) {
        // areaRow reads the section names from the adapter's data and works out the row's position
        // from them, rather than from the views.
        androidx.recyclerview.widget.RecyclerView list = area.findViewById(R.id.recyclerview_home_index);
        com.chad.library.adapter.base.BaseQuickAdapter<?, ?> rows = (com.chad.library.adapter.base.BaseQuickAdapter<?, ?>) list.getAdapter();
        View[] row = new View[1];
        Host.waitUntil("the row " + name, () -> {
            Host.runFor(java.time.Duration.ofMillis(100));
            for (int i = 0; i < rows.getData().size(); i++) {
                if (name.equals(((com.cn.rendavan.Bean.GetIndexRecommendContentBean.DataBean.ContentlistBean) rows.getData().get(i)).getName())) {
                    // A data index plus the header count gives the adapter position. For example,
                    // data item 3 under one header is at position 4.
                    int at = i + rows.getHeaderLayoutCount();
                    list.scrollToPosition(at);
                    // The holder is null until the scroll has been laid out, so the wait retries,
                    // letting 100 ms pass each round.
                    androidx.recyclerview.widget.RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(at);
                    row[0] = holder == null ? null : holder.itemView;
                }
            }
            return row[0] != null;
        });
        return row[0];
    }

    /** The area page of that category, as a link to it opens it. */
    private static HomeNewActivity area(String id, String name) {
        // The clock is held and a returning user is set, as HomeFeed.open does, so the area page
        // loads under the same conditions as the main feed.
        Host.holdClock();
        Host.returningUser();
        // The id and name extras are what a link to the area puts on its intent.
        Intent link = new Intent(Host.app(), HomeNewActivity.class).putExtra("id", id).putExtra("name", name);
        return Robolectric.buildActivity(HomeNewActivity.class, link).setup().get();
    }

    /** The pixels of the mark's text colour as it draws on a canvas of its size, or of `room` times its size with it in the middle. */
    private static int markPixels(View mark, int room) {
        Bitmap b = Bitmap.createBitmap(mark.getWidth() * room, mark.getHeight() * room, Bitmap.Config.ARGB_8888);
        android.graphics.Canvas canvas = new android.graphics.Canvas(b);
        // Shifting by (room-1)/2 of the size centres the view. For room 3 and a 40x20 mark the
        // shift is (40, 20); for room 1 it is zero.
        canvas.translate(mark.getWidth() * (room - 1) / 2f, mark.getHeight() * (room - 1) / 2f);
        mark.draw(canvas);
        int[] px = new int[b.getWidth() * b.getHeight()];
        b.getPixels(px, 0, b.getWidth(), 0, 0, b.getWidth(), b.getHeight());
        int n = 0;
        for (int p : px) {
            // Only exact matches with the text colour count, so blended edge pixels are left out;
            // the two counts compare like with like.
            n += p == ((android.widget.TextView) mark).getCurrentTextColor() ? 1 : 0;
        }
        return n;
    }

    /** The banner's page in front: the one under the middle of the pager, between the side pages. */
    private static View pageInFront(androidx.viewpager.widget.ViewPager pages) {
        android.graphics.Rect r = new android.graphics.Rect();
        pages.getGlobalVisibleRect(r);
        // The centre of the pager's visible area on screen is where the front page sits.
        int x = r.centerX(), y = r.centerY();
        for (int i = 0; i < pages.getChildCount(); i++) {
            android.graphics.Rect page = new android.graphics.Rect();
            // The first child whose visible area contains that centre is taken; side pages lie to
            // either side of it.
            if (pages.getChildAt(i).getGlobalVisibleRect(page) && page.contains(x, y)) {
                return pages.getChildAt(i);
            }
        }
        throw new AssertionError("no page in front");
    }

    /** "更多" opens the row's whole list (RecycleViewNewActivity) or another feed page (HomeNewActivity). */
    @Test
    public void morePages() throws Exception {
        HomeFeed feed = HomeFeed.open();
        // The 单词书 row's 更多 must open RecycleViewNewActivity listing the whole set, including
        // 四级核心词汇.
        Host.tap(feed.row("单词书", "雅思核心词汇").findViewById(R.id.llMore));
        RecycleViewNewActivity more = Host.follow(RecycleViewNewActivity.class);
        Host.waitUntil("the whole list", () -> Host.shows(more.getWindow().getDecorView(), "单词书"));
        // One second passes before the snapshot so the list has been drawn in full.
        Host.runFor(java.time.Duration.ofSeconds(1));
        Host.snap(more, "home-more-list");
        assertTrue(Host.shows(more.getWindow().getDecorView(), "四级核心词汇"));
        // The 更多 of 真题试卷 opens HomeNewActivity instead, which is checked by a section only it
        // shows.
        Host.tap(feed.row("真题试卷", "2023年12月四级真题").findViewById(R.id.llMore));
        HomeNewActivity area = Host.follow(HomeNewActivity.class);
        Host.waitUntil("the area page", () -> {
            // Each round lets 200 ms pass so the area page can load before it is searched again.
            Host.runFor(java.time.Duration.ofMillis(200));
            return Host.shows(area.getWindow().getDecorView(), "四六级真题精讲");
        });
    }
}
