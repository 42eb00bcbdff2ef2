/*
 * Draft-list result: a status code and msg, plus one page of draft articles together with its
 * paging counters, all read through getters.
 */
package com.cn.rendavan.Bean;

import java.util.List;

/**
 * 接口 getCommunityArticleDraftList 的返回
 */
public class DraftsBean {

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
         * page and pagenum are primitive ints, so an unset value reads as 0 instead of null.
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
             * Each draft carries content, id, time and title as strings. time is plain text, so
             * any date handling has to parse it.
             */
            private String content;
            private String id;
            private String time;
            private String title;

            public String getContent() {
                return content;
            }

            public String getId() {
                return id;
            }

            public String getTime() {
                return time;
            }

            public String getTitle() {
                return title;
            }
        }
    }
}
