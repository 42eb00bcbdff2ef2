/*
 * Category model: DataBean holds two lists, allcategory and mycategory, whose entries have the
 * same id, name and status fields. Both entry types have setters as well as getters, so items can
 * be edited after loading.
 */
package com.cn.rendavan.Bean;

import java.util.List;

/**
 * 接口 userrecommendcategory 的返回
 */
public class FmTypeBean {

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

        private List<AllcategoryBean> allcategory;
        private List<MycategoryBean> mycategory;

        public List<AllcategoryBean> getAllcategory() {
            return allcategory;
        }

        public List<MycategoryBean> getMycategory() {
            return mycategory;
        }

        /**
         * AllcategoryBean and MycategoryBean are separate classes with identical fields. Moving an
         * item between the two lists means copying id, name and status into a new instance of the
         * other type.
         */
        public static class AllcategoryBean {

            private String id;
            private String name;
            /**
             * status is stored as a string, so it is compared as text.
             */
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

        public static class MycategoryBean {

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
