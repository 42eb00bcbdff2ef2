/*
 * Models a two-level category response: a DataBean with langid and langname holds a list of
 * ListBeanX groups, and each group holds its own list of ListBean id-name pairs. Every class
 * implements Serializable, so the whole tree can be serialized together.
 */
package com.cn.rendavan.Bean;

import java.io.Serializable;
import java.util.List;

/**
 * 接口 getCommunityDynamicsTalkCat 的返回
 */
public class GetCommunityDynamicsTalkCatBean implements Serializable {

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

    public static class DataBean implements Serializable {

        private String langid;
        private String langname;
        private List<ListBeanX> list;

        public String getLangid() {
            return langid;
        }

        public String getLangname() {
            return langname;
        }

        public List<ListBeanX> getList() {
            return list;
        }

        public static class ListBeanX implements Serializable {

            private String id;
            /**
             * isselected is a String and select below is a boolean. They are separate fields, and
             * setting one never changes the other.
             */
            private String isselected;
            private List<ListBean> list;
            private String name;
            /**
             * Primitive boolean starting false; setSelect is its only writer in this class.
             */
            private boolean select;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getIsselected() {
                return isselected;
            }

            public void setIsselected(String isselected) {
                this.isselected = isselected;
            }

            /**
             * Returns the group's own list object, so changes to it alter this group.
             */
            public List<ListBean> getList() {
                return list;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public boolean isSelect() {
                return select;
            }

            public void setSelect(boolean select) {
                this.select = select;
            }

            /**
             * Leaf entries with read-only id and name, reached through ListBeanX.getList().
             */
            public static class ListBean implements Serializable {

                private String id;
                private String name;

                public String getId() {
                    return id;
                }

                public String getName() {
                    return name;
                }
            }
        }
    }
}
