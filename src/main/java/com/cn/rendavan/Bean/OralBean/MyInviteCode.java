/*
 * Holds an outer status code and a DataBean that has its own code field, separate from the outer
 * one, so getCode() and data.code can differ.
 */
package com.cn.rendavan.Bean.OralBean;

/**
 * 接口 getMyInviteCode 的返回
 */
public class MyInviteCode {

    private String code;
    public DataBean data;

    public String getCode() {
        return code;
    }

    public static class DataBean {

        public String code;
        public int achieve_limit;
        public int is_invited;
        public String str1;
        public String str2;
        public String sum_time;
        public String use_time;
    }
}
