/*
 * Maps the getPunchClassTodayTask response as three nested layers: an outer object with code, msg
 * and data, a DataBean with a list and two page ints, and ListBean items. Each type only exposes
 * getters, and no constructor or setter here fills a field. A caller therefore reads the tree
 * top-down and checks for null at each step, because any layer the response left out stays null.
 */
package com.cn.rendavan.Bean;

import java.util.List;

/**
 * 接口 getPunchClassTodayTask 的返回
 */
public class GetPunchClassTodayTaskBean {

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
         * Null when the response had no list. getList returns this same list rather than a copy,
         * so changes a caller makes show in this bean.
         */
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

            private String broadwisecover;
            private String isclockincount;
            private String link;
            /**
             * A list of strings that may be null or empty. getPortraitlist returns it as held.
             */
            private List<String> portraitlist;
            private String punchreadwordnum;
            private String thisitemstitle;
            private String title;

            public String getBroadwisecover() {
                return broadwisecover;
            }

            public String getIsclockincount() {
                return isclockincount;
            }

            public String getLink() {
                return link;
            }

            public List<String> getPortraitlist() {
                return portraitlist;
            }

            public String getPunchreadwordnum() {
                return punchreadwordnum;
            }

            public String getThisitemstitle() {
                return thisitemstitle;
            }

            public String getTitle() {
                return title;
            }
        }
    }
}
