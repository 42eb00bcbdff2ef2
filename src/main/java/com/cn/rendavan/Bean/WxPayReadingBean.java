/*
 * Wraps a WxPayBean under the field name pay_info.
 */
package com.cn.rendavan.Bean;

public class WxPayReadingBean {

    public WxPayBean pay_info;
}
