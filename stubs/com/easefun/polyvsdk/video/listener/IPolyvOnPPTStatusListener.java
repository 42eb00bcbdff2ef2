/*
 * A stand-in for the Polyv VOD SDK (com.easefun.polyvsdk): the IPolyvOnPPTStatusListener callback of its video
 * view, written from the app's callers. PolyvVideoView calls it on the main thread.
 */
package com.easefun.polyvsdk.video.listener;

import com.easefun.polyvsdk.po.ppt.PolyvPptInfo;

public interface IPolyvOnPPTStatusListener {
    void onPPTCallback(String status, boolean pptAllShow, PolyvPptInfo pptInfo);
}
