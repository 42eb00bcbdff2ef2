/*
 * Models an order response: a code plus one data block with names, a livecount, a price String and
 * a couponlist of FileBean entries. FileBean keeps id, couponvalue and expdate read-only but adds
 * a mutable choosed flag, the only field here that has a setter.
 */
package com.cn.rendavan.vo;

import java.util.List;

/**
 * 接口 getliveOrderData、getpindanOrderData 的返回
 */
public class ZhiBoDingDanVo {

    private String code;
    private DataBean data;

    public String getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private List<FileBean> couponlist;
        private String livecount;
        private String livename;
        private String price;
        private String productname;

        public List<FileBean> getCouponlist() {
            return couponlist;
        }

        public String getLivecount() {
            return livecount;
        }

        public String getLivename() {
            return livename;
        }

        public String getPrice() {
            return price;
        }

        public String getProductname() {
            return productname;
        }
    }

    public static class FileBean {

        private String couponvalue;
        private String expdate;
        private String id;
        /**
         * choosed starts false for each entry and changes only through setChoosed; this class does
         * not enforce that at most one coupon in the list is chosen.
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
