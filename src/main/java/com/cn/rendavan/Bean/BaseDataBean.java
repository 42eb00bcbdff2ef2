/*
 * Holds a response whose code and data are both plain strings, with no message field.
 */
package com.cn.rendavan.Bean;

public class BaseDataBean {

    private String code;
    private String data;

    public String getCode() {
        return code;
    }

    public String getData() {
        return data;
    }
}
