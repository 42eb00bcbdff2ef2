/*
 * Models a paged comment response: a code and message beside a data block carrying the current
 * page, the last page and a list of comments, each of which may hold its own list of replies.
 * Top-level and page-level fields have only getters, so they keep Java defaults (null, or 0 for
 * the page numbers) unless populated reflectively. Comment and reply entries also expose setters,
 * so callers can build or edit entries after parsing.
 */
package com.cn.rendavan.vo.fmvo;

import java.util.List;

/**
 * 接口 getConmmdList 的返回
 */
public class FmConnmdExtend {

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

    /**
     * page and lastpage are primitive ints, so a response lacking them reads as 0, and a caller
     * cannot tell that apart from an explicit 0.
     */
    public static class DataBean {

        private int lastpage;
        /**
         * Null when never set; the getter hands back this same list object rather than a copy, so
         * changes a caller makes to it show up here too.
         */
        private List<ListBean> list;
        private int page;

        public int getLastpage() {
            return lastpage;
        }

        public List<ListBean> getList() {
            return list;
        }

        public int getPage() {
            return page;
        }

        /**
         * One comment entry. Unlike its enclosing types, it has setters for all its getter-backed
         * fields plus uid, so an entry can be changed in place after parsing.
         */
        public static class ListBean {

            private String commentid;
            private String content;
            private String date;
            /**
             * goodnum and isgood are ints and default to 0 when absent, while the string fields
             * beside them default to null, so missing values need different checks.
             */
            private int goodnum;
            private String ip_address_pro;
            private int isgood;
            private String portrait;
            /**
             * Replies under this comment; null rather than empty when no list was set, so
             * null-check it before iterating.
             */
            private List<ReplylistBean> replylist;
            private String username;
            private String uid;

            public String getCommentid() {
                return commentid;
            }

            public void setCommentid(String commentid) {
                this.commentid = commentid;
            }

            public String getContent() {
                return content;
            }

            public void setContent(String content) {
                this.content = content;
            }

            public String getDate() {
                return date;
            }

            public void setDate(String date) {
                this.date = date;
            }

            public int getGoodnum() {
                return goodnum;
            }

            public void setGoodnum(int goodnum) {
                this.goodnum = goodnum;
            }

            public String getIp_address_pro() {
                return ip_address_pro;
            }

            public void setIp_address_pro(String ip_address_pro) {
                this.ip_address_pro = ip_address_pro;
            }

            public int getIsgood() {
                return isgood;
            }

            public void setIsgood(int isgood) {
                this.isgood = isgood;
            }

            public String getPortrait() {
                return portrait;
            }

            public void setPortrait(String portrait) {
                this.portrait = portrait;
            }

            public List<ReplylistBean> getReplylist() {
                return replylist;
            }

            public void setReplylist(List<ReplylistBean> replylist) {
                this.replylist = replylist;
            }

            public String getUsername() {
                return username;
            }

            public void setUsername(String username) {
                this.username = username;
            }

            public void setUid(String uid) {
                this.uid = uid;
            }

            /**
             * Mirrors the content, date, ip_address_pro and username fields of ListBean and has
             * nothing nested below it, so reply threads in this model are one level deep.
             */
            public static class ReplylistBean {

                private String content;
                private String date;
                private String ip_address_pro;
                private String username;

                public String getContent() {
                    return content;
                }

                public void setContent(String content) {
                    this.content = content;
                }

                public String getDate() {
                    return date;
                }

                public void setDate(String date) {
                    this.date = date;
                }

                public String getIp_address_pro() {
                    return ip_address_pro;
                }

                public void setIp_address_pro(String ip_address_pro) {
                    this.ip_address_pro = ip_address_pro;
                }

                public String getUsername() {
                    return username;
                }

                public void setUsername(String username) {
                    this.username = username;
                }
            }
        }
    }
}
