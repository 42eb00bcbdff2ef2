/*
 * Private code with a getter over a public, Serializable data object holding String counts, member
 * fields, word text lists and a list of lists of entries typed by another class.
 */
package com.cn.rendavan.Bean.WordBean;

import java.io.Serializable;
import java.util.List;

/**
 * 接口 getReciteWordsTodayReport 的返回
 */
public class WordTodayLearnBean {

    private String code;
    public DataBean data;

    public String getCode() {
        return code;
    }

    public static class DataBean implements Serializable {

        public String bg_images;
        public String hold_study_day;
        /**
         * This field has two levels of lists: the outer index picks an inner list and the inner
         * index an entry, and either level may be null.
         */
        public List<List<WordLearningBean.DataBean.ListBean>> list;
        public String member_name;
        public String member_portrait;
        public String today_review_count;
        public String today_study_new_count;
        public String today_study_time;
        public List<String> word_analysis;
        public List<String> word_example;
        public String word_name;
    }
}
