/*
 * Holds a write-only value. Setters fill msg, posttype and an int status, and no getter reads them
 * back.
 */
package com.cn.rendavan.Bean;

public class SuccessPayBeen {

    private String msg;
    private String posttype;
    private int status;

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setPosttype(String posttype) {
        this.posttype = posttype;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
