/*
 * Holds the detail of one audio item: the file url, title, image and key, plus int flags and
 * statuses covering translation, lyrics, online state, and a recall record with its own status and
 * audit status. Every field is exposed through a getter only.
 */
package com.cn.rendavan.Bean;

/**
 * 接口 getAskSubtitlesAudio 的返回
 */
public class GetAskSubtitlesAudioBean {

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

        /**
         * audioid and resourcetype are ints here, while the album-index list entries keep the same
         * names as strings. Matching an item across them needs a conversion, for example
         * String.valueOf on this id.
         */
        private int audioid;
        private String audiokey;
        private String edit_type;
        private int fanyi;
        private String fileurl;
        private String image;
        private int isopenlyric;
        private int online;
        private int recall_auditstatus;
        private String recall_id;
        private int recall_status;
        private int resourcetype;
        private String title;

        public int getAudioid() {
            return audioid;
        }

        public String getAudiokey() {
            return audiokey;
        }

        public String getEdit_type() {
            return edit_type;
        }

        public int getFanyi() {
            return fanyi;
        }

        public String getFileurl() {
            return fileurl;
        }

        public String getImage() {
            return image;
        }

        public int getIsopenlyric() {
            return isopenlyric;
        }

        public int getOnline() {
            return online;
        }

        public int getRecall_auditstatus() {
            return recall_auditstatus;
        }

        public String getRecall_id() {
            return recall_id;
        }

        public int getRecall_status() {
            return recall_status;
        }

        public int getResourcetype() {
            return resourcetype;
        }

        public String getTitle() {
            return title;
        }
    }
}
