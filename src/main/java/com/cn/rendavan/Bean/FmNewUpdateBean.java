/*
 * Paged list of recently updated content, grouped by album, with data nested in four levels.
 * DataBean holds the page counters and a list of albums. Each album holds its content list, and
 * each content item holds a list of file keys. Data is only read downward through getters, and no
 * level has setters.
 */
package com.cn.rendavan.Bean;

import java.util.List;

/**
 * 接口 getFmNewUpdateBean 的返回
 */
public class FmNewUpdateBean {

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
        /**
         * page and pagesum are primitive ints, so both read 0 if they were never set.
         */
        private int page;
        private int pagesum;

        public List<ListBean> getList() {
            return list;
        }

        public int getPage() {
            return page;
        }

        public int getPagesum() {
            return pagesum;
        }

        public static class ListBean {

            private String album_name;
            private String albumid;
            /**
             * An album can hold several content items, so code that renders this walks three lists
             * in turn: list, then contentlist, then fileinfo.
             */
            private List<ContentlistBean> contentlist;

            public String getAlbum_name() {
                return album_name;
            }

            public String getAlbumid() {
                return albumid;
            }

            public List<ContentlistBean> getContentlist() {
                return contentlist;
            }

            public static class ContentlistBean {

                private List<FileinfoBean> fileinfo;
                private String image;
                private String name;
                /**
                 * playtime and uploadtime stay strings. Nothing here parses them.
                 */
                private String playtime;
                private String resourcetype;
                private String uploadtime;

                public List<FileinfoBean> getFileinfo() {
                    return fileinfo;
                }

                public String getImage() {
                    return image;
                }

                public String getName() {
                    return name;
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
                 * Innermost level, carrying only audiokey.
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
}
