/*
 * Response holder with a code and msg envelope and a list of bill entries made of strings. Only
 * mouth and type have setters, so callers can rewrite those two on an entry after filling while
 * the rest stay as received.
 */
package com.cn.rendavan.Bean;

/**
 * 接口 newfmbill 的返回
 */
public class MyBillBean {

    private String code;
    private String msg;
    private java.util.List<DataBean> data;

    public String getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public java.util.List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private String cutstatus;
        private String formattime;
        /**
         * money is a string, so sums need parsing, and a malformed value fails at the caller.
         */
        private String money;
        private String mouth;
        private String paytypetext;
        private String title;
        private String type;

        public String getCutstatus() {
            return cutstatus;
        }

        public String getFormattime() {
            return formattime;
        }

        public String getMoney() {
            return money;
        }

        public String getMouth() {
            return mouth;
        }

        public String getPaytypetext() {
            return paytypetext;
        }

        public String getTitle() {
            return title;
        }

        public String getType() {
            return type;
        }

        /**
         * These setters change the entry in place, so any other holder of the same entry object
         * sees the new value.
         */
        public void setMouth(String mouth) {
            this.mouth = mouth;
        }

        public void setType(String type) {
            this.type = type;
        }
    }
}
