/*
 * Holds a response made of a code and msg pair plus a list of DataBean entries, each of which
 * carries its own list of UlistBean entries, giving three levels of nesting. The classes only
 * store and return values: every getter hands back the field as it stands, and every setter
 * overwrites it with no checks or copies. Reference fields, including both lists, read null until
 * set, and numeric fields read 0.
 */
package com.cn.rendavan.Bean;

import java.util.List;

public class MygroupbuyBean {

    private String code;
    private String msg;
    /**
     * Getters return this same list object, so adding to the result of getData() changes the
     * bean's own contents.
     */
    private List<DataBean> data;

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

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * One entry of the outer data list. Time-like values are held in mixed types: kaishishijian
     * and guoqishijian are long, closetime is a String and time is an int, so callers cannot
     * assume one type across them.
     */
    public static class DataBean {

        private String title;
        private String productid;
        private String closetime;
        private String pindanid;
        /**
         * Held as a long rather than an int, so values above 2147483647, the int maximum, still
         * fit; an int field such as time would overflow at that size.
         */
        private long kaishishijian;//开始时间
        private String images;
        private String text1;
        private String text2;
        private int pindantype;
        private int time;
        private long guoqishijian;//过期时间
        /**
         * Each entry owns its own ulist; two DataBean instances share a list only if the same list
         * object is passed to both setters.
         */
        private List<UlistBean> ulist;

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public List<UlistBean> getUlist() {
            return ulist;
        }

        public void setUlist(List<UlistBean> ulist) {
            this.ulist = ulist;
        }
        public String getProductid() {
            return productid;
        }

        public void setProductid(String productid) {
            this.productid = productid;
        }
        public String getPindanid() {
            return pindanid;
        }

        public void setPindanid(String pindanid) {
            this.pindanid = pindanid;
        }
        public long getKaishishijian() {
            return kaishishijian;
        }

        public void setKaishishijian(long kaishishijian) {
            this.kaishishijian = kaishishijian;
        }
        public long getGuoqishijian() {
            return guoqishijian;
        }

        public void setGuoqishijian(long guoqishijian) {
            this.guoqishijian = guoqishijian;
        }
        public String getImages() {
            return images;
        }

        public void setImages(String images) {
            this.images = images;
        }

        public String getText1() {
            return text1;
        }

        public void setText1(String text1) {
            this.text1 = text1;
        }

        public String getText2() {
            return text2;
        }

        public void setText2(String text2) {
            this.text2 = text2;
        }

        public int getPindantype() {
            return pindantype;
        }

        public void setPindantype(int pindantype) {
            this.pindantype = pindantype;
        }

        public int getTime() {
            return time;
        }

        public void setTime(int time) {
            this.time = time;
        }

        public String getClosetime() {
            return closetime;
        }

        public void setClosetime(String closetime) {
            this.closetime = closetime;
        }

        /**
         * One member of an entry's ulist. iscaptain and isjoin are Strings, not booleans, so they
         * are tested by text comparison and read null when absent.
         */
        public static class UlistBean {

            private String headimgurl;
            private String iscaptain;
            private String isjoin;

            public String getHeadimgurl() {
                return headimgurl;
            }

            public void setHeadimgurl(String headimgurl) {
                this.headimgurl = headimgurl;
            }

            public String getIscaptain() {
                return iscaptain;
            }

            public void setIscaptain(String iscaptain) {
                this.iscaptain = iscaptain;
            }

            public String getIsjoin() {
                return isjoin;
            }

            public void setIsjoin(String isjoin) {
                this.isjoin = isjoin;
            }
        }
    }
}
