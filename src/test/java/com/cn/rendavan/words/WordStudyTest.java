/*
 * These tests drive the words feature under Robolectric as returning users. They open the words
 * tab, study cards on WordStudyActivity, then check the day's summary, report, poster, calendar,
 * look-back drills and the question-bank tab's word panel. Each answer is checked against the
 * records the server stored in "recite_study", which studied() reads. Each test signs in its own
 * user id first, and studied() filters by that id, so a test counts only its own user's records on
 * the class-wide server. Screens are picked up with Host.next or Host.follow as they open, so the
 * taps must come in the order the app opens screens.
 */
package com.cn.rendavan.words;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.view.View;
import android.widget.EditText;

import com.cn.rendavan.R;
import com.cn.rendavan.activitys.Ui.MainActivity;
import com.cn.rendavan.activitys.newword.WordCementActivity;
import com.cn.rendavan.activitys.newword.WordDrillAnswerReadFragment;
import com.cn.rendavan.activitys.newword.WordHomeActivity;
import com.cn.rendavan.activitys.newword.WordLookBackActivity;
import com.cn.rendavan.activitys.newword.WordReadActivity;
import com.cn.rendavan.activitys.newword.WordHaibaoActivity;
import com.cn.rendavan.activitys.newword.WordLearningActivity;
import com.cn.rendavan.activitys.newword.WordStudyActivity;
import com.cn.rendavan.activitys.newword.WordStudyOverActivity;
import com.cn.rendavan.activitys.newword.WordStudyOverTaskActivity;
import com.cn.rendavan.dialog.DialogWordOver;
import com.cn.rendavan.fragments.TikuFragment;
import com.cn.rendavan.fragments.WordHomeFragment;
import com.cn.rendavan.start.Host;
import com.google.gson.JsonElement;
import com.haibin.calendarview.CalendarView;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

/** W2: today's words from the words tab: cards known / not known, the day's summary, report and poster; the tab's counts then change. */
public class WordStudyTest extends WordsTest {

    /** The statuses the stand-in stored for the user's learned words, in the order learned. */
    private static List<String> studied(String userId) {
        // Builds one "wid:status" string per record, in the order the server returns them.
        List<String> out = new ArrayList<>();
        for (JsonElement r : server.records("recite_study")) {
            // Records of every other user on the shared server are skipped here.
            if (userId.equals(r.getAsJsonObject().get("userid").getAsString())) {
                // In the first test "abandon" is answered with tvKnow and "ability" with tvNoKnow,
                // and these come out as "18101:1" and "18102:0", so status 1 means known and 0 not
                // known.
                out.add(r.getAsJsonObject().get("wid").getAsString() + ":" + r.getAsJsonObject().get("status").getAsString());
            }
        }
        return out;
    }

    @Test
    public void learnTodaysWordsThenReportAndPoster() throws Exception {
        // This user starts with none of the book's five words learned, hence "0 / 5".
        Host.returningUser("18002");
        WordHomeFragment tab = Words.wordsTab();
        Host.showsSoon(tab.getView(), "四级核心词汇");
        Host.showsSoon(tab.getView(), "0 / 5");
        Host.snap(tab.getActivity(), "words-w2-tab");
        MainActivity main = (MainActivity) tab.getActivity();
        Host.tap(main.findViewById(R.id.rlTiku));   // the question-bank tab's word panel: the day's three to learn
        TikuFragment panel = Host.fragment(main, TikuFragment.class);
        // The panel is read only once its view exists, since the tap shows the fragment
        // asynchronously.
        Host.waitUntil("the word panel", () -> panel.getView() != null && Host.shows(panel.getView().findViewById(R.id.tv_new_word), "3"));
        // Switch back to the words tab so that its start button is on screen.
        Host.tap(main.findViewById(R.id.rlreword));
        Host.tap(tab.getView().findViewById(R.id.tv_start_word));

        WordStudyActivity study = Host.next(WordStudyActivity.class);
        Host.showsSoon(study.findViewById(R.id.tvWord), "abandon");
        Host.snap(study, "words-w2-card");
        // the answer seen first: the word is still answered, and recorded
        Host.tap(study.findViewById(R.id.tvAnswer));
        assertEquals(View.VISIBLE, study.findViewById(R.id.tvExplain).getVisibility());
        // tvKnow answers the card, and tvOver then moves to the next card.
        Host.tap(study.findViewById(R.id.tvKnow));
        Host.tap(study.findViewById(R.id.tvOver));
        Host.showsSoon(study.findViewById(R.id.tvWord), "ability");
        Host.tap(study.findViewById(R.id.tvNoKnow));
        Host.snap(study, "words-w2-answer");
        // Both answers must be stored before going back a card, so that the exact list checked
        // later proves the revisited card adds no record.
        Host.waitUntil("two words stored", () -> studied("18002").size() == 2);
        // back to the first word: shown answered, not recorded again
        Host.tap(study.findViewById(R.id.tvReturn));
        Host.showsSoon(study.findViewById(R.id.tvWord), "abandon");
        // The bottom answer bar is hidden on a card already answered, so it cannot be answered
        // again.
        assertEquals(View.GONE, study.findViewById(R.id.ll_bottom).getVisibility());
        // left midway, two of the day's three words learned: both tabs' panels have one left to learn
        Host.tap(study.findViewById(R.id.title_backIcon));
        Host.tap(main.findViewById(R.id.rlTiku));
        Host.waitUntil("the word panel read again", () -> Host.shows(panel.getView().findViewById(R.id.tv_new_word), "1"));
        // The panel's texts in layout order: three planned minus two learned leaves 1 new word and
        // 0 to review.
        assertEquals(List.of("今日计划", "待新学", "1", "待复习", "0", "开始背单词"),
                Host.texts((View) panel.getView().findViewById(R.id.tv_start_word).getParent()));
        Host.tap(main.findViewById(R.id.rlreword));
        // Two of the book's five words are now learned.
        Host.showsSoon(tab.getView(), "2 / 5");
        assertEquals("1", ((android.widget.TextView) tab.getView().findViewById(R.id.tv_new_word_num)).getText().toString());
        // started again: only the word left is served
        Host.tap(tab.getView().findViewById(R.id.tv_start_word));
        study = Host.next(WordStudyActivity.class);
        Host.showsSoon(study.findViewById(R.id.tvWord), "absence");
        // The counter runs over the remaining words only (1 of 1), not over the day's three.
        assertEquals("1/1", ((android.widget.TextView) study.findViewById(R.id.tvNum)).getText().toString());
        Host.tap(study.findViewById(R.id.tvKnow));
        Host.waitUntil("three words stored", () -> studied("18002").size() == 3);
        // Known, not known, known, one record each, in the order the cards were answered.
        assertEquals(List.of("18101:1", "18102:0", "18103:1"), studied("18002"));
        Host.tap(study.findViewById(R.id.tvOver));

        WordStudyOverActivity over = Host.next(WordStudyOverActivity.class);
        // 3 words in all; 2 known ("abandon" and "absence").
        Host.showsSoon(over.findViewById(R.id.tv_all_num), "3词");
        Host.showsSoon(over.findViewById(R.id.tv_know_num), "2词");
        Host.showsSoon(over.findViewById(R.id.recyclerview), "ability");
        Host.snap(over, "words-w2-over");
        // llNoKnow filters the list to the words answered not known.
        Host.tap(over.findViewById(R.id.llNoKnow));
        Host.waitUntil("only the unknown word", () -> !Host.shows(over.findViewById(R.id.recyclerview), "abandon")
                && Host.shows(over.findViewById(R.id.recyclerview), "ability"));
        Host.tap(over.findViewById(R.id.tvOver));

        WordStudyOverTaskActivity report = Host.next(WordStudyOverTaskActivity.class);
        Host.showsSoon(report.findViewById(R.id.tv_new_word), "3");
        Host.snap(report, "words-w2-report");
        Host.tap(report.findViewById(R.id.tvPunch));
        WordHaibaoActivity poster = Host.next(WordHaibaoActivity.class);
        // The poster carries the signed-in account's display name.
        assertTrue(Host.shows(poster.getWindow().getDecorView(), "王雨桐"));
        Host.snap(poster, "words-w2-poster");
        Host.tap(poster.findViewById(R.id.layer_save));   // the poster drawn from the screen's poster part, saved
        assertEquals("保存成功！", ShadowToast.getTextOfLatestToast());

        // A fresh main screen reloads the tab's counts, and its start button now reads 回顾 because
        // the day's plan is done.
        WordHomeFragment again = Words.wordsTab();
        Host.showsSoon(again.getView(), "3 / 5");
        Host.showsSoon(again.getView(), "回顾");
        // 学习日历 opened on today, the day's plan done: today's number reads on today's #FF786E disc (it was drawn in that colour)
        Host.tap(again.getView().findViewById(R.id.ll_learning));
        WordLearningActivity days = Host.next(WordLearningActivity.class);
        Host.showsSoon(days.findViewById(R.id.tv_plan_finish), "计划已完成");
        CalendarView month = days.findViewById(R.id.calendarView);
        // The calendar is drawn into an offscreen bitmap so that its pixels can be read.
        Bitmap drawn = Bitmap.createBitmap(month.getWidth(), month.getHeight(), Bitmap.Config.ARGB_8888);
        month.draw(new Canvas(drawn));
        Rect today = WordRecordsTest.dayCell(month, month.getCurDay());
        int[] at = new int[2];
        month.getLocationInWindow(at);
        // dayCell gives window coordinates; shifting by the view's window position makes them
        // coordinates in the bitmap.
        today.offset(-at[0], -at[1]);
        // r is a fifth of the cell's smaller side. For a 100×80 cell r is 16, so the pixel 16
        // above the centre must lie on the disc.
        int r = Math.min(today.width(), today.height()) / 5;
        assertEquals("today's disc", 0xFFFF786E, drawn.getPixel(today.centerX(), today.centerY() - r));
        boolean numberShows = false;
        for (int y = today.centerY() - r; y <= today.centerY() + r; y++) {
            for (int x = today.centerX() - r; x <= today.centerX() + r; x++) {
                int p = drawn.getPixel(x, y);
                // This is the sum of channel distances from (255,120,110). A white pixel gives
                // 0+135+145=280, above 150, so it counts as the number showing. A pixel of the
                // disc colour gives 0.
                numberShows |= Math.abs(Color.red(p) - 0xFF) + Math.abs(Color.green(p) - 0x78) + Math.abs(Color.blue(p) - 0x6E) > 150;
            }
        }
        assertTrue("today's number can't be told from its #FF786E disc", numberShows);
        Host.tap(days.findViewById(R.id.title_backIcon));
        // 回顾: today's look-back holds the day's words; its drills read them aloud, and a report on a word is taken
        Host.tap(again.getView().findViewById(R.id.tv_start_word));
        WordLookBackActivity back = Host.next(WordLookBackActivity.class);
        Host.showsSoon(back.findViewById(R.id.tv_word_listsize), "共3词");
        Host.tap(back.findViewById(R.id.tv_wrong_word_test));
        // ll_six picks the drill that opens WordReadActivity.
        Host.tap(Host.follow(WordCementActivity.class).findViewById(R.id.ll_six));
        WordReadActivity read = Host.follow(WordReadActivity.class);
        // The permission request is granted, so the read drill can go on.
        Host.answerPermissions(read, true);
        Host.showsSoon(Host.fragment(read, WordDrillAnswerReadFragment.class).getView(), "abandon");
        // 纠错 opens the input dialog for the report, and the text is set directly in its EditText.
        Host.tapText(read.getWindow().getDecorView(), "纠错");
        ((EditText) Host.shownDialog().findViewById(R.id.inputDialog_ET)).setText("释义有误");
        Host.tap(Host.shownDialog().findViewById(R.id.inputDialog_commit));
        // The toast comes after the submit returns, so the test waits for it.
        Host.waitUntil("the report taken", () -> "提交成功，感谢您的反馈".equals(ShadowToast.getTextOfLatestToast()));

        // the question-bank tab's word panel reads the day done, and its start word leads to the words
        Host.tap(again.getActivity().findViewById(R.id.rlTiku));
        TikuFragment bank = Host.fragment((MainActivity) again.getActivity(), TikuFragment.class);
        // The panel's start button now reads 巩固背单词 in place of 开始背单词.
        Host.waitUntil("the word panel", () -> bank.getView() != null && Host.shows(bank.getView().findViewById(R.id.tv_start_word), "巩固背单词"));
        assertEquals(List.of("今日完成", "已新学", "3", "已复习", "0", "巩固背单词"),
                Host.texts((View) bank.getView().findViewById(R.id.tv_start_word).getParent()));
        Host.tap(bank.getView().findViewById(R.id.tv_start_word));
        // The invitation's confirm button leads to WordHomeActivity.
        Host.tap(Host.shownDialog(DialogWordOver.class).findViewById(R.id.tv_shore));   // words not tried from this tab yet: the invitation
        assertTrue(Host.startedScreen(WordHomeActivity.class) != null);
    }

    /** The day's plan learned, its last card left by back: 开始背单词 again says so as a finished book does, not "success". */
    @Test
    public void planLearnedLastCardLeftByBackThenStartedAgain() {
        // This user also starts at 0 of 5, with three words planned for the day.
        Host.returningUser("18003");
        WordHomeFragment tab = Words.wordsTab();
        Host.showsSoon(tab.getView(), "0 / 5");
        Host.tap(tab.getView().findViewById(R.id.tv_start_word));
        WordStudyActivity study = Host.next(WordStudyActivity.class);
        for (String word : List.of("abandon", "ability")) {
            Host.showsSoon(study.findViewById(R.id.tvWord), word);
            Host.tap(study.findViewById(R.id.tvKnow));
            Host.tap(study.findViewById(R.id.tvOver));
        }
        // "3/3" confirms the last of the day's cards is showing before it is answered.
        Host.showsSoon(study.findViewById(R.id.tvNum), "3/3");
        Host.tap(study.findViewById(R.id.tvKnow));
        // All three must be stored before leaving, so that the restart finds nothing left to
        // learn.
        Host.waitUntil("the day's three words stored", () -> studied("18003").size() == 3);
        Host.tap(study.findViewById(R.id.title_backIcon));
        // Starting again opens the study screen, which finds no word and finishes itself with the
        // toast.
        Host.tap(tab.getView().findViewById(R.id.tv_start_word));
        WordStudyActivity again = Host.next(WordStudyActivity.class);
        Host.waitUntil("the screen closing", again::isFinishing);
        assertEquals("暂无可学的单词", ShadowToast.getTextOfLatestToast());
    }

    /** No word left to learn: the study screen says so and closes. */
    @Test
    public void nothingLeftToLearnClosesTheCards() {
        Host.returningUser("18003");
        // The activity is built directly with a book id extra instead of being reached through the
        // tab.
        Intent intent = new Intent(Host.app(), WordStudyActivity.class).putExtra("WORD_BOOK_ID", "18099");
        WordStudyActivity study = Robolectric.buildActivity(WordStudyActivity.class, intent).setup().get();
        Host.waitUntil("the screen closing", study::isFinishing);
        assertEquals("暂无可学的单词", ShadowToast.getTextOfLatestToast());
    }

    /** The stand-in down as 认识 is tapped: the word can be answered again, and is stored once the stand-in is back. */
    @Test
    public void answerNotStoredCanBeGivenAgain() throws Exception {
        Host.returningUser("18007");
        Intent intent = new Intent(Host.app(), WordStudyActivity.class).putExtra("WORD_BOOK_ID", "18011");
        WordStudyActivity study = Robolectric.buildActivity(WordStudyActivity.class, intent).setup().get();
        Host.showsSoon(study.findViewById(R.id.tvWord), "academic");
        // The server is stopped, so the tvKnow tap's request fails.
        server.stop();
        try {
            Host.tap(study.findViewById(R.id.tvKnow));
            // The failed answer puts the answer buttons back on screen instead of moving on.
            Host.waitUntil("the answer offered again", () -> study.findViewById(R.id.tvKnow).isShown());
        } finally {
            // The server is static and shared by the class, so it is restarted even if the wait
            // fails, leaving one for the following tests.
            server = Host.startStandIn();
        }
        Host.tap(study.findViewById(R.id.tvKnow));
        // Exactly one record: the tap made while the server was down stored nothing.
        Host.waitUntil("the word stored", () -> studied("18007").equals(List.of("18111:1")));
    }
}
