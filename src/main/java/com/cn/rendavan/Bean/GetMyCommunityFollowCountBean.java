/*
 * Holds the parsed reply of getMyCommunityFollowCount: code, message and a DataBean of four
 * counts, read through getters only.
 */
package com.cn.rendavan.Bean;

/**
 * 接口 getMyCommunityFollowCount 的返回
 */
public class GetMyCommunityFollowCountBean {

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
         * The counts are Strings, not numbers, so any arithmetic needs parsing first;
         * Integer.parseInt throws on null or non-numeric text.
         */
        private String collectcount;
        private String columncount;
        private String dynamicscount;
        private String talkcount;

        public String getCollectcount() {
            return collectcount;
        }

        public String getColumncount() {
            return columncount;
        }

        public String getDynamicscount() {
            return dynamicscount;
        }

        public String getTalkcount() {
            return talkcount;
        }
    }
}
