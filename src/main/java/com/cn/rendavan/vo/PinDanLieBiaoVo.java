/*
 * Models a list response of pindan entries: code and msg plus a list in which each entry has ids,
 * a title, an image, time strings, an int pindantype and a ulist of member avatars with an
 * iscaptain flag. Fields have getters only and nothing here assigns them, so they stay null or 0
 * unless filled from outside.
 */
package com.cn.rendavan.vo;

import java.util.List;

public class PinDanLieBiaoVo {

    private String code;
    private String msg;
    private List<DataBean> data;

    public String getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private String closetime;
        private String guoqishijian;
        private String images;
        private String kaishishijian;
        private String pindanid;
        /**
         * pindantype is a primitive int, so a missing value reads as 0, the same as a sent 0.
         */
        private int pindantype;
        private String productid;
        private String title;
        private List<UlistBean> ulist;

        public String getClosetime() {
            return closetime;
        }

        public String getGuoqishijian() {
            return guoqishijian;
        }

        public String getImages() {
            return images;
        }

        public String getKaishishijian() {
            return kaishishijian;
        }

        public String getPindanid() {
            return pindanid;
        }

        public int getPindantype() {
            return pindantype;
        }

        public String getProductid() {
            return productid;
        }

        public String getTitle() {
            return title;
        }

        public List<UlistBean> getUlist() {
            return ulist;
        }

        public static class UlistBean {

            private String headimgurl;
            /**
             * iscaptain is a String, not a boolean, so callers must compare its text rather than
             * test it directly.
             */
            private String iscaptain;

            public String getHeadimgurl() {
                return headimgurl;
            }

            public String getIscaptain() {
                return iscaptain;
            }
        }
    }
}
