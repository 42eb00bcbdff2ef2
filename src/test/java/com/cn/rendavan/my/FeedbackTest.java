/*
 * Sends feedback from the My tab and follows it to its record and to the reply. It also checks
 * that an expired login brings up the sign-in prompt. The first test waits for the unread count on
 * the My tab and the unread-reply dot on the feedback screen. It sends an empty text, which is
 * refused, and then a real one. It waits until the server holds two feedbacks, opens the record
 * list, and taps the seeded entry to read its reply. Finally it checks that the stored reply is
 * marked as read. The second test signs in with the token "expiredtoken" and builds the record
 * screen directly.
 */
package com.cn.rendavan.my;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import com.cn.rendavan.R;
import com.cn.rendavan.activitys.Ui.MainActivity;
import com.cn.rendavan.activitys.my.FanKuiHuiFuActivity;
import com.cn.rendavan.activitys.my.FanKuiJiLuActivity;
import com.cn.rendavan.activitys.my.MyFanKuiActivity;
import com.cn.rendavan.dialog.LogoutTiShiDialog;
import com.cn.rendavan.start.Host;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

/** Feedback sent from the My tab (stored), its record and the reply, read once (the red dot's count cleared). */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class FeedbackTest extends StandInClass {

    @Test
    public void sendFeedbackAndReadTheReply() throws Exception {
        Host.returningUser();
        // A one-element array is the usual way for a call to hand back a second result; main is
        // not read again in this test.
        MainActivity[] main = new MainActivity[1];
        View my = MyTabTest.openMyTab(main);
        // the answer that shows the unread count also counts the unread reply (MyFragment's code, sent to the feedback screen)
        Host.waitUntil("the unread counts shown", () -> Host.shows(my.findViewById(R.id.noeread), "11"));
        Host.tap(my.findViewById(R.id.rlFkyj));
        MyFanKuiActivity send = Host.follow(MyFanKuiActivity.class);
        // The dot is read on the screen the tap opened, so it shows that the unread reply is
        // passed on from the My tab.
        Host.waitUntil("the unread reply's dot", () -> send.findViewById(R.id.messshow).getVisibility() == View.VISIBLE);
        Host.snap(send, "my-feedback");

        Host.tap(send.findViewById(R.id.tijiao));
        // Tapping submit with an empty field gives this toast, and the next wait shows that
        // nothing extra was stored.
        assertEquals("写点什么呢~", ShadowToast.getTextOfLatestToast());
        ((EditText) send.findViewById(R.id.inputdata)).setText("希望增加夜间模式");
        Host.tap(send.findViewById(R.id.tijiao));
        // Two records means the seeded feedback plus the one just sent.
        Host.waitUntil("the feedback stored", () -> server.records("feedbacks").size() == 2);

        Host.tap(send.findViewById(R.id.title_toolButton));
        FanKuiJiLuActivity record = Host.follow(FanKuiJiLuActivity.class);
        ListView list = record.findViewById(R.id.datalist);
        Host.waitUntil("both feedbacks listed", () -> list.getAdapter() != null && list.getAdapter().getCount() == 2);
        // The adapter's count alone is not enough: getChildAt returns only rows that have been
        // laid out, so the test waits until both exist.
        Host.waitUntil("the rows laid out", () -> list.getChildCount() == 2);
        Host.snap(record, "my-feedback-record");
        // Index 1 holds the seeded feedback, as the next assertion checks; that is the entry with
        // a reply.
        View seeded = list.getChildAt(1);
        assertTrue(Host.shows(seeded, "听力题的音频有时加载很慢"));
        Host.tap(seeded);
        FanKuiHuiFuActivity reply = Host.follow(FanKuiHuiFuActivity.class);
        Host.waitUntil("the reply", () -> Host.shows(reply.findViewById(android.R.id.content), "我们已优化音频加载"));
        Host.snap(reply, "my-feedback-reply");
        // The first stored reply is expected to have isread set to "1" once the reply screen has
        // shown it.
        assertEquals("1", server.records("feedbackreplies").get(0).getAsJsonObject().get("isread").getAsString());
    }

    /** Login expired: the record answers 10016 and the screen shows the sign-in prompt (mDialogOut). */
    @Test
    public void expiredLoginShowsThePrompt() {
        Host.signIn(Host.USER1_KEY, "expiredtoken", "1");
        FanKuiJiLuActivity record = Robolectric.buildActivity(FanKuiJiLuActivity.class).setup().get();
        // Only the kind of dialog on show is checked; the record screen is never read for content.
        Host.waitUntil("the sign-in prompt", () -> Host.shownDialog() instanceof LogoutTiShiDialog);
    }
}
