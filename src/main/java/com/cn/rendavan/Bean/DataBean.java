/*
 * Holds a response whose code, msg and data are all plain strings; it is a separate type from the
 * nested DataBean classes inside other beans.
 */
package com.cn.rendavan.Bean;

/**
 * 接口 duibanologin 的返回
 */
public class DataBean {

    private String code;
    private String msg;
    private String data;

    public String getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public String getData() {
        return data;
    }
}
