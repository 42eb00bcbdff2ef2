/*
 * Checked exception that carries a string error code and a message for the user when a request
 * fails.
 */
package com.cn.rendavan.httpnet;

/**
 * 请求失败：ecode 为错误码（服务端 code，或本地的 -1 断网/超时、-2 数据解析、-3 连接失败、-4 其它），
 * emsg 为给用户看的提示
 */
public class OkHttpException extends Exception {

    private static final long serialVersionUID = 1L;

    private String ecode;
    private String emsg;

    public OkHttpException(String ecode, String emsg) {
        // The message also goes to the superclass, so getMessage returns the same text as getEmsg.
        super(emsg);
        this.ecode = ecode;
        this.emsg = emsg;
    }

    public String getEcode() {
        return ecode;
    }

    public String getEmsg() {
        return emsg;
    }
}
