/*
 * Exercises the question-bank notes screen against the shared server. On the everyone's-notes
 * page, the test likes another user's note, replies to it and opens the paper it belongs to. On
 * the my-notes page, it deletes the user's own note. Each change is checked in the server's
 * qbnotes or qnotecollects records. The note helper finds a stored note by its text, so checks go
 * by content, not by id. A second test recreates the activity and checks that the first page's
 * list comes back.
 */
package com.cn.rendavan.my;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.cn.rendavan.R;
import com.cn.rendavan.activitys.my.TikuBijiActivity;
import com.cn.rendavan.activitys.beidanci.PaperActivity;
import com.cn.rendavan.dialog.DialogBiji;
import com.cn.rendavan.dialog.HuiFuDialog;
import com.cn.rendavan.fragments.my.TikuBijiFragment;
import com.cn.rendavan.fragments.my.TikuBijiMyFragment;
import com.cn.rendavan.start.Host;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/** Question-bank notes as the question-bank tab opens them: everyone's notes, like, reply, the paper; my notes, delete. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class NotesTest extends StandInClass {

    /**
     * Scans the qbnotes records and returns the first one whose conten field equals text. It
     * returns null when none matches, and the deletion check depends on that null.
     */
    private static JsonObject note(String text) {
        for (com.google.gson.JsonElement n : server.records("qbnotes")) {
            if (n.getAsJsonObject().get("conten").getAsString().equals(text)) {
                return n.getAsJsonObject();
            }
        }
        return null;
    }

    @Test
    public void likeReplyOpenThePaperAndDeleteMine() throws Exception {
        Host.returningUser();
        TikuBijiActivity notes = Robolectric.buildActivity(TikuBijiActivity.class, new Intent(Host.app(), TikuBijiActivity.class)).setup().get();
        TikuBijiFragment tabs = Host.fragment(notes, TikuBijiFragment.class);
        // The notes page is a child fragment of TikuBijiFragment added after setup, so the wait
        // covers both its presence and its view.
        Host.waitUntil("the notes' page", () -> tabs.getChildFragmentManager().getFragments().size() > 0
                && tabs.getChildFragmentManager().getFragments().get(0).getView() != null);
        RecyclerView list = tabs.getChildFragmentManager().getFragments().get(0).getView().findViewById(R.id.recyclerview);
        // The other user's note must carry the title of the paper it was written on.
        View other = Host.row(list, "听力注意转折词 but 之后的内容。");
        assertTrue(Host.shows(other, "2023年12月大学英语四级真题（第一套）"));
        Host.row(list, "阅读题先看题干再回原文定位，省时间。");
        Host.snap(notes, "my-notes");

        Host.tap(other.findViewById(R.id.tvCollect));
        // The like is found by matching the note's id 15102 as pid in the records' JSON text.
        Host.waitUntil("the like", () -> server.records("qnotecollects").toString().contains("\"pid\":\"15102\""));
        Host.settle();                                   // the list shows the like (its rows bound again) before the next tap
        Host.idleFor(java.time.Duration.ofMillis(100));

        // The row is looked up again instead of reusing other, because the list has rebound its
        // rows since the like.
        Host.tap(Host.row(list, "听力注意转折词 but 之后的内容。").findViewById(R.id.tvComment));
        HuiFuDialog reply = Host.shownDialog(HuiFuDialog.class);
        ((EditText) reply.findViewById(R.id.inputDialog_ET)).setText("谢谢提醒，转折后常是答案");
        Host.tap(reply.findViewById(R.id.tv_ok));
        Host.waitUntil("the reply", () -> note("谢谢提醒，转折后常是答案") != null);
        // A reply is stored as a note of its own whose fid is the replied note's id, 15102.
        assertEquals("15102", note("谢谢提醒，转折后常是答案").get("fid").getAsString());
        // The comment count is checked together with its label, e.g. 评论 1 after the single reply.
        Host.waitUntil("the reply counted with its word", () -> Host.shows(Host.row(list, "听力注意转折词 but 之后的内容。").findViewById(R.id.tvComment), "评论 1"));
        Host.snap(notes, "my-notes-replied");

        Host.tap(Host.row(list, "听力注意转折词 but 之后的内容。").findViewById(R.id.llTiku));
        Intent paper = Host.startedScreen(PaperActivity.class);
        // The paper is opened with the note's kid and qbid extras, 20001 and 20205 in the seed.
        assertEquals("20001", paper.getStringExtra("kid"));
        assertEquals("20205", paper.getStringExtra("qbid"));

        Host.tap(notes.findViewById(R.id.rbOnline));     // a radio button: its group's listener turns the page
        Host.idle();
        TikuBijiMyFragment mine = Host.fragment(notes, TikuBijiMyFragment.class);
        RecyclerView myList = mine.getView().findViewById(R.id.recyclerview);
        // The user's own list must hold both the reply just written and the older note that is
        // deleted next.
        Host.row(myList, "谢谢提醒，转折后常是答案");
        View own = Host.row(myList, "阅读题先看题干再回原文定位，省时间。");
        Host.snap(notes, "my-notes-mine");
        Host.tapText(own, "删除");                        // tvDetial: its touch asks to delete the note
        DialogBiji ask = Host.shownDialog(DialogBiji.class);
        assertTrue(Host.shows(ask.getWindow().getDecorView(), "确定删除这条笔记吗？"));
        assertTrue(Host.shows(ask.findViewById(R.id.tv_shore), "删除"));
        Host.tap(ask.findViewById(R.id.tv_shore));
        // Deletion is confirmed when no record with that text is left.
        Host.waitUntil("my note deleted", () -> note("阅读题先看题干再回原文定位，省时间。") == null);
        // The other user's note must survive the deletion of the user's own note.
        assertFalse(note("听力注意转折词 but 之后的内容。") == null);
    }

    /** Turned or brought back by the system, the notes screen comes back with everyone's notes. */
    @Test
    public void notesComeBackWhenRecreated() {
        Host.returningUser();
        org.robolectric.android.controller.ActivityController<TikuBijiActivity> notes = Robolectric.buildActivity(TikuBijiActivity.class, new Intent(Host.app(), TikuBijiActivity.class)).setup();
        // recreate runs the activity through destroy and restore, as a rotation or a return from
        // the system would.
        notes.recreate();
        androidx.viewpager.widget.ViewPager pages = notes.get().findViewById(R.id.viewPager);
        // After recreation, the fragment is taken from the pager's adapter as its current page,
        // not found by class.
        TikuBijiFragment tabs = (TikuBijiFragment) ((com.cn.rendavan.adapters.FragmentAdapter) pages.getAdapter()).getCurrentFragment();
        Host.waitUntil("the notes' page", () -> tabs.getChildFragmentManager().getFragments().size() > 0
                && tabs.getChildFragmentManager().getFragments().get(0).getView() != null);
        Host.row(tabs.getChildFragmentManager().getFragments().get(0).getView().findViewById(R.id.recyclerview), "听力注意转折词 but 之后的内容。");
    }
}
