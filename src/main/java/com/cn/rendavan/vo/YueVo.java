/*
 * Here data is a single String rather than a nested object, so getData() returns the whole
 * payload.
 */
package com.cn.rendavan.vo;

/**
 * 接口 getSelectBalance 的返回
 */
public class YueVo {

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
