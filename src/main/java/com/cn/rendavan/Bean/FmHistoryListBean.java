/*
 * Play-record result: code, msg and a list of played items. Each item has an album id and name, an
 * audio title, an image, a progress value, a play time, a resource type and a list of file keys.
 */
package com.cn.rendavan.Bean;

import java.util.List;

/**
 * 接口 getplayrecord 的返回
 */
public class FmHistoryListBean {

    private String code;
    private String msg;
    private List<DataBean> data;

    public String getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private String albumid;
        private String albumname;
        private String audiotitle;
        /**
         * fileinfo is a list, so an item can carry more than one audiokey. Nothing here chooses
         * among them.
         */
        private List<FileinfoBean> fileinfo;
        private String image;
        /**
         * playprogess and playtime are strings, so any progress or duration maths must parse them
         * first.
         */
        private String playprogess;
        private String playtime;
        private String resourcetype;

        public String getAlbumid() {
            return albumid;
        }

        public String getAlbumname() {
            return albumname;
        }

        public String getAudiotitle() {
            return audiotitle;
        }

        public List<FileinfoBean> getFileinfo() {
            return fileinfo;
        }

        public String getImage() {
            return image;
        }

        public String getPlayprogess() {
            return playprogess;
        }

        public String getPlaytime() {
            return playtime;
        }

        public String getResourcetype() {
            return resourcetype;
        }

        public static class FileinfoBean {

            private String audiokey;

            public String getAudiokey() {
                return audiokey;
            }
        }
    }
}
