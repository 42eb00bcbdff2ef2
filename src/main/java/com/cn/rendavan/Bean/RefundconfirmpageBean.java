/*
 * Holds a response with a code and msg pair and one DataBean describing an order and its product.
 * That DataBean holds identifier, date and price texts, product and update texts, two int
 * counters, and a rule, status and msg of its own. Accessors only read and replace fields. Apart
 * from the two counters every value is a String, so numbers and dates arrive as text, and any
 * arithmetic or date handling is left to callers.
 */
package com.cn.rendavan.Bean;

public class RefundconfirmpageBean {

    private String code;
    /**
     * This outer msg and the DataBean's own msg are separate fields: getMsg() and
     * getData().getMsg() may return different texts, and setting one never changes the other.
     */
    private String msg;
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
     * The fields keep no relation among themselves; money, couponprice, preferentialprice and
     * realpay are each stored as given, and nothing here checks that one follows from the others.
     */
    public static class DataBean {

        private String orderid;
        private String sno;
        private String orderdate;
        /**
         * As text, "12.50" and "12.5" are unequal under equals even though they name the same
         * amount, so amounts should be compared only after parsing.
         */
        private String money;
        private String paytype;
        private String couponprice;
        private String realpay;
        private String productname;
        private String preferentialprice;
        private String image;
        /**
         * updatedate, scheduleplan, updateaudionum and updatefinish are all Strings, so even
         * updateaudionum is not numeric here.
         */
        private String updatedate;
        private String scheduleplan;
        private String updateaudionum;
        private String updatefinish;
        private String anchorname;
        /**
         * userdownloadcount and userplaycount are the only ints in this class and read 0 when
         * unset.
         */
        private int userdownloadcount;
        private int userplaycount;
        /**
         * rule, status and msg are plain Strings; status is not an enum or int, so it is compared
         * as text and reads null when absent.
         */
        private String rule;
        private String status;
        private String msg;

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public String getMsg() {
            return msg;
        }

        public void setMsg(String msg) {
            this.msg = msg;
        }

        public String getRule() {
            return rule;
        }

        public void setRule(String rule) {
            this.rule = rule;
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

        public String getProductname() {
            return productname;
        }

        public void setProductname(String productname) {
            this.productname = productname;
        }

        public String getPreferentialprice() {
            return preferentialprice;
        }

        public void setPreferentialprice(String preferentialprice) {
            this.preferentialprice = preferentialprice;
        }

        public String getImage() {
            return image;
        }

        public void setImage(String image) {
            this.image = image;
        }

        public String getUpdatedate() {
            return updatedate;
        }

        public void setUpdatedate(String updatedate) {
            this.updatedate = updatedate;
        }

        public String getScheduleplan() {
            return scheduleplan;
        }

        public void setScheduleplan(String scheduleplan) {
            this.scheduleplan = scheduleplan;
        }

        public String getUpdateaudionum() {
            return updateaudionum;
        }

        public void setUpdateaudionum(String updateaudionum) {
            this.updateaudionum = updateaudionum;
        }

        public String getUpdatefinish() {
            return updatefinish;
        }

        public void setUpdatefinish(String updatefinish) {
            this.updatefinish = updatefinish;
        }

        public String getAnchorname() {
            return anchorname;
        }

        public void setAnchorname(String anchorname) {
            this.anchorname = anchorname;
        }

        public int getUserdownloadcount() {
            return userdownloadcount;
        }

        public void setUserdownloadcount(int userdownloadcount) {
            this.userdownloadcount = userdownloadcount;
        }

        public int getUserplaycount() {
            return userplaycount;
        }

        public void setUserplaycount(int userplaycount) {
            this.userplaycount = userplaycount;
        }
    }
}
