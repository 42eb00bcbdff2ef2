/*
 * A stand-in for the Polyv live-scenes common module (com.easefun.polyv.livecommon): keeps the live
 * account (viewer id, app id, app secret) the app sets before it opens a live or playback room.
 */
package com.easefun.polyv.livecommon.module.config;

public class PLVLiveChannelConfigFiller {
    private static String userId;
    private static String appId;
    private static String appSecret;

    public static synchronized void setupAccount(String userId, String appId, String appSecret) {
        PLVLiveChannelConfigFiller.userId = userId;
        PLVLiveChannelConfigFiller.appId = appId;
        PLVLiveChannelConfigFiller.appSecret = appSecret;
    }

    public static synchronized String getUserId() {
        return userId;
    }

    public static synchronized String getAppId() {
        return appId;
    }

    public static synchronized String getAppSecret() {
        return appSecret;
    }
}
