/*
 * Public-field holder: code plus a data object of nine Strings, counts included, so totals such as
 * word_total need parsing before arithmetic.
 */
package com.cn.rendavan.Bean.WordBean;

/**
 * 接口 getReciteWordsIndex 的返回
 */
public class WordHomeBean {

    public String code;
    public DataBean data;

    public String getCode() {
        return code;
    }

    public static class DataBean {

        public String book_id;
        public String book_name;
        public String day_review_count;
        public String day_study_new_count;
        public String day_wait_review_count;
        public String day_wait_study_new_count;
        public String finish;
        public String studying_count;
        public String word_total;
    }
}
