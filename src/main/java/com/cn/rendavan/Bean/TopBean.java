/*
 * Holds one read-only msg string; no shown code assigns it.
 */
package com.cn.rendavan.Bean;

public class TopBean {

    private String msg;

    public String getMsg() {
        return msg;
    }
}
