/*
 * Drives the main screen's My tab under Robolectric against the server the class shares. Signed in
 * as user 1, it checks the name, the id, the three counts and the unread badge taken from the
 * seeded data, the labelled rows, and that the wallet row opens the wallet. Signed out, the same
 * row must open phone login. With the server stopped, the profile saved through SpUtil must still
 * show. openMyTab and openFromMyTab are also used by the other test classes to reach screens
 * behind a row. The server is shared by the whole class, so the test that stops it restarts it in
 * a finally block.
 */
package com.cn.rendavan.my;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.cn.rendavan.R;
import com.cn.rendavan.activitys.Ui.MainActivity;
import com.cn.rendavan.activitys.Ui.PhoneLoginActivity;
import com.cn.rendavan.activitys.my.MyMoneyActivity;
import com.cn.rendavan.fragments.MyFragment;
import com.cn.rendavan.start.Host;
import com.cn.rendavan.util.SpUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/** The My tab signed in (name, id, counts from the stand-in's store, labelled rows) and signed out. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MyTabTest extends StandInClass {


    /** The main screen with the My tab chosen, as the user taps it. */
    public static View openMyTab(MainActivity[] main) {
        Host.holdClock();
        Intent intent = new Intent(Host.app(), MainActivity.class);
        // Position 0 only sets the starting tab; the My tab itself is reached by tapping rlMy, as
        // a user would.
        intent.putExtra("tabPostion", 0);
        main[0] = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        Host.tap(main[0].findViewById(R.id.rlMy));
        MyFragment my = Host.fragment(main[0], MyFragment.class);
        // The fragment's view exists only after the tap, so this waits for both the view and its
        // wallet row (llMoney), which callers tap later.
        Host.waitUntil("the My tab's rows", () -> my.getView() != null && my.getView().findViewById(R.id.llMoney) != null);
        StandInClass.steady(my.getView().findViewById(R.id.llTwo));   // the header filled from the answer, as a person waits before scrolling
        return my.getView();
    }

    /** The screen that a row of the My tab opens, followed with the app's intent. */
    public static <T extends android.app.Activity> T openFromMyTab(int rowId, Class<T> screen) {
        // The one-slot array only carries the MainActivity out of openMyTab and is dropped here.
        // The result is whatever Host.follow yields for the given screen class after the row is
        // tapped.
        MainActivity[] main = new MainActivity[1];
        Host.tap(openMyTab(main).findViewById(rowId));
        return Host.follow(screen);
    }

    @Test
    public void dashboardShowsTheUserAndCounts() throws Exception {
        // The signed-in user is user 1, as the 学号ID：1 check shows; the expected counts below come
        // from that user's seeded records.
        Host.returningUser();
        MainActivity[] main = new MainActivity[1];
        View my = openMyTab(main);
        // The name and the dynamic count arrive with the network answer, so the test waits for
        // both before it reads any count.
        Host.waitUntil("the user's name and counts", () -> Host.shows(my, "林晓")
                && my.findViewById(R.id.tvDynamicNum).getVisibility() == View.VISIBLE);
        assertTrue(Host.shows(my, "学号ID：1"));
        // If the app name is found anywhere in the window, a title bar is being drawn over the
        // tab's header.
        assertFalse("the theme's bar over My's header", Host.shows(main[0].getWindow().getDecorView(), Host.app().getString(R.string.app_name)));
        assertEquals("+2", ((TextView) my.findViewById(R.id.tvComeNum)).getText().toString());   // users 2 and 27001 follow user 1
        assertEquals("+2", ((TextView) my.findViewById(R.id.tvDynamicNum)).getText().toString()); // posts of users 2 and 27002
        assertEquals("+1", ((TextView) my.findViewById(R.id.TVSingNum)).getText().toString());   // one earlier sign-in
        assertEquals("11", ((TextView) my.findViewById(R.id.noeread)).getText().toString());   // user 1's unread messages
        assertTrue(Host.shows(my, "工作日 9:00-18:00"));
        for (String label : new String[]{"签到", "我的钱包", "我的订单", "意见反馈", "老师入驻", "咨询电话"}) {
            assertTrue(label, Host.shows(my, label));
        }
        Host.snap(main[0], "my-tab");
        // getGlobalVisibleRect returns false for a view that is not on screen, so both calls must
        // succeed before the overlap check means anything.
        android.graphics.Rect friends = new android.graphics.Rect(), badge = new android.graphics.Rect();
        assertTrue(my.findViewById(R.id.tvCome).getGlobalVisibleRect(friends) && my.findViewById(R.id.tvComeNum).getGlobalVisibleRect(badge));
        assertFalse("the badge over 我的好友", android.graphics.Rect.intersects(friends, badge));
        Host.tap(my.findViewById(R.id.llMoney));
        assertNotNull(Host.startedScreen(MyMoneyActivity.class));
    }

    @Test
    public void signedOutRowsAskForLogin() {
        // No sign-in call is made here, so the tab is expected in its signed-out state.
        MainActivity[] main = new MainActivity[1];
        View my = openMyTab(main);
        Host.waitUntil("the signed-out header", () -> Host.shows(my, "开通会员"));
        // tvUser must be gone when no one is signed in.
        assertEquals(View.GONE, my.findViewById(R.id.tvUser).getVisibility());
        Host.tap(my.findViewById(R.id.llMoney));
        assertNotNull(Host.startedScreen(PhoneLoginActivity.class));
    }

    /** The stand-in down: the profile kept from the last answer shows. */
    @Test
    public void standInDownShowsTheKeptProfile() {
        Host.returningUser();
        // This is the saved profile the tab falls back on when its request fails. The wait below
        // expects the kept signtype of 1 to show as 已签到.
        SpUtil.setMy("{\"code\":\"10000\",\"data\":{\"id\":\"1\",\"name\":\"林晓\",\"kefu_synopsis\":\"\",\"signtype\":\"1\",\"gold\":\"0\"}}");
        // Stopping the shared server affects every later test in the class, hence the restart in
        // finally.
        server.stop();
        try {
            MainActivity[] main = new MainActivity[1];
            View my = openMyTab(main);
            Host.waitUntil("the kept profile", () -> Host.shows(my, "林晓") && Host.shows(my, "已签到"));
        } finally {
            restart();
        }
    }

    /**
     * Puts a fresh server into the class-wide server field. A start failure is rethrown as an
     * AssertionError, so the run fails loudly instead of going on without a backend.
     */
    private static void restart() {
        try {
            server = Host.startStandIn();
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }
}
