/*
 * Drives the task centre through Robolectric and checks what the app stores on the test server,
 * which the base class provides as server. Both tests reach the screen through open(), which
 * enters from the My tab's sign-in entry and waits for the day count to appear, so every check
 * starts on a loaded screen. The sign-in test opens the centre twice and compares the server's
 * signins and users records after each visit. The other test goes from the first gold-task row to
 * the invite record, then to the invite screen and its rules dialog, and then to the points mall.
 */
package com.cn.rendavan.my;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.cn.rendavan.R;
import com.cn.rendavan.activitys.my.InviteDetialActivity;
import com.cn.rendavan.activitys.my.TaskCenterActivity;
import com.cn.rendavan.activitys.teacher.earnings.WithdrawRuleActivity;
import com.cn.rendavan.start.Host;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/** The task centre signs the day in once (stored, gold added), lists the gold tasks, opens the invite record and the points mall. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class TaskCentreTest extends StandInClass {

    /**
     * Entering through the My tab's llSign covers that route as well. The wait is needed because
     * the day count shows only some time after the screen is created.
     */
    private static TaskCenterActivity open() {
        TaskCenterActivity task = MyTabTest.openFromMyTab(R.id.llSign, TaskCenterActivity.class);
        Host.waitUntil("the sign-in days", () -> Host.shows(task.findViewById(android.R.id.content), "已累计签到"));
        return task;
    }

    @Test
    public void signInOnceADay() throws Exception {
        Host.returningUser();
        TaskCenterActivity task = open();
        View root = task.findViewById(android.R.id.content);
        assertTrue(Host.shows(root, "已累计签到2天"));    // the seed's earlier day and today
        // tv_add shows the gold that this first visit of the day adds.
        assertEquals("+5", ((android.widget.TextView) task.findViewById(R.id.tv_add)).getText().toString());
        Host.waitUntil("the gold tasks", () -> Host.shows(root, "邀请好友注册"));
        Host.snap(task, "my-task-centre");
        // The first visit leaves two signins records: the seeded one and today's.
        assertEquals(2, server.records("signins").size());

        // A second visit on the same day must keep the count at 2, hide the gold badge and leave
        // user 1's gold at 25.
        TaskCenterActivity again = open();
        assertTrue(Host.shows(again.findViewById(android.R.id.content), "已累计签到2天"));
        assertEquals(View.GONE, again.findViewById(R.id.tv_add).getVisibility());
        assertEquals(2, server.records("signins").size());
        // Every user is scanned but only id "1" is checked. If no such user existed, the loop
        // would end without asserting anything.
        for (com.google.gson.JsonElement u : server.records("users")) {
            if ("1".equals(u.getAsJsonObject().get("id").getAsString())) {
                assertEquals("25", u.getAsJsonObject().get("gold").getAsString());
            }
        }
    }

    @Test
    public void inviteRecordAndPointsMall() throws Exception {
        Host.returningUser();
        TaskCenterActivity task = open();
        RecyclerView list = task.findViewById(R.id.recycleview_list);
        Host.waitUntil("the gold tasks", () -> list.getChildCount() > 1);
        // The first row has two tap targets: ll_top opens the invite record, and ll_get (tapped
        // below) opens the invite screen.
        Host.tap(list.getChildAt(0).findViewById(R.id.ll_top));
        Host.waitUntil("the invite record", () -> Host.startedScreen(InviteDetialActivity.class) != null);
        Host.tap(list.getChildAt(0).findViewById(R.id.ll_get));
        com.cn.rendavan.activitys.my.InviteActivity invite = Host.follow(com.cn.rendavan.activitys.my.InviteActivity.class);
        android.widget.TextView award = invite.findViewById(R.id.tv_money_num);
        // Both the amount 20 and its caption must be in the amount's parent before the rules are
        // opened.
        Host.waitUntil("the award with its word", () -> "20".contentEquals(award.getText()) && Host.shows((View) award.getParent(), "每邀请一位好友获得金币"));
        Host.tapText(invite.findViewById(R.id.tv_invite), "邀请规则");
        com.cn.rendavan.dialog.DialogInviteRule rules = Host.shownDialog(com.cn.rendavan.dialog.DialogInviteRule.class);
        Host.snap(invite, "my-invite-rules");
        Host.tapText(rules.findViewById(R.id.tv_invite), "关闭");            // its one button closes the rules
        assertFalse(rules.isShowing());
        Host.tap(task.findViewById(R.id.iv_shop));
        Intent mall = null;
        // Polls for the mall's start for up to 200 settle rounds. If it never starts, mall stays
        // null and the assertion below fails.
        for (int i = 0; i < 200 && mall == null; i++) {
            Host.settle();
            mall = Host.startedScreen(WithdrawRuleActivity.class);
        }
        assertNotNull(mall);
        assertEquals("积分商城", mall.getStringExtra("title"));
    }
}
