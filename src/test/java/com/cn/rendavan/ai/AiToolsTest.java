package com.cn.rendavan.ai;

import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.cn.rendavan.R;
import com.cn.rendavan.activitys.orallanguage.LearningToolsActivity;
import com.cn.rendavan.activitys.orallanguage.VocabularyLearningsActivity;
import com.cn.rendavan.fragments.fm.AiHomeFragment;
import com.cn.rendavan.start.Host;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;

/** AI4: a learning tool from the tools list: its welcome, a typed word and the tool's reply, kept on the device for the next visit. */
public class AiToolsTest extends AiTest {

    @Test
    public void toolAnswersATypedWordAndKeepsTheHistory() throws Exception {
        Host.returningUser("19001");
        AiHomeFragment hub = hub();
        Host.tap(Host.row(hub.getView().findViewById(R.id.recyclerView_tab), "学习工具"));
        LearningToolsActivity tools = Host.next(LearningToolsActivity.class);
        Host.snap(tools, "ai-ai4-tools");
        Host.tap(Host.row(tools.findViewById(R.id.recyclerView), "单词跟读"));
        VocabularyLearningsActivity tool = Host.next(VocabularyLearningsActivity.class);
        RecyclerView list = tool.findViewById(R.id.recyclerView);
        Host.row(list, "发给我一个单词");
        Host.tap(tool.findViewById(R.id.iv_ai_send));
        assertEquals("请输入内容~", ShadowToast.getTextOfLatestToast());
        ((EditText) tool.findViewById(R.id.edit_ai_content)).setText("apple");
        Host.tap(tool.findViewById(R.id.iv_ai_send));
        Host.row(list, "收到：再给一个例句。\napple");
        Host.snap(tool, "ai-ai4-tool");
        tool.finish();

        Host.tap(Host.row(hub.getView().findViewById(R.id.recyclerView_tab), "单词跟读"));
        VocabularyLearningsActivity again = Host.next(VocabularyLearningsActivity.class);
        Host.row(again.findViewById(R.id.recyclerView), "收到：再给一个例句。\napple");
    }
}
