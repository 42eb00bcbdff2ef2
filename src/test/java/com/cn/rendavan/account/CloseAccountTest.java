/*
 * Drives account closing by two routes, each starting from the returning user that the before-step
 * signs in. The first opens My's close entry and checks that the copy button puts the service
 * contact on the clipboard. The second walks the settings' five log-out screens in order, each
 * taken with Host.follow from the tap on the one before. Between them it passes a confirm dialog,
 * a phone SMS check and a nickname warning. It then checks that the users row is marked closed and
 * that the same phone and password no longer sign in.
 */
package com.cn.rendavan.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.cn.rendavan.R;
import com.cn.rendavan.activitys.Ui.CloseAccountActivity;
import com.cn.rendavan.activitys.Ui.LoginActivity;
import com.cn.rendavan.activitys.Ui.SetingActivity;
import com.cn.rendavan.activitys.Ui.logout.LogOutFiveActivity;
import com.cn.rendavan.activitys.Ui.logout.LogOutFourActivity;
import com.cn.rendavan.activitys.Ui.logout.LogOutOneActivity;
import com.cn.rendavan.activitys.Ui.logout.LogOutThreeActivity;
import com.cn.rendavan.activitys.Ui.logout.LogOutTwoActivity;
import com.cn.rendavan.box.User;
import com.cn.rendavan.dialog.DialogLogOut;
import com.cn.rendavan.dialog.DialogLogOutTwo;
import com.cn.rendavan.start.Host;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;

/** Close the account, from My (the service contact) and from the settings (the five steps). */
public class CloseAccountTest extends StandInTest {

    /**
     * Runs before each test, so both routes begin signed in as the user whose row, id 12001, is
     * checked at the end.
     */
    @Before
    public void signedIn() {
        Account.returningUser();
    }

    @Test
    public void myShowsHowToCloseTheAccount() {
        View my = Account.myTab();
        Account.tap(my.findViewById(R.id.rlClose));
        // The close screen is taken from the tap on rlClose, so the copy tap below acts on that
        // screen.
        CloseAccountActivity close = Host.follow(CloseAccountActivity.class);
        Account.tap(close.findViewById(R.id.tvCopy));
        ClipboardManager clipboard = (ClipboardManager) Host.app().getSystemService(Context.CLIPBOARD_SERVICE);
        // The clipboard's first item must hold the service id exactly; getPrimaryClip is read with
        // no null check, so a copy that never happened ends the test with an exception here.
        assertEquals("service0000", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
    }

    @Test
    public void closeTheAccountInFiveSteps() {
        // Settings is built directly rather than reached from My, so this test starts at the
        // log-off row.
        SetingActivity settings = Robolectric.buildActivity(SetingActivity.class, new Intent(Host.app(), SetingActivity.class)).setup().get();
        Account.tap(settings.findViewById(R.id.rl_logoff));
        Account.tap(Host.follow(LogOutOneActivity.class).findViewById(R.id.tv_next));
        Account.tap(Host.follow(LogOutTwoActivity.class).findViewById(R.id.tv_next));
        LogOutThreeActivity three = Host.follow(LogOutThreeActivity.class);
        // what will be lost: user 12001 has a balance, no courses or memberships
        Host.waitUntil("what will be lost", () -> three.findViewById(R.id.cl_view2).getVisibility() == View.VISIBLE);
        // The hidden cl_view1 is the other half of the check: of the two loss panels, this user
        // sees only cl_view2.
        assertEquals(View.GONE, three.findViewById(R.id.cl_view1).getVisibility());
        Account.tap(three.findViewById(R.id.tv_next));
        // Step three's next tap opens a DialogLogOut rather than a screen, and tapping its
        // tv_cancle is what leads on to step four.
        Dialog confirm = Host.shownDialog();
        assertTrue(confirm instanceof DialogLogOut);
        Account.tap(confirm.findViewById(R.id.tv_cancle));

        LogOutFourActivity four = Host.follow(LogOutFourActivity.class);
        // The phone shows masked, with its first three and last four digits kept and two spaces
        // after the country code.
        assertEquals("+86  139****1201", ((TextView) four.findViewById(R.id.tv_phone)).getText().toString());
        Account.tap(four.findViewById(R.id.tv_next));
        // Next with an empty code field is refused.
        Account.toast("请输入验证码");
        Account.tap(four.findViewById(R.id.tv_cede));
        // The code is read from what the server recorded for Account.PHONE after tv_cede asked for
        // one, so that request must come first.
        String code = Account.smsCode(server, Account.PHONE);
        // An extra digit makes a code that cannot match, so the wrong-code answer is checked
        // before the right one.
        Account.type(four, R.id.edit_code, code + "1");
        Account.tap(four.findViewById(R.id.tv_next));
        Account.toast("短信验证码错误");
        Account.type(four, R.id.edit_code, code);
        Account.tap(four.findViewById(R.id.tv_next));
        // The right code brings up DialogLogOutTwo later, so the test waits for it instead of
        // reading it at once.
        Host.waitUntil("the last warning", () -> Host.shownDialog() instanceof DialogLogOutTwo);
        Dialog warning = Host.shownDialog();
        ((TextView) warning.findViewById(R.id.edit_nikename)).setText("陈思");
        // A nickname one character short of the user's is refused; the full nickname entered next
        // confirms.
        Account.tap(warning.findViewById(R.id.tv_shore));
        Account.toast("请检查您输入的昵称是否正确");
        ((TextView) warning.findViewById(R.id.edit_nikename)).setText("陈思远");
        Account.tap(warning.findViewById(R.id.tv_shore));

        // The wait polls User.isLogin until it turns false before the last screen is followed.
        Host.waitUntil("signed out", () -> !User.isLogin(Host.app()));
        Host.follow(LogOutFiveActivity.class);
        // The latest users row for id 12001 must carry closed set to 1.
        assertEquals("1", Account.last(server, "users", "id", "12001").get("closed").getAsString());

        // the closed account can no longer sign in
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class, new Intent(Host.app(), LoginActivity.class)).setup().get();
        // The phone and password that signed in before are now refused with the account-closed
        // toast, and no login is kept.
        Account.type(login, R.id.login_mobileInput, Account.PHONE);
        Account.type(login, R.id.login_passwordInput, Account.PASSWORD);
        Account.tap(login.findViewById(R.id.login_loginBtn));
        Account.toast("该账号已注销");
        assertFalse(User.isLogin(Host.app()));
    }
}
