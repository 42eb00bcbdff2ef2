/*
 * Plays a track so that leaving the player records it, then opens the history list from the FM
 * section header. It checks that one row reopens its track, that one album is deleted after
 * confirmation, and that the title button clears the rest. The calls must come in this order: each
 * step reads the rows left by the step before.
 */
package com.cn.rendavan.fm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.KeyEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.cn.rendavan.R;
import com.cn.rendavan.activitys.fm.FmHistoryListActivity;
import com.cn.rendavan.activitys.fm.FmMainActivity;
import com.cn.rendavan.fragments.fm.FmHomeNewFragment;
import com.cn.rendavan.start.Host;

import org.junit.Test;

/** The listening history from the FM header: what was played, reopened, one album deleted, all cleared. */
public class FmHistoryTest extends FmTestBase {

    @Test
    public void playedTracksListedReopenedAndDeleted() {
        Fm.mediaHost();
        FmMainActivity player = Fm.player(server, "fk16131", "604");
        Host.waitUntil("the track", () -> Host.shows(player.findViewById(R.id.title_titleText), "咖啡与健康"));
        // The music service has to run for playback to start, and the wait below depends on it.
        Fm.runMusicService();
        Host.waitUntil("playing", Fm::playing);
        player.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));   // leaving the player records it
        // The record is checked in the server's call log by endpoint name, because no screen shows
        // it.
        Host.waitUntil("the record", () -> server.calls().stream().anyMatch(c -> c.contains("recorduserplayprogess")));

        FmHomeNewFragment fm = FmHomeTest.fmSection(FmHomeTest.openMain());
        Host.tap(fm.getView().findViewById(R.id.historydata));
        FmHistoryListActivity history = Host.follow(FmHistoryListActivity.class);
        RecyclerView rows = history.findViewById(R.id.recyclerview);
        Host.waitUntil("the history", () -> Host.shows(rows, "BBC 六分钟：咖啡与健康") && Host.shows(rows, "小王子 第一章"));

        Fm.tapText(rows, "BBC 六分钟：咖啡与健康");
        assertEquals("fk16131", Host.startedScreen(FmMainActivity.class).getStringExtra("key"));

        View row = Fm.view(rows, "小王子 第一章");
        // Climbs from the title to the list's direct child, where the delete icon is.
        while (row.getParent() != rows) {
            row = (View) row.getParent();
        }
        Host.tap(row.findViewById(R.id.iv_detial));
        // Deleting waits for the confirmation dialog, and its tv_shore button confirms.
        Host.tap(Host.shownDialog().findViewById(R.id.tv_shore));
        Host.waitUntil("deleted", () -> !Host.shows(rows, "小王子 第一章"));
        assertTrue(Host.shows(rows, "咖啡与健康"));

        // The title button clears every entry, again only after the dialog is confirmed.
        Host.tap(history.findViewById(R.id.title_toolButton));
        Host.tap(Host.shownDialog().findViewById(R.id.tv_shore));
        Host.waitUntil("cleared", () -> !Host.shows(rows, "咖啡与健康"));
        // No stored history record may still carry userid 1 after clearing.
        assertFalse(server.records("fmhistory").toString().contains("\"userid\":\"1\""));
    }
}
