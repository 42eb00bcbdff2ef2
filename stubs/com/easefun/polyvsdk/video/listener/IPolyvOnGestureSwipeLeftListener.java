/*
 * A stand-in for the Polyv VOD SDK (com.easefun.polyvsdk): the IPolyvOnGestureSwipeLeftListener callback of its video
 * view, written from the app's callers. PolyvVideoView calls it on the main thread.
 */
package com.easefun.polyvsdk.video.listener;

public interface IPolyvOnGestureSwipeLeftListener {
    /** start: first step of this swipe; times: seconds this step moves; end: the finger was lifted. */
    void callback(boolean start, int times, boolean end);
}
