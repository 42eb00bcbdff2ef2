/*
 * Response holder with a code and msg envelope around a DataBean of four strings read through
 * getters only. Each value is text, vipclasscount included, so callers parse before arithmetic,
 * and a missing key reads as null.
 */
package com.cn.rendavan.Bean;

/**
 * 接口 mykcnum 的返回
 */
public class MykcnumBean {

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

        private String jpkpd;
        private String jpkqg;
        private String lb;
        private String vipclasscount;

        public String getJpkpd() {
            return jpkpd;
        }

        public String getJpkqg() {
            return jpkqg;
        }

        public String getLb() {
            return lb;
        }

        public String getVipclasscount() {
            return vipclasscount;
        }
    }
}
