/*
 * Holds one parsed response in a code, msg and data envelope, where data carries a page of list
 * items, a list of filter options and a total page count. Every field is private and only
 * ListBean.issubscribe has a setter, so values arrive through reflection-based deserialization or
 * keep their Java defaults: null for strings and lists, 0 for pagesum. Callers walk getData(),
 * then getList(), then each item's getFileinfo(), and must check each step for null when a key is
 * absent.
 */
package com.cn.rendavan.Bean;

import java.util.List;

/**
 * 接口 albumlist2、anchorlist2、audiolist2、getIndexRecommendContentListSkip、indexrecommendcontentlistskip 的返回
 */
public class AlbumlistBean {

    /**
     * Kept as a string, so a status check compares text; a missing key leaves it null rather than
     * any number.
     */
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
         * Each filter option is only an id and name pair, both strings.
         */
        private List<AdvancedfilterlistBean> advancedfilterlist;
        private List<ListBean> list;
        /**
         * Total page count as an int, so a missing key reads as zero pages rather than failing.
         */
        private int pagesum;

        public List<AdvancedfilterlistBean> getAdvancedfilterlist() {
            return advancedfilterlist;
        }

        public List<ListBean> getList() {
            return list;
        }

        public int getPagesum() {
            return pagesum;
        }

        public static class AdvancedfilterlistBean {

            private String id;
            private String name;

            public String getId() {
                return id;
            }

            public String getName() {
                return name;
            }
        }

        public static class ListBean {

            private String albumid;
            private String anchorheader;
            private String anchorid;
            private String anchorname;
            private String anchorsign;
            /**
             * Each entry is a FileInfBean holding just one audiokey string; the list is null when
             * the item has no fileinfo key.
             */
            private List<FileInfBean> fileinfo;
            private String image;
            private String isbuy;
            private String issubscribe;
            private String isupdate;
            private String isvip;
            private String name;
            private String playnum;
            private String resourcetype;
            /**
             * Tags are plain strings; null rather than empty when the key is missing, so check
             * before iterating.
             */
            private List<String> tags;
            private String type;
            private String uploadtime;
            private String vipimage;

            public String getAlbumid() {
                return albumid;
            }

            public String getAnchorheader() {
                return anchorheader;
            }

            public String getAnchorid() {
                return anchorid;
            }

            public String getAnchorname() {
                return anchorname;
            }

            public String getAnchorsign() {
                return anchorsign;
            }

            public List<FileInfBean> getFileinfo() {
                return fileinfo;
            }

            public String getImage() {
                return image;
            }

            public String getIsbuy() {
                return isbuy;
            }

            public String getIssubscribe() {
                return issubscribe;
            }

            /**
             * The one setter on a list item, letting the subscription flag be changed in place
             * after parsing without fetching the item again.
             */
            public void setIssubscribe(String issubscribe) {
                this.issubscribe = issubscribe;
            }

            public String getIsupdate() {
                return isupdate;
            }

            public String getIsvip() {
                return isvip;
            }

            public String getName() {
                return name;
            }

            public String getPlaynum() {
                return playnum;
            }

            public String getResourcetype() {
                return resourcetype;
            }

            public List<String> getTags() {
                return tags;
            }

            public String getType() {
                return type;
            }

            public String getUploadtime() {
                return uploadtime;
            }

            public String getVipimage() {
                return vipimage;
            }

            public static class FileInfBean {

                private String audiokey;

                public String getAudiokey() {
                    return audiokey;
                }
            }
        }
    }
}
