package com.cn.rendavan.fm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cn.rendavan.R;
import com.cn.rendavan.activitys.Ui.PhoneLoginActivity;
import com.cn.rendavan.activitys.fm.FmSubActivity;
import com.cn.rendavan.activitys.fm.FmZhuanJiActivity;
import com.cn.rendavan.activitys.fm.FmZhuanJiPlayOrderActivity;
import com.cn.rendavan.box.User;
import com.cn.rendavan.dialog.DialogZhuanJiHaiBao;
import com.cn.rendavan.fragments.fm.FmTuiJianFragment;
import com.cn.rendavan.fragments.fm.MuLuFragment;
import com.cn.rendavan.start.Host;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/** An album's detail and catalogue, subscribing and unsubscribing, sharing its link; a paid album's buy bar. */
public class FmAlbumTest extends FmTestBase {

    @Test
    public void detailSubscribeAndShare() {
        FmZhuanJiActivity album = open("601");
        View screen = album.getWindow().getDecorView();
        assertTrue(Host.shows(screen, "每日英语听力") && Host.shows(screen, "Emma老师") && Host.shows(screen, "第1期 清晨的咖啡馆"));
        TextView subscribe = album.findViewById(R.id.guanzhustatus);
        assertEquals("订阅", subscribe.getText().toString());

        int subs = server.records("fmsubs").size();
        Host.tap(subscribe);
        Host.waitUntil("subscribed", () -> "已订阅".equals(subscribe.getText().toString()));
        assertEquals(subs + 1, server.records("fmsubs").size());
        assertTrue(Host.shows(open("601").getWindow().getDecorView(), "121"));   // its subscriber count, from the store

        Host.tap(subscribe);
        Host.waitUntil("unsubscribed", () -> "订阅".equals(subscribe.getText().toString()));
        assertEquals(subs, server.records("fmsubs").size());

        Host.tap(album.findViewById(R.id.tv_shape));
        Dialog poster = Host.shownDialog();
        assertTrue(poster instanceof DialogZhuanJiHaiBao);
        Host.tap(poster.findViewById(R.id.layer_copy));
        ClipboardManager clip = (ClipboardManager) Host.app().getSystemService(Context.CLIPBOARD_SERVICE);
        assertTrue(clip.getPrimaryClip().getItemAt(0).getText().toString().endsWith("/static/page.html?albumid=601"));
    }

    /** The subscribed albums' screen: a running album reads its episodes so far over its planned ones. */
    @Test
    public void subscribedAlbumReadsItsEpisodesOverThePlan() {
        FmSubActivity subs = Robolectric.setupActivity(FmSubActivity.class);
        View story = Host.row(subs.findViewById(R.id.datalist), "睡前英文故事");
        assertEquals("已更新2/20", ((TextView) story.findViewById(R.id.updatenum)).getText().toString());
    }

    /**
     * A paid album shows its price and sends the buyer to the order, paid with WeChat: stored unpaid, the album stays
     * for sale until the test pays the order; a guest who subscribes is sent to sign in.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void paidAlbumAndGuest() throws Exception {
        FmZhuanJiActivity album = open("16201");
        View buy = album.findViewById(R.id.llVip);
        Host.waitUntil("the buy bar", () -> buy.getVisibility() == View.VISIBLE);
        assertTrue(Host.shows(buy, "原价 | ¥39.00"));
        Host.tap(album.findViewById(R.id.tvOrigina));
        FmZhuanJiPlayOrderActivity order = Host.follow(FmZhuanJiPlayOrderActivity.class);
        assertEquals("16201", order.getIntent().getStringExtra("id"));
        View page = order.findViewById(android.R.id.content);
        Host.showsSoon(page, "雅思听力精讲");
        assertEquals("39.00", ((TextView) order.findViewById(R.id.playOrder_confirm_topUpManey)).getText().toString());
        // the price reads with its word, the charged amount with its own beside the pay control
        assertTrue(Host.shows((View) order.findViewById(R.id.playOrder_confirm_topUpManey).getParent(), "原价"));
        assertTrue(Host.shows((View) order.findViewById(R.id.shifujine).getParent(), "实付金额")
                && order.findViewById(R.id.shifujine).getParent() == order.findViewById(R.id.playOrder_confirm_topUpBtm).getParent());
        Host.weChatInstalled();
        Host.tap(order.findViewById(R.id.playOrder_confirm_weixinLayout));
        Host.snap(order, "fm-album-order");
        int before = server.records("orders").size();
        Host.tapText(page, "确定支付");   // the pay control, by its word
        Host.waitUntil("the order", () -> server.records("orders").size() > before);
        com.google.gson.JsonObject stored = server.records("orders").get(before).getAsJsonObject();
        assertEquals("16201", stored.get("productid").getAsString());
        assertEquals("39.00", stored.get("price").getAsString());
        assertEquals("0", stored.get("status").getAsString());
        Host.waitUntil("still for sale", () -> open("16201").findViewById(R.id.llVip).getVisibility() == View.VISIBLE);
        server.markOrderPaidForTest(stored.get("id").getAsString());
        assertEquals(View.GONE, open("16201").findViewById(R.id.llVip).getVisibility());

        User.saveToken(Host.app(), "");
        User.saveKey(Host.app(), "");
        FmZhuanJiActivity guest = open("601");
        Host.tap(guest.findViewById(R.id.guanzhustatus));
        assertNotNull(Host.startedScreen(PhoneLoginActivity.class));
    }

    /**
     * The catalogue on a 360x640dp phone: dragging the list up scrolls the album's header away, leaving the list the
     * screen below the tabs and the catalogue's bars, where the album's three episodes show one below the other.
     */
    @Test
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void catalogueUnderACollapsingHeader() throws Exception {
        FmZhuanJiActivity album = open("601");
        Host.tap(((com.google.android.material.tabs.TabLayout) album.findViewById(R.id.tabs)).getTabAt(1).view);   // 目录
        RecyclerView list = Fm.nested(album.getSupportFragmentManager(), MuLuFragment.class).getView().findViewById(R.id.recyclerview);
        Host.waitUntil("the catalogue shown", () -> list.isShown() && list.getChildCount() > 0);
        Rect shown = new Rect();
        list.getGlobalVisibleRect(shown);
        float dp = album.getResources().getDisplayMetrics().density;
        Host.swipe(list, 0, -300 * dp);
        list.getGlobalVisibleRect(shown);
        assertTrue("the header gave way: the list shows " + shown.height() / dp + "dp", shown.height() >= 250 * dp);
        java.util.List<String> onScreen = new java.util.ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            Rect at = Host.onScreen(row);
            if (at.top >= shown.top && at.bottom <= shown.bottom) {
                onScreen.addAll(Host.texts(row));
            }
        }
        assertTrue("the album's 3 episodes on screen: " + onScreen,
                onScreen.containsAll(java.util.List.of("第1期 清晨的咖啡馆", "第2期 周末去公园", "第3期 在机场问路")));
    }

    /**
     * 推荐 lists the albums of the album's subject ten a page (album 661's subject has 11): after the second page, 简介
     * and back to 推荐, whose view the pager built again, the list starts from the first page again.
     */
    @Test
    public void recommendationsFromTheFirstPageOnReturn() {
        FmZhuanJiActivity album = open("661");
        com.google.android.material.tabs.TabLayout tabs = album.findViewById(R.id.tabs);
        View pager = album.findViewById(R.id.viewpagerdata);
        Host.tap(tabs.getTabAt(2).view);   // 推荐
        Host.comeToRest(pager);
        FmTuiJianFragment recommended = Fm.nested(album.getSupportFragmentManager(), FmTuiJianFragment.class);
        RecyclerView list = recommended.getView().findViewById(R.id.recyclerview);
        Host.waitUntil("the first page", () -> Host.shows(list, "翻页专辑01"));
        float dp = album.getResources().getDisplayMetrics().density;
        for (int i = 0; i < 10 && !Host.shows(list, "翻页专辑11"); i++) {
            Host.swipe(list, 0, -300 * dp);
        }
        Host.waitUntil("the second page", () -> Host.shows(list, "翻页专辑11"));

        Host.tap(tabs.getTabAt(0).view);   // 简介
        Host.comeToRest(pager);
        Host.tap(tabs.getTabAt(2).view);   // 推荐
        Host.comeToRest(pager);
        Host.waitUntil("the list again", () -> recommended.getView() != null && recommended.getView().findViewById(R.id.recyclerview) != list
                && Host.shows(recommended.getView(), "次播放"));
        RecyclerView again = recommended.getView().findViewById(R.id.recyclerview);
        for (int i = 0; i < 10 && again.canScrollVertically(-1); i++) {
            Host.swipe(again, 0, 300 * dp);   // back up the list, to its top
        }
        assertTrue("the first page again: " + Host.texts(again), Host.shows(again, "翻页专辑01"));
    }

    /** With no network the album screen says why it stays empty. */
    @Test
    public void noNetworkSaysSo() {
        org.robolectric.Shadows.shadowOf(Host.app().getSystemService(android.net.ConnectivityManager.class)).setActiveNetworkInfo(null);
        Intent intent = new Intent(Host.app(), FmZhuanJiActivity.class);
        intent.putExtra("id", "601");
        Robolectric.buildActivity(FmZhuanJiActivity.class, intent).setup();
        assertEquals("网络不可用,请检查网络", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
    }

    /** The album screen as the feed's rows, the catalogue and the player open it (extra id). */
    static FmZhuanJiActivity open(String id) {
        Intent intent = new Intent(Host.app(), FmZhuanJiActivity.class);
        intent.putExtra("id", id);
        FmZhuanJiActivity album = Robolectric.buildActivity(FmZhuanJiActivity.class, intent).setup().get();
        Host.waitUntil("the catalogue", () -> Host.shows(album.getWindow().getDecorView(), "次播放"));
        return album;
    }
}
