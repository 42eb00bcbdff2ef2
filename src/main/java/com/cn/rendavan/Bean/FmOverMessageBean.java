/*
 * Comment list: DataBean carries an isanchor flag and a list of comments. Each comment names the
 * commenter and the product commented on, and holds attached files plus an optional nested sub
 * comment of the same ListBean type. isreply is the only field with a setter, so it is the one
 * value that can be changed on a loaded item.
 */
package com.cn.rendavan.Bean;

import java.util.List;

/**
 * 接口 emitteddcommentlist、receivedcommentlist 的返回
 */
public class FmOverMessageBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        /**
         * isanchor sits on DataBean, so it applies to the whole list rather than to each comment.
         */
        private String isanchor;
        private List<ListBean> list;

        public String getIsanchor() {
            return isanchor;
        }

        public List<ListBean> getList() {
            return list;
        }

        public static class ListBean {

            private String commentid;
            private String content;
            private List<FileinfoBean> fileinfo;
            private String isreply;
            private String portrait;
            private String productid;
            private String productimg;
            private String productname;
            /**
             * recycle is a string flag exposed only through its getter.
             */
            private String recycle;
            private String resourcetype;
            /**
             * sub is itself a ListBean, so replies can nest. Walking them must stop when sub is
             * null.
             */
            private ListBean sub;
            private String time;
            private String username;

            public String getCommentid() {
                return commentid;
            }

            public String getContent() {
                return content;
            }

            public List<FileinfoBean> getFileinfo() {
                return fileinfo;
            }

            public String getIsreply() {
                return isreply;
            }

            /**
             * Changes the reply state of an existing item in place.
             */
            public void setIsreply(String isreply) {
                this.isreply = isreply;
            }

            public String getPortrait() {
                return portrait;
            }

            public String getProductid() {
                return productid;
            }

            public String getProductimg() {
                return productimg;
            }

            public String getProductname() {
                return productname;
            }

            public String getRecycle() {
                return recycle;
            }

            public String getResourcetype() {
                return resourcetype;
            }

            public ListBean getSub() {
                return sub;
            }

            public String getTime() {
                return time;
            }

            public String getUsername() {
                return username;
            }

            /**
             * Attachment holding only an audiokey.
             */
            public static class FileinfoBean {

                private String audiokey;

                public String getAudiokey() {
                    return audiokey;
                }
            }
        }
    }
}
