/*
 * code is private with a getter while data and its two Strings are public fields; day_work_num is
 * text, so counting with it needs parsing.
 */
package com.cn.rendavan.Bean.WordBean;

/**
 * 接口 getWordConfigurationInformation 的返回
 */
public class WordConfInforBean {

    private String code;
    public DataBean data;

    public String getCode() {
        return code;
    }

    public static class DataBean {

        public String book_name;
        public String day_work_num;
    }
}
