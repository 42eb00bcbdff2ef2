/*
 * A stand-in for the Polyv live-scenes common module (com.easefun.polyv.livecommon): the module that
 * provides the playback cache (downloaded playbacks) to the live players. The app registers its
 * one instance with PLVDependManager.
 */
package com.easefun.polyv.livecommon.module.modules.player.playback.di;

public class PLVPlaybackCacheModule {
    public static final PLVPlaybackCacheModule instance = new PLVPlaybackCacheModule();

    private PLVPlaybackCacheModule() {
    }
}
