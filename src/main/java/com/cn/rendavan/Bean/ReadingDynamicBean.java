/*
 * Holds a status code and a public DataBean with content and portrait strings.
 */
package com.cn.rendavan.Bean;

/**
 * 接口 getReadingContentVipBrowseDynamic 的返回
 */
public class ReadingDynamicBean {

    private String code;
    public DataBean data;

    public String getCode() {
        return code;
    }

    public static class DataBean {

        public String content;
        public String portrait;
    }
}
