/*
 * Response holder with a code and msg envelope whose DataBean carries two lists of category
 * entries, both with the same id, name and status shape. The outer class and DataBean expose only
 * getters, while the two entry classes also have setters, so callers can edit entries after
 * filling. The entry types are distinct classes, so an entry can't be moved from one list to the
 * other without copying its three fields.
 */
package com.cn.rendavan.Bean;

import java.util.List;

/**
 * 接口 userindexrecommendcategory 的返回
 */
public class HomeUserindexBean {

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

        /**
         * Either list is null when its key is absent, so iterate only after a null check.
         */
        private List<MycategorylistBean> mycategorylist;
        private List<RecommendcategorylistBean> recommendcategorylist;

        public List<MycategorylistBean> getMycategorylist() {
            return mycategorylist;
        }

        public List<RecommendcategorylistBean> getRecommendcategorylist() {
            return recommendcategorylist;
        }

        /**
         * Mutable entry; status is a string, so compare it with equals rather than ==.
         */
        public static class MycategorylistBean {

            private String id;
            private String name;
            private String status;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getStatus() {
                return status;
            }

            public void setStatus(String status) {
                this.status = status;
            }
        }

        /**
         * Same three fields as MycategorylistBean but a separate type; code moving an entry
         * between the lists must copy id, name and status by hand.
         */
        public static class RecommendcategorylistBean {

            private String id;
            private String name;
            private String status;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getStatus() {
                return status;
            }

            public void setStatus(String status) {
                this.status = status;
            }
        }
    }
}
