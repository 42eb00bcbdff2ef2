package com.cn.rendavan.fmutils;

/**
 * 常量
 */
public class Constants {
    /** 云市场接口（身份证识别）应答正文的编码 */
    public static final String CLOUDAPI_ENCODING = "UTF-8";
}
