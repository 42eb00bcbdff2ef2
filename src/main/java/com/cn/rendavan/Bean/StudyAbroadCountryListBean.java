/*
 * Holds one list shape shared by several lookup replies. Each DataBean is an id, name and value
 * plus a local choose flag.
 */
package com.cn.rendavan.Bean;

import java.util.List;

/**
 * 接口 getStudyAbroadCountryList、getStudyAbroadSchoolAuthenticationList、getStudyAbroadSchoolRankingList、getStudyAbroadSchoolTypeList 的返回
 */
public class StudyAbroadCountryListBean {

    private String code;
    private List<DataBean> data;

    public String getCode() {
        return code;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private String id;
        private String name;
        private String value;
        /**
         * choose is a primitive boolean, so it starts false. It is the only field with a setter,
         * which lets list code mark or clear a choice in place.
         */
        private boolean choose;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getValue() {
            return value;
        }

        public boolean isChoose() {
            return choose;
        }

        public void setChoose(boolean choose) {
            this.choose = choose;
        }
    }
}
