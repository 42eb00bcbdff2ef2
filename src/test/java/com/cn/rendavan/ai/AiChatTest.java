package com.cn.rendavan.ai;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.os.Environment;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.cn.rendavan.R;
import com.cn.rendavan.activitys.orallanguage.CharacterDetailsActivity;
import com.cn.rendavan.activitys.orallanguage.OralLanguageVipActivity;
import com.cn.rendavan.activitys.orallanguage.RoleCallActivity;
import com.cn.rendavan.activitys.orallanguage.RoleTrainingActivity;
import com.cn.rendavan.dialog.AuthorityDialog;
import com.cn.rendavan.fragments.fm.AiHomeFragment;
import com.cn.rendavan.start.Host;

import java.time.Duration;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

/** AI2: a conversation with an AI teacher from the hub: the role's welcome, a typed turn and its reply; the call, spoken; a Spanish learner's spoken turns (a silent one told once, in the chat and in the call); a locked role. */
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
        assertEquals(View.GONE, chat.findViewById(R.id.tv_sound_hint).getVisibility());   // English: no 只能识别… hint
        assertFalse(chat.findViewById(R.id.tv_speech_en).isShown());   // 点击说… and 中文 are 双语教学's: no empty band here
        Host.tap(chat.findViewById(R.id.iv_ai_input));
        AiTest.type(chat, "I like films");   // the keyboard shows, and with it 发送
        Host.tap(chat.findViewById(R.id.iv_ai_send));
        Host.row(list, "收到：I like films");
        Host.snap(chat, "ai-ai2-chat");

        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);   // the recorder's storage, as on a phone
        AiTest.microphoneHears(16000, 32000);
        Host.tap(chat.findViewById(R.id.iv_call));
        ActivityController<RoleCallActivity> calling = Robolectric.buildActivity(RoleCallActivity.class,
                Host.startedScreen(RoleCallActivity.class)).setup();   // as Host.next, and kept to close the call
        RoleCallActivity call = calling.get();
        Host.showsSoon(call.findViewById(R.id.title_titleText), "Anna");
        Host.snap(call, "ai-ai2-call");

        // two spoken turns in a row, each when the teacher has spoken and each ended by the call's 30 s limit:
        // the second holds only what was said in it
        RecyclerView lines = call.findViewById(R.id.recyclerView);
        View said = null;
        try {
            for (String words : new String[]{"I said 16000 bytes", "I said 32000 bytes"}) {
                Host.waitUntil("listening", () -> call.findViewById(R.id.tv_call_text).isShown());
                Host.runFor(Duration.ofSeconds(31));
                said = Host.row(lines, words);
            }
            Host.snap(call, "ai-ai2-call-spoken");
            Host.waitUntil("listening again", () -> call.findViewById(R.id.tv_call_text).isShown());
        } finally {
            calling.pause().stop().destroy();   // the call closed: the app's one recorder is released for the next screens
        }
        assertFalse(Host.shows(said, "bytes  I said"));
    }

    /** A typed turn whose reply never comes (the server gone), then the chat left: its 思考中 dots stop with the screen. */
    @Test
    public void pendingReplysDotsStopWhenTheChatIsLeft() throws Exception {
        Host.returningUser("19001");
        AiHomeFragment hub = hub();
        Host.row(hub.getView().findViewById(R.id.recyclerView), "Anna");
        Host.tap(hub.getView().findViewById(R.id.tv_start_conversation));
        ActivityController<RoleTrainingActivity> chatting = Robolectric.buildActivity(RoleTrainingActivity.class,
                Host.startedScreen(RoleTrainingActivity.class)).setup();   // as Host.next, and kept to leave the chat
        RoleTrainingActivity chat = chatting.get();
        RecyclerView list = chat.findViewById(R.id.recyclerView);
        Host.row(list, "I'm Anna");
        server.stop();
        try {
            Host.tap(chat.findViewById(R.id.iv_ai_input));
            AiTest.type(chat, "I like films");
            Host.tap(chat.findViewById(R.id.iv_ai_send));
            Host.waitUntil("the reply lost", () -> "信息错误，请联系助教~".equals(ShadowToast.getTextOfLatestToast()));
            android.widget.TextView dots = Host.shownText(list, "思考中");
            assertTrue("a reply pending", dots != null);
            chatting.pause().stop().destroy();
            Host.runFor(Duration.ofMillis(400));
            String left = dots.getText().toString();
            Host.runFor(Duration.ofSeconds(1));
            assertEquals("the dots still running after the chat was left", left, dots.getText().toString());
        } finally {
            server = Host.startStandIn();
        }
    }

    /**
     * A learner who picks 西班牙语 in the hub's settings chats with the Spanish role; a spoken turn goes
     * through the Microsoft recogniser (the app's branch for 1 and 2), whose segments the app joins with two spaces.
     */
    @Test
    public void spanishFromTheSettingsChatsWithTheSpanishRole() throws Exception {
        Host.returningUser("19004");
        AiHomeFragment hub = hub();
        Host.showsSoon(hub.getView().findViewById(R.id.historydata), "英语");
        AiTest.learn(hub, "19004", "西班牙语", "1");
        Host.row(hub.getView().findViewById(R.id.recyclerView), "Lucía");
        Host.tap(hub.getView().findViewById(R.id.tv_start_conversation));
        RoleTrainingActivity chat = Host.next(RoleTrainingActivity.class);
        RecyclerView list = chat.findViewById(R.id.recyclerView);
        Host.row(list, "¡Hola! Soy Lucía.");
        Host.showsSoon(chat.findViewById(R.id.tv_sound_hint), "只能识别西班牙语");

        Host.tap(Host.shownDialog(AuthorityDialog.class).findViewById(R.id.tv_authority_agree));
        Host.answerPermissions(chat, true);
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);   // the recorder's storage, as on a phone
        AiTest.microphoneHears(16000, 0, 24000);
        speak(chat);
        Host.row(list, "I said 16000 bytes  ");
        Host.row(list, "收到：I said 16000 bytes");

        // a silent turn (the recogniser's NoMatch, then the end of the stream) is told once, the teacher's
        // reply stays, and the next turn goes through
        int messages = list.getAdapter().getItemCount();
        int toasts = ShadowToast.shownToastCount();
        speak(chat);
        Host.waitUntil("the notice", () -> "您说的小堂未听清！请再说一遍~".equals(ShadowToast.getTextOfLatestToast()));
        Host.settle();
        assertEquals(toasts + 1, ShadowToast.shownToastCount());
        assertEquals(messages, list.getAdapter().getItemCount());
        Host.row(list, "收到：I said 16000 bytes");
        speak(chat);
        Host.row(list, "收到：I said 24000 bytes");

        // a silent turn in the call, ended by its 30 s limit (NoMatch, then the end of the stream): asked about once
        AiTest.microphoneHears(0);
        Host.tap(chat.findViewById(R.id.iv_call));
        ActivityController<RoleCallActivity> calling = Robolectric.buildActivity(RoleCallActivity.class,
                Host.startedScreen(RoleCallActivity.class)).setup();
        RoleCallActivity call = calling.get();
        RecyclerView lines = call.findViewById(R.id.recyclerView);
        try {
            Host.row(lines, "¡Hola! Soy Lucía.");
            Host.waitUntil("listening", () -> call.findViewById(R.id.tv_call_text).isShown());
            int said = lines.getAdapter().getItemCount();
            Host.runFor(Duration.ofSeconds(31));
            Host.row(lines, "¿Qué quiere decir?");
            Host.waitUntil("listening again", () -> call.findViewById(R.id.tv_call_text).isShown());
            assertEquals(said + 1, lines.getAdapter().getItemCount());
        } finally {
            calling.pause().stop().destroy();
        }
    }

    /** 按住说话, a moment, then done. */
    private static void speak(RoleTrainingActivity chat) {
        Host.tap(chat.findViewById(R.id.tv_press_and_hold));
        Host.waitUntil("recording", () -> chat.findViewById(R.id.ll_play_sound).isShown());
        Host.runFor(Duration.ofSeconds(1));
        Host.tap(chat.findViewById(R.id.iv_y));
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
        assertEquals(4, Host.next(OralLanguageVipActivity.class).getIntent().getIntExtra("lang_id", 0));
    }
}
