/*
 * Holds a single string value, wechatname, with a plain getter and setter.
 */
package com.cn.rendavan.Bean;

public class WithdrawWebBean {

    private String wechatname;

    public String getWechatname() {
        return wechatname;
    }

    public void setWechatname(String wechatname) {
        this.wechatname = wechatname;
    }
}
