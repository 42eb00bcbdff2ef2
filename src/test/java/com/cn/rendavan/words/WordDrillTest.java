/*
 * Covers the consolidation screen's drills for day 18201 of seed user 18004, which holds three
 * words, abandon first and ability second. Each test starts from cement() and opens one drill by
 * tapping one of the screen's ll_* entries. Progress is read from the title's "n/3" counter. The
 * two read-aloud tests first grant the record-audio, storage and phone-state permissions and queue
 * a tone for the microphone. They then move the clock with Host.runFor so that recording runs and
 * ends. The spelling test relies on abandon's repeated letters: a used-index set keeps each tile
 * from being tapped twice.
 */
package com.cn.rendavan.words;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cn.rendavan.R;
import com.cn.rendavan.activitys.newword.WordCementActivity;
import com.cn.rendavan.activitys.newword.WordDrillAnswerActivity;
import com.cn.rendavan.activitys.newword.WordDrillAnswerReadFragment;
import com.cn.rendavan.activitys.newword.WordReadActivity;
import com.cn.rendavan.activitys.newword.WrodAnalysisActivity;
import com.cn.rendavan.start.Host;

import java.time.Duration;
import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

/** W3: consolidation drills on a day's words (seed user 18004 learned three words on day 18201). */
public class WordDrillTest extends WordsTest {

    /**
     * Opens the consolidation screen the way the day's look-back does, with calendar_id 18201 and
     * word_end "1".
     */
    private static WordCementActivity cement() {
        Host.returningUser("18004");
        Intent intent = new Intent(Host.app(), WordCementActivity.class).putExtra("calendar_id", "18201").putExtra("word_end", "1");
        return Robolectric.buildActivity(WordCementActivity.class, intent).setup().get();
    }

    /** Word to meaning: the right meaning moves on, a wrong one opens the word's card. */
    @Test
    public void rightAndWrongAnswersAreToldApart() throws Exception {
        WordCementActivity cement = cement();
        Host.snap(cement, "words-w3-cement");
        // ll_three is the word-to-meaning drill.
        Host.tap(cement.findViewById(R.id.ll_three));
        WordDrillAnswerActivity drill = Host.follow(WordDrillAnswerActivity.class);
        RecyclerView options = drill.findViewById(R.id.recyclerView);
        TextView title = drill.findViewById(R.id.title_titleText);
        // "1/3" is the first of the day's three words.
        Host.showsSoon(title, "1/3");
        Host.snap(drill, "words-w3-drill");
        Host.tap(Host.row(options, "v. 放弃；抛弃"));   // the answer's sound plays out on the app's player, which then reports its end
        Host.waitUntil("the next word", () -> title.getText().toString().equals("2/3"));
        // The second word is ability, so this meaning is wrong, and the card that opens shows
        // ability.
        Host.tap(Host.row(options, "adj. 绝对的；完全的"));
        WrodAnalysisActivity card = Host.next(WrodAnalysisActivity.class);
        Host.showsSoon(card.getWindow().getDecorView(), "ability");
    }

    /** Read aloud (type 6): the recording handed to the microphone is scored against the word. */
    @Test
    public void readAloudIsScored() throws Exception {
        WordCementActivity cement = cement();
        // Permissions are granted before the drill opens, so the recording step can start.
        shadowOf(Host.app()).grantPermissions(Manifest.permission.RECORD_AUDIO, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_PHONE_STATE);
        Host.tap(cement.findViewById(R.id.ll_six));
        WordReadActivity read = Host.follow(WordReadActivity.class);
        WordDrillAnswerReadFragment page = Host.fragment(read, WordDrillAnswerReadFragment.class);
        Host.showsSoon(page.getView(), "abandon");
        // The tone is queued before recording starts, so the take has sound to score.
        Host.microphoneHearsTone();
        Host.tap(page.getView().findViewById(R.id.iv_one_day_voice));
        // One second of recording, then the wave view is tapped; the score shows up after that
        // tap.
        Host.runFor(Duration.ofSeconds(1));
        Host.settle();
        Host.tap(page.getView().findViewById(R.id.waveview));
        TextView score = page.getView().findViewById(R.id.tv_one_day_dot_s);
        Host.waitUntil("a score", () -> score.getText().length() > 0);
        // A score above 50 shows the queued tone was heard and rated.
        assertTrue(Integer.parseInt(score.getText().toString()) > 50);
        Host.snap(read, "words-w3-read");
        // 纠错: an empty report is refused, a filled one is sent and stored
        Host.tapText(read.getWindow().getDecorView(), "纠错");
        Host.tap(Host.shownDialog().findViewById(R.id.inputDialog_commit));
        assertEquals("写点什么！？", ShadowToast.getTextOfLatestToast());
        Host.tapText(read.getWindow().getDecorView(), "纠错");
        ((EditText) Host.shownDialog().findViewById(R.id.inputDialog_ET)).setText("音标有误");
        Host.tap(Host.shownDialog().findViewById(R.id.inputDialog_commit));
        Host.waitUntil("the report stored", () -> server.records("fmfeedbacks").toString().contains("音标有误"));
        // The newest feedback record; JsonElement.toString keeps the quotes, so the expected text
        // is "\"18101\" \"2\"".
        com.google.gson.JsonObject report = server.records("fmfeedbacks").get(server.records("fmfeedbacks").size() - 1).getAsJsonObject();
        assertEquals("the word reported (abandon) and the kind of report", "\"18101\" \"2\"", report.get("sentence_id") + " " + report.get("fbtype"));
        // The success toast comes only after the server has answered the report.
        Host.waitUntil("the answer told", () -> "提交成功，感谢您的反馈".equals(ShadowToast.getTextOfLatestToast()));
    }

    /** Read aloud left recording: the recording stops at a minute and is scored, and after 重录 the next one does too. */
    @Test
    public void readAloudStopsAtAMinuteEachTime() throws Exception {
        WordCementActivity cement = cement();
        shadowOf(Host.app()).grantPermissions(Manifest.permission.RECORD_AUDIO, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_PHONE_STATE);
        Host.tap(cement.findViewById(R.id.ll_six));
        WordReadActivity read = Host.follow(WordReadActivity.class);
        WordDrillAnswerReadFragment page = Host.fragment(read, WordDrillAnswerReadFragment.class);
        Host.showsSoon(page.getView(), "abandon");
        Host.microphoneHearsTone();
        TextView score = page.getView().findViewById(R.id.tv_one_day_dot_s);
        // Two takes: each runs 61 seconds, past the one-minute limit, then must show a score
        // before 重录 (ll_aagin_recording) resets the page for the next take.
        for (int take = 1; take <= 2; take++) {
            Host.tap(page.getView().findViewById(R.id.iv_one_day_voice));
            Host.runFor(Duration.ofSeconds(61));
            Host.waitUntil("recording " + take + " stopped and scored", score::isShown);
            Host.tap(page.getView().findViewById(R.id.ll_aagin_recording));
            Host.runFor(Duration.ofSeconds(1));
        }
    }

    /** Spelling (type 4): the second of abandon's two n tiles put in and taken back out; the word is then spelled and the drill moves on. */
    @Test
    public void spellingWithALetterTakenBack() throws Exception {
        WordCementActivity cement = cement();
        Host.tap(cement.findViewById(R.id.ll_four));
        WordDrillAnswerActivity drill = Host.follow(WordDrillAnswerActivity.class);
        TextView title = drill.findViewById(R.id.title_titleText);
        Host.showsSoon(title, "1/3");
        RecyclerView tiles = drill.findViewById(R.id.recyclerView);
        // Waiting for the "b" tile makes sure the tiles are laid out before any child is read by
        // index.
        Host.row(tiles, "b");
        // Tile 4 must show an n; abandon has two n tiles, and this checks the tile the test is
        // about to take back.
        assertEquals(List.of("n"), Host.texts(tiles.getChildAt(4)));
        Host.tap(tiles.getChildAt(4));
        // Only one tile was put in, so child 0 of the top row is that tile; tapping it returns it
        // to the tiles below.
        Host.tap(((RecyclerView) drill.findViewById(R.id.recyclerView_top)).getChildAt(0));
        java.util.Set<Integer> used = new java.util.HashSet<>();
        // For each letter of abandon, the first tile not yet used that shows it is tapped. The
        // used set sends the second a and the second n to their own tiles instead of tapping the
        // same one again.
        for (char c : "abandon".toCharArray()) {
            for (int i = 0; i < tiles.getChildCount(); i++) {
                if (!used.contains(i) && Host.texts(tiles.getChildAt(i)).contains(String.valueOf(c))) {
                    used.add(i);
                    Host.tap(tiles.getChildAt(i));
                    break;
                }
            }
        }
        // A correct spelling moves the counter from 1/3 to 2/3.
        Host.waitUntil("the next word", () -> title.getText().toString().equals("2/3"));
    }
}
