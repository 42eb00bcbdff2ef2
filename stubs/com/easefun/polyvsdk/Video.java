/*
 * A stand-in for the Polyv VOD SDK (com.easefun.polyvsdk): the information of a Polyv video (vid).
 * The real SDK reads it from Polyv's server, which is not reachable here; the stand-in plays the
 * part of that service for any non-empty vid with one fixed description: three definitions, a
 * length of SIMULATED_DURATION_SECONDS, no cover picture, a video (not MP3) source, and a file
 * size per definition of SIMULATED_BYTES_PER_LEVEL times the level. The player and the downloader
 * use the same description, so what the app reads here matches what they do.
 */
package com.easefun.polyvsdk;

import android.os.Handler;
import android.os.Looper;

import com.easefun.polyvsdk.danmaku.StringUtils;
import com.easefun.polyvsdk.vo.listener.PolyvVideoVOLoadedListener;

import java.util.Locale;

public class Video {
    public static final int SIMULATED_DURATION_SECONDS = 300;
    public static final int SIMULATED_DF_NUM = 3;
    public static final long SIMULATED_BYTES_PER_LEVEL = 256 * 1024;

    private final String vid;

    Video(String vid) {
        this.vid = vid;
    }

    /** The description of a vid, or null for an empty vid. */
    public static Video of(String vid) {
        return StringUtils.isEmpty(vid) ? null : new Video(vid);
    }

    /**
     * Loads the information of vid and hands it to the listener on the main thread: null when the
     * vid is empty.
     */
    public static void loadVideo(final String vid, final PolyvVideoVOLoadedListener listener) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onloaded(of(vid));
                }
            }
        });
    }

    public String getVid() {
        return vid;
    }

    /** The number of definitions (bit rates) the video offers. */
    public int getDfNum() {
        return SIMULATED_DF_NUM;
    }

    /** The cover picture's address; empty: the video has none. */
    public String getFirstImage() {
        return "";
    }

    /** The length as HH:mm:ss. */
    public String getDuration() {
        int s = SIMULATED_DURATION_SECONDS;
        return String.format(Locale.US, "%02d:%02d:%02d", s / 3600, s / 60 % 60, s % 60);
    }

    /** The length in milliseconds. */
    public int getDurationMillis() {
        return SIMULATED_DURATION_SECONDS * 1000;
    }

    /** The file size of the definition bitrate (1..dfNum), 0 for one the video does not offer. */
    public long getFileSizeMatchVideoType(int bitrate) {
        if (bitrate < 1 || bitrate > getDfNum()) {
            return 0;
        }
        return SIMULATED_BYTES_PER_LEVEL * bitrate;
    }

    /** Whether the source is an MP3 audio rather than a video. */
    public boolean isMp3Source() {
        return false;
    }
}
