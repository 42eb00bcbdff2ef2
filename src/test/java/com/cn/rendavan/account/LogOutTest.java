/*
 * Covers two ways a session ends. The first opens My inside MainActivity, goes to settings and
 * logs out. It checks that the local login and the word-master flag are cleared and that My shows
 * a guest after a pause and resume. The second signs in with a token the server does not know,
 * submits the study form through StudyFormTest's helpers, and expects the login-expired dialog,
 * whose button starts the phone sign-in screen.
 */
package com.cn.rendavan.account;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import com.cn.rendavan.R;
import com.cn.rendavan.activitys.Ui.MainActivity;
import com.cn.rendavan.activitys.Ui.PhoneLoginActivity;
import com.cn.rendavan.activitys.Ui.SetingActivity;
import com.cn.rendavan.activitys.my.GetMessActivity;
import com.cn.rendavan.box.User;
import com.cn.rendavan.dialog.LogoutTiShiDialog;
import com.cn.rendavan.start.Host;
import com.cn.rendavan.util.SpUtil;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

/** Log out from the settings that My opens; a login-expired answer sends the user to sign in again. */
public class LogOutTest extends StandInTest {

    @Before
    public void returningUser() {
        Account.returningUser();
    }

    @Test
    public void logOutFromSettingsLeavesMyAsGuest() {
        // The word-master flag is set first so that the log-out can be seen clearing it.
        SpUtil.setWordMaster(true);
        Intent intent = new Intent(Host.app(), MainActivity.class);
        intent.putExtra("tabPostion", 0);
        // The controller is kept, not just the activity, so the main screen can be paused and
        // resumed after the log-out.
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class, intent).setup();
        View my = Account.myTab(main.get());

        Account.tap(my.findViewById(R.id.myself_setingButton));
        SetingActivity settings = Host.follow(SetingActivity.class);
        assertTrue(Host.shows(settings.findViewById(R.id.rl_logoff), "注销账号"));
        Account.tap(settings.findViewById(R.id.tv_logout));
        Account.toast("已退出登录");
        assertTrue(settings.isFinishing());
        assertFalse(User.isLogin(Host.app()));
        assertFalse(SpUtil.isWordMaster());

        // Pausing and resuming the main screen is what the test relies on to redraw My once
        // settings has finished.
        main.pause().resume();
        Host.waitUntil("My as a guest", () -> my.findViewById(R.id.tvVip).getVisibility() == View.VISIBLE
                && my.findViewById(R.id.tvUser).getVisibility() == View.GONE);
        assertFalse("the last user's name after log-out", Host.shows(my, "陈思远"));
    }

    /** The stand-in no longer knows the token: the app's login-expired prompt leads to the sign-in screen. */
    @Test
    public void expiredLoginAsksToSignInAgain() {
        Host.signIn("seedkey12001", "tk-ended-elsewhere", "12001");
        // StudyFormTest's helpers are reused so that the form's submit is the request that meets
        // the unknown token.
        GetMessActivity form = StudyFormTest.openForm();
        StudyFormTest.fillIn(form);
        Account.tap(form.findViewById(R.id.sure));
        Host.waitUntil("the login-expired prompt", () -> Host.shownDialog() instanceof LogoutTiShiDialog);
        Dialog prompt = Host.shownDialog();
        assertTrue(Host.shows(prompt.getWindow().getDecorView(), "登录已过期"));
        // The wait for tvLogin to have a height comes first, because positions read before layout
        // are all zero.
        Host.waitUntil("the prompt laid out", () -> prompt.findViewById(R.id.tvLogin).getHeight() > 0);
        // tvTip's bottom must not pass tvLogin's top, so the message sits above the buttons.
        assertTrue("the line above its buttons", prompt.findViewById(R.id.tvTip).getBottom() <= prompt.findViewById(R.id.tvLogin).getTop());
        Account.tap(prompt.findViewById(R.id.tvLogin));
        assertNotNull(Host.startedScreen(PhoneLoginActivity.class));
        assertFalse(User.isLogin(Host.app()));
    }
}
