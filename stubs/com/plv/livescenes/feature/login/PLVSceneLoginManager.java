/*
 * A stand-in for the Polyv live-scenes SDK (com.plv.livescenes): the live login. The real one
 * checks the app id, secret and channel with Polyv's live server and learns the channel's type and
 * language from it. Here the live server's part is played locally: any channel id opens as a
 * cloud-class room of type PPT in Chinese (zh_CN); with an empty parameter the login fails at once
 * on its check. The callback comes on the main thread, after the call returns, unless destroy()
 * came first.
 */
package com.plv.livescenes.feature.login;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.plv.livescenes.config.PLVLiveChannelType;

public class PLVSceneLoginManager implements IPLVSceneLoginManager {
    /** The language the stand-in's live server gives every channel. */
    public static final String LANG_TYPE = "zh_CN";

    private final Handler handler = new Handler(Looper.getMainLooper());

    @Override
    public void loginLiveNew(String appId, String appSecret, String userId, String channelId,
            final OnLoginListener<PLVLiveLoginResult> listener) {
        final boolean missing = TextUtils.isEmpty(appId) || TextUtils.isEmpty(appSecret) || TextUtils.isEmpty(userId)
                || TextUtils.isEmpty(channelId);
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (listener == null) {
                    return;
                }
                if (missing) {
                    listener.onLoginFailed("登录参数不能为空",
                            new IllegalArgumentException("appId, appSecret, userId and channelId must not be empty"));
                } else {
                    listener.onLoginSuccess(new PLVLiveLoginResult(PLVLiveChannelType.PPT, LANG_TYPE));
                }
            }
        });
    }

    @Override
    public void destroy() {
        handler.removeCallbacksAndMessages(null);
    }
}
