/*
 * Holds a reply made of a status code, a message and a nested DataBean of seven count fields, with
 * a plain getter and setter for each field and no other logic. Nothing is initialised, so every
 * field reads as null until its setter runs, and getData returns null until setData is called.
 */
package com.cn.rendavan.vo;

public class FanKuiHuiFuNumVo {

    private String code;
    private String msg;
    /**
     * May be null, so callers reaching a count through getData().getX() must check it first or
     * they get a NullPointerException.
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
     * Every count here is kept as text, so a caller that adds, compares or shows a number from one
     * must parse it and decide what null, empty or non-numeric text means; Integer.parseInt throws
     * NumberFormatException on each of those.
     */
    public static class DataBean {

        private String feebacknum;
        private String follownum;
        private String followupdatenum;
        private String newsnum;
        private String dynamicnoreadnum;
        private String giftpacksnum;
        private String readcardnum;

        public String getReadcardnum() {
            return readcardnum;
        }

        public void setReadcardnum(String readcardnum) {
            this.readcardnum = readcardnum;
        }

        public String getGiftpacksnum() {
            return giftpacksnum;
        }

        public void setGiftpacksnum(String giftpacksnum) {
            this.giftpacksnum = giftpacksnum;
        }

        public String getDynamicnoreadnum() {
            return dynamicnoreadnum;
        }

        public void setDynamicnoreadnum(String dynamicnoreadnum) {
            this.dynamicnoreadnum = dynamicnoreadnum;
        }

        public String getNewsnum() {
            return newsnum;
        }

        public void setNewsnum(String newsnum) {
            this.newsnum = newsnum;
        }

        public String getFeebacknum() {
            return feebacknum;
        }

        public void setFeebacknum(String feebacknum) {
            this.feebacknum = feebacknum;
        }

        public String getFollownum() {
            return follownum;
        }

        public void setFollownum(String follownum) {
            this.follownum = follownum;
        }

        public String getFollowupdatenum() {
            return followupdatenum;
        }

        public void setFollowupdatenum(String followupdatenum) {
            this.followupdatenum = followupdatenum;
        }
    }
}
