/*
 * Holds the parsed reply of getMyInfo: a code and one DataBean of profile fields, with getters
 * only. It has no msg field, unlike the other reply beans here, so only code and data can be read.
 */
package com.cn.rendavan.Bean;

/**
 * 接口 getMyInfo 的返回
 */
public class GetMyInfoBean {

    private String code;
    private DataBean data;

    public String getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        /**
         * classvipstatus is the only primitive field, reading 0 when absent; every other field is
         * a String and stays null.
         */
        private int classvipstatus;
        private String clasvipimage2;
        private String gold;
        private String id;
        private String kefu_phone;
        private String kefu_synopsis;
        private String name;
        private String portrait;
        private String random_sentence;
        /**
         * signcount is a String; parse it before comparing or adding, e.g. "7" to 7.
         */
        private String signcount;
        private String signtype;

        public int getClassvipstatus() {
            return classvipstatus;
        }

        public String getClasvipimage2() {
            return clasvipimage2;
        }

        public String getGold() {
            return gold;
        }

        public String getId() {
            return id;
        }

        public String getKefu_phone() {
            return kefu_phone;
        }

        public String getKefu_synopsis() {
            return kefu_synopsis;
        }

        public String getName() {
            return name;
        }

        public String getPortrait() {
            return portrait;
        }

        public String getRandom_sentence() {
            return random_sentence;
        }

        public String getSigncount() {
            return signcount;
        }

        public String getSigntype() {
            return signtype;
        }
    }
}
