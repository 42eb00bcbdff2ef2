/*
 * Process-wide single instance whose logout clears the floating player, then the live-channel
 * account, on sign-out.
 */
package com.cn.rendavan;

import android.content.Context;

import com.easefun.polyv.livecommon.module.config.PLVLiveChannelConfigFiller;
import com.easefun.polyv.livecommon.module.modules.player.floating.PLVFloatingPlayerManager;

/**
 * 视频平台（直播、回放）的用户客户端。注销账号时退出：关闭直播留下的小窗播放器，清除进入直播间时设置的直播账号。
 */
public class PolyvUserClient {
    private static PolyvUserClient instance;

    private PolyvUserClient() {
    }

    /**
     * Synchronized, so concurrent first calls create exactly one instance.
     */
    public static synchronized PolyvUserClient getInstance() {
        if (instance == null) {
            instance = new PolyvUserClient();
        }
        return instance;
    }

    /** 退出视频平台用户 */
    public void logout(Context context) {
        // The context argument is not used in this body.
        PLVFloatingPlayerManager.getInstance().clear();
        PLVLiveChannelConfigFiller.setupAccount(null, null, null);
    }
}
