/*
 * A stand-in for the Polyv VOD SDK (com.easefun.polyvsdk): the stand-in's own helper (not a class
 * of the SDK's API) that says where downloaded videos are kept. PolyvDownloader writes
 * <vid>_<bitrate>.mp4 there; PolyvVideoUtil and PolyvVideoView look for it there.
 */
package com.easefun.polyvsdk;

import android.app.Application;
import android.content.Context;

import java.io.File;

public final class PolyvLocalVideoFiles {
    private static Context appContext;

    private PolyvLocalVideoFiles() {
    }

    /** Remembers the application, for calls that get no Context. */
    public static void init(Context context) {
        if (context != null && appContext == null) {
            appContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        }
    }

    /** The application context: the one remembered, else the running application. */
    public static Context appContext() {
        if (appContext == null) {
            try {
                Object app = Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null);
                if (app instanceof Application) {
                    appContext = (Application) app;
                }
            } catch (ReflectiveOperationException ignored) {
                // no running application: no download directory either
            }
        }
        return appContext;
    }

    /** The download directory, or null when there is no application to own one. */
    public static File downloadDir() {
        Context context = appContext();
        if (context == null) {
            return null;
        }
        File base = context.getExternalFilesDir(null);
        if (base == null) {
            base = context.getFilesDir();
        }
        File dir = new File(base, "polyvdownload");
        if (!dir.isDirectory() && !dir.mkdirs()) {
            return null;
        }
        return dir;
    }

    /** The file a video of this vid and bit rate is downloaded to (null without a directory). */
    public static File videoFile(String vid, int bitrate) {
        File dir = downloadDir();
        return dir == null ? null : new File(dir, vid + "_" + bitrate + ".mp4");
    }

    /** The file the audio (MP3) of this vid and bit rate would be kept in. */
    public static File audioFile(String vid, int bitrate) {
        File dir = downloadDir();
        return dir == null ? null : new File(dir, vid + "_" + bitrate + ".mp3");
    }
}
