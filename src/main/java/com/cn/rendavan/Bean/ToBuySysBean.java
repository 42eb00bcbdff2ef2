package com.cn.rendavan.Bean;

/**
 * 接口 checkSystemCourseOrderBuy 的返回
 */
public class ToBuySysBean {

    public String code;
    public String data;
}
