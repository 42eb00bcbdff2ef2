/*
 * Private code and msg with getters over a public list of dated groups, each holding Serializable
 * word entries; the group class itself is not Serializable.
 */
package com.cn.rendavan.Bean.WordBean;

import java.io.Serializable;
import java.util.List;

/**
 * 接口 getReciteWordsCollectList、getReciteWordsIncorrectList 的返回
 */
public class WordVocabWrongBean {

    private String code;
    private String msg;
    public List<DataBean> data;

    public String getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public static class DataBean {

        /**
         * Each group pairs one date String with its own entry list; nothing here sorts the groups
         * or merges groups that share a date.
         */
        public String date;
        public List<ListBean> list;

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
