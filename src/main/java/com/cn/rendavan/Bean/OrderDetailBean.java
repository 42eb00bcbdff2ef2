/*
 * Holds a response with code and msg plus one DataBean of order figures; every field is private
 * and read only through its getter.
 */
package com.cn.rendavan.Bean;

/**
 * 接口 fmreacherincomeorderinfo 的返回
 */
public class OrderDetailBean {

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
         * All money and percentage values (couponprice, income, incomepercent, money,
         * originalprice, realpay) are Strings, so parse them before summing. For example, new
         * BigDecimal("10.50").add(new BigDecimal("2.00")) gives 12.50.
         */
        private String couponprice;
        private String income;
        private String incomepercent;
        private String money;
        /**
         * orderdate is also a String, so sorting or comparing dates needs parsing in whatever
         * format the text uses.
         */
        private String orderdate;
        private String originalprice;
        private String paytype;
        private String portrait;
        private String productname;
        private String realpay;
        private String sno;
        private String username;

        public String getCouponprice() {
            return couponprice;
        }

        public String getIncome() {
            return income;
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

        public String getPortrait() {
            return portrait;
        }

        public String getProductname() {
            return productname;
        }

        public String getRealpay() {
            return realpay;
        }

        public String getSno() {
            return sno;
        }

        public String getUsername() {
            return username;
        }
    }
}
