/*
 * Holds a public status code and a DataBean with a single content string.
 */
package com.cn.rendavan.Bean.OralBean;

/**
 * 接口 postTranslateResult、streamProcessResult 的返回
 */
public class StreamProcessResultBean {

    public String code;
    public DataBean data;

    public static class DataBean {

        public String content;
    }
}
