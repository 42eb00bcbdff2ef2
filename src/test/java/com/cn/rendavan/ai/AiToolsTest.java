package com.cn.rendavan.ai;

import android.os.Environment;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.cn.rendavan.R;
import com.cn.rendavan.activitys.orallanguage.LearningToolsActivity;
import com.cn.rendavan.activitys.orallanguage.VocabularyLearningsActivity;
import com.cn.rendavan.dialog.AiResetDialog;
import com.cn.rendavan.dialog.AuthorityDialog;
import com.cn.rendavan.fragments.fm.AiHomeFragment;
import com.cn.rendavan.start.Host;

import org.junit.Test;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

/**
 * AI4: a learning tool from the tools list: its welcome, a typed word and the tool's reply, spoken turns, kept on the
 * device for the next visit.
 */
public class AiToolsTest extends AiTest {

    @Test
    public void toolAnswersATypedWordAndKeepsTheHistory() throws Exception {
        Host.returningUser("19001");
        AiHomeFragment hub = hub("英语");
        Host.tapText(hub.getView().findViewById(R.id.recyclerView_tab), "学习工具");
        LearningToolsActivity tools = Host.next(LearningToolsActivity.class);
        Host.snap(tools, "ai-ai4-tools");
        Host.tap(Host.row(tools.findViewById(R.id.recyclerView), "单词跟读"));
        VocabularyLearningsActivity tool = Host.next(VocabularyLearningsActivity.class);
        RecyclerView list = tool.findViewById(R.id.recyclerView);
        Host.row(list, "发给我一个单词");
        AiTest.type(tool, "");   // the keyboard shows, and with it 发送
        Host.tap(tool.findViewById(R.id.iv_ai_send));
        assertEquals("请输入内容~", ShadowToast.getTextOfLatestToast());
        ((EditText) tool.findViewById(R.id.edit_ai_content)).setText("apple");
        Host.tap(tool.findViewById(R.id.iv_ai_send));
        Host.row(list, "收到：再给一个例句。\napple");
        Host.snap(tool, "ai-ai4-tool");

        // two spoken turns in a row (点击说 the tool's language): the second holds only what was said in it
        Host.tap(Host.shownDialog(AuthorityDialog.class).findViewById(R.id.tv_authority_agree));
        Host.answerPermissions(tool, true);
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);   // the recorder's storage, as on a phone
        AiTest.microphoneHears(16000, 32000);
        Host.tap(tool.findViewById(R.id.iv_ai_voice));
        speak(tool);
        Host.row(list, "I said 16000 bytes");
        int bubbles = list.getAdapter().getItemCount();
        speak(tool);
        assertFalse(Host.shows(Host.row(list, "I said 32000 bytes"), "bytes  I said"));
        assertEquals(bubbles + 2, list.getAdapter().getItemCount());   // the turn, one bubble with its text, and the reply
        Host.snap(tool, "ai-ai4-spoken");
        tool.finish();

        Host.tapText(hub.getView().findViewById(R.id.recyclerView_tab), "单词跟读");
        VocabularyLearningsActivity again = Host.next(VocabularyLearningsActivity.class);
        Host.row(again.findViewById(R.id.recyclerView), "收到：再给一个例句。\napple");
    }

    /** A Spanish learner's spoken word (the Microsoft recogniser, the app's branch for 1 and 2) is one bubble, then the reply. */
    @Test
    public void spanishToolTakesASpokenWordInOneBubble() throws Exception {
        Host.returningUser("19004");
        AiHomeFragment hub = hub("英语");
        AiTest.learn(hub, "19004", "西班牙语", "1");
        Host.tapText(hub.getView().findViewById(R.id.recyclerView_tab), "学习工具");
        LearningToolsActivity tools = Host.next(LearningToolsActivity.class);
        Host.tap(Host.row(tools.findViewById(R.id.recyclerView), "单词跟读"));
        VocabularyLearningsActivity tool = Host.next(VocabularyLearningsActivity.class);
        RecyclerView list = tool.findViewById(R.id.recyclerView);
        Host.row(list, "发给我一个单词");
        Host.tap(Host.shownDialog(AuthorityDialog.class).findViewById(R.id.tv_authority_agree));
        Host.answerPermissions(tool, true);
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);   // the recorder's storage, as on a phone
        AiTest.microphoneHears(16000);
        int bubbles = list.getAdapter().getItemCount();
        Host.tap(tool.findViewById(R.id.iv_ai_voice));
        speak(tool);
        Host.row(list, "收到：再给一个例句。\nI said 16000 bytes");
        Host.settle();
        assertEquals(bubbles + 2, list.getAdapter().getItemCount());   // the turn, one bubble with its text, and the reply
        Host.tap(tool.findViewById(R.id.iv_ai_reset));   // 重置聊天: the tool's history, kept on the phone whatever the language, is cleared
        Host.tap(Host.shownDialog(AiResetDialog.class).findViewById(R.id.tv_shore));
        tool.finish();
    }

    /** 点击说 the tool's language, then done. */
    private static void speak(VocabularyLearningsActivity tool) {
        Host.tap(tool.findViewById(R.id.tv_speech_en));
        Host.waitUntil("recording", () -> tool.findViewById(R.id.ll_play_sound).isShown());
        Host.tap(tool.findViewById(R.id.iv_y));
    }
}
