/*
 * Read-only holder with three levels. Data holds a list of items. Each item carries name, image,
 * counts and times as strings, plus its own list of file entries. Each file entry holds only an
 * audio key. Any list or field that was not populated reads as null.
 */
package com.cn.rendavan.vo;

import java.util.List;

/**
 * 接口 onGetLikeData 的返回
 */
public class FmLikeBean {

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

        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        public static class ListBean {

            private String anchorname;
            private String audioid;
            /**
             * One item can carry several file entries, so callers pick among them rather than
             * reading a single key.
             */
            private List<FileinfoBean> fileinfo;
            private String image;
            private String name;
            /**
             * The play count and play time are strings, not numbers, so comparisons or sums need
             * parsing first.
             */
            private String playnum;
            private String playtime;
            private String uploadtime;

            public String getAnchorname() {
                return anchorname;
            }

            public String getAudioid() {
                return audioid;
            }

            public List<FileinfoBean> getFileinfo() {
                return fileinfo;
            }

            public String getImage() {
                return image;
            }

            public String getName() {
                return name;
            }

            public String getPlaynum() {
                return playnum;
            }

            public String getPlaytime() {
                return playtime;
            }

            public String getUploadtime() {
                return uploadtime;
            }

            public static class FileinfoBean {

                private String audiokey;

                public String getAudiokey() {
                    return audiokey;
                }
            }
        }
    }
}
