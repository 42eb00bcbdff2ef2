/*
 * Gives a named subject (name and subjectid) together with a list of entries, each carrying an id,
 * image, name and an int assigntype. No field has a setter, so all values are read through getters
 * after filling.
 */
package com.cn.rendavan.Bean;

import java.util.List;

/**
 * 接口 getAlbumIndexCategoryNew、getIndexCategoryNew 的返回
 */
public class GetIndexCategoryNewBean {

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
        private String name;
        private String subjectid;

        public List<ListBean> getList() {
            return list;
        }

        public String getName() {
            return name;
        }

        public String getSubjectid() {
            return subjectid;
        }

        public static class ListBean {

            /**
             * The only numeric field in an entry; as an int it reads 0 when unfilled, which looks
             * the same as a real assigntype of 0.
             */
            private int assigntype;
            private String id;
            private String image;
            private String name;

            public int getAssigntype() {
                return assigntype;
            }

            public String getId() {
                return id;
            }

            public String getImage() {
                return image;
            }

            public String getName() {
                return name;
            }
        }
    }
}
