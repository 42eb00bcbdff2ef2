/*
 * Checks that the in-app web screens open with the right title and content for a signed-in user.
 * opens taps a settings row, follows the WebContentActivity it starts, and compares the title bar
 * and the WebView's last loaded URL. The other two tests build the topic list and the word VIP
 * purchase screen directly, with the intent extras their usual callers send, then follow the page
 * each one opens. Before every test, a returning user is signed in.
 */
package com.cn.rendavan.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.cn.rendavan.R;
import com.cn.rendavan.activitys.Ui.SetingActivity;
import com.cn.rendavan.activitys.beidanci.BeiDanCiGouMaiJinBiActivity;
import com.cn.rendavan.activitys.web.WebContentActivity;
import com.cn.rendavan.activitys.web.ZhiFuShengMingActivity;
import com.cn.rendavan.home.RecycleViewActivity;
import com.cn.rendavan.start.Host;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;

/** Web pages inside the app: the settings' terms and privacy pages, a topic's article page that the stand-in serves and the payment statement (the gift offer's page: GiftPackTest). */
public class WebPagesTest extends StandInTest {

    @Before
    public void signedIn() {
        Account.returningUser();
    }

    /**
     * The row must start WebContentActivity; the WebView shadow records the last URL it was asked
     * to load, so the page need not render.
     */
    private static void opens(SetingActivity settings, int row, String title, String url) {
        Account.tap(settings.findViewById(row));
        WebContentActivity page = Host.follow(WebContentActivity.class);
        assertEquals(title, ((TextView) page.findViewById(R.id.title_titleText)).getText().toString());
        assertEquals(url, shadowOf((WebView) page.findViewById(R.id.webview)).getLastLoadedUrl());
    }

    @Test
    public void settingsOpenTermsAndPrivacy() {
        SetingActivity settings = Robolectric.buildActivity(SetingActivity.class, new Intent(Host.app(), SetingActivity.class)).setup().get();
        opens(settings, R.id.rl_agreement, "星河外语学院用户协议", "http://www.app-site.example/registerprotocol.html");
        opens(settings, R.id.rl_privacy, "星河外语学院隐私声明", "http://www.app-site.example/secretstatement.html");
    }

    /** A topic list's article (as the pop-up ad opens the list): WebContentActivity loads the page the stand-in serves. */
    @Test
    public void articlePageIsServed() throws Exception {
        // The extras match what the pop-up ad sends: topic id 13030, the list name, and type 12 as
        // an int.
        Intent ad = new Intent(Host.app(), RecycleViewActivity.class).putExtra("id", "13030").putExtra("name", "热门专题").putExtra("type", 12);
        RecycleViewActivity topics = Robolectric.buildActivity(RecycleViewActivity.class, ad).setup().get();
        // Host.row finds the article's row in the list by its title text, so the list must already
        // hold the topic's items.
        View article = Host.row(topics.findViewById(R.id.recyclerview), "四六级备考攻略");
        Account.tap(article);
        WebContentActivity page = Host.follow(WebContentActivity.class);
        assertEquals("四六级备考攻略", ((TextView) page.findViewById(R.id.title_titleText)).getText().toString());
        // The body is checked against what the test server actually served, not only against the
        // URL, so the served page must carry this line.
        assertTrue(Host.servedPage(page.findViewById(R.id.webview)).contains("本页由本地测试服务器提供"));
    }

    /** The payment statement of the word VIP's purchase screen (with the extras the VIP dialog sends): the statement the stand-in serves. */
    @Test
    public void paymentStatement() {
        // Six string extras, as the VIP dialog puts them on its intent, needgoold among them at
        // "-1".
        Intent vip = new Intent(Host.app(), BeiDanCiGouMaiJinBiActivity.class).putExtra("type", "1").putExtra("jumptype", "0")
                .putExtra("showstatus", "0").putExtra("goumaitype", "0").putExtra("wid", "1").putExtra("needgoold", "-1");
        BeiDanCiGouMaiJinBiActivity buy = Robolectric.buildActivity(BeiDanCiGouMaiJinBiActivity.class, vip).setup().get();
        // The plans load after start-up; waiting for the month card's label keeps the fukuan tap
        // from landing on an empty screen.
        Host.waitUntil("the plans", () -> Host.shows(buy.getWindow().getDecorView(), "单词会员月卡"));
        Account.tap(buy.findViewById(R.id.fukuan));
        // fukuan opens ZhiFuShengMingActivity, whose item view holds the statement text checked
        // below.
        ZhiFuShengMingActivity statement = Host.follow(ZhiFuShengMingActivity.class);
        assertEquals("付费协议", ((TextView) statement.findViewById(R.id.title_titleText)).getText().toString());
        assertTrue(Host.shows(statement.findViewById(R.id.item), "购买即表示同意会员服务协议"));
    }
}
