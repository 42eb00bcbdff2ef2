/*
 * Read-only holder for a code and a data object with a list of comment entries. Each entry has
 * text, a like count, an id, a like flag, a name and a portrait.
 */
package com.cn.rendavan.vo;

import java.util.List;

/**
 * 接口 getNewVideoComment 的返回
 */
public class HuiFuMessVo {

    private String code;
    private DataBean data;

    public String getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        public static class ListBean {

            private String conten;
            private String goodnum;
            private String id;
            /**
             * An int, so it reads as 0 when never filled.
             */
            private int islike;
            private String name;
            private String portrait;
            /**
             * Replies use the same ListBean type, so a reply can itself carry replies and the
             * nesting has no fixed depth.
             */
            private List<ListBean> reply;

            public String getConten() {
                return conten;
            }

            public String getGoodnum() {
                return goodnum;
            }

            public String getId() {
                return id;
            }

            public int getIslike() {
                return islike;
            }

            public String getName() {
                return name;
            }

            public String getPortrait() {
                return portrait;
            }

            public List<ListBean> getReply() {
                return reply;
            }
        }
    }
}
