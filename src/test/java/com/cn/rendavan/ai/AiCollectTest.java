/*
 * Follows a collected sentence from the AI hub's 句子收藏 tab to its practice screen: the list shows
 * sentences under the days they were collected, then one is read aloud into a simulated microphone
 * tone, scored, and removed from the collection. Recording, storage and phone-state permissions
 * are granted to the app first, but the practice screen's AuthorityDialog must still be agreed
 * before recording starts. The final check counts the server's aicollects records after the
 * removal.
 */
package com.cn.rendavan.ai;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.widget.TextView;

import com.cn.rendavan.R;
import com.cn.rendavan.activitys.orallanguage.SentenceCollectionActivity;
import com.cn.rendavan.activitys.orallanguage.SentenceConsolidationActivity;
import com.cn.rendavan.dialog.AuthorityDialog;
import com.cn.rendavan.fragments.fm.AiHomeFragment;
import com.cn.rendavan.start.Host;

import java.time.Duration;

import org.junit.Test;

/** AI5: collected sentences under the days they were collected; one read aloud and scored (pronunciation, fluency, completeness), then no longer collected. */
public class AiCollectTest extends AiTest {

    @Test
    public void collectedSentenceIsReadAndScored() throws Exception {
        Host.returningUser("19001");
        // Granted at the app level up front, so recording can start as soon as the in-app dialog
        // is agreed.
        shadowOf(Host.app()).grantPermissions(Manifest.permission.RECORD_AUDIO, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_PHONE_STATE);
        AiHomeFragment hub = hub("英语");
        Host.tapText(hub.getView().findViewById(R.id.recyclerView_tab), "句子收藏");
        SentenceCollectionActivity list = Host.next(SentenceCollectionActivity.class);
        Host.row(list.findViewById(R.id.recyclerView), "What do you do in your free time?");
        // The two day headers both show, so the list holds sentences from more than one day.
        Host.showsSoon(list.findViewById(R.id.recyclerView), "2025-12-16");   // each sentence under the day it was collected
        Host.showsSoon(list.findViewById(R.id.recyclerView), "2025-12-15");
        Host.snap(list, "ai-ai5-list");
        Host.tap(Host.row(list.findViewById(R.id.recyclerView), "Could I have a cup of coffee"));

        SentenceConsolidationActivity read = Host.next(SentenceConsolidationActivity.class);
        // The microphone tone is set before recording, so the turn has sound to score.
        Host.microphoneHearsTone();
        Host.tap(Host.shownDialog(AuthorityDialog.class).findViewById(R.id.tv_authority_agree));
        Host.settle();
        Host.tap(read.findViewById(R.id.ll_sentence));
        // Time runs only once the recording panel shows; after one simulated second, iv_y ends the
        // recording.
        Host.waitUntil("recording", () -> read.findViewById(R.id.ll_play_sound).isShown());
        Host.runFor(Duration.ofSeconds(1));
        Host.settle();
        Host.tap(read.findViewById(R.id.iv_y));
        TextView fluency = read.findViewById(R.id.tv_fluent);
        // The fluency text is empty or "0" until the score arrives; after that, the pronunciation
        // score must be above 50.
        Host.waitUntil("a score", () -> fluency.getText().length() > 0 && !"0".contentEquals(fluency.getText()));
        assertTrue(Integer.parseInt(((TextView) read.findViewById(R.id.tv_pronunciation)).getText().toString()) > 50);
        Host.snap(read, "ai-ai5-scored");

        Host.tap(read.findViewById(R.id.iv_collection));
        // Tapping iv_collection takes this sentence out, after which the server holds exactly one
        // aicollects record.
        Host.waitUntil("the sentence no longer collected", () -> server.records("aicollects").size() == 1);
    }
}
