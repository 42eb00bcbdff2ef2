/*
 * Drives WeChat sign-in on a device that reports WeChat installed: the login screen's WeChat
 * button, the consent dialog, the auth intent sent to WeChat's package, and WeChat's reply
 * delivered back through MMessageActV2 to WXEntryActivity. weChatAnswers is the point where each
 * test chooses an outcome: the error code and auth code it passes decide what the server answers,
 * whether a cancel, a failure, a direct sign-in or a phone still to bind. deviceWithWeChat runs
 * before every test, so the installed package and the rendavan.wechat property are in place before
 * any screen is built.
 */
package com.cn.rendavan.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.cn.rendavan.R;
import com.cn.rendavan.activitys.Ui.BindingMobileActivity;
import com.cn.rendavan.activitys.Ui.PhoneLoginActivity;
import com.cn.rendavan.activitys.shequ.ShequBiaoqianActivity;
import com.cn.rendavan.box.User;
import com.cn.rendavan.dialog.DialogBindMob;
import com.cn.rendavan.start.Host;
import com.cn.rendavan.wxapi.WXEntryActivity;
import com.google.gson.JsonObject;
import com.tencent.mm.opensdk.channel.MMessageActV2;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;

/** Sign in with WeChat (WeChat's answer handed to the app's WXEntryActivity), then bind a phone after it. */
public class WeChatLoginTest extends StandInTest {

    @Before
    public void deviceWithWeChat() {
        Host.holdClock();
        // Points the rendavan.wechat property at the test server's address before any screen reads
        // it.
        System.setProperty("rendavan.wechat", Host.SERVER);
        PackageInfo wechat = new PackageInfo();
        wechat.packageName = "com.tencent.mm";
        // Registering com.tencent.mm makes the device report WeChat as installed;
        // weChatNeedsTheApp deletes it again to reach the not-installed toast.
        shadowOf(Host.app().getPackageManager()).installPackage(wechat);
    }

    private static PhoneLoginActivity phoneLogin() {
        return Robolectric.buildActivity(PhoneLoginActivity.class, new Intent(Host.app(), PhoneLoginActivity.class)).setup().get();
    }

    /** Taps the WeChat button and agrees to the terms in the dialog it shows; the app's auth request goes to WeChat. */
    private static void askWeChat(PhoneLoginActivity login) {
        Account.tap(login.findViewById(R.id.image_weixin));
        Dialog consent = Host.shownDialog();
        assertTrue(consent instanceof DialogBindMob);
        Account.tap(consent.findViewById(R.id.tv_assent));
        // The next started activity must belong to WeChat's package, which shows that the auth
        // request left the app.
        Intent toWeChat = shadowOf(Host.app()).getNextStartedActivity();
        assertEquals("com.tencent.mm", toWeChat.getComponent().getPackageName());
    }

    /** WeChat's answer to the auth request, as WeChat hands it: it starts the app's WXEntryActivity. */
    static void weChatAnswers(int errCode, String code) {
        SendAuth.Resp resp = new SendAuth.Resp();
        resp.errCode = errCode;
        resp.code = code;
        // state is set to a fixed value next to errCode and code, and toBundle writes all three
        // into the bundle.
        resp.state = "wechat_login_aixiyu";
        Bundle bundle = new Bundle();
        resp.toBundle(bundle);
        // The token key and value mark the bundle as a WeChat message for the SDK on the receiving
        // side.
        bundle.putString(ConstantsAPI.Token.WX_TOKEN_KEY, ConstantsAPI.Token.WX_TOKEN_VALUE_MSG);
        MMessageActV2.Args args = new MMessageActV2.Args();
        args.targetPkgName = Host.app().getPackageName();
        // The target class is built from the app's own package plus .wxapi.WXEntryActivity, the
        // class Host.follow expects next.
        args.targetClassName = Host.app().getPackageName() + ".wxapi.WXEntryActivity";
        args.bundle = bundle;
        // send starts WXEntryActivity with the bundle; Host.follow then builds it so that it
        // handles the reply.
        MMessageActV2.send(Host.app(), args);
        Host.follow(WXEntryActivity.class);
    }

    @Test
    public void signInWithWeChat() {
        PhoneLoginActivity login = phoneLogin();
        askWeChat(login);
        // A cancel and an expired code each end in a toast and leave the user signed out; only the
        // third, good code signs in.
        weChatAnswers(BaseResp.ErrCode.ERR_USER_CANCEL, null);
        Account.toast("取消授权");
        weChatAnswers(BaseResp.ErrCode.ERR_OK, "wxcode-expired");
        Account.toast("登录失败");
        assertFalse(User.isLogin(Host.app()));

        weChatAnswers(BaseResp.ErrCode.ERR_OK, "wxcode-0001");
        // Account.signedIn looks the signed-in user up on the server by id "1".
        Account.signedIn(server, "id", "1");
        Host.waitUntil("the login screen closes", login::isFinishing);
    }

    @Test
    public void bindPhoneAfterFirstWeChatLogin() {
        PhoneLoginActivity login = phoneLogin();
        askWeChat(login);
        // A one-element array, so the lambda below can hand the binding screen back out.
        BindingMobileActivity[] screen = new BindingMobileActivity[1];
        // The screens that open while this block runs are captured, and Account.nextCaptcha hands
        // back the captcha that the form needs below.
        String captcha = Account.nextCaptcha(server, () -> {
            weChatAnswers(BaseResp.ErrCode.ERR_OK, "wxcode-12002");
            // Code 12002 closes the login screen and moves on to binding a phone instead of
            // signing in.
            Host.waitUntil("the binding screen", () -> login.isFinishing());
            screen[0] = Host.follow(BindingMobileActivity.class);
        });
        BindingMobileActivity bind = screen[0];
        assertTrue(Host.shows(bind.findViewById(R.id.tv_tip), "请先绑定手机号"));

        // country code from the picker
        Account.tap(bind.findViewById(R.id.ll_area_code));
        // The picker's rows are plain text views, so row walks the dialog's view tree for this
        // exact label, two spaces included.
        Account.tap(row(Host.shownDialog().getWindow().getDecorView(), "中国香港  +852"));
        assertEquals("+852", ((TextView) bind.findViewById(R.id.tv_area_code)).getText().toString());

        String phone = "13900001277";
        Account.type(bind, R.id.bindingMobile_telInput, phone);
        Account.type(bind, R.id.yanzhengma, captcha);
        Account.tap(bind.findViewById(R.id.bindingMobile_codeButton));
        String code = Account.smsCode(server, phone);
        // The server's latest smscodes record for this phone holds the country code without its
        // plus sign.
        assertEquals("852", Account.last(server, "smscodes", "phone", phone).get("country_code").getAsString());

        // the terms are not yet agreed: the app asks first
        Account.type(bind, R.id.bindingMobile_codeInput, code + "1");
        // The first tap only raises the terms dialog; once it is agreed, a second tap submits the
        // wrong code (code plus "1"), which brings the error toast.
        Account.tap(bind.findViewById(R.id.bindingMobile_uploadButton));
        Account.tap(Host.shownDialog().findViewById(R.id.tv_assent));
        Account.tap(bind.findViewById(R.id.bindingMobile_uploadButton));
        Account.toast("短信验证码错误");

        // a phone that has an account already is refused (the code button again once its 60 s countdown ends)
        TextView codeButton = bind.findViewById(R.id.bindingMobile_codeButton);
        // Waits out the resend countdown, with a 75 s cap that fails and shows the button's
        // current text if it never reads 获取 again.
        long end = System.currentTimeMillis() + 75_000;
        while (!"获取".contentEquals(codeButton.getText())) {
            assertTrue("the code countdown ends, at " + codeButton.getText(), System.currentTimeMillis() < end);
            Host.settle();
        }
        // Account.PHONE already has an account, so binding it is refused even with its own valid
        // code.
        Account.type(bind, R.id.bindingMobile_telInput, Account.PHONE);
        Account.tap(bind.findViewById(R.id.bindingMobile_codeButton));
        Account.type(bind, R.id.bindingMobile_codeInput, Account.smsCode(server, Account.PHONE));
        Account.tap(bind.findViewById(R.id.bindingMobile_uploadButton));
        Account.toast("该手机号已注册，请直接登录");

        // The new number with its correct code binds and signs in; the user's record then holds
        // the WeChat id and name tied to code 12002.
        Account.type(bind, R.id.bindingMobile_telInput, phone);
        Account.type(bind, R.id.bindingMobile_codeInput, code);
        Account.tap(bind.findViewById(R.id.bindingMobile_uploadButton));
        JsonObject user = Account.signedIn(server, "phone", phone);
        assertEquals("wx-union-12002", user.get("wxopenid").getAsString());
        assertEquals("微信新同学", user.get("name").getAsString());
        // After binding, the app goes on to the level and tag picker.
        Host.waitUntil("the level and tag picker", () -> Host.startedScreen(ShequBiaoqianActivity.class) != null);
    }

    @Test
    public void weChatNeedsTheApp() {
        // With com.tencent.mm removed and the checkbox ticked first, the WeChat tap ends in the
        // not-installed toast.
        shadowOf(Host.app().getPackageManager()).deletePackage("com.tencent.mm");
        PhoneLoginActivity login = phoneLogin();
        Account.tap(login.findViewById(R.id.checkBox));
        Account.tap(login.findViewById(R.id.image_weixin));
        Account.toast("您的设备未安装微信客户端");
    }

    /**
     * A depth-first search from root that returns the first TextView whose text equals text
     * exactly, or null; children are visited in index order, so an earlier match wins.
     */
    private static View row(View root, String text) {
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) {
            return root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = row(((ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
