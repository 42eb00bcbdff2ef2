/*
 * Holds code, msg and one DataBean of order and amount details. Every value is read through a
 * getter, and no setter exists, so fields can be filled only reflectively, such as by a JSON
 * mapper.
 */
package com.cn.rendavan.Bean;

/**
 * 接口 refundapplypage 的返回
 */
public class RefundapplypageBean {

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
         * Every amount here is a String: couponprice, money, preferentialprice, realpay and
         * refundprice. A receiver must parse them before comparing or summing, and a null or
         * malformed value makes that parse fail.
         */
        private String couponprice;
        private String money;
        private String orderdate;
        private String paytype;
        private String preferentialprice;
        private String productname;
        private String realpay;
        private String refundprice;
        private String sno;

        public String getCouponprice() {
            return couponprice;
        }

        public String getMoney() {
            return money;
        }

        public String getOrderdate() {
            return orderdate;
        }

        public String getPaytype() {
            return paytype;
        }

        public String getPreferentialprice() {
            return preferentialprice;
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
