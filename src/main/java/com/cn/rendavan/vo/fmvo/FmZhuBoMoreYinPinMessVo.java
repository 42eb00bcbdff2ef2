/*
 * Models a paged list response: the top level holds a code and a data object, data holds a list of
 * entries plus paging info, and each entry can carry several file records with an audiokey. Every
 * field is private with only a getter, so values come only from something that writes the fields
 * directly. Unset references read as null and the int paging fields as 0.
 */
package com.cn.rendavan.vo.fmvo;

import java.util.List;

/**
 * 接口 getanchormoreaudio 的返回
 */
public class FmZhuBoMoreYinPinMessVo {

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
         * Stays null unless assigned, so check it before iterating.
         */
        private List<ListBean> list;
        private PageinfoBean pageinfo;

        public List<ListBean> getList() {
            return list;
        }

        public PageinfoBean getPageinfo() {
            return pageinfo;
        }

        public static class ListBean {

            /**
             * One entry may hold several file records, each exposing only an audiokey.
             */
            private List<FileinfoBean> fileinfo;
            private String image;
            private String isbuy;
            private String name;
            private String playtime;
            private String resourcetype;
            private String uploadtime;

            public List<FileinfoBean> getFileinfo() {
                return fileinfo;
            }

            public String getImage() {
                return image;
            }

            public String getIsbuy() {
                return isbuy;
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

            public static class FileinfoBean {

                private String audiokey;

                public String getAudiokey() {
                    return audiokey;
                }
            }
        }

        public static class PageinfoBean {

            /**
             * Plain ints, so a missing value reads as 0, not null.
             */
            private int lastpage;
            private int pagesize;

            public int getLastpage() {
                return lastpage;
            }

            public int getPagesize() {
                return pagesize;
            }
        }
    }
}
