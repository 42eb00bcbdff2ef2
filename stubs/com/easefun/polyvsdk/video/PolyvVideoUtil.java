/*
 * A stand-in for the Polyv VOD SDK (com.easefun.polyvsdk): looks for downloaded copies of a video
 * in the download directory (see PolyvLocalVideoFiles), where PolyvDownloader writes them.
 */
package com.easefun.polyvsdk.video;

import com.easefun.polyvsdk.PolyvBitRate;
import com.easefun.polyvsdk.PolyvLocalVideoFiles;
import com.easefun.polyvsdk.danmaku.StringUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class PolyvVideoUtil {

    /** The downloaded copy of vid in any definition, highest first. */
    public static PolyvValidateLocalVideoVO validateLocalVideo(String vid) {
        for (int bitrate = PolyvBitRate.chaoQing.getNum(); bitrate >= PolyvBitRate.liuChang.getNum(); bitrate--) {
            PolyvValidateLocalVideoVO vo = validateLocalVideo(vid, bitrate);
            if (vo.hasLocalVideo()) {
                return vo;
            }
        }
        return new PolyvValidateLocalVideoVO(null);
    }

    /** The downloaded copy of vid in this definition (0: any definition). */
    public static PolyvValidateLocalVideoVO validateLocalVideo(String vid, int bitrate) {
        if (StringUtils.isEmpty(vid)) {
            return new PolyvValidateLocalVideoVO(null);
        }
        if (bitrate == PolyvBitRate.ziDong.getNum()) {
            return validateLocalVideo(vid);
        }
        File file = PolyvLocalVideoFiles.videoFile(vid, bitrate);
        return new PolyvValidateLocalVideoVO(file != null && file.isFile() ? file : null);
    }

    /** The downloaded MP3 copies of vid, in all definitions. */
    public static List<File> validateMP3Audio(String vid) {
        List<File> files = new ArrayList<>();
        for (int bitrate = PolyvBitRate.liuChang.getNum(); bitrate <= PolyvBitRate.chaoQing.getNum(); bitrate++) {
            File file = validateMP3Audio(vid, bitrate);
            if (file != null) {
                files.add(file);
            }
        }
        return files;
    }

    /** The downloaded MP3 copy of vid in this definition, or null. */
    public static File validateMP3Audio(String vid, int bitrate) {
        if (StringUtils.isEmpty(vid)) {
            return null;
        }
        File file = PolyvLocalVideoFiles.audioFile(vid, bitrate);
        return file != null && file.isFile() ? file : null;
    }
}
