/*
 * Private code and msg with getters over a public data object made of String counts, an int
 * pagesum and a word list; the list entries implement Serializable while DataBean does not.
 */
package com.cn.rendavan.Bean.WordBean;

import java.io.Serializable;
import java.util.List;

/**
 * 接口 getReciteWordsDayReviewList、getReciteWordsTodayFinish 的返回
 */
public class WordLookBean {

    private String code;
    private String msg;
    public DataBean data;

    public String getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public static class DataBean {

        public String calendar_id;
        public String count;
        public String day_know_count;
        public String day_study_count;
        public String day_unknow_count;
        public List<ListBean> list;
        /**
         * pagesum is the only int in data; count and the day counts are Strings, so comparing them
         * with pagesum needs parsing first.
         */
        public int pagesum;

        public static class ListBean implements Serializable {

            public List<String> analysis;
            public String collect;
            public List<String> example;
            public String id;
            public String languagetype;
            public List<String> meaning;
            public List<String> otherword;
            public String wid;
            public String wordaudio;
            public String wordname;
            public List<String> yinbiao;
        }
    }
}
