/*
 * Checks the gift-pack flow against the server's gift data for the user signed in before each
 * test. The offer page, an HtmlActivity opened by giftpackid, is checked for its title and web
 * content. Its give-up dialog is dismissed with the keep button, and the claim is confirmed both
 * on the claimed screen and as a giftclaims row. My gifts then lists the packs: an unapproved
 * claim leads back to the claimed screen, and an approved one is marked read and opens its product
 * list, whose row starts the word book. The row helper finds list rows by the text they show.
 */
package com.cn.rendavan.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.cn.rendavan.R;
import com.cn.rendavan.activitys.Ui.GetBigGifActivity;
import com.cn.rendavan.activitys.beidanci.DanCiBookActivity;
import com.cn.rendavan.activitys.my.MyGiftActivity;
import com.cn.rendavan.activitys.my.MyGiftDetialActivity;
import com.cn.rendavan.activitys.web.HtmlActivity;
import com.cn.rendavan.dialog.DialogNotbigGif;
import com.cn.rendavan.start.Host;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;

/** Claim the new-user gift pack (the offer page, then the advisor), and my gifts with their products. */
public class GiftPackTest extends StandInTest {

    @Before
    public void signedIn() {
        Account.returningUser();
    }

    @Test
    @org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
    public void claimTheNewUserPack() throws Exception {
        // as the gift-pack dialog opens the offer
        Intent offer = new Intent(Host.app(), HtmlActivity.class);
        // The pack id goes in as a string extra, the way the gift-pack dialog opens the offer.
        offer.putExtra("giftpackid", "1");
        HtmlActivity page = Robolectric.buildActivity(HtmlActivity.class, offer).setup().get();
        // The title's text is awaited as the sign that the pack's details have arrived.
        Host.waitUntil("the offer", () -> Host.shows(page.findViewById(R.id.title_titleText), "新人学习礼包"));
        // The offer's page shows the details that the stand-in serves
        assertTrue(shadowOf((android.webkit.WebView) page.findViewById(R.id.vestrewWebView)).getLastLoadDataWithBaseURL().data.contains("新人专享：7天课程会员"));
        // 放弃福利 asks first; its 继续领取 keeps the offer
        Account.tap(page.findViewById(R.id.tvfqfl));
        DialogNotbigGif ask = Host.shownDialog(DialogNotbigGif.class);
        assertTrue(Host.shows(ask.getWindow().getDecorView(), "取消领取将放弃礼包福利"));
        assertTrue(Host.shows(ask.findViewById(R.id.tv_shore), "继续领取"));
        // Keeping the offer returns to the page, whose tvlxzjlq tap then sends the claim.
        Host.tap(ask.findViewById(R.id.tv_shore));
        Account.tap(page.findViewById(R.id.tvlxzjlq));
        // The claim reaches the server later, so the wait polls for the giftclaims row with
        // giftpackid 1, and Host.settle lets the screen change finish before it is followed.
        Host.waitUntil("the claim", () -> Account.last(server, "giftclaims", "giftpackid", "1") != null);
        Host.settle();
        GetBigGifActivity claimed = Host.follow(GetBigGifActivity.class);
        // The claimed screen shows the user's id, 12001.
        assertTrue(Host.shows(claimed.findViewById(R.id.tvId), "12001"));
        assertTrue("rlCopy says what it does", Host.shows(claimed.findViewById(R.id.rlCopy), "复制助教微信号"));
        Host.snap(claimed, "account-gift-claimed");
        JsonObject claim = Account.last(server, "giftclaims", "giftpackid", "1");
        assertEquals("12001", claim.get("userid").getAsString());
        // A fresh claim is stored with applystatus 1, which the list below treats as unapproved
        // and routes back to GetBigGifActivity.
        assertEquals("1", claim.get("applystatus").getAsString());

        // my gifts list the claim; an unapproved claim leads back to the advisor
        MyGiftActivity mine = Robolectric.buildActivity(MyGiftActivity.class, new Intent(Host.app(), MyGiftActivity.class)).setup().get();
        RecyclerView list = mine.findViewById(R.id.recyclerview);
        // Both conditions are polled together, so the wait ends only once the list holds exactly
        // two rows and one of them names the new pack.
        Host.waitUntil("my two gifts", () -> list.getChildCount() == 2 && Host.shows(list, "新人学习礼包"));
        Account.tap(row(list, "新人学习礼包"));
        assertNotNull(Host.startedScreen(GetBigGifActivity.class));
    }

    /** A pack the user has claimed (status 3) keeps saying so while its countdown runs. */
    @Test
    public void claimedPackStaysClaimed() {
        Intent offer = new Intent(Host.app(), HtmlActivity.class);
        // Here the pack id is 12001, whose offer title is 四级冲刺礼包 rather than pack 1's.
        offer.putExtra("giftpackid", "12001");
        HtmlActivity page = Robolectric.buildActivity(HtmlActivity.class, offer).setup().get();
        Host.waitUntil("the offer", () -> Host.shows(page.findViewById(R.id.title_titleText), "四级冲刺礼包"));
        // Two seconds of clock let the countdown tick; tvTime must still say the pack was already
        // claimed after that.
        Host.runFor(java.time.Duration.ofSeconds(2));
        assertTrue(Host.shows(page.findViewById(R.id.tvTime), "已领取过该礼包"));
    }

    @Test
    public void approvedPackOpensItsProducts() {
        MyGiftActivity mine = Robolectric.buildActivity(MyGiftActivity.class, new Intent(Host.app(), MyGiftActivity.class)).setup().get();
        RecyclerView list = mine.findViewById(R.id.recyclerview);
        Host.waitUntil("my gift", () -> Host.shows(list, "四级冲刺礼包"));
        Account.tap(row(list, "四级冲刺礼包"));
        // Tapping the approved pack sets isread to 1 on its giftclaims row, id 12001, and the test
        // waits for that before following the detail screen.
        Host.waitUntil("marked read", () -> "1".equals(Account.last(server, "giftclaims", "id", "12001").get("isread").getAsString()));
        MyGiftDetialActivity detail = Host.follow(MyGiftDetialActivity.class);
        RecyclerView products = detail.findViewById(R.id.recyclerview);
        Host.waitUntil("the pack's products", () -> Host.shows(products, "四级核心词汇"));
        Account.tap(row(products, "四级核心词汇"));
        // The product row starts DanCiBookActivity with languageId passed as the string 1.
        assertEquals("1", Host.startedScreen(DanCiBookActivity.class).getStringExtra("languageId"));
    }

    /** The row of a list that shows the text. */
    private static View row(RecyclerView list, String text) {
        // Only children the RecyclerView has laid out are searched, so a row scrolled out of view
        // is not found.
        for (int i = 0; i < list.getChildCount(); i++) {
            if (Host.shows(list.getChildAt(i), text)) {
                return list.getChildAt(i);
            }
        }
        // When nothing matches, the test fails with the text it looked for.
        throw new AssertionError("no row shows " + text);
    }
}
