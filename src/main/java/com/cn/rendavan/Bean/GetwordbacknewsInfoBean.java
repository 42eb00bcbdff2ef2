/*
 * Maps the getwordbacknewsinfo response: code, msg and a DataBean with currentpage, pagenum and a
 * list of ListBean entries. Each entry has text fields, a cover and a sub list of its own SubBean
 * type. That SubBean is separate from the SubBean classes in the other news beans, even though it
 * has the same single content field. Nothing in this file fills a field, and values are read only
 * through getters.
 */
package com.cn.rendavan.Bean;

import java.util.List;

/**
 * 接口 getwordbacknewsinfo 的返回
 */
public class GetwordbacknewsInfoBean {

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
         * Both page counters are ints and read 0 when the response omitted them.
         */
        private int currentpage;
        private List<ListBean> list;
        private int pagenum;

        public int getCurrentpage() {
            return currentpage;
        }

        public List<ListBean> getList() {
            return list;
        }

        public int getPagenum() {
            return pagenum;
        }

        public static class ListBean {

            private String content;
            private String cover;
            private String portrait;
            /**
             * May be null or empty, and is returned as held.
             */
            private List<SubBean> sub;
            private String time;
            private String username;
            private String wordname;
            private String wordsubid;

            public String getContent() {
                return content;
            }

            public String getCover() {
                return cover;
            }

            public String getPortrait() {
                return portrait;
            }

            public List<SubBean> getSub() {
                return sub;
            }

            public String getTime() {
                return time;
            }

            public String getUsername() {
                return username;
            }

            public String getWordname() {
                return wordname;
            }

            public String getWordsubid() {
                return wordsubid;
            }

            public static class SubBean {

                private String content;

                public String getContent() {
                    return content;
                }
            }
        }
    }
}
