package com.cn.rendavan.words;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.ListView;

import com.cn.rendavan.R;
import com.cn.rendavan.activitys.beidanci.BeiDanCiActivity;
import com.cn.rendavan.activitys.beidanci.BeiDanCiCiKuActivity;
import com.cn.rendavan.activitys.beidanci.DanCiBiaoActivity;
import com.cn.rendavan.activitys.beidanci.BeiDanCiLianXiActivity;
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
import com.cn.rendavan.activitys.beidanci.BeiDanMainActivity;
import com.cn.rendavan.activitys.beidanci.DanCiBookActivity;
import com.cn.rendavan.dialog.KaiTongHuiYuanDialog;
import com.cn.rendavan.fragments.zhuanxiangliancxi.BeiCiBiaoFragment;
import com.cn.rendavan.start.Host;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.Robolectric;

/** OW3 and the start of OW1: the old word-book shop (as the home feed's word-book block opens it), the VIP gate, a free book opened to its progress pages. */
public class OldWordBookTest extends WordsTest {

    private static DanCiBookActivity shop(String userId) {
        Words.signIn(userId);
        Intent intent = new Intent(Host.app(), DanCiBookActivity.class).putExtra("languageId", "1").putExtra("tanchubiaoshi", "单词本");
        return Robolectric.buildActivity(DanCiBookActivity.class, intent).setup().get();
    }

    /** OW3: my word library from a book's page, then the book's word lists (to learn first). */
    @Test
    public void libraryAndWordLists() throws Exception {
        BeiDanCiActivity book = book("18005");
        Host.tap(book.findViewById(R.id.ciku));
        BeiDanCiCiKuActivity library = Host.follow(BeiDanCiCiKuActivity.class);
        Host.tap(Words.row(library.findViewById(R.id.recyclerview), "四级核心词汇"));
        DanCiBiaoActivity lists = Host.follow(DanCiBiaoActivity.class);
        Host.fragment(lists, BeiCiBiaoFragment.class);
        Words.shows(lists.getWindow().getDecorView(), "abandon");
        Host.snap(lists, "words-ow3-lists");
    }

    /** Book 1's page (progress pages), as the shop opens it for a book, for a signed-in seed user. */
    private static BeiDanCiActivity book(String userId) {
        Words.signIn(userId);
        BeiDanCiActivity book = Robolectric.buildActivity(BeiDanCiActivity.class,
                new Intent(Host.app(), BeiDanCiActivity.class).putExtra("wid", "1")).setup().get();
        Words.shows(book.getWindow().getDecorView(), "四级核心词汇");
        return book;
    }

    /** The row of the list's adapter that shows the text, made as the list makes it (taps on it go to the app's listener). */
    static android.view.View listRow(ListView list, String text) {
        android.view.View[] found = new android.view.View[1];
        Host.waitUntil("a row showing " + text, () -> {
            for (int i = 0; list.getAdapter() != null && i < list.getAdapter().getCount(); i++) {
                android.view.View row = list.getAdapter().getView(i, null, list);
                if (Host.shows(row, text)) {
                    found[0] = row;
                    return true;
                }
            }
            return false;
        });
        return found[0];
    }

    @Test
    public void vipBookStaysShutFreeBookOpens() throws Exception {
        DanCiBookActivity shop = shop("18003");
        ListView books = shop.findViewById(R.id.datalistview);
        listRow(books, "六级高频词汇");
        Host.snap(shop, "words-ow3-shop");
        Host.tap(listRow(books, "六级高频词汇"));
        assertTrue(Host.shownDialog() instanceof KaiTongHuiYuanDialog);
        Host.shownDialog().dismiss();

        Host.tap(listRow(books, "四级核心词汇"));
        BeiDanCiFirstActivity guide = Host.follow(BeiDanCiFirstActivity.class);
        Host.tap(guide.findViewById(R.id.tiaoguo));
        BeiDanCiActivity book = Host.follow(BeiDanCiActivity.class);
        Words.shows(book.getWindow().getDecorView(), "四级核心词汇");
        Host.snap(book, "words-ow1-book");
    }

    /** OW5: the word VIP bought through Alipay stays unpaid and the VIP book shut, until the test pays the order. */
    @Test
    public void wordVipOpensVipBooksOnlyOncePaid() throws Exception {
        DanCiBookActivity shop = shop("18001");
        Host.tap(listRow(shop.findViewById(R.id.datalistview), "六级高频词汇"));
        Host.tap(Host.shownDialog().findViewById(R.id.messageDialog_commitBox));
        BeiDanCiGouMaiJinBiActivity buy = Host.follow(BeiDanCiGouMaiJinBiActivity.class);
        Words.shows(buy.getWindow().getDecorView(), "单词会员月卡");
        Host.snap(buy, "words-ow5-buy");
        Host.tap(buy.findViewById(R.id.playOrder_confirm_zhifubaoLayout));
        Host.tap(buy.findViewById(R.id.buy));
        Host.waitUntil("the VIP order", () -> server.records("orders").size() > 0);
        JsonObject order = server.records("orders").get(0).getAsJsonObject();
        assertEquals("bankvip", order.get("kind").getAsString());
        assertEquals("0", order.get("status").getAsString());

        DanCiBookActivity again = shop("18001");
        Host.tap(listRow(again.findViewById(R.id.datalistview), "六级高频词汇"));
        assertTrue(Host.shownDialog() instanceof KaiTongHuiYuanDialog);

        assertTrue(server.markOrderPaidForTest(order.get("id").getAsString()));
        DanCiBookActivity paid = shop("18001");
        Host.tap(listRow(paid.findViewById(R.id.datalistview), "六级高频词汇"));
        assertNotNull(Host.startedScreen(BeiDanCiFirstActivity.class));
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
        Host.tap(listRow(words, "abandon").findViewById(R.id.renshi));
        Host.waitUntil("the word stored as known", () -> server.records("old_study").toString()
                .contains("\"userid\":\"18002\",\"word\":\"18101\",\"status\":\"1\""));

        // then the word test on the words left
        Host.tap(recite.findViewById(R.id.ceshi));
        BeiDanCiCeShiFirstActivity testGuide = Host.follow(BeiDanCiCeShiFirstActivity.class);
        Host.tap(testGuide.findViewById(R.id.tiaoguo));
        BeiDanCiLianXiActivity test = Host.follow(BeiDanCiLianXiActivity.class);
        // the test holds the words left (each question's type is drawn at random)
        Words.shows(test.getWindow().getDecorView(), "测试模式");
        assertTrue(test.getIntent().getStringExtra("data").contains("\"name\":\"ability\""));
        assertFalse(test.getIntent().getStringExtra("data").contains("\"name\":\"abandon\""));
        Host.snap(test, "words-ow1-test");
    }

    /** OW4: the wrong and the collected words of a book, from the book's page (seed user 18005). */
    @Test
    public void wrongAndCollectedWordsListed() throws Exception {
        BeiDanCiActivity book = book("18005");
        Host.tap(book.findViewById(R.id.mycuoci));
        BeiDanCiCuoCiActivity wrong = Host.follow(BeiDanCiCuoCiActivity.class);
        clickItem(wrong.findViewById(R.id.datalistview), "四级核心词汇");
        BeiDanCuoCiListActivity wrongWords = Host.follow(BeiDanCuoCiListActivity.class);
        listRow(wrongWords.findViewById(R.id.datalistView), "ability");
        Host.snap(wrongWords, "words-ow4-wrong");

        Host.tap(book.findViewById(R.id.myshoucang));
        BeiDanCiShouChangActivity collected = Host.follow(BeiDanCiShouChangActivity.class);
        clickItem(collected.findViewById(R.id.datalistview), "四级核心词汇");
        BeiDanShouChangListActivity collectedWords = Host.follow(BeiDanShouChangListActivity.class);
        listRow(collectedWords.findViewById(R.id.datalistView), "absence");
    }

    /** OW2: special drills on the book (word to meaning), from the book's page. */
    @Test
    public void specialDrillOnTheBook() throws Exception {
        BeiDanCiActivity book = book("18002");
        Host.tap(book.findViewById(R.id.zhuanxianglianxi));
        BeiDanZhuanXiangActivity drills = Host.follow(BeiDanZhuanXiangActivity.class);
        Host.tap(drills.findViewById(R.id.dancixuanyi));
        BeiDanZhuanXiangLianXiInnerActivity drill = Host.follow(BeiDanZhuanXiangLianXiInnerActivity.class);
        Words.shows(drill.getWindow().getDecorView(), "abandon");
        Host.snap(drill, "words-ow2-drill");
    }

    /** A tap on the list's item that shows the text, through the list's item listener. */
    private static void clickItem(ListView list, String text) {
        android.view.View row = listRow(list, text);
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            if (Host.shows(list.getAdapter().getView(i, null, list), text)) {
                list.performItemClick(row, i, list.getAdapter().getItemId(i));
                Host.idle();
                return;
            }
        }
    }
}
