/*
 * Walks the exam speaking practice from the AI hub: choosing a level, a question on free trial,
 * the examiner chat with typed and spoken turns, a turn's analysis and collection, and the chat's
 * own settings. The stored level and the free-try count are read back from the server through
 * AiTest.examLevel and AiTest.user, keyed by user id and language id (4 for English, 1 for
 * Spanish, 2 for French). Each test signs in its own user, so that user's data sets where it
 * starts; 19003, for instance, has no free tries. speak drives the hold-to-talk control. Spoken
 * turns need AuthorityDialog agreed, the permissions answered and external storage mounted first.
 */
package com.cn.rendavan.ai;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.os.Environment;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cn.rendavan.R;
import com.cn.rendavan.activitys.orallanguage.ExamQuestionSelectionActivity;
import com.cn.rendavan.activitys.orallanguage.OraLanguageGradeActivity;
import com.cn.rendavan.activitys.orallanguage.OralLanguageActivity;
import com.cn.rendavan.activitys.orallanguage.SentenceAnalysisActivity;
import com.cn.rendavan.activitys.orallanguage.OralLanguageVipActivity;
import com.cn.rendavan.activitys.orallanguage.RoleSettingActivity;
import com.cn.rendavan.dialog.AuthorityDialog;
import com.cn.rendavan.dialog.ReadingDetailsDialog;
import com.cn.rendavan.fragments.fm.AiHomeFragment;
import com.cn.rendavan.start.Host;

import java.time.Duration;

import org.junit.Test;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

/**
 * AI1: exam speaking practice: level, a question on free trial, the examiner's welcome, the reply to a typed
 * turn and to spoken ones (scored, its grammar noted; one not heard), a Spanish exam spoken; AI6: the chat's own settings.
 */
public class AiExamTest extends AiTest {

    @Test
    public void freeTrialQuestionWithTheExaminer() throws Exception {
        Host.returningUser("19001");
        AiHomeFragment hub = hub("英语");
        Host.tapText(hub.getView().findViewById(R.id.recyclerView_tab), "考题对练");
        OraLanguageGradeActivity grade = Host.next(OraLanguageGradeActivity.class);
        Host.tap(grade.findViewById(R.id.tv_next));
        // Next with no level picked only shows a toast and stays on the level page.
        assertEquals("请选择考试等级~", ShadowToast.getTextOfLatestToast());
        Host.tap(Host.row(grade.findViewById(R.id.recyclerView), "大学英语四级"));
        Host.snap(grade, "ai-ai1-grade");
        Host.tap(grade.findViewById(R.id.tv_next));

        ExamQuestionSelectionActivity exams = Host.next(ExamQuestionSelectionActivity.class);
        // Picking 大学英语四级 stores level "1" under language 4 for user 19001.
        Host.waitUntil("the level stored", () -> "1".equals(AiTest.examLevel("19001", "4")));
        // User 19001 starts with three free tries.
        Host.showsSoon(exams.findViewById(R.id.tv_on_trial), "免费试用3次");
        // The lookup is repeated until the question list exists, because the page builds it only
        // after loading.
        Host.waitUntil("the question list", () -> exams.findViewById(R.id.recyclerview) != null);
        Host.row(exams.findViewById(R.id.recyclerview), "Talk about your hometown");
        Host.snap(exams, "ai-ai1-questions");
        Host.tap(exams.findViewById(R.id.tv_on_trial));
        ReadingDetailsDialog question = Host.shownDialog(ReadingDetailsDialog.class);
        Host.showsSoon(question.findViewById(R.id.tv_role_content), "我：");
        // The question's title is kept, so the test can check that the chat screen opens under the
        // same title.
        String title = ((TextView) question.findViewById(R.id.tv_ai_en)).getText().toString();
        Host.snap(exams, "ai-ai1-question");
        Host.tap(question.findViewById(R.id.tv_start_read));
        // Starting the read uses one try: the user's ai_exam_free goes from 3 to 2.
        Host.waitUntil("a free try used", () -> "2".equals(AiTest.user("19001", "ai_exam_free")));

        OralLanguageActivity talk = Host.next(OralLanguageActivity.class);
        RecyclerView list = talk.findViewById(R.id.recyclerView);
        Host.showsSoon(talk.findViewById(R.id.title_titleText), title);
        Host.tap(talk.findViewById(R.id.iv_ai_input));
        AiTest.type(talk, "My hometown is Hangzhou");   // the keyboard shows, and with it 发送
        Host.tap(talk.findViewById(R.id.iv_ai_send));
        Host.row(list, "收到：My hometown is Hangzhou");
        // The server's call log must hold a streamProcessResult request that carries the English
        // greeting.
        assertTrue(server.calls().stream().anyMatch(c -> c.contains("streamProcessResult") && c.contains("Hello, examiner.")));   // the English greeting
        Host.snap(talk, "ai-ai1-talk");

        // a spoken turn (按住说话, then done): the recognised words are the turn, the examiner replies,
        // the turn is scored and its grammar noted
        Host.tap(Host.shownDialog(AuthorityDialog.class).findViewById(R.id.tv_authority_agree));
        // Both in-app consent and the system permission answer come before any recording.
        Host.answerPermissions(talk, true);
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);   // the recorder's storage, as on a phone
        // iv_ai_voice brings back the hold-to-talk control that speak presses.
        Host.tap(talk.findViewById(R.id.iv_ai_voice));

        // a turn not heard (no sound recorded) is told once, and the examiner's messages stay
        int messages = list.getAdapter().getItemCount();
        // The message and toast counts are taken before the silent turn, so the test can check for
        // exactly one new toast and no new message.
        int toasts = ShadowToast.shownToastCount();
        // Zero bytes recorded makes the turn unheard.
        AiTest.microphoneHears(0);
        speak(talk);
        Host.waitUntil("the notice", () -> "您说的小堂未听清！请再说一遍~".equals(ShadowToast.getTextOfLatestToast()));
        Host.settle();
        assertEquals(toasts + 1, ShadowToast.shownToastCount());
        assertEquals(messages, list.getAdapter().getItemCount());

        Host.microphoneHearsTone();
        speak(talk);
        Host.row(list, "I said");
        Host.row(list, "收到：I said");
        // Scans only the rows laid out on screen for a shown tv_pr_num other than "0", so the
        // scored turn must be visible.
        Host.waitUntil("the turn scored", () -> {
            for (int i = 0; i < list.getChildCount(); i++) {
                TextView score = list.getChildAt(i).findViewById(R.id.tv_pr_num);
                if (score != null && score.isShown() && !"0".contentEquals(score.getText())) {
                    return true;
                }
            }
            return false;
        });
        Host.showsSoon(list, "检测到语法问题");
        Host.snap(talk, "ai-ai1-spoken");

        // the turn's score opens its analysis, with the optimised sentence and its explanation
        View scored = null;
        // Stops at the first row whose cl_ai_score is shown; if no row has one, scored stays null.
        for (int i = 0; i < list.getChildCount() && scored == null; i++) {
            View score = list.getChildAt(i).findViewById(R.id.cl_ai_score);
            scored = score != null && score.isShown() ? score : null;
        }
        Host.tap(scored);
        SentenceAnalysisActivity analysis = Host.next(SentenceAnalysisActivity.class);
        Host.showsSoon(analysis.findViewById(R.id.cl_view), "优化后的句子：");
        Host.snap(analysis, "ai-ai1-analysis");

        // 收藏 collects the optimised sentence once; tapped again, nothing more is sent
        Host.tap(analysis.findViewById(R.id.iv_collect));
        // Waits for the first addCollect request; after the second tap, two settles give a late
        // request time to reach the log before counting.
        Host.waitUntil("the sentence collected", () -> server.calls().stream().anyMatch(c -> c.contains("addCollect")));
        Host.settle();
        Host.tap(analysis.findViewById(R.id.iv_collect));
        Host.settle();
        Host.settle();
        // Exactly one addCollect call means the second tap sent nothing.
        assertEquals(1, server.calls().stream().filter(c -> c.contains("addCollect")).count());

        // the next spoken turn holds only what was said in it
        AiTest.microphoneHears(32000);
        // With 32000 bytes heard, the new row must not carry the earlier turn's words joined by
        // two spaces.
        speak(talk);
        assertFalse(Host.shows(Host.row(list, "I said 32000 bytes"), "bytes  I said"));

        // AI6: this chat's settings, stored and read back
        Host.tap(talk.findViewById(R.id.title_toolIcon));
        // The title bar's tool icon opens RoleSettingActivity for this chat.
        RoleSettingActivity settings = Host.follow(RoleSettingActivity.class);
        Host.showsSoon(settings.findViewById(R.id.tv_language_name), "英语");
        Host.tap(Host.row(settings.findViewById(R.id.recyclerView_difficulty), "高级"));
        Host.tap(Host.row(settings.findViewById(R.id.recyclerView_size), "大"));
        Host.tap(settings.findViewById(R.id.sw_correction));   // a switch toggles with no click listener
        Host.snap(settings, "ai-ai6-role-setting");
        Host.tap(settings.findViewById(R.id.tv_next));
        // tv_next stores the choices and closes the screen; the values are then read from the
        // user's record on the server.
        Host.waitUntil("the settings stored and the screen closed", settings::isFinishing);
        assertEquals("高级", AiTest.user("19001", "ai_difficulty"));
        assertEquals("大", AiTest.user("19001", "ai_word_size"));
        // Correction was on and the tap turned it off, which is stored as "0".
        assertEquals("0", AiTest.user("19001", "ai_correction_open"));
        Host.tap(talk.findViewById(R.id.title_toolIcon));
        RoleSettingActivity again = Host.follow(RoleSettingActivity.class);
        // The reopened screen marks the stored difficulty with white text and shows correction
        // unchecked.
        TextView hard = Host.row(again.findViewById(R.id.recyclerView_difficulty), "高级").findViewById(R.id.tv_text);
        Host.waitUntil("the stored choices shown", () -> hard.getCurrentTextColor() == android.graphics.Color.WHITE
                && !((android.widget.Switch) again.findViewById(R.id.sw_correction)).isChecked());
    }

    /** 按住说话, a moment, then done. */
    private static void speak(OralLanguageActivity talk) {
        Host.tap(talk.findViewById(R.id.tv_press_and_hold));
        // Time runs only once the recording panel shows, so the one second falls inside the
        // recording.
        Host.waitUntil("recording", () -> talk.findViewById(R.id.ll_play_sound).isShown());
        Host.runFor(Duration.ofSeconds(1));
        Host.tap(talk.findViewById(R.id.iv_y));
    }

    /**
     * A learner who picks 西班牙语 in the hub's settings finds a Spanish exam, and a spoken turn with its examiner
     * goes through the Microsoft recogniser (the app's branch for 1 and 2), the history opened with the Spanish greeting.
     */
    @Test
    public void spanishLearnerTakesASpanishExam() throws Exception {
        Host.returningUser("19004");
        AiHomeFragment hub = hub();
        Host.showsSoon(hub.getView().findViewById(R.id.historydata), "英语");
        // learn switches the hub's language to Spanish, id 1.
        learn(hub, "19004", "西班牙语", "1");
        Host.tapText(hub.getView().findViewById(R.id.recyclerView_tab), "考题对练");
        OraLanguageGradeActivity grade = Host.next(OraLanguageGradeActivity.class);
        Host.tap(Host.row(grade.findViewById(R.id.recyclerView), "西班牙语DELE A2"));
        Host.tap(grade.findViewById(R.id.tv_next));
        ExamQuestionSelectionActivity exams = Host.next(ExamQuestionSelectionActivity.class);
        // DELE A2 is stored as level "19002" under language 1.
        Host.waitUntil("the level stored", () -> "19002".equals(AiTest.examLevel("19004", "1")));
        Host.waitUntil("the question list", () -> exams.findViewById(R.id.recyclerview) != null);
        Host.row(exams.findViewById(R.id.recyclerview), "Habla de tu ciudad natal");
        Host.snap(exams, "ai-ai1-questions-es");
        Host.tap(exams.findViewById(R.id.tv_on_trial));
        ReadingDetailsDialog question = Host.shownDialog(ReadingDetailsDialog.class);
        Host.showsSoon(question.findViewById(R.id.tv_role_content), "我：");
        Host.tap(question.findViewById(R.id.tv_start_read));

        OralLanguageActivity talk = Host.next(OralLanguageActivity.class);
        RecyclerView list = talk.findViewById(R.id.recyclerView);
        // The Spanish-only hint shows before any speech.
        Host.showsSoon(talk.findViewById(R.id.tv_sound_hint), "只能识别西班牙语");
        Host.tap(Host.shownDialog(AuthorityDialog.class).findViewById(R.id.tv_authority_agree));
        Host.answerPermissions(talk, true);
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);   // the recorder's storage, as on a phone
        AiTest.microphoneHears(16000);
        speak(talk);
        // The two trailing spaces come from the recogniser's segments being joined with two
        // spaces.
        Host.row(list, "I said 16000 bytes  ");
        Host.row(list, "收到：I said 16000 bytes");
        // This time the streamProcessResult request must carry the Spanish greeting.
        assertTrue(server.calls().stream().anyMatch(c -> c.contains("streamProcessResult") && c.contains("Hola, examinador.")));
        Host.snap(talk, "ai-ai1-spoken-es");
    }

    /** With no free try left the trial leads to the VIP page. */
    @Test
    public void noFreeTryLeadsToVipPage() throws Exception {
        // User 19003 has no free tries, so the trial shows 0.
        Host.returningUser("19003");
        AiHomeFragment hub = hub("英语");
        Host.tapText(hub.getView().findViewById(R.id.recyclerView_tab), "考题对练");
        ExamQuestionSelectionActivity exams = Host.next(ExamQuestionSelectionActivity.class);
        Host.showsSoon(exams.findViewById(R.id.tv_on_trial), "免费试用0次");
        Host.settle();
        Host.tap(exams.findViewById(R.id.tv_on_trial));
        Host.tap(Host.shownDialog(ReadingDetailsDialog.class).findViewById(R.id.tv_start_read));
        // Starting the read with no tries left opens the VIP page instead of the chat.
        Host.next(OralLanguageVipActivity.class);
    }

    /** Another level picked on the question page: its questions show, and the free trial offers one of them. */
    @Test
    public void switchedLevelOffersItsOwnQuestion() throws Exception {
        // User 19051 already has a level, so the tab goes straight to the question page.
        Host.returningUser("19051");
        AiHomeFragment hub = hub("英语");
        Host.tapText(hub.getView().findViewById(R.id.recyclerView_tab), "考题对练");
        ExamQuestionSelectionActivity exams = Host.next(ExamQuestionSelectionActivity.class);
        Host.showsSoon(exams.findViewById(R.id.viewpage), "Talk about your hometown");
        // tv_check_grade opens the level page over the question page; its tv_next returns, and the
        // pager then shows the 六级 question.
        Host.tap(exams.findViewById(R.id.tv_check_grade));
        OraLanguageGradeActivity grade = Host.next(OraLanguageGradeActivity.class);
        Host.tap(Host.row(grade.findViewById(R.id.recyclerView), "大学英语六级"));
        Host.tap(grade.findViewById(R.id.tv_next));
        Host.showsSoon(exams.findViewById(R.id.viewpage), "Talk about online learning");
        Host.settle();
        Host.tap(exams.findViewById(R.id.tv_on_trial));
        ReadingDetailsDialog question = Host.shownDialog(ReadingDetailsDialog.class);
        // The trial dialog offers the new level's question, not the old one.
        Host.showsSoon(question.findViewById(R.id.tv_ai_en), "Talk about online learning");
    }

    /** Each language keeps its own level: a French level picked, 英语 again opens the English level and questions. */
    @Test
    public void frenchLevelLeavesTheEnglishOne() throws Exception {
        Host.returningUser("19003");
        AiHomeFragment hub = hub("英语");
        // French is language 2; its DELF A2 level is stored as "19003" under that id.
        learn(hub, "19003", "法语", "2");
        Host.tapText(hub.getView().findViewById(R.id.recyclerView_tab), "考题对练");
        OraLanguageGradeActivity grade = Host.next(OraLanguageGradeActivity.class);
        Host.tap(Host.row(grade.findViewById(R.id.recyclerView), "法语DELF A2"));
        Host.tap(grade.findViewById(R.id.tv_next));
        Host.waitUntil("the level stored", () -> "19003".equals(AiTest.examLevel("19003", "2")));
        // Back in English (4), the tab must open the English questions rather than the French
        // ones.
        learn(hub, "19003", "英语", "4");
        Host.tapText(hub.getView().findViewById(R.id.recyclerView_tab), "考题对练");
        ExamQuestionSelectionActivity exams = Host.next(ExamQuestionSelectionActivity.class);
        Host.waitUntil("the question list", () -> exams.findViewById(R.id.recyclerview) != null);
        Host.row(exams.findViewById(R.id.recyclerview), "Talk about your hometown");
    }
}
