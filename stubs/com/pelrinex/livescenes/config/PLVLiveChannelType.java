/*
 * A stand-in for the Polyv live-scenes SDK (com.pelrinex.livescenes): the kinds of live channel.
 */
package com.pelrinex.livescenes.config;

public enum PLVLiveChannelType {
    /** Video with slides (three-screen). */
    PPT,
    /** Video only. */
    ALONE,
    /** Seminar (interactive meeting). */
    SEMINAR
}
