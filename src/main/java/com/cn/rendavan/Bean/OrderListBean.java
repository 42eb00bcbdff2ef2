/*
 * Describes one page of a list: the outer class declares no fields itself. The nested DataBean
 * carries the list items, the page counters nowpage and pagesum, and the totals ordercount and
 * sumincome.
 */
package com.cn.rendavan.Bean;

import java.util.List;

public class OrderListBean {

    public static class DataBean {

        private List<ListBean> list;
        /**
         * nowpage and pagesum are ints, while ordercount and sumincome are Strings, so only the
         * page fields can be compared without parsing.
         */
        private int nowpage;
        private String ordercount;
        private int pagesum;
        private String sumincome;

        public List<ListBean> getList() {
            return list;
        }

        public int getNowpage() {
            return nowpage;
        }

        public String getOrdercount() {
            return ordercount;
        }

        public int getPagesum() {
            return pagesum;
        }

        public String getSumincome() {
            return sumincome;
        }

        public static class ListBean {

            /**
             * Each item's income and incomepercent are Strings, so a value such as "8.00" needs
             * parsing before any arithmetic.
             */
            private String income;
            private String incomepercent;
            private String orderdate;
            private String orderid;
            private String portrait;
            private String productname;
            private String username;

            public String getIncome() {
                return income;
            }

            public String getIncomepercent() {
                return incomepercent;
            }

            public String getOrderdate() {
                return orderdate;
            }

            public String getOrderid() {
                return orderid;
            }

            public String getPortrait() {
                return portrait;
            }

            public String getProductname() {
                return productname;
            }

            public String getUsername() {
                return username;
            }
        }
    }
}
