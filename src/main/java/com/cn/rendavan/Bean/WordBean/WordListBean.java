/*
 * All-public tree: code and msg over data, whose list holds word entries with ids, audio, a type
 * String and lists for yinbiao, meaning and example.
 */
package com.cn.rendavan.Bean.WordBean;

import java.util.List;

/**
 * 接口 getReciteWordsDayReviewListstudy、getReciteWordsStudyList 的返回
 */
public class WordListBean {

    public String code;
    public String msg;
    public DataBean data;

    public static class DataBean {
        public List<ListBean> list;

        public static class ListBean {
            public String id;
            public String wid;
            public String wordname;
            public String wordaudio;
            /** 1 新学，2 复习 */
            public String type;
            public List<String> yinbiao;
            public List<String> meaning;
            public List<String> example;
        }
    }
}
