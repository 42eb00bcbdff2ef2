/*
 * A stand-in for the Polyv live-scenes SDK (com.pelrinex.livescenes): the live login. The real one
 * checks the app id, secret and channel with Polyv's live server and learns the channel's type and
 * language from it; nothing in the app's input can stand in for that answer, and the server is not
 * reachable here, so every login ends on the failure path, as the real one does without a
 * network: with empty parameters it fails at once on their check, otherwise it fails because the
 * server cannot be reached (an UnknownHostException). The callback comes on the main thread, after
 * the call returns, unless destroy() came first.
 */
package com.pelrinex.livescenes.feature.login;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import java.net.UnknownHostException;

public class PLVSceneLoginManager implements IPLVSceneLoginManager {
    private final Handler handler = new Handler(Looper.getMainLooper());

    @Override
    public void loginLiveNew(String appId, String appSecret, String userId, String channelId,
            final OnLoginListener<PLVLiveLoginResult> listener) {
        final String message;
        final Throwable cause;
        if (TextUtils.isEmpty(appId) || TextUtils.isEmpty(appSecret) || TextUtils.isEmpty(userId)
                || TextUtils.isEmpty(channelId)) {
            message = "登录参数不能为空";
            cause = new IllegalArgumentException("appId, appSecret, userId and channelId must not be empty");
        } else {
            message = "网络异常，登录直播间失败";
            cause = new UnknownHostException("the live server cannot be reached");
        }
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onLoginFailed(message, cause);
                }
            }
        });
    }

    @Override
    public void destroy() {
        handler.removeCallbacksAndMessages(null);
    }
}
