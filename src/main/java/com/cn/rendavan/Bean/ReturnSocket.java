/*
 * Holds a msg and a status, both Strings that can only be read, through getters.
 */
package com.cn.rendavan.Bean;

public class ReturnSocket {

    private String msg;
    private String status;

    public String getMsg() {
        return msg;
    }

    public String getStatus() {
        return status;
    }
}
