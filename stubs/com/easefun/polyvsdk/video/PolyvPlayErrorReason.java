/*
 * A stand-in for the Polyv VOD SDK (com.easefun.polyvsdk): the reasons the player reports to
 * IPolyvOnVideoPlayErrorListener2. The stand-in reports the reasons that follow from the app's own
 * input: an empty vid or path, a definition the video does not offer, a local-only play without a
 * local copy.
 */
package com.easefun.polyvsdk.video;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class PolyvPlayErrorReason {
    /** The vid is empty. */
    public static final int VID_ERROR = 1;
    /** The video does not offer the requested definition. */
    public static final int BITRATE_ERROR = 2;
    /** Playing from the local copy was required, and there is none. */
    public static final int NOT_LOCAL_VIDEO = 3;
    /** The path given to setVideoPath is empty. */
    public static final int VIDEO_PATH_ERROR = 4;

    /** Marks an int that holds one of the reasons above. */
    @Retention(RetentionPolicy.SOURCE)
    public @interface PlayErrorReason {
    }

    /** A message for a reason, for logs and error views. */
    public static String getMessage(int reason) {
        switch (reason) {
            case VID_ERROR:
                return "视频id不能为空";
            case BITRATE_ERROR:
                return "视频不支持该清晰度";
            case NOT_LOCAL_VIDEO:
                return "找不到本地缓存的视频";
            case VIDEO_PATH_ERROR:
                return "视频地址不能为空";
            default:
                return "视频播放失败";
        }
    }
}
