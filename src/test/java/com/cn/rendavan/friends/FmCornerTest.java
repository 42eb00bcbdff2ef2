/*
 * Drives the FM corner on my page against the server. The first test marks one of user 1's orders
 * paid through the server's test hook and then opens the page from the My tab. It then waits on
 * the corner's three counts and walks its subscribed, bought and followed-teacher pages in that
 * order; each page is found inside the screen's fragments after the tap before it. The second test
 * builds the page with a signed-in session whose token is named as ended and expects the logout
 * dialog. The private readers at the bottom pull row and corner texts by view id and cast each
 * view to TextView.
 */
package com.cn.rendavan.friends;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import com.cn.rendavan.R;
import com.cn.rendavan.activitys.my.HomePagePersonalActivity;
import com.cn.rendavan.dialog.DialogIsbug;
import com.cn.rendavan.fragments.shequ.ShequFmFragment;
import com.cn.rendavan.fragments.shequ.ShequFmdyzjFragment;
import com.cn.rendavan.fragments.shequ.ShequFmgzlsFragment;
import com.cn.rendavan.fragments.shequ.ShequFmygzjFragment;
import com.cn.rendavan.my.MyTabTest;
import com.cn.rendavan.start.Host;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/** My FM corner on my page: subscribed albums, the album a test paid for (with its order help), followed teachers. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class FmCornerTest extends CommunityPages {

    @Test
    public void subscribedBoughtAndFollowed() throws Exception {
        Host.returningUser();
        // Called before the page is opened, so the page's first load already sees the order as
        // paid; the bought page checked further down lists the album of this order.
        server.markOrderPaidForTest("16901");   // user 1's order of 雅思听力精讲, paid by the test
        HomePagePersonalActivity page = MyTabTest.openFromMyTab(R.id.rlFm, HomePagePersonalActivity.class);
        ShequFmFragment corner = page(page, ShequFmFragment.class);
        // The condition needs all three counts in the same pass, so a half-filled corner
        // (tvZhuanlanNum already 2 while tvHuatiNum is still empty) keeps the test waiting instead
        // of passing early.
        Host.waitUntil("the corner's counts", () -> "2".equals(text(corner, R.id.tvZhuanlanNum)) && "1".equals(text(corner, R.id.tvDynamicNum))
                && "2".equals(text(corner, R.id.tvHuatiNum)));

        ShequFmdyzjFragment subscribed = page(page, ShequFmdyzjFragment.class);
        View story = Host.row(list(subscribed), "睡前英文故事");
        // counts joins the count and collectionnum texts with one space, so 2 tracks and 87
        // subscribers read as "2 87"; 87 is the album's 86 subscribers plus user 1.
        assertEquals("its 2 tracks, 86 subscribers before and user 1, as on the FM tab", "2 87", counts(story));
        assertEquals("its 2 tracks of the 20 planned, as its album page (预计更新20节)", "已更新2/20", updated(story));
        assertEquals("the date of its newest track, as its catalogue shows it", "2024-05-02更新 | ", date(story));
        Host.row(list(subscribed), "BBC六分钟英语");
        // 退款中 must appear nowhere in the subscribed list; the row found just above only proves
        // that 睡前英文故事 and BBC六分钟英语 are present.
        assertFalse("a subscription is no refund", Host.shows(list(subscribed), "退款中"));
        Host.snap(page, "friends-fm-subscribed");

        Host.tap(corner.getView().findViewById(R.id.llDynamic));
        Host.runFor(java.time.Duration.ofSeconds(1));   // the page slides in before a finger taps on it
        // The bought page is looked up only after the tap on llDynamic and the one-second run, so
        // page() finds the fragment the tap brought in.
        ShequFmygzjFragment bought = page(page, ShequFmygzjFragment.class);
        View album = Host.row(list(bought), "雅思听力精讲");
        assertTrue("its counts labelled", Host.texts(album).containsAll(java.util.List.of("播放", "订阅", "更新")));
        assertEquals("its 3 tracks and 45 subscribers, as on the FM tab", "3 45", counts(album));
        assertEquals("its 3 tracks of the 12 planned", "已更新3/12", updated(album));
        assertEquals("the date of its newest track (第3讲)", "2024-05-03更新 | ", date(album));
        Host.snap(page, "friends-fm-bought");
        // The more button on a bought row opens DialogIsbug; its decor view must hold all three
        // help entries, checked together in one assertion.
        Host.tap(album.findViewById(R.id.iv_more));
        View help = Host.shownDialog(DialogIsbug.class).getWindow().getDecorView();
        assertTrue(Host.shows(help, "举报老师") && Host.shows(help, "咨询客服") && Host.shows(help, "申请退款"));

        // No time is run after this tap before page() looks for the teachers' fragment, unlike the
        // tap on llDynamic.
        Host.tap(corner.getView().findViewById(R.id.llHuati));
        ShequFmgzlsFragment teachers = page(page, ShequFmgzlsFragment.class);
        Host.row(list(teachers), "Jack老师");
        Host.row(list(teachers), "Lily老师");
        Host.snap(page, "friends-fm-teachers");
    }

    @Test
    public void anEndedSessionIsToldSo() throws Exception {
        Host.returningUser();
        // User 1's key and id go with a token that the test names as ended; the page built next is
        // expected to answer with LogoutTiShiDialog.
        Host.signIn(Host.USER1_KEY, "a-token-that-ended", "1");
        android.content.Intent intent = new android.content.Intent(Host.app(), HomePagePersonalActivity.class);
        // index 3 picks the tab my page opens on; page() then waits for ShequFmFragment on it
        // before the dialog is looked for.
        intent.putExtra("index", 3);
        HomePagePersonalActivity page = org.robolectric.Robolectric.buildActivity(HomePagePersonalActivity.class, intent).setup().get();
        page(page, ShequFmFragment.class);
        com.cn.rendavan.dialog.LogoutTiShiDialog told = Host.shownDialog(com.cn.rendavan.dialog.LogoutTiShiDialog.class);
        Host.showsSoon(told.getWindow().getDecorView(), "登录已过期");
        // The dialog's tvShore button must read 确定 as well as the decor view showing 登录已过期.
        assertTrue(Host.shows(told.findViewById(R.id.tvShore), "确定"));
    }

    /** A row's 更新 and 订阅 numbers. */
    private static String counts(View row) {
        // Both views are cast to TextView, so a layout that gives either id to another kind of
        // view throws ClassCastException here instead of returning text.
        return ((TextView) row.findViewById(R.id.count)).getText() + " " + ((TextView) row.findViewById(R.id.collectionnum)).getText();
    }

    /** A row's update state (已完结, or 已更新 so many of the planned). */
    private static String updated(View row) {
        return ((TextView) row.findViewById(R.id.updatenum)).getText().toString();
    }

    /** A row's update date (updatetime + "更新 | "). */
    private static String date(View row) {
        return ((TextView) row.findViewById(R.id.updatedata)).getText().toString();
    }

    /**
     * Reads from the corner's own view, so it returns text only once the fragment's view exists,
     * which page() has waited for.
     */
    private static String text(ShequFmFragment corner, int id) {
        View v = corner.getView().findViewById(id);
        return ((TextView) v).getText().toString();
    }
}
