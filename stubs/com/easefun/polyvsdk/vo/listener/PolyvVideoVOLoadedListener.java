/*
 * A stand-in for the Polyv VOD SDK (com.easefun.polyvsdk): the callback of Video.loadVideo,
 * called on the main thread with the video's information, or null when the vid is invalid.
 */
package com.easefun.polyvsdk.vo.listener;

import com.easefun.polyvsdk.Video;

public interface PolyvVideoVOLoadedListener {
    void onloaded(Video video);
}
