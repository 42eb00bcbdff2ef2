/*
 * Audio search page: DataBean holds the audio list, pagesum and searchcount. Each audio carries
 * album and anchor names, comment and play counts, an image, a name, a play time, an upload time,
 * a resource type and a list of file keys. The outer class declares no fields, only these nested
 * types.
 */
package com.cn.rendavan.Bean;

import java.util.List;

public class FmSearchVoiceBean {

    public static class DataBean {

        private List<AudiolistBean> audiolist;
        /**
         * pagesum is a primitive int and reads 0 when unset, while searchcount is a string and
         * reads null.
         */
        private int pagesum;
        private String searchcount;

        public List<AudiolistBean> getAudiolist() {
            return audiolist;
        }

        public int getPagesum() {
            return pagesum;
        }

        public String getSearchcount() {
            return searchcount;
        }

        public static class AudiolistBean {

            private String albumname;
            private String anchorname;
            /**
             * commentnum, playnum, playtime and uploadtime are all strings, so any numeric or date
             * use must parse them.
             */
            private String commentnum;
            private List<FileinfoBean> fileinfo;
            private String image;
            private String name;
            private String playnum;
            private String playtime;
            private String resourcetype;
            private String uploadtime;

            public String getAlbumname() {
                return albumname;
            }

            public String getAnchorname() {
                return anchorname;
            }

            public String getCommentnum() {
                return commentnum;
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

            public String getResourcetype() {
                return resourcetype;
            }

            public String getUploadtime() {
                return uploadtime;
            }

            /**
             * Each entry exposes only an audiokey, and one audio can list several entries.
             */
            public static class FileinfoBean {

                private String audiokey;

                public String getAudiokey() {
                    return audiokey;
                }
            }
        }
    }
}
