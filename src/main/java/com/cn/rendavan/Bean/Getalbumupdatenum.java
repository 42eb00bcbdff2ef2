/*
 * Maps the getalbumupdatenum response as a single data string, with no code or msg.
 */
package com.cn.rendavan.Bean;

/**
 * 接口 getalbumupdatenum 的返回
 */
public class Getalbumupdatenum {

    private String data;

    public String getData() {
        return data;
    }
}
