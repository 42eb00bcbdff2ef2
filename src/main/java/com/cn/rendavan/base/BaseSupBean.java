/*
 * Generic response wrapper with getters only, so code, msg and the typed data are filled by
 * reflection and then read.
 */
package com.cn.rendavan.base;

/**
 * 接口返回的通用外层：{"code":"10000","msg":"...","data":...}
 * code 为 "10000" 表示成功，10016～10019 表示登录失效
 */
public class BaseSupBean<T> {

    private String code;
    private String msg;
    private T data;

    public String getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public T getData() {
        return data;
    }
}
