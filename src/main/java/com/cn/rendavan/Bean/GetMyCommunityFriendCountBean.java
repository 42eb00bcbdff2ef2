/*
 * Holds the parsed reply of getMyCommunityFriendCount: code, message and a DataBean with three
 * counts, read through getters only.
 */
package com.cn.rendavan.Bean;

/**
 * 接口 getMyCommunityFriendCount 的返回
 */
public class GetMyCommunityFriendCountBean {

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
         * The counts are Strings, so they stay null when absent and need parsing before any
         * arithmetic.
         */
        private String fansnum;
        private String follownum;
        private String visitnum;

        public String getFansnum() {
            return fansnum;
        }

        public String getFollownum() {
            return follownum;
        }

        public String getVisitnum() {
            return visitnum;
        }
    }
}
