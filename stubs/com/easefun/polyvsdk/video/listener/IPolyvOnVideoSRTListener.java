/*
 * A stand-in for the Polyv VOD SDK (com.easefun.polyvsdk): the IPolyvOnVideoSRTListener callback of its video
 * view, written from the app's callers. PolyvVideoView calls it on the main thread.
 */
package com.easefun.polyvsdk.video.listener;

import com.easefun.polyvsdk.srt.PolyvSRTItemVO;

import java.util.List;

public interface IPolyvOnVideoSRTListener {
    void onVideoSRT(List<PolyvSRTItemVO> subTitleItems);
}
