/*
 * Receives WeChat SDK callbacks through handleIntent and finishes itself unless a sign-in
 * succeeded. For a successful auth response, getUserInfo runs two blocking HTTP GETs on a
 * background thread. The first exchanges the code for an access token and openid, and the second
 * uses them to fetch the user profile. The result goes back to the main thread, where it is posted
 * on the default EventBus and the activity finishes. Any failure shows a toast and finishes
 * instead.
 */
package com.cn.rendavan.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.cn.rendavan.RendaVanApplication;
import com.cn.rendavan.util.ToastUtil;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.greenrobot.eventbus.EventBus;

import okhttp3.Request;
import okhttp3.Response;

/**
 * 微信回调页面（登录授权、分享）。
 * 登录授权成功后用 code 换取 access_token，再取用户信息，以 EventBus 发出 WXUserInfo
 * （PhoneLoginActivity、MyMoneyActivity 等接收）。
 */
public class WXEntryActivity extends Activity implements IWXAPIEventHandler {

    /** 微信开放平台应用密钥（占位） */
    private static final String WX_APP_SECRET = "YOUR_WECHAT_APP_SECRET";

    private IWXAPI api;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The third argument, false, turns off signature checking for this API object.
        api = WXAPIFactory.createWXAPI(this, RendaVanApplication.WX_APP_ID, false);
        // handleIntent returns false for intents the SDK cannot handle, and such launches close at
        // once.
        if (!api.handleIntent(getIntent(), this)) {
            finish();
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent makes getIntent return the latest callback when the activity is reused.
        setIntent(intent);
        if (!api.handleIntent(intent, this)) {
            finish();
        }
    }

    @Override
    public void onReq(BaseReq baseReq) {
        // Requests coming from WeChat are not handled here; the page just closes.
        finish();
    }

    @Override
    public void onResp(BaseResp resp) {
        if (resp instanceof SendAuth.Resp) {
            if (resp.errCode == BaseResp.ErrCode.ERR_OK) {
                getUserInfo(((SendAuth.Resp) resp).code);
                // Returning skips finish, so the activity stays open until the background lookup
                // posts its result.
                return;
            } else if (resp.errCode == BaseResp.ErrCode.ERR_USER_CANCEL) {
                ToastUtil.showCenterShort(this, "取消授权");
            } else {
                ToastUtil.showCenterShort(this, "授权失败");
            }
        }
        // Reached for every non-auth response, such as a share result, and for a cancelled or
        // failed auth.
        finish();
    }

    /**
     * code -> access_token/openid -> 用户信息
     */
    private void getUserInfo(final String code) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    // 系统属性 rendavan.wechat 有值时（测试、演示）用它代替微信接口地址
                    String wxApi = System.getProperty("rendavan.wechat", "https://api.weixin.qq.com");
                    // Both requests run on this worker thread because get blocks. The token fields
                    // are read by name, so a reply without access_token or openid throws here and
                    // falls to the catch.
                    JsonObject token = get(wxApi + "/sns/oauth2/access_token?appid=" + RendaVanApplication.WX_APP_ID
                            + "&secret=" + WX_APP_SECRET + "&code=" + code + "&grant_type=authorization_code");
                    final WXUserInfo userInfo = new Gson().fromJson(get(wxApi + "/sns/userinfo?access_token="
                            + token.get("access_token").getAsString() + "&openid=" + token.get("openid").getAsString()), WXUserInfo.class);
                    // EventBus posting and finish run on the main thread through mainHandler, the
                    // same as in the catch branch.
                    mainHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            EventBus.getDefault().post(userInfo);
                            finish();
                        }
                    });
                } catch (Exception e) {
                    e.printStackTrace();
                    mainHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            ToastUtil.showCenterShort(WXEntryActivity.this, "登录失败");
                            finish();
                        }
                    });
                }
            }
        }).start();
    }

    private JsonObject get(String url) throws Exception {
        Request request = new Request.Builder().url(url).build();
        try (Response response = RendaVanApplication.getOkHttpClient().newCall(request).execute()) {
            // try-with-resources closes the response after its body is read, and the body is
            // parsed as a generic JSON object.
            return new Gson().fromJson(response.body().string(), JsonObject.class);
        }
    }
}
