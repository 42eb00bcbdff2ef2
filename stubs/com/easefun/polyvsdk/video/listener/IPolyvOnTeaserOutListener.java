/*
 * A stand-in for the Polyv VOD SDK (com.easefun.polyvsdk): the IPolyvOnTeaserOutListener callback of its video
 * view, written from the app's callers. PolyvVideoView calls it on the main thread.
 */
package com.easefun.polyvsdk.video.listener;

public interface IPolyvOnTeaserOutListener {
    /** teaser: the address of the teaser picture the app set. */
    void onOut(String teaser);
}
