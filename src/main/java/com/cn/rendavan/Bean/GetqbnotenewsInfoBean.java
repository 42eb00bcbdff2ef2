/*
 * Maps the getqbnotenewsinfo response as code, msg and a DataBean with currentpage, pagenum and a
 * list of ListBean entries. Each entry holds a sub list of SubBean records. The layout matches
 * GetqbfeedbacknewsInfoBean, but every nested class here is separate, so code that handles both
 * must be written once per type. Nothing in this file assigns a field, and getters return whatever
 * the fields hold.
 */
package com.cn.rendavan.Bean;

import java.util.List;

/**
 * 接口 getqbnotenewsinfo 的返回
 */
public class GetqbnotenewsInfoBean {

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
            private String portrait;
            private String qbid;
            private String qbname;
            private String qbtype;
            /**
             * Returned as held, without a copy. It is null when absent, so loop over it only after
             * a null check.
             */
            private List<SubBean> sub;
            private String tid;
            private String time;
            private String tname;
            private String username;

            public String getContent() {
                return content;
            }

            public String getPortrait() {
                return portrait;
            }

            public String getQbid() {
                return qbid;
            }

            public String getQbname() {
                return qbname;
            }

            public String getQbtype() {
                return qbtype;
            }

            public List<SubBean> getSub() {
                return sub;
            }

            public String getTid() {
                return tid;
            }

            public String getTime() {
                return time;
            }

            public String getTname() {
                return tname;
            }

            public String getUsername() {
                return username;
            }

            /**
             * Each record carries just one content string, which may be null.
             */
            public static class SubBean {

                private String content;

                public String getContent() {
                    return content;
                }
            }
        }
    }
}
