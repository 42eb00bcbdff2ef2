/*
 * Carries a code and a data block whose only field, gold, is a String that callers must parse
 * before any arithmetic.
 */
package com.cn.rendavan.vo;

/**
 * 接口 getUserinfo 的返回
 */
public class USerInfcVo {

    private String code;
    private DataBean data;

    public String getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private String gold;

        public String getGold() {
            return gold;
        }
    }
}
