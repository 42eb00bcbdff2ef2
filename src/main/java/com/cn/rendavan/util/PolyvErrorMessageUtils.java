/*
 * Maps a Polyv downloader error type to a Chinese message for the user. A null type, and any type
 * without its own case, get the same generic retry message.
 */
package com.cn.rendavan.util;

import com.easefun.polyvsdk.PolyvDownloaderErrorReason;

/**
 * 视频下载失败原因转为提示文字
 */
public class PolyvErrorMessageUtils {

    public static String getDownloaderErrorMessage(PolyvDownloaderErrorReason.ErrorType errorType) {
        if (errorType == null) {
            return "下载失败，请重试";
        }
        switch (errorType) {
            case VID_IS_NULL:
                return "视频id为空，无法下载";
            case BITRATE_ERROR:
                return "该视频没有所选的清晰度，请选择其他清晰度";
            case DOWNLOAD_DIR_IS_NULL:
                return "下载目录不可用，请检查存储空间";
            case WRITE_FILE_ERROR:
                return "写入文件失败，请检查存储空间";
            default:
                return "下载失败，请重试";
        }
    }
}
