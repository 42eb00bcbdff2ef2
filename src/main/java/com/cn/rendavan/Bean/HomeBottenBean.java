/*
 * Maps a flat response of three strings (msg, content and portrait), with no code field and no
 * nested data.
 */
package com.cn.rendavan.Bean;

public class HomeBottenBean {

    private String msg;
    private String content;
    private String portrait;

    public String getMsg() {
        return msg;
    }

    public String getContent() {
        return content;
    }

    public String getPortrait() {
        return portrait;
    }
}
