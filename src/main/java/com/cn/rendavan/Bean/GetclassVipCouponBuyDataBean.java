/*
 * Maps the getclassVipCouponBuyData response: code and msg, then a DataBean of four strings read
 * through getters.
 */
package com.cn.rendavan.Bean;

/**
 * 接口 getclassVipCouponBuyData 的返回
 */
public class GetclassVipCouponBuyDataBean {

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
         * Every value here arrives as a string, including price and quota. Any arithmetic needs a
         * parse, which throws NumberFormatException on non-numeric text.
         */
        private String expirenum;
        private String price;
        private String quota;
        private String vipcouponpayagreement;

        public String getExpirenum() {
            return expirenum;
        }

        public String getPrice() {
            return price;
        }

        public String getQuota() {
            return quota;
        }

        public String getVipcouponpayagreement() {
            return vipcouponpayagreement;
        }
    }
}
