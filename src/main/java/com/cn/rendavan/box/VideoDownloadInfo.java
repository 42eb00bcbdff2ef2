/*
 * Read-only pair of a video vid and its bitrate as an int, which defaults to 0.
 */
package com.cn.rendavan.box;

/**
 * 视频下载信息：视频 vid 与码率
 */
public class VideoDownloadInfo {

    private String vid;
    private int bitrate;

    public String getVid() {
        return vid;
    }

    public int getBitrate() {
        return bitrate;
    }
}
