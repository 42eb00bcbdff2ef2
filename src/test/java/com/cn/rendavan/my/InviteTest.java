/*
 * Takes the invitation task from the My tab's invite banner through its two states. While the task
 * is only offered, tv_invite reads 开启任务. Tapping it starts the task: the same button then reads
 * 邀请好友, one invitings record is stored, and the invited friends are listed in the header. A second
 * tap on the same button opens the share dialog. Layout checks make sure the friends' strip is
 * whole on screen and that the task pages fill a good part of the screen.
 */
package com.cn.rendavan.my;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import com.cn.rendavan.R;
import com.cn.rendavan.activitys.my.MyInviteActivity;
import com.cn.rendavan.dialog.ShapeZiliaoDialog;
import com.cn.rendavan.start.Host;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/** The invitation task from the My tab's invite banner: offered, started (stored), then listing the friends invited. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class InviteTest extends StandInClass {

    @Test
    public void startTheInvitationTask() throws Exception {
        Host.returningUser();
        MyInviteActivity invite = MyTabTest.openFromMyTab(R.id.iv_invite, MyInviteActivity.class);
        View root = invite.findViewById(android.R.id.content);
        Host.waitUntil("the task offered", () -> Host.shows(root, "是否开启【获得7天课程会员】任务？"));
        assertEquals("开启任务", ((TextView) invite.findViewById(R.id.tv_invite)).getText().toString());
        Host.tap(invite.findViewById(R.id.tv_invite));
        // The change in the button's text is the sign that the task has started; the stored record
        // is checked only after it.
        Host.waitUntil("the task under way", () -> "邀请好友".equals(((TextView) invite.findViewById(R.id.tv_invite)).getText().toString()));
        assertEquals(1, server.records("invitings").size());
        Host.waitUntil("the invited friends", () -> Host.shows(root, "王小明"));
        Host.snap(invite, "my-invite");
        View friends = invite.findViewById(R.id.recyclerView);
        // wholeOnScreen asks for the strip to be seen in full, not only to be present in the
        // layout.
        assertTrue("the strip of invited friends whole in the header", Host.wholeOnScreen(friends) && Host.shows(friends, "王小明"));
        // The pages must be taller than a third of the content view; for a 1200 px view, that
        // means more than 400 px.
        assertTrue("the task pages get the rest of the screen", invite.findViewById(R.id.viewpage).getHeight() > root.getHeight() / 3);
        assertEquals("邀请好友", ((TextView) invite.findViewById(R.id.title_titleText)).getText().toString());
        // The same view now leads to sharing, because the task has started.
        Host.tap(invite.findViewById(R.id.tv_invite));
        View share = Host.shownDialog(ShapeZiliaoDialog.class).getWindow().getDecorView();
        assertTrue(Host.shows(share, "微信好友") && Host.shows(share, "微信朋友圈"));
        Host.snap(invite, "my-invite-share");
    }
}
