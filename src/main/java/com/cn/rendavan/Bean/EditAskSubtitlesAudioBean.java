/*
 * Result of the subtitle-audio edit call: code, msg and a DataBean holding an image, a title and
 * two string flags, lyric_open and online.
 */
package com.cn.rendavan.Bean;

/**
 * 接口 editAskSubtitlesAudio 的返回
 */
public class EditAskSubtitlesAudioBean {

    private String code;
    private String msg;
    private DataBean data;

    public String getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private String image;
        /**
         * lyric_open and online are strings, not booleans, so checks on them compare text values.
         */
        private String lyric_open;
        private String online;
        private String title;

        public String getImage() {
            return image;
        }

        public String getLyric_open() {
            return lyric_open;
        }

        public String getOnline() {
            return online;
        }

        public String getTitle() {
            return title;
        }
    }
}
