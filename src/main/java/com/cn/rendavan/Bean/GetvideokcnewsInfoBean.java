/*
 * Maps the getvideokcnewsinfo response as code, msg and a DataBean with currentpage, pagenum and a
 * list of ListBean entries. Each entry has text fields and a sub list of SubBean records. The
 * SubBean here is also the element type of GetlivekcnewsInfoBean's sub list, so changing, moving
 * or renaming it breaks that bean too.
 */
package com.cn.rendavan.Bean;

import java.util.List;

/**
 * 接口 getvideokcnewsinfo 的返回
 */
public class GetvideokcnewsInfoBean {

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
        /**
         * Null when absent. getList returns this same list, not a copy.
         */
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
            private String kcdeathtime;
            /**
             * kcfilecount arrives as a string. Numeric use needs a parse, which can fail on text
             * that is not a number.
             */
            private String kcfilecount;
            private String kcimages;
            private String kcname;
            private String portrait;
            private List<SubBean> sub;
            private String time;
            private String username;
            private String vid;

            public String getContent() {
                return content;
            }

            public String getKcdeathtime() {
                return kcdeathtime;
            }

            public String getKcfilecount() {
                return kcfilecount;
            }

            public String getKcimages() {
                return kcimages;
            }

            public String getKcname() {
                return kcname;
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

            public String getVid() {
                return vid;
            }

            /**
             * GetlivekcnewsInfoBean refers to this class by its full nested path. Its name,
             * nesting and visibility must stay as they are for that class to compile.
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
