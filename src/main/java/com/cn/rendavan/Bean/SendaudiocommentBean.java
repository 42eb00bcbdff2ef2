/*
 * Holds code and one DataBean for a posted comment: its id, content, date, author uid, username
 * and portrait, ip_address_pro, and like figures. Every field is private with a getter only, so
 * nothing can change after filling.
 */
package com.cn.rendavan.Bean;

/**
 * 接口 postsendaudiocomment 的返回
 */
public class SendaudiocommentBean {

    private String code;
    private DataBean data;

    public String getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private String commentid;
        private String content;
        private String date;
        /**
         * goodnum and isgood are primitive ints, so a value never filled reads as 0 rather than
         * null.
         */
        private int goodnum;
        private String ip_address_pro;
        private int isgood;
        private String portrait;
        private String uid;
        private String username;

        public String getCommentid() {
            return commentid;
        }

        public String getContent() {
            return content;
        }

        public String getDate() {
            return date;
        }

        public int getGoodnum() {
            return goodnum;
        }

        public String getIp_address_pro() {
            return ip_address_pro;
        }

        public int getIsgood() {
            return isgood;
        }

        public String getPortrait() {
            return portrait;
        }

        public String getUid() {
            return uid;
        }

        public String getUsername() {
            return username;
        }
    }
}
