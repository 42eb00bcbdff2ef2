/*
 * DataBean has a create time, finish_count and total_count, all Strings, and a list of ListBean
 * steps. Each step has details, an int finish value, a finish time, a type name and attached
 * files. Everything is read through getters.
 */
package com.cn.rendavan.Bean;

import java.io.Serializable;
import java.util.List;

/**
 * 接口 getStudyAbroadStudentDetails 的返回
 */
public class StudyingProgressBean {

    private String code;
    private DataBean data;

    public String getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private String create_time;
        /**
         * finish_count and total_count are Strings, so a ratio needs both parsed. A total of "0"
         * would leave nothing to divide by.
         */
        private String finish_count;
        private List<ListBean> list;
        private String total_count;

        public String getCreate_time() {
            return create_time;
        }

        public String getFinish_count() {
            return finish_count;
        }

        public List<ListBean> getList() {
            return list;
        }

        public String getTotal_count() {
            return total_count;
        }

        /**
         * ListBean and FileListBean implement Serializable while DataBean does not, so a single
         * step with its files can be passed on alone.
         */
        public static class ListBean implements Serializable {

            private String details;
            private List<FileListBean> file_list;
            /**
             * finish is an int rather than a boolean, so it starts at 0, and the class defines no
             * meaning for its values.
             */
            private int finish;
            private String finish_time;
            private String type_name;

            public String getDetails() {
                return details;
            }

            public List<FileListBean> getFile_list() {
                return file_list;
            }

            public int getFinish() {
                return finish;
            }

            public String getFinish_time() {
                return finish_time;
            }

            public String getType_name() {
                return type_name;
            }

            public static class FileListBean implements Serializable {

                private String name;
                private String url;

                public String getName() {
                    return name;
                }

                public String getUrl() {
                    return url;
                }
            }
        }
    }
}
