/*
 * A stand-in for the Polyv live-scenes SDK (com.plv.livescenes): which list a playback video is
 * taken from.
 */
package com.plv.livescenes.playback.video;

public enum PLVPlaybackListType {
    /** The channel's playback (recorded live) list. */
    PLAYBACK,
    /** The channel's video list. */
    VOD
}
