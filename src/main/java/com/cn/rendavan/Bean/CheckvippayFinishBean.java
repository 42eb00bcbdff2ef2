/*
 * Holds the VIP payment check, whose answer is the finish string nested in data.
 */
package com.cn.rendavan.Bean;

/**
 * 接口 checkVipPayFinish、checkvippayfinish 的返回
 */
public class CheckvippayFinishBean {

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
         * A string that is null when absent, so callers compare its text rather than test a
         * boolean.
         */
        private String finish;

        public String getFinish() {
            return finish;
        }
    }
}
