/*
 * Holds the workbook check result, where the answer itself is a second code string nested in data.
 */
package com.cn.rendavan.Bean;

/**
 * 接口 checkworkbook 的返回
 */
public class CheckWorkBookBean {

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
         * Separate from the outer code; a caller reads getData().getCode() to get this one.
         */
        private String code;

        public String getCode() {
            return code;
        }
    }
}
