/*
 * Runs the sign-in, registration and password-reset screens against the server, with the clock
 * held before each test. Each test first walks a screen through its refusals: a missing or wrong
 * password, an unknown phone, a wrong image or SMS code, or passwords that differ. Then it enters
 * the accepted input, reading the image and SMS codes from what the server issued. The tests start
 * from PhoneLoginActivity, built by the phoneLogin helper, or from LoginActivity directly, and
 * reach later screens with Host.follow.
 */
package com.cn.rendavan.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.Intent;
import android.view.View;

import com.cn.rendavan.R;
import com.cn.rendavan.activitys.Ui.LoginActivity;
import com.cn.rendavan.activitys.Ui.PhoneLoginActivity;
import com.cn.rendavan.activitys.Ui.RegisterVerificationActivity;
import com.cn.rendavan.activitys.my.ForgetActivity;
import com.cn.rendavan.activitys.shequ.ShequBiaoqianActivity;
import com.cn.rendavan.box.User;
import com.cn.rendavan.start.Host;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;

/** Sign in with phone and password, register with image and SMS codes, reset the password. */
public class SignInTest extends StandInTest {

    @Before
    public void hold() {
        // Unlike the other account tests, no Account.returningUser call runs here; the held clock
        // is the only setup.
        Host.holdClock();
    }

    /** The quick-login screen, as My and the sign-in prompts open it. */
    private static PhoneLoginActivity phoneLogin() {
        return Robolectric.buildActivity(PhoneLoginActivity.class, new Intent(Host.app(), PhoneLoginActivity.class)).setup().get();
    }

    @Test
    public void signInWithPhoneAndPassword() throws Exception {
        // login_goregisterBtn on the quick-login screen leads to the password LoginActivity, as
        // the follow below expects.
        Account.tap(phoneLogin().findViewById(R.id.login_goregisterBtn));
        LoginActivity login = Host.follow(LoginActivity.class);

        Account.type(login, R.id.login_mobileInput, Account.PHONE);
        Account.tap(login.findViewById(R.id.login_loginBtn));
        // A phone with no password is refused.
        Account.toast("请输入密码");

        Account.type(login, R.id.login_passwordInput, "wrong999");
        Account.tap(login.findViewById(R.id.login_loginBtn));
        Account.toast("密码错误");
        assertFalse(User.isLogin(Host.app()));

        // The wrong password stays in its field, so this checks an unknown phone with that same
        // password.
        Account.type(login, R.id.login_mobileInput, "13900009999");
        Account.tap(login.findViewById(R.id.login_loginBtn));
        Account.toast("账号不存在");

        Account.type(login, R.id.login_mobileInput, Account.PHONE);
        Account.type(login, R.id.login_passwordInput, Account.PASSWORD);
        Account.tap(login.findViewById(R.id.login_loginBtn));
        // The right pair signs in as user 12001, and the login screen then finishes.
        Account.signedIn(server, "id", "12001");
        Host.waitUntil("the login screen closes", login::isFinishing);
    }

    /** More than ten taps on the quick-login screen's title show the link to the password login. */
    @Test
    public void tenTapsOnTheTitleShowPasswordLogin() {
        PhoneLoginActivity quick = phoneLogin();
        View other = quick.findViewById(R.id.qitafangshilayout);
        // Ten taps leave the link hidden and the eleventh shows it, so the threshold is more than
        // ten.
        for (int i = 0; i < 10; i++) {
            Account.tap(quick.findViewById(R.id.title));
        }
        assertEquals(View.GONE, other.getVisibility());
        Account.tap(quick.findViewById(R.id.title));
        assertEquals(View.VISIBLE, other.getVisibility());
        Account.tap(other);
        Host.follow(LoginActivity.class);
    }

    @Test
    public void registerWithImageAndSmsCodes() throws Exception {
        Account.tap(phoneLogin().findViewById(R.id.login_goLoginBtn));
        RegisterVerificationActivity[] screen = new RegisterVerificationActivity[1];
        // nextCaptcha captures the image code issued while the follow runs, so the screen comes
        // out of the lambda through the one-element array.
        String captcha = Account.nextCaptcha(server, () -> screen[0] = Host.follow(RegisterVerificationActivity.class));
        RegisterVerificationActivity register = screen[0];

        Account.type(register, R.id.register_telInput, Account.PHONE);
        // A leading x makes the image code wrong.
        Account.type(register, R.id.yanzhengma, "x" + captcha);
        Account.tap(register.findViewById(R.id.register_codeButton));
        Account.toast("请输入正确图形验证码");

        // With the right image code, Account.PHONE is refused as already registered.
        Account.type(register, R.id.yanzhengma, captcha);
        Account.tap(register.findViewById(R.id.register_codeButton));
        Account.toast("该手机号已注册，请直接登录");

        // A number not yet registered gets an SMS code, read back from the server.
        String phone = "13900001288";
        Account.type(register, R.id.register_telInput, phone);
        Account.tap(register.findViewById(R.id.register_codeButton));
        String code = Account.smsCode(server, phone);
        Account.toast("验证码已发送");

        // An extra digit makes the SMS code wrong, so the upload is refused.
        Account.type(register, R.id.register_codeInput, code + "1");
        Account.type(register, R.id.register_passwordInput, "new12345");
        Account.tap(register.findViewById(R.id.register_uploadButton));
        Account.toast("短信验证码错误");

        Account.type(register, R.id.register_codeInput, code);
        Account.tap(register.findViewById(R.id.register_uploadButton));
        // The accepted registration signs in as the new phone, and its users row keeps the chosen
        // password as typed.
        assertEquals("new12345", Account.signedIn(server, "phone", phone).get("password").getAsString());
        // a new account has no level or tags yet: the picker opens
        Host.waitUntil("the level and tag picker", () -> Host.startedScreen(ShequBiaoqianActivity.class) != null);
    }

    @Test
    public void resetPasswordThenSignIn() throws Exception {
        // Login is built directly here so that the same screen can sign in again after the reset.
        Intent intent = new Intent(Host.app(), LoginActivity.class);
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class, intent).setup().get();
        Account.tap(login.findViewById(R.id.login_forgetText));
        ForgetActivity[] screen = new ForgetActivity[1];
        String captcha = Account.nextCaptcha(server, () -> screen[0] = Host.follow(ForgetActivity.class));
        ForgetActivity forget = screen[0];

        String phone = "13900001202";
        Account.type(forget, R.id.forget_telInput, phone);
        Account.type(forget, R.id.yanzhengma, captcha);
        Account.tap(forget.findViewById(R.id.forget_codeButton));
        // The reset code is read from the server for this phone, which signs in below as user
        // 12002.
        String code = Account.smsCode(server, phone);

        Account.type(forget, R.id.forget_codeInput, code);
        Account.type(forget, R.id.forget_passwordInput, "fresh123");
        // The two passwords differ in their last character, which must be refused.
        Account.type(forget, R.id.forget_passwordAgainInput, "fresh124");
        Account.tap(forget.findViewById(R.id.forget_uploadButton));
        Account.toast("两次输入的密码不一致");

        Account.type(forget, R.id.forget_passwordAgainInput, "fresh123");
        Account.tap(forget.findViewById(R.id.forget_uploadButton));
        Account.toast("密码修改成功");
        // The reset screen closes on success, leaving the login screen built earlier to try the
        // new password.
        Host.waitUntil("the reset screen closes", forget::isFinishing);

        Account.type(login, R.id.login_mobileInput, phone);
        Account.type(login, R.id.login_passwordInput, "fresh123");
        Account.tap(login.findViewById(R.id.login_loginBtn));
        // The new password signs in as user 12002.
        Account.signedIn(server, "id", "12002");
    }
}
