package com.cn.rendavan.ai;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.cn.rendavan.R;
import com.cn.rendavan.activitys.orallanguage.CharacterDetailsActivity;
import com.cn.rendavan.activitys.orallanguage.OralLanguageVipActivity;
import com.cn.rendavan.activitys.orallanguage.RoleCallActivity;
import com.cn.rendavan.activitys.orallanguage.RoleTrainingActivity;
import com.cn.rendavan.fragments.fm.AiHomeFragment;
import com.cn.rendavan.start.Host;

import org.junit.Test;

/** AI2: a conversation with an AI teacher from the hub: the role's welcome, a typed turn and its reply; the call; a locked role. */
public class AiChatTest extends AiTest {

    @Test
    public void typedTurnGetsTheTeachersReply() throws Exception {
        Host.returningUser("19001");
        AiHomeFragment hub = hub();
        Host.row(hub.getView().findViewById(R.id.recyclerView), "Anna");
        Host.tap(hub.getView().findViewById(R.id.tv_start_conversation));
        RoleTrainingActivity chat = Host.next(RoleTrainingActivity.class);
        RecyclerView list = chat.findViewById(R.id.recyclerView);
        Host.row(list, "I'm Anna");
        Host.tap(chat.findViewById(R.id.iv_ai_input));
        ((EditText) chat.findViewById(R.id.edit_ai_content)).setText("I like films");
        Host.tap(chat.findViewById(R.id.iv_ai_send));
        Host.row(list, "收到：I like films");
        Host.snap(chat, "ai-ai2-chat");

        Host.tap(chat.findViewById(R.id.iv_call));
        RoleCallActivity call = Host.next(RoleCallActivity.class);
        Host.showsSoon(call.findViewById(R.id.title_titleText), "Anna");
        Host.snap(call, "ai-ai2-call");
    }

    /** A VIP role opens its introduction for a member without VIP, whose button leads to the VIP page. */
    @Test
    public void lockedRoleLeadsToVipPage() throws Exception {
        Host.returningUser("19001");
        AiHomeFragment hub = hub();
        Host.tap(Host.row(hub.getView().findViewById(R.id.recyclerView), "面试官 David"));
        CharacterDetailsActivity details = Host.next(CharacterDetailsActivity.class);
        Host.showsSoon(details.findViewById(R.id.tv_vip_open), "解锁该角色");
        Host.snap(details, "ai-ai2-role-locked");
        Host.tap(details.findViewById(R.id.ll_unlock));
        assertEquals(1, Host.next(OralLanguageVipActivity.class).getIntent().getIntExtra("lang_id", 0));
    }
}
