/*
 * Drives the look-back screen for a seeded day and the word card opened from one of its rows,
 * tapping through the Host helpers and checking the outcome in the fake server's stored records.
 * Both tests start from lookBack(), which signs in seed user 18004 and builds the screen with the
 * day's extras. One test filters the day to its unknown word and follows the link to the drills.
 * The other opens abandon's card, plays its sound, collects it and sends an error report; stored()
 * confirms the collect reached the server.
 */
package com.cn.rendavan.words;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.media.MediaPlayer;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.cn.rendavan.R;
import com.cn.rendavan.activitys.newword.WordCementActivity;
import com.cn.rendavan.activitys.newword.WordLookBackActivity;
import com.cn.rendavan.activitys.newword.WrodAnalysisActivity;
import com.cn.rendavan.start.Host;
import com.google.gson.JsonElement;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

/** W4 (a day's words looked back at) and W5 (the word card: pronunciation, collect, error report). */
public class WordCardTest extends WordsTest {

    /** The look-back screen as the study calendar opens it for a day. */
    private static WordLookBackActivity lookBack() {
        // The user is signed in before the activity is built, so the screen's setup runs as 18004.
        Host.returningUser("18004");
        // The full date plus the month-day label, the pair the study calendar hands over;
        // WordRecordsTest checks that the calendar passes YEAR_MOTH_DAY as "2026-12-01".
        Intent intent = new Intent(Host.app(), WordLookBackActivity.class)
                .putExtra("YEAR_MOTH_DAY", "2026-12-01").putExtra("MOTH_DAY", "12月01日");
        // setup() takes the activity through create, start and resume, so its views exist when it
        // is returned.
        return Robolectric.buildActivity(WordLookBackActivity.class, intent).setup().get();
    }

    /**
     * True when any record in the collection has both the given userid and the given wid; an empty
     * collection gives false.
     */
    private static boolean stored(String collection, String userId, String wid) {
        for (JsonElement r : server.records(collection)) {
            if (userId.equals(r.getAsJsonObject().get("userid").getAsString())
                    && wid.equals(r.getAsJsonObject().get("wid").getAsString())) {
                return true;
            }
        }
        return false;
    }

    @Test
    public void dayLookedBackFiltersAndLeadsToDrills() throws Exception {
        WordLookBackActivity back = lookBack();
        RecyclerView list = back.findViewById(R.id.recyclerview);
        Host.showsSoon(list, "abandon");
        Host.snap(back, "words-w4-lookback");
        // llNoKnow narrows the list to the words not known: ability stays and abandon goes.
        Host.tap(back.findViewById(R.id.llNoKnow));
        Host.waitUntil("only the unknown word", () -> Host.shows(list, "ability") && !Host.shows(list, "abandon"));
        Host.tap(back.findViewById(R.id.tv_wrong_word_test));
        // The drill entry carries the day's calendar id, 18201, which WordDrillTest also passes to
        // the consolidation screen.
        Intent drills = Host.startedScreen(WordCementActivity.class);
        assertEquals("18201", drills.getStringExtra("calendar_id"));
    }

    @Test
    public void wordCardPlaysCollectsAndTakesAnErrorReport() throws Exception {
        WordLookBackActivity back = lookBack();
        RecyclerView list = back.findViewById(R.id.recyclerview);
        Host.tap(Host.row(list, "abandon").findViewById(R.id.iv_more));
        WrodAnalysisActivity card = Host.follow(WrodAnalysisActivity.class);
        Host.showsSoon(card.getWindow().getDecorView(), "He abandoned his car in the snow");
        Host.snap(card, "words-w5-card");

        Host.tap(card.findViewById(R.id.ivMusic));
        // The condition holds once the media player knows the data source built from the server's
        // speak.wav URL for abandon.
        Host.waitUntil("the Youdao sound playing", () -> ShadowMediaPlayer.getMediaInfo(
                org.robolectric.shadows.util.DataSource.toDataSource(Host.SERVER + "/static/speak.wav?q=abandon")) != null);

        Host.tap(card.findViewById(R.id.iv_collect));
        // Collecting opens a dialog; tvStudy is the button that confirms it.
        Host.tap(Host.shownDialog().findViewById(R.id.tvStudy));
        // 18101 is abandon's word id, the same one WordDrillTest finds in the word's error report.
        Host.waitUntil("the word collected", () -> stored("recite_collect", "18004", "18101"));

        Host.tapText(card.getWindow().getDecorView(), "纠错");
        Dialog report = Host.shownDialog();
        // An empty report is refused with a toast and the dialog is closed, so it has to be opened
        // again.
        Host.tap(report.findViewById(R.id.inputDialog_commit));
        assertEquals("写点什么！？", ShadowToast.getTextOfLatestToast());
        Host.tap(card.findViewById(R.id.title_toolButton));   // the empty report closed the dialog: opened again
        report = Host.shownDialog();
        ((EditText) report.findViewById(R.id.inputDialog_ET)).setText("例句翻译有误");
        Host.tap(report.findViewById(R.id.inputDialog_commit));
        // Exactly one stored report shows that the filled report was sent once and the empty one
        // never reached the server.
        Host.waitUntil("the report stored", () -> server.records("word_feedback").size() == 1);
    }
}
