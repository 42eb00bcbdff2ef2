/*
 * A stand-in for the Polyv live-scenes SDK (com.plv.livescenes): the kinds of live channel.
 */
package com.plv.livescenes.config;

public enum PLVLiveChannelType {
    /** Video with slides (three-screen). */
    PPT,
    /** Video only. */
    ALONE,
    /** Seminar (interactive meeting). */
    SEMINAR
}
