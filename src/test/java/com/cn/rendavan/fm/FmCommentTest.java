/*
 * Drives the FM player and the feedback screen under Robolectric, then checks both the screen and
 * what the server from FmTestBase has stored. Lists fill asynchronously, so each test waits for
 * known text before it acts. The player tests call Fm.mediaHost() before Fm.player opens track
 * fk16101. Stored data is checked through server.records for one collection, mostly by searching
 * its JSON text.
 */
package com.cn.rendavan.fm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cn.rendavan.R;
import com.cn.rendavan.activitys.fm.FmFeedBackActivity;
import com.cn.rendavan.activitys.fm.FmMainActivity;
import com.cn.rendavan.dialog.HuiFuDialog;
import com.cn.rendavan.dialog.LoadDialog;
import com.cn.rendavan.fragments.fm.FmReceivedFeedBackFragment;
import com.cn.rendavan.start.Host;

import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

/** Comments, replies and likes on a track in the player; the feedback screen's received feedback answered. */
public class FmCommentTest extends FmTestBase {

    @Test
    public void commentReplyAndLike() {
        Fm.mediaHost();
        FmMainActivity player = Fm.player(server, "fk16101", "601");
        // The comment list is looked up once and reused by the later waits, which poll it until
        // the expected text appears.
        RecyclerView comments = player.findViewById(R.id.rvComment);
        Host.waitUntil("the comments", () -> Host.shows(comments, "语速刚好，适合早上听。"));

        EditText input = player.findViewById(R.id.pinglun);
        // Clearing the box first means the send goes through the empty-input check, and the toast
        // below proves nothing was posted.
        input.setText("");
        input.onEditorAction(EditorInfo.IME_ACTION_SEND);
        assertEquals("请输入评论", ShadowToast.getTextOfLatestToast());
        input.setText("第一次听就喜欢");
        input.onEditorAction(EditorInfo.IME_ACTION_SEND);
        Host.waitUntil("the comment", () -> Host.shows(comments, "第一次听就喜欢"));
        assertTrue(server.records("fmcomments").toString().contains("第一次听就喜欢"));

        View row = Fm.view(comments, "语速刚好");
        // Climbs from the matched text to the direct child of the RecyclerView, because the reply
        // button sits in the whole row and not in the text's own parent.
        while (row.getParent() != comments) {
            row = (View) row.getParent();
        }
        Host.tap(row.findViewById(R.id.tv_send_comment));
        // The reply box must be the dialog shown now, and it must be a HuiFuDialog, or the field
        // and button ids looked up on it would not match.
        Dialog reply = Host.shownDialog();
        assertTrue(reply instanceof HuiFuDialog);
        ((EditText) reply.findViewById(R.id.inputDialog_ET)).setText("同感");
        Host.tap(reply.findViewById(R.id.tv_ok));
        Host.waitUntil("the reply", () -> Host.shows(comments, "同感"));
        assertFalse(Host.shows(Host.row(comments, "同感"), "null"));   // the reply's line reads its date and place
        // Matches the quoted pair in the JSON text of all stored comments, so parentid must be
        // stored as the string 16501.
        assertTrue(server.records("fmcomments").toString().contains("\"parentid\":\"16501\""));

        TextView likes = player.findViewById(R.id.pinglnum2);
        Host.tap(player.findViewById(R.id.shoucahng));
        // This passes once the text contains the digit 1 anywhere, so a count of 10 would also
        // pass.
        Host.waitUntil("liked", () -> likes.getText().toString().contains("1"));
        assertEquals(1, server.records("fmlikes").size());
    }

    /** A comment's like taken back: stored, and no loading box stays over the player. */
    @Test
    public void commentLikeTakenBack() {
        Fm.mediaHost();
        FmMainActivity player = Fm.player(server, "fk16101", "601");
        RecyclerView comments = player.findViewById(R.id.rvComment);
        Host.waitUntil("the comments", () -> Host.shows(comments, "语速刚好，适合早上听。"));
        // The row is looked up again before each tap instead of being kept, because the list may
        // rebind its views after the count changes.
        Host.tap(Host.row(comments, "语速刚好").findViewById(R.id.llGood));
        Host.waitUntil("liked", () -> "1".equals(((TextView) Host.row(comments, "语速刚好").findViewById(R.id.tvGoodNum)).getText().toString()));
        // Lets the first like finish before the second tap, so the tap toggles a like that is
        // already stored.
        Host.settle();
        Host.tap(Host.row(comments, "语速刚好").findViewById(R.id.llGood));
        // The like is taken back only when fmcommentgoods has no records left.
        Host.waitUntil("the like taken back", () -> server.records("fmcommentgoods").isEmpty());
        Host.settle();
        assertNull(Host.showing(LoadDialog.class));
    }

    /** The anchor's answer to my feedback is listed under 收到的反馈, and answering it is stored for the anchor. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void receivedFeedbackAnswered() throws Exception {
        FmFeedBackActivity feedback = Robolectric.buildActivity(FmFeedBackActivity.class,
                new Intent(Host.app(), FmFeedBackActivity.class)).setup().get();
        // The received-feedback fragment sits inside nested fragment managers, so it is searched
        // for and not read from the activity.
        FmReceivedFeedBackFragment received = Fm.nested(feedback.getSupportFragmentManager(), FmReceivedFeedBackFragment.class);
        Host.waitUntil("the answer", () -> received.getView() != null && Host.shows(received.getView(), "谢谢指出，已经修正。"));
        Host.snap(feedback, "fm-feedback-received");
        Host.tap(received.getView().findViewById(R.id.tv_received));
        Dialog reply = Host.shownDialog();
        ((EditText) reply.findViewById(R.id.inputDialog_ET)).setText("已经正常了，谢谢");
        Host.tap(reply.findViewById(R.id.tv_ok));
        // Two feedback records exist before the answer, so a third one means the answer was
        // stored.
        Host.waitUntil("stored", () -> server.records("fmfeedbacks").size() == 3);
        // Index 2 is the newest record only if the server keeps records in the order they were
        // added.
        JsonObject answer = server.records("fmfeedbacks").get(2).getAsJsonObject();
        assertEquals("801", answer.get("touserid").getAsString());
        assertEquals("16602", answer.get("parentid").getAsString());
    }
}
