/*
 * Read-only holder for one paged response: a code and msg envelope around a DataBean that names a
 * category and carries a page of ListBean items plus paging counters. No class here has a setter
 * or constructor, so fields can be filled only through reflection, for example by a deserializer
 * that matches field names. Callers go from getData() to getList() and then to each item's
 * getters, checking for null at each step.
 */
package com.cn.rendavan.Bean;

import java.util.List;

public class HomeQianggouBean {

    /**
     * code and msg stay as raw strings and are never checked here, so any success test on them
     * belongs to the caller.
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

    /**
     * Page payload; list is null when its key is absent, so check it before iterating.
     */
    public static class DataBean {

        private String categoryname;
        private List<ListBean> list;
        /**
         * page and pagesum are ints that default to 0, so a missing value reads the same as an
         * explicit 0.
         */
        private int page;
        private int pagesum;

        public String getCategoryname() {
            return categoryname;
        }

        public List<ListBean> getList() {
            return list;
        }

        public int getPage() {
            return page;
        }

        public int getPagesum() {
            return pagesum;
        }

        /**
         * One entry of the page; prices and times are strings, so any arithmetic or ordering on
         * them needs parsing by the caller.
         */
        public static class ListBean {

            /**
             * The int counters and flags in this entry default to 0 when absent, which can't be
             * told apart from a sent 0.
             */
            private int buyremindernum;
            private String closetime;
            private String id;
            private String image;
            private int islook;
            private String kktime;
            private String name;
            private String originalprice;
            private int pindanmaxtype;
            private int pindanopen;
            private String pindanprice;
            private int pindanstatus;
            private String price;
            private String time;
            private String videotime;

            public int getBuyremindernum() {
                return buyremindernum;
            }

            public String getClosetime() {
                return closetime;
            }

            public String getId() {
                return id;
            }

            public String getImage() {
                return image;
            }

            public int getIslook() {
                return islook;
            }

            public String getKktime() {
                return kktime;
            }

            public String getName() {
                return name;
            }

            public String getOriginalprice() {
                return originalprice;
            }

            public int getPindanmaxtype() {
                return pindanmaxtype;
            }

            public int getPindanopen() {
                return pindanopen;
            }

            public String getPindanprice() {
                return pindanprice;
            }

            public int getPindanstatus() {
                return pindanstatus;
            }

            public String getPrice() {
                return price;
            }

            public String getTime() {
                return time;
            }

            public String getVideotime() {
                return videotime;
            }
        }
    }
}
