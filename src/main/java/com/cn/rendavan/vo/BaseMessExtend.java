/*
 * Read-only holder for just a result code and a message, both strings.
 */
package com.cn.rendavan.vo;

/**
 * 只关心结果的接口返回：{"code":"10000","msg":"..."}
 */
public class BaseMessExtend {

    private String code;
    private String msg;

    public String getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }
}
