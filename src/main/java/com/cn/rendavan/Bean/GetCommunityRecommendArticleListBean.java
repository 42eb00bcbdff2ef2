/*
 * Holds one decoded response of the recommended article list call. It has code, msg and a data
 * page of ListBean articles (id, name, photo, membername and String comment and like counts) plus
 * page and pagenum counters. Every getter returns its field as stored.
 */
package com.cn.rendavan.Bean;

import java.util.List;

/**
 * 接口 getCommunityRecommendArticleList 的返回
 */
public class GetCommunityRecommendArticleListBean {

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
         * Primitive counters, so absent values read as 0.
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
             * commentcount and likecount are Strings, so numeric display or sorting needs parsing
             * and a null check.
             */
            private String commentcount;
            private String id;
            private String likecount;
            private String membername;
            private String name;
            private String photo;

            public String getId() {
                return id;
            }

            public String getCommentcount() {
                return commentcount;
            }

            public String getLikecount() {
                return likecount;
            }

            public String getMembername() {
                return membername;
            }

            public String getName() {
                return name;
            }

            public String getPhoto() {
                return photo;
            }
        }
    }
}
