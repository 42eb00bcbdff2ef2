/*
 * A stand-in for the Polyv VOD SDK (com.easefun.polyvsdk): the IPolyvOnGestureRightUpListener callback of its video
 * view, written from the app's callers. PolyvVideoView calls it on the main thread.
 */
package com.easefun.polyvsdk.video.listener;

public interface IPolyvOnGestureRightUpListener {
    /** start: first step of this drag; end: the finger was lifted. */
    void callback(boolean start, boolean end);
}
