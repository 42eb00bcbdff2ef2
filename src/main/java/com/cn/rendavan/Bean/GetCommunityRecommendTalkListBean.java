/*
 * Holds one decoded response of the recommended talk list call. It has code, msg and a data page
 * of ListBean talks (id, name, photo, browse and dynamics counts and a follow flag) plus page and
 * pagenum counters. Getters return fields as stored.
 */
package com.cn.rendavan.Bean;

import java.util.List;

/**
 * 接口 getCommunityRecommendTalkList 的返回
 */
public class GetCommunityRecommendTalkListBean {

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

        private List<ListBean> list;
        /**
         * Primitive counters, so a missing page or pagenum reads as 0.
         */
        private int page;
        private int pagenum;

        public List<ListBean> getList() {
            return list;
        }

        public int getPage() {
            return page;
        }

        public int getPagenum() {
            return pagenum;
        }

        public static class ListBean {

            /**
             * browsenum and dynamicsnum are Strings, so numeric use needs parsing and fails on
             * null or non-numeric text.
             */
            private String browsenum;
            private String dynamicsnum;
            private String id;
            /**
             * isfollow is a String rather than a boolean and has no setter, so a local follow
             * change cannot be written back into this entry.
             */
            private String isfollow;
            private String name;
            private String photo;

            public String getBrowsenum() {
                return browsenum;
            }

            public String getDynamicsnum() {
                return dynamicsnum;
            }

            public String getId() {
                return id;
            }

            public String getIsfollow() {
                return isfollow;
            }

            public String getName() {
                return name;
            }

            public String getPhoto() {
                return photo;
            }
        }
    }
}
