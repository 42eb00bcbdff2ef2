/*
 * Value holder with a code and msg pair around a nested DataBean of seventeen order and refund
 * fields, all reached through plain getters and setters. Every price-, percent- and date-named
 * field is kept as a String with no parsing or arithmetic, so relations between the amounts are
 * not checked here and callers must convert values themselves.
 */
package com.cn.rendavan.Bean;

public class UserrefundprogessBean {

    private String code;
    private String msg;
    /**
     * Null until set, so getData() must be checked before any DataBean getter is reached.
     */
    private DataBean data;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Static nested class, usable without an outer instance; with no declared constructor, only
     * the implicit no-argument one exists.
     */
    public static class DataBean {
        private String orderid;
        private String sno;
        private String productname;
        private String orderdate;
        /**
         * money, couponprice, realpay, originalprice, preferentialprice and refundprice are
         * independent Strings. Setting one never updates another, so any combined figure must be
         * computed by the caller after parsing each value.
         */
        private String money;
        private String paytype;
        private String couponprice;
        private String realpay;
        private String originalprice;
        private String preferentialprice;
        private String refundprice;
        /**
         * refundpercent and incomepercent are text too, so "50" and "50%" would both be stored
         * unchanged, and no range is enforced.
         */
        private String refundpercent;
        /**
         * rule and userrefundmessage are free text with no length or content check.
         */
        private String rule;
        private String userrefundmessage;
        /**
         * The only primitive field: it starts at 0 rather than null, so an unset status cannot be
         * told apart from an explicit 0.
         */
        private int refundstatus;
        /**
         * refundendtime and orderdate stay as raw strings; no date format is assumed or checked
         * here.
         */
        private String refundendtime;
        private String incomepercent;

        public String getRefundendtime() {
            return refundendtime;
        }

        public void setRefundendtime(String refundendtime) {
            this.refundendtime = refundendtime;
        }

        public String getIncomepercent() {
            return incomepercent;
        }

        public void setIncomepercent(String incomepercent) {
            this.incomepercent = incomepercent;
        }

        public String getOrderid() {
            return orderid;
        }

        public void setOrderid(String orderid) {
            this.orderid = orderid;
        }

        public String getSno() {
            return sno;
        }

        public void setSno(String sno) {
            this.sno = sno;
        }

        public String getProductname() {
            return productname;
        }

        public void setProductname(String productname) {
            this.productname = productname;
        }

        public String getOrderdate() {
            return orderdate;
        }

        public void setOrderdate(String orderdate) {
            this.orderdate = orderdate;
        }

        public String getMoney() {
            return money;
        }

        public void setMoney(String money) {
            this.money = money;
        }

        public String getPaytype() {
            return paytype;
        }

        public void setPaytype(String paytype) {
            this.paytype = paytype;
        }

        public String getCouponprice() {
            return couponprice;
        }

        public void setCouponprice(String couponprice) {
            this.couponprice = couponprice;
        }

        public String getRealpay() {
            return realpay;
        }

        public void setRealpay(String realpay) {
            this.realpay = realpay;
        }

        public String getOriginalprice() {
            return originalprice;
        }

        public void setOriginalprice(String originalprice) {
            this.originalprice = originalprice;
        }

        public String getPreferentialprice() {
            return preferentialprice;
        }

        public void setPreferentialprice(String preferentialprice) {
            this.preferentialprice = preferentialprice;
        }

        public String getRefundprice() {
            return refundprice;
        }

        public void setRefundprice(String refundprice) {
            this.refundprice = refundprice;
        }

        public String getRefundpercent() {
            return refundpercent;
        }

        public void setRefundpercent(String refundpercent) {
            this.refundpercent = refundpercent;
        }

        public String getRule() {
            return rule;
        }

        public void setRule(String rule) {
            this.rule = rule;
        }

        public String getUserrefundmessage() {
            return userrefundmessage;
        }

        public void setUserrefundmessage(String userrefundmessage) {
            this.userrefundmessage = userrefundmessage;
        }

        public int getRefundstatus() {
            return refundstatus;
        }

        public void setRefundstatus(int refundstatus) {
            this.refundstatus = refundstatus;
        }
    }
}
