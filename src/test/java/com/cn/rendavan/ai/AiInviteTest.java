package com.cn.rendavan.ai;

import static org.junit.Assert.assertEquals;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.cn.rendavan.R;
import com.cn.rendavan.activitys.orallanguage.InviteFriendsOralActivity;
import com.cn.rendavan.dialog.AiInviteDialog;
import com.cn.rendavan.start.Host;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

/** AI8: from the AI hub's invite entry, my invite code (every user has one, copied by 复制邀请码), a friend's code set (not my own), and the friend then in the inviter's list, with the minutes earned. */
public class AiInviteTest extends AiTest {

    @Test
    public void friendsCodeIsSetOnceAndListed() throws Exception {
        Host.returningUser("19001");
        InviteFriendsOralActivity invite = fromTheHub();
        Host.showsSoon(invite.findViewById(R.id.tv_invite), "AI19001");
        Host.snap(invite, "ai-ai8-invite");
        enterCode(invite, "AI19001");
        Host.waitUntil("refused", () -> "不能填写自己的邀请码".equals(ShadowToast.getTextOfLatestToast()));
        enterCode(invite, "AI19003");
        Host.waitUntil("the code stored", () -> "AI19003".equals(AiTest.user("19001", "ai_invited_by")));

        Host.returningUser("19003");
        InviteFriendsOralActivity inviter = fromTheHub();
        Host.showsSoon(inviter.getWindow().getDecorView(), "陈思远");
        Host.showsSoon(inviter.findViewById(R.id.tv_all_time), "累计获取时长：10分钟");   // 10 minutes a friend
        assertEquals("", AiTest.user("19003", "ai_invited_by"));

        Host.returningUser();   // seed user 1, no code seeded: one given, which 复制邀请码 copies
        InviteFriendsOralActivity mine = Robolectric.buildActivity(InviteFriendsOralActivity.class,
                new Intent(Host.app(), InviteFriendsOralActivity.class)).setup().get();
        Host.showsSoon(mine.findViewById(R.id.tv_invite), "AI1");
        Host.tap(mine.findViewById(R.id.tv_copy_invite));
        ClipboardManager clipboard = (ClipboardManager) Host.app().getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("AI1", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals("AI1", AiTest.user("1", "ai_invite_code"));
    }

    /** The invite screen as a non-member reaches it: the AI hub's invite entry, shown while the invite programme is on. */
    private static InviteFriendsOralActivity fromTheHub() {
        View hub = hub().getView();
        Host.row(hub.findViewById(R.id.recyclerView), "Anna");   // the hub's answer is in
        assertEquals("the invite entry", View.VISIBLE, hub.findViewById(R.id.tv_ai_invite).getVisibility());
        Host.tap(hub.findViewById(R.id.tv_ai_invite));
        return Host.follow(InviteFriendsOralActivity.class);
    }

    private static void enterCode(InviteFriendsOralActivity invite, String code) {
        Host.tap(invite.findViewById(R.id.tv_input_code));
        AiInviteDialog dialog = Host.shownDialog(AiInviteDialog.class);
        ((EditText) dialog.findViewById(R.id.edit_code)).setText(code);
        Host.tap(dialog.findViewById(R.id.tv_open_vip));
    }
}
