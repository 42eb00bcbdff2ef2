/*
 * Carries code, msg and one data block of four counters: albumnum, buycount, follownum and
 * subscribenum. All four are Strings, not ints, so they display as sent, but they need parsing,
 * with null and non-numeric text handled, before any counting.
 */
package com.cn.rendavan.vo;

/**
 * 接口 onGetFmData 的返回
 */
public class UserCenterFmDataVo {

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

        private String albumnum;
        private String buycount;
        private String follownum;
        private String subscribenum;

        public String getAlbumnum() {
            return albumnum;
        }

        public String getBuycount() {
            return buycount;
        }

        public String getFollownum() {
            return follownum;
        }

        public String getSubscribenum() {
            return subscribenum;
        }
    }
}
