/*
 * Holds the detail of one comment on a community article: the article's title and photo, and the
 * commenting member's id, name, portrait, sex, VIP image and role image. It also has the comment
 * text and time, counts for likes, comments and reposts, and audit and state markers. Every one of
 * its 21 data fields is a string, flags included, and none has a setter, so the object keeps the
 * values as received.
 */
package com.cn.rendavan.Bean;

/**
 * 接口 getCommunityArticleCommentDetails 的返回
 */
public class GetCommunityArticleCommentDetailsBean {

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

        private String articlephoto;
        private String articletitle;
        private String ataudit;
        private String commentcount;
        private String contentid;
        private String ip_address_pro;
        /**
         * islike and isunder are strings, not booleans. Calling equals on a string literal with
         * the getter's value also handles a null value without throwing.
         */
        private String islike;
        private String isunder;
        private String languageleveltag;
        private String languagename;
        /**
         * Counts arrive as strings. To show a like count plus one after a tap, parse it first,
         * since "5" + 1 in Java yields "51".
         */
        private String likecount;
        private String memid;
        private String memname;
        private String memportrait;
        private String memsex;
        private String mtaudit;
        private String repostnum;
        private String rolephoto;
        private String time;
        private String txt;
        private String vipimage;

        public String getArticlephoto() {
            return articlephoto;
        }

        public String getArticletitle() {
            return articletitle;
        }

        public String getAtaudit() {
            return ataudit;
        }

        public String getCommentcount() {
            return commentcount;
        }

        public String getContentid() {
            return contentid;
        }

        public String getIp_address_pro() {
            return ip_address_pro;
        }

        public String getIslike() {
            return islike;
        }

        public String getIsunder() {
            return isunder;
        }

        public String getLanguageleveltag() {
            return languageleveltag;
        }

        public String getLanguagename() {
            return languagename;
        }

        public String getLikecount() {
            return likecount;
        }

        public String getMemid() {
            return memid;
        }

        public String getMemname() {
            return memname;
        }

        public String getMemportrait() {
            return memportrait;
        }

        public String getMemsex() {
            return memsex;
        }

        public String getMtaudit() {
            return mtaudit;
        }

        public String getRepostnum() {
            return repostnum;
        }

        public String getRolephoto() {
            return rolephoto;
        }

        public String getTime() {
            return time;
        }

        public String getTxt() {
            return txt;
        }

        public String getVipimage() {
            return vipimage;
        }
    }
}
