/*
 * Models the mybalance response: a code and msg plus a data block holding the balance, the frozen
 * balance, audit fields and a list of records. Callers read the data through getters. Only the
 * records have setters, for content, mouth, time, viewType and price, so those five can be changed
 * after parsing. Records sort by their time string read as a number.
 */
package com.cn.rendavan.Bean;

import java.util.List;

/**
 * 接口 mybalance 的返回
 */
public class YueBean {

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
     * Balance and frozen balance are kept as strings, so callers parse them before doing any
     * arithmetic.
     */
    public static class DataBean {

        private String auditstatus;
        private String audittext;
        private String balance;
        private String balancefrozen;
        private String explain;
        private String isbind;
        private List<ListBean> list;

        public String getAuditstatus() {
            return auditstatus;
        }

        public String getAudittext() {
            return audittext;
        }

        public String getBalance() {
            return balance;
        }

        public String getBalancefrozen() {
            return balancefrozen;
        }

        public String getExplain() {
            return explain;
        }

        public String getIsbind() {
            return isbind;
        }

        public List<ListBean> getList() {
            return list;
        }

        /**
         * One balance record; fxstatus is the only non-string field and reads 0 until it is set.
         */
        public static class ListBean implements Comparable<ListBean> {

            private String content;
            private String cutstatus;
            private String formattime;
            private int fxstatus;
            private String money;
            private String mouth;
            private String time;
            private String title;
            private String type;
            private String viewType;
            private String price;

            public String getContent() {
                return content;
            }

            public void setContent(String content) {
                this.content = content;
            }

            public String getCutstatus() {
                return cutstatus;
            }

            public String getFormattime() {
                return formattime;
            }

            public int getFxstatus() {
                return fxstatus;
            }

            public String getMoney() {
                return money;
            }

            public String getMouth() {
                return mouth;
            }

            public void setMouth(String mouth) {
                this.mouth = mouth;
            }

            public String getTime() {
                return time;
            }

            public void setTime(String time) {
                this.time = time;
            }

            public String getTitle() {
                return title;
            }

            public String getType() {
                return type;
            }

            public String getViewType() {
                return viewType;
            }

            public void setViewType(String viewType) {
                this.viewType = viewType;
            }

            public void setPrice(String price) {
                this.price = price;
            }

            /**
             * Both time strings are parsed as longs, so the order is numeric: "90" sorts before
             * "120", although as plain strings "120" would come first. A null or non-numeric time
             * on either side makes Long.parseLong throw NumberFormatException, which ends any sort
             * in progress.
             */
            @Override
            public int compareTo(ListBean o) {
                // 按时间（秒）从早到晚
                return Long.compare(Long.parseLong(time), Long.parseLong(o.time));
            }
        }
    }
}
