package com.cn.rendavan.words;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Rect;
import android.media.MediaPlayer;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.cn.rendavan.R;
import com.cn.rendavan.activitys.beidanci.BeiDanCiActivity;
import com.cn.rendavan.activitys.beidanci.BeiDanCiCiKuActivity;
import com.cn.rendavan.activitys.beidanci.DanCiBiaoActivity;
import com.cn.rendavan.activitys.beidanci.BeiDanCiLianXiActivity;
import com.cn.rendavan.activitys.beidanci.BeiDanCiYiZhiJieXiXiActivity;
import com.cn.rendavan.activitys.beidanci.BeiDanCiCeShiFirstActivity;
import com.cn.rendavan.activitys.beidanci.BeiDanZhuanXiangLianXiInnerActivity;
import com.cn.rendavan.activitys.beidanci.BeiDanZhuanXiangActivity;
import com.cn.rendavan.activitys.beidanci.BeiDanShouChangListActivity;
import com.cn.rendavan.activitys.beidanci.BeiDanCiShouChangActivity;
import com.cn.rendavan.activitys.beidanci.BeiDanCuoCiListActivity;
import com.cn.rendavan.activitys.beidanci.BeiDanCiCuoCiActivity;
import com.cn.rendavan.activitys.beidanci.BeiDanCiFirstActivity;
import com.cn.rendavan.activitys.beidanci.BeiDanCiGouMaiJinBiActivity;
import com.cn.rendavan.activitys.beidanci.BeiDanCiKaiShiFirstActivity;
import com.cn.rendavan.activitys.beidanci.BeiDanCiBeiCiFirstActivity;
import com.cn.rendavan.activitys.beidanci.BeiDanCiBeiCiMoShiActivity;
import com.cn.rendavan.activitys.beidanci.ShuaTiFirstActivity;
import com.cn.rendavan.activitys.beidanci.BeiDanMainActivity;
import com.cn.rendavan.activitys.beidanci.DanCiBookActivity;
import com.cn.rendavan.activitys.beidanci.ZhuanXiangBeiDanCiJieXiActivity;
import com.cn.rendavan.activitys.beidanci.DanCiBooksActivity;
import com.cn.rendavan.activitys.beidanci.BeiDanCiCeBookFirstActivity;
import com.cn.rendavan.dialog.BeiDanCiDeletBookDialog;
import com.cn.rendavan.dialog.ChangBookDialog;
import com.cn.rendavan.dialog.DuiHuanBookDialog;
import com.cn.rendavan.dialog.JinBiBuZuNewDialog;
import com.cn.rendavan.dialog.ChongXinXueXiDialog;
import com.cn.rendavan.dialog.KaiTongHuiYuanDialog;
import com.cn.rendavan.dialog.LoadDialog;
import com.cn.rendavan.fragments.zhuanxiangliancxi.BeiCiBiaoFragment;
import com.cn.rendavan.fragments.zhuanxiangliancxi.BeiDanCiMeiRiJinDuFragment;
import com.cn.rendavan.fragments.zhuanxiangliancxi.ZhuanXiangBeiCiJieXiFragment;
import com.cn.rendavan.start.Host;
import com.cn.rendavan.activitys.beidanci.BeiDanCiJiangZHuangActivity;
import com.cn.rendavan.activitys.beidanci.BeiDanCiJieXiActivity;
import com.cn.rendavan.beidancibean.DanCiBean;
import com.cn.rendavan.dialog.ShapeDanCiDialog;
import com.cn.rendavan.fragments.PinXieZuHeFragment;
import com.cn.rendavan.fragments.TingYiBianYIFragment;
import com.cn.rendavan.fragments.ZhongWenXuanCiFragment;
import com.cn.rendavan.views.NoPreloadViewPager;
import com.google.gson.JsonObject;

import java.util.List;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

/** OW3 and the start of OW1: the old word-book shop (as the home feed's word-book block opens it), the VIP gate, a free book opened to its progress pages. */
public class OldWordBookTest extends WordsTest {

    private static DanCiBookActivity shop(String userId) {
        Host.returningUser(userId);
        Intent intent = new Intent(Host.app(), DanCiBookActivity.class).putExtra("languageId", "1").putExtra("tanchubiaoshi", "单词本");
        return Robolectric.buildActivity(DanCiBookActivity.class, intent).setup().get();
    }

    /** OW3: my word library from a book's page, then the book's word lists (to learn first). */
    @Test
    public void libraryAndWordLists() throws Exception {
        BeiDanCiActivity book = book("18005");
        Host.tap(book.findViewById(R.id.ciku));
        BeiDanCiCiKuActivity library = Host.follow(BeiDanCiCiKuActivity.class);
        Host.tap(Host.row(library.findViewById(R.id.recyclerview), "四级核心词汇"));
        DanCiBiaoActivity lists = Host.follow(DanCiBiaoActivity.class);
        Host.fragment(lists, BeiCiBiaoFragment.class);
        Host.showsSoon(lists.getWindow().getDecorView(), "abandon");
        Host.snap(lists, "words-ow3-lists");
    }

    /** OW3: a word of the to-learn list turned to its meaning (seed user 18006, book 1) is stored as studied. */
    @Test
    public void toLearnWordTurnedIsStored() throws Exception {
        Host.returningUser("18006");
        Intent intent = new Intent(Host.app(), DanCiBiaoActivity.class).putExtra("wid", "1").putExtra("jumptype", "0");
        DanCiBiaoActivity lists = Robolectric.buildActivity(DanCiBiaoActivity.class, intent).setup().get();
        Words.tapRow(Host.fragment(lists, BeiCiBiaoFragment.class).getView().findViewById(R.id.datalistView), "abandon");
        Host.waitUntil("the word stored as studied", () -> "1".equals(studied("18006", "18101")));
    }

    /** OW3: a collected word (seed user 18005, book 1) turned to its meaning and back is stored as studied. */
    @Test
    public void collectedWordTurnedBackIsStored() throws Exception {
        Host.returningUser("18005");
        Intent intent = new Intent(Host.app(), DanCiBiaoActivity.class).putExtra("wid", "1").putExtra("jumptype", "2");
        DanCiBiaoActivity lists = Robolectric.buildActivity(DanCiBiaoActivity.class, intent).setup().get();
        java.lang.reflect.Field tab = BeiCiBiaoFragment.class.getDeclaredField("laingid");
        tab.setAccessible(true);
        ListView[] collected = new ListView[1];
        Host.waitUntil("the collected list", () -> lists.getSupportFragmentManager().getFragments().stream().anyMatch(f -> {
            try {
                return f instanceof BeiCiBiaoFragment && "3".equals(tab.get(f)) && f.getView() != null && (collected[0] = f.getView().findViewById(R.id.datalistView)) != null;
            } catch (IllegalAccessException e) {
                throw new AssertionError(e);
            }
        }));
        Words.tapRow(collected[0], "absence");
        Words.tapRow(collected[0], "n. 缺席；不在");
        Host.waitUntil("the word stored as studied", () -> "1".equals(studied("18005", "18103")));
    }

    /** OW4: a word's analysis whose word has its own sound: a second tap on play while the first plays ends the first player. */
    @Test
    public void analysisPlayTappedTwiceEndsTheFirstPlayer() throws Exception {
        Host.returningUser("18005");
        String word = "{\"id\":\"18102\",\"wid\":\"1\",\"name\":\"ability\",\"languagetype\":\"5\",\"wordaudio\":\"" + Host.SERVER + "/static/speak.wav\","
                + "\"wordinfo\":{\"analysis\":[],\"collstatus\":\"0\",\"example\":[],\"exampledisplay\":1,\"otherword\":[],\"yinbiao\":[]}}";
        Intent intent = new Intent(Host.app(), BeiDanCiYiZhiJieXiXiActivity.class)
                .putExtra("data", "{\"data\":{\"wordsublist\":[" + word + "]}}").putExtra("choosedaci", "0");
        BeiDanCiYiZhiJieXiXiActivity analysis = Robolectric.buildActivity(BeiDanCiYiZhiJieXiXiActivity.class, intent).setup().get();
        Fragment page = Host.fragment(analysis, Fragment.class);
        Host.tap(page.getView().findViewById(R.id.playyinpin));
        java.lang.reflect.Field player = page.getClass().getDeclaredField("mediaPlayer");
        player.setAccessible(true);
        MediaPlayer first = (MediaPlayer) player.get(page);
        Host.tap(page.getView().findViewById(R.id.playyinpin));
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(first).getState());
    }

    /** OW3: my word library (seed user 18009 studies 日语N2词汇, the second of three): the first book removed, the free book below the one studied isn't shown as studied, nor its label in the VIP colour. */
    @Test
    public void libraryRowsKeepTheirStateAfterARemoval() throws Exception {
        Host.returningUser("18009");
        BeiDanCiCiKuActivity library = Robolectric.buildActivity(BeiDanCiCiKuActivity.class, new Intent(Host.app(), BeiDanCiCiKuActivity.class)).setup().get();
        RecyclerView rows = library.findViewById(R.id.recyclerview);
        Host.showsSoon(Host.row(rows, "日语N2词汇"), "学习中...");
        Host.tap(Host.row(rows, "四级核心词汇").findViewById(R.id.llDelete));
        Host.tap(Host.shownDialog(BeiDanCiDeletBookDialog.class).findViewById(R.id.messageDialog_commitBox));
        Host.waitUntil("the book removed", () -> rows.getAdapter().getItemCount() == 2);
        Host.settle();
        android.view.View free = Host.row(rows, "考研英语词汇");
        assertEquals("设为在学", ((TextView) free.findViewById(R.id.status)).getText().toString());
        assertNull("the free label uncoloured", free.findViewById(R.id.statustype).getBackground());
    }

    /** OW3: with no book yet, the book page sends the user to the book list; a free book chosen becomes the one studied. */
    @Test
    public void noBookLeadsToTheListAndAChosenBookIsStudied() throws Exception {
        Host.returningUser("18006");
        Robolectric.buildActivity(BeiDanCiActivity.class, new Intent(Host.app(), BeiDanCiActivity.class)).setup();
        DanCiBooksActivity books = Host.next(DanCiBooksActivity.class);
        Host.row(books.findViewById(R.id.datalistview), "四级核心词汇");
        Host.tap(books.findViewById(R.id.tequan));
        Host.row(books.findViewById(R.id.tequanlistview), "六级高频词汇");
        Host.tap(books.findViewById(R.id.tuijian));
        Words.tapRow(books.findViewById(R.id.datalistview), "四级核心词汇");
        Host.snap(books, "words-ow3-books");
        Host.tap(Host.shownDialog(ChangBookDialog.class).findViewById(R.id.messageDialog_commitBox));
        Host.waitUntil("the book stored", () -> books.isFinishing());
        assertEquals("1", record("users", "18006").get("wordbookid").getAsString());
    }

    /** OW3: a book offered for a share: without WeChat it stays shut; its share picture sent through WeChat stores the share, and the book then opens to be studied. */
    @Test
    public void sharedBookOpensAfterTheShare() throws Exception {
        Host.returningUser("18002");
        DanCiBooksActivity books = bookList();
        ListView list = books.findViewById(R.id.datalistview);
        Words.tapRow(list, "分享可得");
        Host.waitUntil("WeChat missing told", () -> "请先安装微信".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(server.records("old_shares").isEmpty());

        Host.weChatSignedInstalled();
        Words.tapRow(list, "分享可得");
        Host.waitUntil("the share stored", () -> !server.records("old_shares").isEmpty());
        Host.showsSoon(books.findViewById(R.id.name), "四级分享词汇");
        Host.snap(books, "words-ow3-share");
        DanCiBooksActivity again = bookList();
        Words.tapRow(again.findViewById(R.id.datalistview), "四级分享词汇");
        Host.tap(Host.shownDialog(ChangBookDialog.class).findViewById(R.id.messageDialog_commitBox));
        Host.waitUntil("the book studied", again::isFinishing);
        assertEquals("18012", record("users", "18002").get("wordbookid").getAsString());
    }

    /** The book list, as the book-choosing guide opens it. */
    private static DanCiBooksActivity bookList() {
        Intent intent = new Intent(Host.app(), DanCiBooksActivity.class).putExtra("tanchubiaoshi", "1").putExtra("languageId", "1");
        return Robolectric.buildActivity(DanCiBooksActivity.class, intent).setup().get();
    }

    /** OW3: an unpaid VIP book counts as run out and leads to the book list; a book for coins asks for them, and once bought becomes the one studied. */
    @Test
    public void runOutBookLeadsToAnExchangeForCoins() throws Exception {
        Host.returningUser("18008");
        BeiDanCiActivity book = Robolectric.buildActivity(BeiDanCiActivity.class, new Intent(Host.app(), BeiDanCiActivity.class)).setup().get();
        Host.showsSoon(book.getWindow().getDecorView(), "六级高频词汇");
        Host.tap(book.findViewById(R.id.kaishibeici));
        Host.showsSoon(Host.shownDialog().getWindow().getDecorView(), "您的单词本已过期");
        Host.tap(Host.shownDialog().findViewById(R.id.submit));
        Host.tap(Host.follow(BeiDanCiCeBookFirstActivity.class).findViewById(R.id.tiaoguo));
        DanCiBooksActivity books = Host.follow(DanCiBooksActivity.class);
        ListView list = books.findViewById(R.id.datalistview);
        Words.tapRow(list, "雅思核心词汇");
        Host.tap(Host.shownDialog(DuiHuanBookDialog.class).findViewById(R.id.messageDialog_commitBox));
        Host.shownDialog(JinBiBuZuNewDialog.class).dismiss();

        assertTrue(server.fundUserForTest("18008", "gold", "400"));
        Words.tapRow(list, "雅思核心词汇");
        DuiHuanBookDialog exchange = Host.shownDialog(DuiHuanBookDialog.class);
        Host.settle();   // the dialog asks for the coins held
        Host.tap(exchange.findViewById(R.id.messageDialog_commitBox));
        Host.waitUntil("the coins taken", () -> "100".equals(record("users", "18008").get("gold").getAsString()));
        Host.settle();
        Words.tapRow(list, "雅思核心词汇");
        Host.waitUntil("the book studied", books::isFinishing);
        assertEquals("13501", record("users", "18008").get("wordbookid").getAsString());
    }

    /** Book 1's page (progress pages), as the shop opens it for a book, for a signed-in seed user. */
    private static BeiDanCiActivity book(String userId) {
        Host.returningUser(userId);
        BeiDanCiActivity book = Robolectric.buildActivity(BeiDanCiActivity.class,
                new Intent(Host.app(), BeiDanCiActivity.class).putExtra("wid", "1")).setup().get();
        Host.showsSoon(book.getWindow().getDecorView(), "四级核心词汇");
        return book;
    }

    @Test
    public void vipBookStaysShutFreeBookOpens() throws Exception {
        DanCiBookActivity shop = shop("18003");
        ListView books = shop.findViewById(R.id.datalistview);
        android.view.View vip = Host.row(books, "六级高频词汇");
        Host.snap(shop, "words-ow3-shop");
        assertTrue("the book's name heads its row", vip.findViewById(R.id.titlename).getTop() < vip.findViewById(R.id.funame).getTop());
        Words.tapRow(books, "六级高频词汇");
        assertTrue(Host.shownDialog() instanceof KaiTongHuiYuanDialog);
        Host.snap(shop, "words-ow5-vip-dialog");
        Host.shownDialog().dismiss();

        Words.tapRow(books, "四级核心词汇");
        BeiDanCiFirstActivity guide = Host.follow(BeiDanCiFirstActivity.class);
        Host.tap(guide.findViewById(R.id.tiaoguo));
        BeiDanCiActivity book = Host.follow(BeiDanCiActivity.class);
        Host.showsSoon(book.getWindow().getDecorView(), "四级核心词汇");
        Host.snap(book, "words-ow1-book");
    }

    /** OW1: a book's daily record whose count of wrong words is left empty (seed user 18001) is drawn on the 每日记录 page, the count as 0. */
    @Test
    public void dailyRecordWithAnEmptyCountIsDrawn() throws Exception {
        BeiDanCiActivity book = book("18001");
        Host.tap(book.findViewById(R.id.meirijilu));
        assertTrue(Host.fragment(book, BeiDanCiMeiRiJinDuFragment.class).getView().findViewById(R.id.bargraphview).isShown());
    }

    /** OW5: the word VIP bought through Alipay stays unpaid and the VIP book shut, until the test pays the order. */
    @Test
    public void wordVipOpensVipBooksOnlyOncePaid() throws Exception {
        BeiDanCiGouMaiJinBiActivity buy = buyScreen("18001");
        Host.showsSoon(buy.getWindow().getDecorView(), "单词会员月卡");
        assertNull("the page's loading window closed with its data", Host.showing(LoadDialog.class));
        Host.snap(buy, "words-ow5-buy");
        // the amount to pay (beside the control that pays it) and the balance read with their words; the agreement's control names the page it opens
        android.view.View screen = buy.getWindow().getDecorView();
        assertEquals("[实付金额：¥, 30.00, 购买] [余额, 0.00]", Host.texts((android.view.View) Host.shownText(screen, "实付金额").getParent())
                + " " + Host.texts((android.view.View) buy.findViewById(R.id.playOrder_confirm_balanceManey).getParent()));
        Host.tapText(screen, "付费协议");
        assertNotNull(Host.startedScreen(com.cn.rendavan.activitys.web.ZhiFuShengMingActivity.class));
        JsonObject order = orderByAlipay(buy);
        assertEquals("bankvip", order.get("kind").getAsString());
        assertEquals("0", order.get("status").getAsString());

        DanCiBookActivity again = shop("18001");
        Words.tapRow(again.findViewById(R.id.datalistview), "六级高频词汇");
        assertTrue(Host.shownDialog() instanceof KaiTongHuiYuanDialog);

        assertTrue(server.markOrderPaidForTest(order.get("id").getAsString()));
        DanCiBookActivity paid = shop("18001");
        Words.tapRow(paid.findViewById(R.id.datalistview), "六级高频词汇");
        assertNotNull(Host.startedScreen(BeiDanCiFirstActivity.class));
    }

    /** The buying screen, as a VIP book of the shop opens it through KaiTongHuiYuanDialog. */
    private static BeiDanCiGouMaiJinBiActivity buyScreen(String userId) {
        DanCiBookActivity shop = shop(userId);
        Words.tapRow(shop.findViewById(R.id.datalistview), "六级高频词汇");
        Host.tap(Host.shownDialog().findViewById(R.id.messageDialog_commitBox));
        return Host.follow(BeiDanCiGouMaiJinBiActivity.class);
    }

    /** Pays what is chosen through Alipay, and gives back the order this adds. */
    private static JsonObject orderByAlipay(BeiDanCiGouMaiJinBiActivity buy) {
        Host.tap(buy.findViewById(R.id.playOrder_confirm_zhifubaoLayout));
        int before = server.records("orders").size();
        Host.tap(buy.findViewById(R.id.buy));
        Host.waitUntil("the order", () -> server.records("orders").size() > before);
        return server.records("orders").get(before).getAsJsonObject();
    }

    /** OW5: gold coins: through Alipay or WeChat Pay the order stays unpaid and the coins as they were; a balance the test gives buys them. */
    @Test
    public void goldCoinsUnpaidByAlipayBoughtFromBalance() throws Exception {
        assertTrue(server.fundUserForTest("18004", "balance", "100.00"));
        BeiDanCiGouMaiJinBiActivity buy = buyScreen("18004");
        GridView coins = buy.findViewById(R.id.jinegridview);
        Host.waitUntil("the coin plans", () -> coins.getAdapter() != null && coins.getAdapter().getCount() == 2);
        Host.tap(buy.findViewById(R.id.jinbishow));
        Host.waitUntil("the coins and the ways to pay on screen", () -> coins.getGlobalVisibleRect(new Rect())
                && buy.findViewById(R.id.playOrder_confirm_weixinLayout).getGlobalVisibleRect(new Rect()));
        assertTrue(Host.shows(Host.row(coins, 1), "600"));
        Host.tap(Host.row(coins, 1));
        Host.snap(buy, "words-ow5-gold");
        JsonObject order = orderByAlipay(buy);
        assertEquals("gold", order.get("kind").getAsString());
        assertEquals("50.00", order.get("price").getAsString());
        assertEquals("0", order.get("status").getAsString());
        assertEquals("0", record("users", "18004").get("gold").getAsString());
        // through WeChat Pay the order also stays unpaid, and a device without WeChat is told so
        Host.tap(buy.findViewById(R.id.playOrder_confirm_weixinLayout));
        int before = server.records("orders").size();
        Host.tap(buy.findViewById(R.id.buy));
        Host.waitUntil("WeChat missing told", () -> "未安装微信".equals(ShadowToast.getTextOfLatestToast()));
        JsonObject weChatOrder = server.records("orders").get(before).getAsJsonObject();
        assertEquals("gold", weChatOrder.get("kind").getAsString());
        assertEquals("0", weChatOrder.get("status").getAsString());
        assertEquals("0", record("users", "18004").get("gold").getAsString());

        Host.tap(buy.findViewById(R.id.playOrder_confirm_balanceRadio));   // the check box ticks itself
        Host.tap(buy.findViewById(R.id.buy));
        Host.waitUntil("the coins bought from the balance", () -> "600".equals(record("users", "18004").get("gold").getAsString()));
        assertEquals("50.00", record("users", "18004").get("balance").getAsString());
    }

    /** OW1: reciting from a book's page: today's words listed, a word marked known is stored and leaves the list. */
    @Test
    public void reciteMarksWordsKnown() throws Exception {
        BeiDanCiActivity book = book("18002");
        Host.tap(book.findViewById(R.id.kaishibeici));
        BeiDanCiKaiShiFirstActivity guide = Host.follow(BeiDanCiKaiShiFirstActivity.class);
        Host.tap(guide.findViewById(R.id.tiaoguo));
        BeiDanMainActivity recite = Host.follow(BeiDanMainActivity.class);
        ListView words = recite.findViewById(R.id.datalistView);
        Host.snap(recite, "words-ow1-recite");
        Host.tap(Host.row(words, "abandon").findViewById(R.id.renshi));
        Host.waitUntil("the word stored as known", () -> "1".equals(studied("18002", "18101")));

        // then the word test on the words left
        Host.tap(recite.findViewById(R.id.ceshi));
        BeiDanCiCeShiFirstActivity testGuide = Host.follow(BeiDanCiCeShiFirstActivity.class);
        Host.tap(testGuide.findViewById(R.id.tiaoguo));
        BeiDanCiLianXiActivity test = Host.follow(BeiDanCiLianXiActivity.class);
        // the test holds the words left (each question's type is drawn at random)
        Host.showsSoon(test.getWindow().getDecorView(), "测试模式");
        assertTrue(test.getIntent().getStringExtra("data").contains("\"name\":\"ability\""));
        assertFalse(test.getIntent().getStringExtra("data").contains("\"name\":\"abandon\""));
        Host.snap(test, "words-ow1-test");
    }

    /** OW1: the recite mode (背词) from the recite list, past its first-time guide: each tap on 标记已知 stores the word in view, the next one after the first. */
    @Test
    public void reciteModeMarksEachWordKnown() throws Exception {
        BeiDanCiActivity book = book("18004");
        Host.tap(book.findViewById(R.id.kaishibeici));
        Host.tap(Host.follow(BeiDanCiKaiShiFirstActivity.class).findViewById(R.id.tiaoguo));
        BeiDanMainActivity recite = Host.follow(BeiDanMainActivity.class);
        ListView list = recite.findViewById(R.id.datalistView);
        Host.waitUntil("today's words", () -> list.getAdapter() != null && list.getAdapter().getCount() > 1);
        Host.tap(recite.findViewById(R.id.beici));
        Host.tap(Host.follow(BeiDanCiBeiCiFirstActivity.class).findViewById(R.id.tiaoguo));
        BeiDanCiBeiCiMoShiActivity mode = Host.follow(BeiDanCiBeiCiMoShiActivity.class);
        List<DanCiBean.WordsublistBean> words = new com.google.gson.Gson().fromJson(mode.getIntent().getStringExtra("data"), DanCiBean.class).getData().getWordsublist();
        Host.snap(mode, "words-ow1-recite-mode");
        Host.tap(mode.findViewById(R.id.biaojiyizhi));
        Host.waitUntil("the first word stored as known", () -> "1".equals(studied("18004", words.get(0).getId())));
        Host.tap(mode.findViewById(R.id.biaojiyizhi));
        Host.waitUntil("the second word stored as known", () -> "1".equals(studied("18004", words.get(1).getId())));
    }

    /** OW1: the recite mode's first-use guide (ShuaTiFirstActivity), its last page reached twice within a second, opens the recite mode once. */
    @Test
    public void questionGuideLastPageTwiceOpensTheReciteModeOnce() throws Exception {
        Host.returningUser("18004");
        ShuaTiFirstActivity guide = Robolectric.buildActivity(ShuaTiFirstActivity.class, new Intent(Host.app(), ShuaTiFirstActivity.class)).setup().get();
        androidx.viewpager.widget.ViewPager pages = guide.findViewById(R.id.first_dataView);
        Host.swipePage(pages, true);
        Host.swipePage(pages, false);
        Host.swipePage(pages, true);
        Thread.sleep(1500);   // past the last page's 1 s timers (a thread's sleep each)
        Host.idle();
        assertNotNull(Host.startedScreen(BeiDanCiBeiCiMoShiActivity.class));
        assertNull("the recite mode opened a second time", Host.startedScreen(BeiDanCiBeiCiMoShiActivity.class));
    }

    /** OW1: the word test, its first answer wrong (the page then takes no other; the word's analysis opens, 继续 goes on) and the rest right (each word right twice, pages added as the test goes), reaches the award screen, whose share draws the poster; 我的错词 then lists none of the words; the award left by its back arrow. */
    @Test
    public void wordTestLeadsToTheAwardAndThePoster() throws Exception {
        BeiDanCiActivity book = book("18003");
        Host.tap(book.findViewById(R.id.kaishibeici));
        Host.tap(Host.follow(BeiDanCiKaiShiFirstActivity.class).findViewById(R.id.tiaoguo));
        BeiDanMainActivity recite = Host.follow(BeiDanMainActivity.class);
        Host.row(recite.findViewById(R.id.datalistView), "abandon");
        Host.tap(recite.findViewById(R.id.ceshi));
        Host.tap(Host.follow(BeiDanCiCeShiFirstActivity.class).findViewById(R.id.tiaoguo));
        BeiDanCiLianXiActivity test = Host.follow(BeiDanCiLianXiActivity.class);
        answer(test, false);
        answerAgain(test);   // a second answer on the page counts for nothing
        Host.runFor(java.time.Duration.ofSeconds(1));   // the wrong-answer sound plays out
        Intent asked = Host.startedScreen(BeiDanCiJieXiActivity.class);
        assertNotNull("the word's analysis opens", asked);
        BeiDanCiJieXiActivity analysis = Robolectric.buildActivity(BeiDanCiJieXiActivity.class, asked).setup().get();
        Host.showsSoon(analysis.getWindow().getDecorView(), "abandon");
        Host.tap(analysis.findViewById(R.id.goon));
        shadowOf(test).receiveResult(asked, shadowOf(analysis).getResultCode(), shadowOf(analysis).getResultIntent());
        NoPreloadViewPager pages = test.findViewById(R.id.myviewpager);
        Host.waitUntil("the next question", () -> pages.getCurrentItem() == 1);
        int answers = 1;
        Intent awarded;
        while ((awarded = Host.startedScreen(BeiDanCiJiangZHuangActivity.class)) == null) {
            assertTrue("the test ends", ++answers <= 13);
            answer(test, true);
            Host.runFor(java.time.Duration.ofSeconds(1));   // the right-answer sound plays out
        }
        assertEquals(11, answers);   // five words, each right twice, the first also once wrong
        BeiDanCiJiangZHuangActivity award = Robolectric.buildActivity(BeiDanCiJiangZHuangActivity.class, awarded).setup().get();
        Host.showsSoon(award.findViewById(R.id.count), "5个");
        Host.snap(award, "words-ow1-award");
        Host.tap(award.findViewById(R.id.fenxiang));
        assertNotNull(Host.shownDialog(ShapeDanCiDialog.class));   // the poster drawn from the award, offered for sharing

        // each word, known with at most one wrong answer, was posted off the wrong list: 我的错词 lists no book
        Host.waitUntil("the five words posted off the wrong list", () -> server.calls().stream().filter(c -> c.startsWith("/index.php/Home/Api2/postword.html")
                && c.contains("seedtoken18003") && c.contains("\"remove\":\"1\"")).count() == 5);
        Host.tap(book.findViewById(R.id.mycuoci));
        BeiDanCiCuoCiActivity wrong = Host.follow(BeiDanCiCuoCiActivity.class);
        Host.waitUntil("no book of wrong words", () -> wrong.findViewById(R.id.datalistview).getVisibility() == android.view.View.GONE);
        Host.snap(wrong, "words-ow4-none-wrong");

        // the award's back arrow opens the book's page and hands the test no answer, which the test takes
        Host.shownDialog(ShapeDanCiDialog.class).dismiss();
        Host.tap(award.findViewById(R.id.backimg));
        shadowOf(test).receiveResult(awarded, shadowOf(award).getResultCode(), shadowOf(award).getResultIntent());
    }

    /** A second (right) answer on the page in view, which has taken its answer: the page may take no tap at all. */
    private static void answerAgain(BeiDanCiLianXiActivity test) throws Exception {
        try {
            answer(test, true);
        } catch (AssertionError refused) {
            assertTrue(refused.getMessage(), refused.getMessage().contains("didn't click"));
        }
    }

    /** Answers the test's page in view, right or wrong, as its word's data says. */
    private static void answer(BeiDanCiLianXiActivity test, boolean right) throws Exception {
        Fragment[] shown = new Fragment[1];
        NoPreloadViewPager pager = test.findViewById(R.id.myviewpager);
        Host.waitUntil("a question in view", () -> {
            if (pager.getScrollX() != pager.getCurrentItem() * pager.getWidth()) {
                Host.comeToRest(pager);   // the pager's slide ends (it runs on drawn frames, which the test's looper doesn't draw)
                return false;
            }
            for (Fragment f : test.getSupportFragmentManager().getFragments()) {
                Rect seen = new Rect();
                if (f.getView() != null && f.getView().isShown() && f.getView().getGlobalVisibleRect(seen) && seen.width() == f.getView().getWidth()) {
                    shown[0] = f;   // the page on screen
                }
            }
            return shown[0] != null;
        });
        Fragment page = shown[0];
        java.lang.reflect.Field index = page.getClass().getDeclaredField("myIndex");
        java.lang.reflect.Field data = page.getClass().getDeclaredField("mDataBean");
        index.setAccessible(true);
        data.setAccessible(true);
        DanCiBean.WordsublistBean word = ((DanCiBean) data.get(page)).getData().getWordsublist().get(index.getInt(page));
        if (page instanceof PinXieZuHeFragment) {
            GridView letters = page.getView().findViewById(R.id.gridviewdata);
            List<String> pieces = word.getTypefour().getBottom();
            String left = word.getTypefour().getRight();
            boolean[] used = new boolean[pieces.size()];
            for (int i = 0; !right && i < Integer.parseInt(word.getTypefour().getNum()); i++) {   // the pieces as listed: shuffled, so wrong
                Host.tap(Host.row(letters, i));
            }
            while (right && !left.isEmpty()) {
                int i = 0;
                while (used[i] || !left.startsWith(pieces.get(i))) {
                    i++;
                }
                used[i] = true;
                left = left.substring(pieces.get(i).length());
                Host.tap(Host.row(letters, i));
            }
            return;
        }
        DanCiBean.WordsublistBean.TypeoneBean one = word.getTypeone();
        List<String> options = page instanceof ZhongWenXuanCiFragment ? word.getTypetwo().getBottom() : page instanceof TingYiBianYIFragment ? word.getTypethree().getBottom() : one.getBottom();
        int at = options.indexOf(page instanceof ZhongWenXuanCiFragment ? word.getTypetwo().getRight() : page instanceof TingYiBianYIFragment ? word.getTypethree().getRight() : one.getRight());
        ListView list = page.getView().findViewById(page instanceof TingYiBianYIFragment ? R.id.gridviewdata : R.id.datalist);
        Host.tap(Host.row(list, right ? at : (at + 1) % options.size()));
    }

    /** OW1: the word test, its 中文选词 page in view, made anew by the system (as after a process restore) comes back and takes an answer. */
    @Test
    public void wordTestComesBackAfterARestore() throws Exception {
        BeiDanCiActivity book = book("18005");
        Host.tap(book.findViewById(R.id.kaishibeici));
        Host.tap(Host.follow(BeiDanCiKaiShiFirstActivity.class).findViewById(R.id.tiaoguo));
        BeiDanMainActivity recite = Host.follow(BeiDanMainActivity.class);
        Host.row(recite.findViewById(R.id.datalistView), "abandon");
        Host.tap(recite.findViewById(R.id.ceshi));
        Host.tap(Host.follow(BeiDanCiCeShiFirstActivity.class).findViewById(R.id.tiaoguo));
        Intent asked = Host.startedScreen(BeiDanCiLianXiActivity.class);
        ActivityController<BeiDanCiLianXiActivity> test;
        int tries = 0;
        do {   // each page's kind is drawn at random: a test whose first page is 中文选词
            assertTrue("a first page of 中文选词", ++tries <= 60);
            test = Robolectric.buildActivity(BeiDanCiLianXiActivity.class, asked).setup();
        } while (!(Host.fragment(test.get(), Fragment.class) instanceof ZhongWenXuanCiFragment));
        test.recreate();
        answer(test.get(), true);
    }

    /** OW1: the word test, its first two words answered right once: the second word comes back as the kind of question after its own, not after the first word's. */
    @Test
    public void wordTestBringsAWordBackAsTheKindAfterItsOwn() throws Exception {
        BeiDanCiActivity book = book("18004");
        Host.tap(book.findViewById(R.id.kaishibeici));
        Host.tap(Host.follow(BeiDanCiKaiShiFirstActivity.class).findViewById(R.id.tiaoguo));
        BeiDanMainActivity recite = Host.follow(BeiDanMainActivity.class);
        ListView words = recite.findViewById(R.id.datalistView);
        Host.waitUntil("today's words", () -> words.getAdapter() != null && words.getAdapter().getCount() > 1);
        Host.tap(recite.findViewById(R.id.ceshi));
        Host.tap(Host.follow(BeiDanCiCeShiFirstActivity.class).findViewById(R.id.tiaoguo));
        Intent asked = Host.startedScreen(BeiDanCiLianXiActivity.class);
        List<Class<?>> kinds = java.util.Arrays.asList(com.cn.rendavan.fragments.BeiCiDanCiXuanYiFragment.class, ZhongWenXuanCiFragment.class, TingYiBianYIFragment.class, PinXieZuHeFragment.class);
        java.lang.reflect.Field list = BeiDanCiLianXiActivity.class.getDeclaredField("fragmentArrayList");
        list.setAccessible(true);
        BeiDanCiLianXiActivity test;
        List<?> pages;
        int first, second, tries = 0;
        do {   // each word's kind is drawn at random: a second word whose kind isn't the one after the first's
            assertTrue("a second word of another kind", ++tries <= 60);
            test = Robolectric.buildActivity(BeiDanCiLianXiActivity.class, asked).setup().get();
            pages = (List<?>) list.get(test);
            first = kinds.indexOf(pages.get(0).getClass());
            second = kinds.indexOf(pages.get(1).getClass());
        } while (second == (first + 1) % 4);
        answer(test, true);
        Host.runFor(java.time.Duration.ofSeconds(1));   // the right-answer sound plays out
        answer(test, true);
        assertEquals(kinds.get((second + 1) % 4), pages.get(pages.size() - 1).getClass());
    }

    /** OW1: a book learned through offers to start again (past the first-time guide); restarting clears its study. */
    @Test
    public void finishedBookIsRestarted() throws Exception {
        Host.returningUser("18007");
        BeiDanCiActivity book = Robolectric.buildActivity(BeiDanCiActivity.class, new Intent(Host.app(), BeiDanCiActivity.class)).setup().get();
        TextView start = book.findViewById(R.id.kaishibeici);
        Host.showsSoon(start, "重新学习");
        Host.tap(start);
        Host.tap(Host.follow(BeiDanCiKaiShiFirstActivity.class).findViewById(R.id.tiaoguo));
        Host.tap(start);
        Host.tap(Host.shownDialog(ChongXinXueXiDialog.class).findViewById(R.id.messageDialog_commitBox));
        Host.showsSoon(start, "开始背单词");
        assertEquals("", studied("18007", "18111"));
    }

    /** OW4: the wrong and the collected words of a book, from the book's page (seed user 18005). */
    @Test
    public void wrongAndCollectedWordsListed() throws Exception {
        BeiDanCiActivity book = book("18005");
        Host.tap(book.findViewById(R.id.mycuoci));
        BeiDanCiCuoCiActivity wrong = Host.follow(BeiDanCiCuoCiActivity.class);
        Words.tapRow(wrong.findViewById(R.id.datalistview), "四级核心词汇");
        BeiDanCuoCiListActivity wrongWords = Host.follow(BeiDanCuoCiListActivity.class);
        ListView wrongList = wrongWords.findViewById(R.id.datalistView);
        android.view.View ability = Host.row(wrongList, "ability");
        Host.snap(wrongWords, "words-ow4-wrong");
        // a row turned to its meaning opens the word's analysis; one marked known is stored so
        Host.tap(ability);
        Host.tap(ability.findViewById(R.id.jiexi));
        BeiDanCiYiZhiJieXiXiActivity analysis = Host.follow(BeiDanCiYiZhiJieXiXiActivity.class);
        Host.showsSoon(analysis.getWindow().getDecorView(), "ability");
        Host.showsSoon(analysis.getWindow().getDecorView(), "Nothing can nullify her ability.");   // the example as served
        Host.snap(analysis, "words-ow4-analysis");
        Host.tap(Host.row(wrongList, "absolute").findViewById(R.id.renshi));
        Host.waitUntil("the word stored as known", () -> "1".equals(studied("18005", "18104")));
        // the re-test holds the wrong words
        Host.tap(wrongWords.findViewById(R.id.ceshi));
        BeiDanCiLianXiActivity retest = Host.follow(BeiDanCiLianXiActivity.class);
        assertEquals("1", retest.getIntent().getStringExtra("jump"));
        assertTrue(retest.getIntent().getStringExtra("data").contains("\"name\":\"ability\""));

        Host.tap(book.findViewById(R.id.myshoucang));
        BeiDanCiShouChangActivity collected = Host.follow(BeiDanCiShouChangActivity.class);
        Words.tapRow(collected.findViewById(R.id.datalistview), "四级核心词汇");
        BeiDanShouChangListActivity collectedWords = Host.follow(BeiDanShouChangListActivity.class);
        Host.row(collectedWords.findViewById(R.id.datalistView), "absence");
        Host.snap(collectedWords, "words-ow4-collected");
        Host.tap(collectedWords.findViewById(R.id.back));   // its 返回 shares the header's place with the wrong list's banck
        assertTrue(collectedWords.isFinishing());
    }

    /** OW2: special drills on the book (word to meaning), from the book's page: a wrong meaning is stored as an error and opens the word's analysis. */
    @Test
    public void specialDrillOnTheBook() throws Exception {
        BeiDanCiActivity book = book("18004");
        Host.tap(book.findViewById(R.id.zhuanxianglianxi));
        BeiDanZhuanXiangActivity drills = Host.follow(BeiDanZhuanXiangActivity.class);
        Host.tap(drills.findViewById(R.id.dancixuanyi));
        BeiDanZhuanXiangLianXiInnerActivity drill = Host.follow(BeiDanZhuanXiangLianXiInnerActivity.class);
        Host.showsSoon(drill.getWindow().getDecorView(), "abandon");
        Host.snap(drill, "words-ow2-drill");
        Words.tapRow(drill.findViewById(R.id.datalist), "n. 能力；才能");
        Host.runFor(java.time.Duration.ofSeconds(1));   // the wrong-answer sound plays out
        ZhuanXiangBeiDanCiJieXiActivity analysis = Host.next(ZhuanXiangBeiDanCiJieXiActivity.class);
        Host.showsSoon(analysis.getWindow().getDecorView(), "He abandoned his car");
        Host.snap(analysis, "words-ow2-analysis");
        Host.waitUntil("the error stored", () -> "0".equals(studied("18004", "18101")));
    }

    /** OW2: the meaning-to-word drill (中文选词) on the book: a word answered right, its range chosen again, shows its chosen word as right. */
    @Test
    public void meaningDrillShowsAnAnsweredWordRightAgain() throws Exception {
        BeiDanCiActivity book = book("18004");
        Host.tap(book.findViewById(R.id.zhuanxianglianxi));
        Host.tap(Host.follow(BeiDanZhuanXiangActivity.class).findViewById(R.id.zhongwenxuanci));
        BeiDanZhuanXiangLianXiInnerActivity drill = Host.follow(BeiDanZhuanXiangLianXiInnerActivity.class);
        Host.showsSoon(drill.getWindow().getDecorView(), "v. 放弃；抛弃");
        Words.tapRow(drill.findViewById(R.id.datalist), "abandon");   // the right word, the last of the four
        Host.runFor(java.time.Duration.ofSeconds(1));   // the right-answer sound plays out
        Host.tap(drill.findViewById(R.id.chooseindex));
        GridView ranges = shadowOf(Host.app()).getLatestPopupWindow().getContentView().findViewById(R.id.dataindexgrid);
        Host.tap(Host.row(ranges, "1～5"));
        Host.showsSoon(drill.getWindow().getDecorView(), "v. 放弃；抛弃");
        android.view.View chosen = Host.row(drill.findViewById(R.id.datalist), "abandon");
        assertEquals(R.drawable.itemrightshap, shadowOf(chosen.getBackground()).getCreatedFromResId());
    }

    /** OW2: a special drill's word analysis: an example's play button reads it out, and the analysis made anew by the system (as after a process restore) comes back. */
    @Test
    public void drillAnalysisPlaysAnExampleAndComesBack() throws Exception {
        BeiDanCiActivity book = book("18004");
        Host.tap(book.findViewById(R.id.zhuanxianglianxi));
        Host.tap(Host.follow(BeiDanZhuanXiangActivity.class).findViewById(R.id.dancixuanyi));
        BeiDanZhuanXiangLianXiInnerActivity drill = Host.follow(BeiDanZhuanXiangLianXiInnerActivity.class);
        Host.showsSoon(drill.getWindow().getDecorView(), "abandon");
        Words.tapRow(drill.findViewById(R.id.datalist), "n. 能力；才能");
        Host.runFor(java.time.Duration.ofSeconds(1));   // the wrong-answer sound plays out
        ActivityController<ZhuanXiangBeiDanCiJieXiActivity> analysis = Robolectric.buildActivity(ZhuanXiangBeiDanCiJieXiActivity.class,
                Host.startedScreen(ZhuanXiangBeiDanCiJieXiActivity.class)).setup();
        ListView examples = Host.fragment(analysis.get(), ZhuanXiangBeiCiJieXiFragment.class).getView().findViewById(R.id.datalist);
        Host.tap(Host.row(examples, "He abandoned his car").findViewById(R.id.iv_play_word));
        Host.idle();
        analysis.recreate();
        Host.showsSoon(analysis.get().getWindow().getDecorView(), "He abandoned his car");
    }

    /** OW2: the spelling drill (拼写组合), a filled letter replaced by the right one before the word is done: the word spelled right counts as right (seed user 2, on book 1). */
    @Test
    public void spellingDrillTakesAReplacedLetter() throws Exception {
        Host.returningUser("2");
        Host.signIn("seedkey0002", "seedtoken0002", "2");   // seed.json's key and token for user 2
        BeiDanCiActivity book = Robolectric.buildActivity(BeiDanCiActivity.class, new Intent(Host.app(), BeiDanCiActivity.class).putExtra("wid", "1")).setup().get();
        Host.showsSoon(book.getWindow().getDecorView(), "四级核心词汇");
        Host.tap(book.findViewById(R.id.zhuanxianglianxi));
        Host.tap(Host.follow(BeiDanZhuanXiangActivity.class).findViewById(R.id.pinxiezuhe));
        BeiDanZhuanXiangLianXiInnerActivity drill = Host.follow(BeiDanZhuanXiangLianXiInnerActivity.class);
        Host.showsSoon(drill.getWindow().getDecorView(), "放弃");
        android.view.View page = Host.fragment(drill, com.cn.rendavan.fragments.zhuanxiangliancxi.PinXieZuHeFragment.class).getView();
        GridView letters = page.findViewById(R.id.gridviewdata);
        android.view.ViewGroup slots = page.findViewById(R.id.showlayout);
        Host.tap(Host.row(letters, 6));   // "b" in the first place: wrong
        Host.tap(slots.getChildAt(0));
        Host.tap(Host.row(letters, 3));   // replaced by "a"
        for (int i : new int[] {6, 5, 0, 1, 2, 4}) {   // "bandon"
            Host.tap(Host.row(letters, i));
        }
        Intent[] analysis = new Intent[1];   // a wrong spelling opens the word's analysis; a right one posts it known
        Host.waitUntil("the spelling judged", () -> (analysis[0] = Host.startedScreen(ZhuanXiangBeiDanCiJieXiActivity.class)) != null
                || server.calls().stream().anyMatch(c -> c.startsWith("/index.php/Home/Api2/joinisknowword.html") && c.contains("seedtoken0002")));
        assertNull("the analysis of a wrong spelling", analysis[0]);
    }

    /** The stored study status of an old-book word for a user ("" for none). */
    private static String studied(String userId, String word) {
        for (com.google.gson.JsonElement e : server.records("old_study")) {
            JsonObject r = e.getAsJsonObject();
            if (userId.equals(r.get("userid").getAsString()) && word.equals(r.get("word").getAsString())) {
                return r.get("status").getAsString();
            }
        }
        return "";
    }
}
