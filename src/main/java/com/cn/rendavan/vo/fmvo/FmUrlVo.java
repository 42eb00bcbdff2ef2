/*
 * Holds a response with a code string and a data object carrying one url string; nothing here
 * assigns either, so both read null until written.
 */
package com.cn.rendavan.vo.fmvo;

/**
 * 接口 GetXieYi 的返回
 */
public class FmUrlVo {

    private String code;
    private DataBean data;

    public String getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private String url;

        public String getUrl() {
            return url;
        }
    }
}
