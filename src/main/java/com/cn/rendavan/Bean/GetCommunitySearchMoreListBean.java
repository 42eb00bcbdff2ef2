/*
 * Holds one page of community search rows in three layers: an outer code, msg and data envelope, a
 * DataBean with the page counters and the row list, and one ListBean per row. Nothing here
 * computes a value or calls another method. Data is only read outward through getters. Every field
 * starts as null or 0, and setIsfollow is the only way to write one after construction.
 */
package com.cn.rendavan.Bean;

import java.util.List;

/**
 * 接口 getCommunitySearchMoreList、getMyCommunityFollowMemberList 的返回
 */
public class GetCommunitySearchMoreListBean {

    /**
     * Kept as a String rather than a number, so a check on it must use equals; == compares object
     * identity and can fail on two strings with the same text.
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

        private List<ListBean> list;
        /**
         * Both counters are ints, so an instance that was never filled reports 0 for each, and
         * that 0 cannot be told apart from a real page value of 0.
         */
        private int page;
        private int pagenum;

        public List<ListBean> getList() {
            return list;
        }

        public int getPage() {
            return page;
        }

        public int getPagenum() {
            return pagenum;
        }

        public static class ListBean {

            /**
             * Counts in this row are Strings, so arithmetic needs parsing first:
             * Integer.parseInt("12") gives 12, while a null or non-numeric value makes it throw
             * NumberFormatException.
             */
            private String articlecount;
            private String commentcount;
            private String followcount;
            private String id;
            private String isfollow;
            private String likecount;
            private String memname;
            private String memportrait;
            private String memsex;
            private String name;
            private String photo;
            private String portrait;
            private String publishnum;
            private String rolephoto;
            private String sex;
            private String title;
            private String vipimage;

            public String getArticlecount() {
                return articlecount;
            }

            public String getCommentcount() {
                return commentcount;
            }

            public String getFollowcount() {
                return followcount;
            }

            public String getId() {
                return id;
            }

            public String getIsfollow() {
                return isfollow;
            }

            /**
             * This is the only setter in the whole class, so isfollow is the one row value that
             * can change once the row is filled; every other field keeps whatever it was filled
             * with.
             */
            public void setIsfollow(String isfollow) {
                this.isfollow = isfollow;
            }

            public String getLikecount() {
                return likecount;
            }

            public String getMemname() {
                return memname;
            }

            public String getMemportrait() {
                return memportrait;
            }

            public String getMemsex() {
                return memsex;
            }

            public String getName() {
                return name;
            }

            public String getPhoto() {
                return photo;
            }

            public String getPortrait() {
                return portrait;
            }

            public String getPublishnum() {
                return publishnum;
            }

            public String getRolephoto() {
                return rolephoto;
            }

            public String getSex() {
                return sex;
            }

            public String getTitle() {
                return title;
            }

            public String getVipimage() {
                return vipimage;
            }
        }
    }
}
