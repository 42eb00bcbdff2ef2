/*
 * Maps the getVipCouponPayFinishInfo response as an outer code, msg and DataBean. DataBean adds
 * two text fields and a nested KefudataBean with account and images strings. Every level is
 * reached through getters only and may be null.
 */
package com.cn.rendavan.Bean;

/**
 * 接口 getVipCouponPayFinishInfo 的返回
 */
public class GetVipCouponPayFinishInfoBean {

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

        private String expiretime_txt;
        private KefudataBean kefudata;
        /**
         * Kept as a string, not a number, so a caller must parse it before doing any arithmetic.
         */
        private String quota;

        public String getExpiretime_txt() {
            return expiretime_txt;
        }

        public KefudataBean getKefudata() {
            return kefudata;
        }

        public String getQuota() {
            return quota;
        }

        public static class KefudataBean {

            private String account;
            private String images;

            public String getAccount() {
                return account;
            }

            public String getImages() {
                return images;
            }
        }
    }
}
