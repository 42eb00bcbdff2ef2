/*
 * Holds a private code and a public list of word entries; each entry mixes lists, int counters and
 * Strings and carries its own list of exercises. Both nested classes implement Serializable, so an
 * entry and its exercises can pass through Java serialization as one object graph.
 */
package com.cn.rendavan.Bean.WordBean;

import java.io.Serializable;
import java.util.List;

/**
 * 接口 getReciteWordsExerciseList、getReciteWordsIncorrectStudyList 的返回
 */
public class WordDrillBean {

    private String code;
    public List<DataBean> data;

    public String getCode() {
        return code;
    }

    public static class DataBean implements Serializable {

        public List<String> analysis;
        /**
         * answered_num, error_Allnum and error_num are ints that default to 0, so a missing count
         * reads as zero.
         */
        public int answered_num;
        public String collect;
        public List<String> combination;
        public int error_Allnum;
        public int error_num;
        public List<String> example;
        public List<ExerciseBean> exercise;
        public String id;
        public String languagetype;
        public List<String> meaning;
        public String my_audio_url;
        public List<String> otherword;
        public int subject_id;
        public String wid;
        public String wordaudio;
        public String wordname;
        public List<String> yinbiao;

        public String getId() {
            return id;
        }

        public String getWid() {
            return wid;
        }

        public String getWordaudio() {
            return wordaudio;
        }

        public String getWordname() {
            return wordname;
        }

        public static class ExerciseBean implements Serializable {

            public List<String> bottom;
            public String id;
            /**
             * right, top and style are single Strings while bottom is a list; nothing here ties
             * right to an element of bottom.
             */
            public String right;
            public String style;
            public String top;
        }
    }
}
