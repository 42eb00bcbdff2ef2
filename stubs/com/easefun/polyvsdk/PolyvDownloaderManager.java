/*
 * A stand-in for the Polyv VOD SDK (com.easefun.polyvsdk): keeps one PolyvDownloader per vid and
 * definition.
 */
package com.easefun.polyvsdk;

import java.util.HashMap;
import java.util.Map;

public class PolyvDownloaderManager {
    private static final Map<String, PolyvDownloader> downloaders = new HashMap<>();

    private static String key(String vid, int bitrate) {
        return vid + "_" + bitrate;
    }

    /** The downloader of this vid and definition, made on first request. */
    public static synchronized PolyvDownloader getPolyvDownloader(String vid, int bitrate) {
        PolyvDownloader downloader = downloaders.get(key(vid, bitrate));
        if (downloader == null) {
            downloader = new PolyvDownloader(vid, bitrate);
            downloaders.put(key(vid, bitrate), downloader);
        }
        return downloader;
    }

    /**
     * Stops and forgets the downloader of this vid and definition and returns it, so its files can
     * still be deleted (a new one when there was none).
     */
    public static synchronized PolyvDownloader clearPolyvDownload(String vid, int bitrate) {
        PolyvDownloader downloader = downloaders.remove(key(vid, bitrate));
        if (downloader == null) {
            downloader = new PolyvDownloader(vid, bitrate);
        }
        downloader.stop();
        return downloader;
    }
}
