/*
 * Response holder whose DataBean is a list of CommentBean items, each with a nested list of
 * SubBean replies. Only is_like_self and like_count have setters, so a caller can update a
 * comment's like state in place without refilling the list, while replies stay read-only. Replies
 * carry fewer fields than comments: no id, images, portrait or like data.
 */
package com.cn.rendavan.Bean;

import java.util.List;

/**
 * 接口 getnewVideoComment 的返回
 */
public class Newspcomment {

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

        private List<CommentBean> comment;

        public List<CommentBean> getComment() {
            return comment;
        }

        public static class CommentBean {

            private String content;
            private String id;
            /**
             * images and sub are null when absent, so iterate them only after a null check.
             */
            private List<String> images;
            private String ip_address_pro;
            /**
             * Both are strings, so an update means parsing and writing back text:
             * Integer.parseInt("4") + 1 is stored as "5" through setLike_count. Nothing here keeps
             * like_count and is_like_self consistent with each other.
             */
            private String is_like_self;
            private String like_count;
            private String portrait;
            private List<SubBean> sub;
            private String time;
            private String username;

            public String getContent() {
                return content;
            }

            public String getId() {
                return id;
            }

            public List<String> getImages() {
                return images;
            }

            public String getIp_address_pro() {
                return ip_address_pro;
            }

            public String getIs_like_self() {
                return is_like_self;
            }

            public void setIs_like_self(String is_like_self) {
                this.is_like_self = is_like_self;
            }

            public String getLike_count() {
                return like_count;
            }

            public void setLike_count(String like_count) {
                this.like_count = like_count;
            }

            public String getPortrait() {
                return portrait;
            }

            public List<SubBean> getSub() {
                return sub;
            }

            public String getTime() {
                return time;
            }

            public String getUsername() {
                return username;
            }

            public static class SubBean {

                private String content;
                private String ip_address_pro;
                private String time;
                private String username;

                public String getContent() {
                    return content;
                }

                public String getIp_address_pro() {
                    return ip_address_pro;
                }

                public String getTime() {
                    return time;
                }

                public String getUsername() {
                    return username;
                }
            }
        }
    }
}
