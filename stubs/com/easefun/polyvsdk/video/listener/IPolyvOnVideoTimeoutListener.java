/*
 * A stand-in for the Polyv VOD SDK (com.easefun.polyvsdk): the IPolyvOnVideoTimeoutListener callback of its video
 * view, written from the app's callers. PolyvVideoView calls it on the main thread.
 */
package com.easefun.polyvsdk.video.listener;

public interface IPolyvOnVideoTimeoutListener {
    void onBufferTimeout(int currentBufferSecond, int maxBufferSecond);
}
