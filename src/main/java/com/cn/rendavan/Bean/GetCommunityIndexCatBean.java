/*
 * Models a response whose DataBean has id, name, a newscount String and a list of ListBean
 * entries. Each entry has an int assigntype plus id and name, and all members are read-only.
 */
package com.cn.rendavan.Bean;

import java.util.List;

/**
 * 接口 getCommunityIndexCat 的返回
 */
public class GetCommunityIndexCatBean {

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

        private String id;
        private List<ListBean> list;
        private String name;
        /**
         * Kept as a String, so numeric use needs parsing.
         */
        private String newscount;

        public String getId() {
            return id;
        }

        public List<ListBean> getList() {
            return list;
        }

        public String getName() {
            return name;
        }

        public String getNewscount() {
            return newscount;
        }

        public static class ListBean {

            /**
             * An int, so it reads 0 when unset, while id and name read null.
             */
            private int assigntype;
            private String id;
            private String name;

            public int getAssigntype() {
                return assigntype;
            }

            public String getId() {
                return id;
            }

            public String getName() {
                return name;
            }
        }
    }
}
