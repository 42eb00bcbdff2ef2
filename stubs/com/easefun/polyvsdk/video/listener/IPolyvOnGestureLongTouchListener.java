/*
 * A stand-in for the Polyv VOD SDK (com.easefun.polyvsdk): the IPolyvOnGestureLongTouchListener callback of its video
 * view, written from the app's callers. PolyvVideoView calls it on the main thread.
 */
package com.easefun.polyvsdk.video.listener;

public interface IPolyvOnGestureLongTouchListener {
    /** isLongPress: true when the press starts, false when it is released. */
    void callback(boolean isOpenGesture, boolean isLongPress, boolean isFullScreen);
}
