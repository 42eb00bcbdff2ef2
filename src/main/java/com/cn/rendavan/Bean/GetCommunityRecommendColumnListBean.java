/*
 * Holds one decoded response of the recommended column list call. It has code, msg and a data page
 * of ListBean columns (id, photo, title and validity) plus page and pagenum counters, read through
 * plain getters.
 */
package com.cn.rendavan.Bean;

import java.util.List;

/**
 * 接口 getCommunityRecommendColumnList 的返回
 */
public class GetCommunityRecommendColumnListBean {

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

            private String id;
            private String photo;
            private String title;
            /**
             * validity is a raw String with no parsing or format check here. Any comparison
             * against a date or time must parse it and handle null.
             */
            private String validity;

            public String getId() {
                return id;
            }

            public String getPhoto() {
                return photo;
            }

            public String getTitle() {
                return title;
            }

            public String getValidity() {
                return validity;
            }
        }
    }
}
