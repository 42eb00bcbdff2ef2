/*
 * A stand-in for the Polyv live-scenes SDK (com.plv.livescenes): logs a viewer in to a live
 * channel. The callback comes on the main thread.
 */
package com.plv.livescenes.feature.login;

public interface IPLVSceneLoginManager {

    interface OnLoginListener<T> {
        void onLoginSuccess(T result);

        void onLoginFailed(String error, Throwable throwable);
    }

    void loginLiveNew(String appId, String appSecret, String userId, String channelId,
            OnLoginListener<PLVLiveLoginResult> listener);

    /** Drops a login in progress: its callback does not come any more. */
    void destroy();
}
