/*
 * Holds code, msg and a DataBean with one page of ListBean schools plus pagesum. Every value is
 * read through a getter.
 */
package com.cn.rendavan.Bean;

import java.util.List;

/**
 * 接口 getStudyAbroadSchoolList、getStudyAbroadSchoolMore、getStudyAbroadSchoolSearch 的返回
 */
public class StudyAbroadSchoolListBean {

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
         * pagesum is a primitive int, so it reads 0 when never filled.
         */
        private int pagesum;

        public List<ListBean> getList() {
            return list;
        }

        public int getPagesum() {
            return pagesum;
        }

        /**
         * Each ListBean holds read-only school summary fields, and none of them has a setter.
         */
        public static class ListBean {

            private String address;
            /**
             * country_id is a long, while the ids in StudyAbroadCountryListBean are Strings, so
             * matching a school to a country needs a conversion.
             */
            private long country_id;
            private String foreign_name;
            private String logo_image;
            private String name;
            private String sha1id;
            private List<String> tags;

            public String getAddress() {
                return address;
            }

            public long getCountry_id() {
                return country_id;
            }

            public String getForeign_name() {
                return foreign_name;
            }

            public String getLogo_image() {
                return logo_image;
            }

            public String getName() {
                return name;
            }

            public String getSha1id() {
                return sha1id;
            }

            public List<String> getTags() {
                return tags;
            }
        }
    }
}
