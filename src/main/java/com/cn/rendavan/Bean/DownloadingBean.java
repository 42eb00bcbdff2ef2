/*
 * Response model for the downloading call: a code string plus one DataBean that describes a single
 * audio item and a list of album categories. Every level exposes getters only, so nothing in these
 * classes writes their fields.
 */
package com.cn.rendavan.Bean;

import java.util.List;

/**
 * 接口 downloading 的返回
 */
public class DownloadingBean {

    /**
     * code is a string, so checks against it compare text rather than numbers.
     */
    private String code;
    private DataBean data;

    public String getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        /**
         * Nothing here gives this list a default, so it stays null unless it is filled from
         * outside.
         */
        private List<AlbumcategorylistBean> albumcategorylist;
        private String albumid;
        private String audioid;
        private String audiokey;
        private String audiotitle;
        /**
         * filesize, playnum and subscribenum are strings, so numeric use needs parsing.
         */
        private String filesize;
        private String fileurl;
        private String image;
        private String isrefund;
        private String name;
        private String playnum;
        private String sort;
        private String subscribenum;
        private String type;

        public List<AlbumcategorylistBean> getAlbumcategorylist() {
            return albumcategorylist;
        }

        public String getAlbumid() {
            return albumid;
        }

        public String getAudioid() {
            return audioid;
        }

        public String getAudiokey() {
            return audiokey;
        }

        public String getAudiotitle() {
            return audiotitle;
        }

        public String getFilesize() {
            return filesize;
        }

        public String getFileurl() {
            return fileurl;
        }

        public String getImage() {
            return image;
        }

        public String getIsrefund() {
            return isrefund;
        }

        public String getName() {
            return name;
        }

        public String getPlaynum() {
            return playnum;
        }

        public String getSort() {
            return sort;
        }

        public String getSubscribenum() {
            return subscribenum;
        }

        public String getType() {
            return type;
        }

        /**
         * A category entry with only id and name. It has the same shape as
         * DownloadSQLiteBean.AlbumcategorylistBean but uses getters instead of setters.
         */
        public static class AlbumcategorylistBean {

            private String id;
            private String name;

            public String getId() {
                return id;
            }

            public String getName() {
                return name;
            }
        }
    }
}
