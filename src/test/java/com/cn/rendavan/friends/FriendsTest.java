/*
 * Checks the My tab's friends screen: the three counts, the fans and following lists with a follow
 * back, and a visitors page that stays locked until an unlock order is paid. Each check that
 * changes data reads the server's records (memberfollows, orders, users) before and after a tap
 * and compares sizes or fields. The outcomes therefore depend on the records each test starts
 * with. openVisitors builds the friends screen straight on its visitors page and waits for a known
 * row, and unlockOrders keeps only the visitor-unlock orders. The three visitor checks use both of
 * these helpers.
 */
package com.cn.rendavan.friends;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cn.rendavan.R;
import com.cn.rendavan.activitys.my.OtherPagePersonalActivity;
import com.cn.rendavan.activitys.my.TaskCenterActivity;
import com.cn.rendavan.activitys.shequ.ShequMyFriendActivity;
import com.cn.rendavan.dialog.DialogCook;
import com.cn.rendavan.dialog.QueRenGouMaiDialog;
import com.cn.rendavan.fragments.shequ.ShequMyFaceFriendFragment;
import com.cn.rendavan.fragments.shequ.ShequMyFocusFriendFragment;
import com.cn.rendavan.fragments.shequ.ShequMyVisitorFriendFragment;
import com.cn.rendavan.my.MyTabTest;
import com.cn.rendavan.start.Host;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/** My friends from the My tab (following, fans, visitors with their counts); the visitors stay locked until gold pays for them. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class FriendsTest extends CommunityPages {

    @Test
    public void fansFollowingAndAFollowBack() throws Exception {
        Host.returningUser();
        ShequMyFriendActivity friends = MyTabTest.openFromMyTab(R.id.rlCome, ShequMyFriendActivity.class);
        View screen = friends.findViewById(android.R.id.content);
        // Each of the three counts must read "/2" in the same pass, so the wait ends only once the
        // focus, fans and visitor numbers have all loaded.
        Host.waitUntil("the three counts", () -> "/2".equals(text(friends, R.id.tvFocusNum))
                && "/2".equals(text(friends, R.id.tvFaceNum)) && "/2".equals(text(friends, R.id.tvVisitorNum)));

        Host.tap(friends.findViewById(R.id.llFace));
        // The fans page is looked up only after the tap on llFace, and its list is taken once and
        // kept for the later checks.
        ShequMyFaceFriendFragment fans = page(friends, ShequMyFaceFriendFragment.class);
        RecyclerView fanList = list(fans);
        View mutual = Host.row(fanList, "周一鸣");
        assertTrue(Host.shows(mutual, "互相关注"));
        View fan = Host.row(fanList, "陈思雨");
        Host.snap(friends, "friends-fans");
        // The size is taken just before the tap, so the wait looks for exactly one new follow
        // record: 3 records before means it waits for 4.
        int follows = server.records("memberfollows").size();
        Host.tap(fan.findViewById(R.id.tvNoFace));
        Host.waitUntil("followed back", () -> server.records("memberfollows").size() == follows + 1);
        Host.waitUntil("陈思雨's row reading 互相关注", () -> {   // the row is bound anew (its old view fades out)
            // Every attached child is scanned instead of reusing the fan view found earlier, since
            // after the rebind another child view may be the one showing 陈思雨.
            for (int i = 0; i < fanList.getChildCount(); i++) {
                if (Host.shows(fanList.getChildAt(i), "陈思雨") && Host.shows(fanList.getChildAt(i), "互相关注")) {
                    return true;
                }
            }
            return false;
        });

        Host.tap(friends.findViewById(R.id.llFocus));
        RecyclerView following = list(page(friends, ShequMyFocusFriendFragment.class));
        Host.row(following, "王浩然");
        Host.row(following, "周一鸣");
        Host.snap(friends, "friends-following");
        // The screen's title is checked last, after both pages have been shown through the same
        // screen.
        assertTrue(Host.shows(screen, "我的好友"));
    }

    @Test
    public void visitorsOpenOnlyOncePaid() throws Exception {
        Host.returningUser();   // 20 gold; the unlock costs 30
        ShequMyVisitorFriendFragment visitors = openVisitors();
        View locked = visitors.getView();
        Host.row(locked.findViewById(R.id.recyclerview), "陈思雨");
        // tvCook being visible marks the page as locked; the later checks tell a locked page from
        // an open one by tvCook's and tvTime's visibility.
        assertEquals(View.VISIBLE, locked.findViewById(R.id.tvCook).getVisibility());
        Host.tap(Host.row(locked.findViewById(R.id.recyclerview), "陈思雨"));
        // The tap on a locked row must start no OtherPagePersonalActivity at all, so a null
        // started screen is the expected result.
        assertNull("a locked visitor opens no page", Host.startedScreen(OtherPagePersonalActivity.class));
        Host.snap(visitors.getActivity(), "friends-visitors-locked");

        Host.tap(locked.findViewById(R.id.tvCook));
        QueRenGouMaiDialog shortOfGold = Host.shownDialog(QueRenGouMaiDialog.class);
        // The message must name the user's own 20 gold, which is less than the 30 the unlock
        // costs, so the short-of-gold dialog comes up instead of DialogCook.
        Host.waitUntil("the gold the user has", () -> Host.shows(shortOfGold.getWindow().getDecorView(), "金币不足，您拥有20枚金币"));
        // Confirming the short-of-gold dialog leads to TaskCenterActivity, and after it no
        // visitunlock order exists, so being short of gold never stores an order.
        Host.tap(shortOfGold.findViewById(R.id.messageDialog_commitBox));
        assertTrue(Host.startedScreen(TaskCenterActivity.class) != null);   // earn gold first
        assertTrue(unlockOrders().isEmpty());

        // the app sees enough gold, the stand-in has less by the time of the unlock: stored unpaid, still locked
        server.fundUserForTest("1", "gold", "100");
        visitors = openVisitors();
        // Lowered only after openVisitors has loaded the page with 100 gold, so the screen still
        // offers DialogCook while the server holds too little to pay.
        server.fundUserForTest("1", "gold", "10");
        Host.tap(visitors.getView().findViewById(R.id.tvCook));
        Host.tap(Host.shownDialog(DialogCook.class).findViewById(R.id.tvCook));
        Host.waitUntil("the unlock ordered", () -> unlockOrders().size() == 1);
        JsonObject order = unlockOrders().get(0);
        // status "0" is the unpaid order; goldPaysTheUnlock expects "1" once the gold has paid for
        // it.
        assertEquals("0", order.get("status").getAsString());
        Host.settle();
        // The old fragment still shows tvCook after things settle, so storing an unpaid order
        // leaves the page locked.
        assertEquals(View.VISIBLE, visitors.getView().findViewById(R.id.tvCook).getVisibility());

        // Marking this same order paid and then opening a fresh visitors page is what unlocks it;
        // the checks that follow look at the new page, open, and not at the earlier fragment.
        server.markOrderPaidForTest(order.get("id").getAsString());
        ShequMyVisitorFriendFragment open = openVisitors();
        Host.waitUntil("unlocked", () -> open.getView().findViewById(R.id.tvTime).getVisibility() == View.VISIBLE);
        assertTrue(text(open.getActivity(), R.id.tvTime).startsWith("解锁状态有效期至："));
        assertFalse(open.getView().findViewById(R.id.tvCook).getVisibility() == View.VISIBLE);
        Host.snap(open.getActivity(), "friends-visitors-open");
        Host.tap(Host.row(open.getView().findViewById(R.id.recyclerview), "陈思雨"));
        Intent member = Host.startedScreen(OtherPagePersonalActivity.class);
        // The visitor row of 陈思雨 passes the member's id 27001 as the visitorid extra of
        // OtherPagePersonalActivity.
        assertEquals("27001", member.getStringExtra("visitorid"));
    }

    @Test
    public void goldPaysTheUnlock() throws Exception {
        Host.returningUser();
        server.fundUserForTest("1", "gold", "100");
        ShequMyVisitorFriendFragment visitors = openVisitors();
        Host.tap(visitors.getView().findViewById(R.id.tvCook));
        DialogCook cook = Host.shownDialog(DialogCook.class);
        assertTrue(Host.shows(cook.getWindow().getDecorView(), "需要消耗30枚金币"));
        Host.tap(cook.findViewById(R.id.tvCook));
        Host.waitUntil("unlocked", () -> visitors.getView().findViewById(R.id.tvTime).getVisibility() == View.VISIBLE);
        // 100 gold less the 30 the unlock costs leaves 70, which the server's user record holds as
        // "70.00".
        assertEquals("70.00", record("users", "1").get("gold").getAsString());
        // Only the first visitunlock order is read, which holds since the test ordered a single
        // unlock.
        assertEquals("1", unlockOrders().get(0).get("status").getAsString());
    }

    /** The visitors page of my friends, from my page's visitors link. */
    private ShequMyVisitorFriendFragment openVisitors() {
        Intent intent = new Intent(Host.app(), ShequMyFriendActivity.class);
        // position 2 opens the friends screen on its third page, the visitors; waiting for 周一鸣's
        // row hands callers a page whose list has loaded.
        intent.putExtra("position", 2);
        ShequMyFriendActivity friends = Robolectric.buildActivity(ShequMyFriendActivity.class, intent).setup().get();
        ShequMyVisitorFriendFragment visitors = page(friends, ShequMyVisitorFriendFragment.class);
        Host.row(visitors.getView().findViewById(R.id.recyclerview), "周一鸣");
        return visitors;
    }

    private java.util.List<JsonObject> unlockOrders() {
        java.util.List<JsonObject> out = new java.util.ArrayList<>();
        for (JsonElement o : server.records("orders")) {
            // Orders of other kinds are skipped; a record with no kind field makes get return null
            // and getAsString throw NullPointerException.
            if ("visitunlock".equals(o.getAsJsonObject().get("kind").getAsString())) {
                out.add(o.getAsJsonObject());
            }
        }
        return out;
    }

    private static String text(android.app.Activity screen, int id) {
        // Looks the id up on the whole activity, so it also finds views that live inside the
        // screen's fragments, such as tvTime on the visitors page.
        return ((TextView) screen.findViewById(id)).getText().toString();
    }
}
