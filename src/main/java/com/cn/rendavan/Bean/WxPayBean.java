/*
 * Plain holder for a WeChat payment request's fields, all public strings.
 */
package com.cn.rendavan.Bean;

public class WxPayBean {

    public String indent;
    public String noncestr;
    public String partnerid;
    public String prepayid;
    public String price;

    public String getIndent() {
        return indent;
    }
}
