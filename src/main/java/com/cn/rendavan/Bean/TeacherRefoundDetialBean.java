/*
 * Holds code, msg and one DataBean of order and amount details, read through getters only.
 */
package com.cn.rendavan.Bean;

/**
 * 接口 teacherrefusewindow 的返回
 */
public class TeacherRefoundDetialBean {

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
         * These fields resemble RefundapplypageBean.DataBean but add incomepercent and
         * originalprice and lack preferentialprice, so neither type can stand in for the other.
         */
        private String couponprice;
        /**
         * incomepercent and the amount fields are Strings, so any arithmetic needs a parse first,
         * and that parse fails on null or non-numeric text.
         */
        private String incomepercent;
        private String money;
        private String orderdate;
        private String originalprice;
        private String paytype;
        private String productname;
        private String realpay;
        private String refundprice;
        private String sno;

        public String getCouponprice() {
            return couponprice;
        }

        public String getIncomepercent() {
            return incomepercent;
        }

        public String getMoney() {
            return money;
        }

        public String getOrderdate() {
            return orderdate;
        }

        public String getOriginalprice() {
            return originalprice;
        }

        public String getPaytype() {
            return paytype;
        }

        public String getProductname() {
            return productname;
        }

        public String getRealpay() {
            return realpay;
        }

        public String getRefundprice() {
            return refundprice;
        }

        public String getSno() {
            return sno;
        }
    }
}
