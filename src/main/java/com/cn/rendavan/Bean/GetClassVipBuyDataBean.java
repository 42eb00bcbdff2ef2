/*
 * Describes a VIP purchase offer: price and quota as strings, several agreement texts, a level-up
 * flag, the preselected coupon id and the list of available coupons. Unlike the other beans here
 * it has a code and data but no message field.
 */
package com.cn.rendavan.Bean;

import java.util.List;

/**
 * 接口 getClassVipBuyData 的返回
 */
public class GetClassVipBuyDataBean {

    private String code;
    private DataBean data;

    public String getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private String couponid;
        private List<CouponlistBean> couponlist;
        private int islevelup;
        /**
         * price is a string, so totals or discounts need parsing first.
         */
        private String price;
        private String quota;
        private String vipagreement;
        private String vipagreementdisplay;
        private String vipname;
        private String vippayagreement;

        public String getCouponid() {
            return couponid;
        }

        public List<CouponlistBean> getCouponlist() {
            return couponlist;
        }

        public int getIslevelup() {
            return islevelup;
        }

        public String getPrice() {
            return price;
        }

        public String getQuota() {
            return quota;
        }

        public String getVipagreement() {
            return vipagreement;
        }

        public String getVipagreementdisplay() {
            return vipagreementdisplay;
        }

        public String getVipname() {
            return vipname;
        }

        public String getVippayagreement() {
            return vippayagreement;
        }

        public static class CouponlistBean {

            private String couponvalue;
            private String expdate;
            private String id;
            /**
             * choosed starts false and is the only field with a setter, so a screen can mark the
             * picked coupon in place. Nothing here ties it to couponid, so the caller must keep at
             * most one coupon marked and keep that mark in step with couponid.
             */
            private boolean choosed;

            public String getCouponvalue() {
                return couponvalue;
            }

            public String getExpdate() {
                return expdate;
            }

            public String getId() {
                return id;
            }

            public boolean isChoosed() {
                return choosed;
            }

            public void setChoosed(boolean choosed) {
                this.choosed = choosed;
            }
        }
    }
}
