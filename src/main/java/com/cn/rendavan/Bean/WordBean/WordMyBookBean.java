package com.cn.rendavan.Bean.WordBean;

/**
 * 接口 getReciteWordsMyBooks、setReciteWordsMyStudyBook 的返回
 */
public class WordMyBookBean {

    public static class DataBean {

        public String cover;
        public String desc;
        public String name;
        public String word_count;
    }
}
