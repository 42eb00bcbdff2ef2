/*
 * All-public list of book entries, each holding id, cover, desc, name and word_count as Strings,
 * with code and msg beside it.
 */
package com.cn.rendavan.Bean.WordBean;

/**
 * 接口 getReciteWordsMyBooks、setReciteWordsMyStudyBook 的返回
 */
public class WordMyBookBean {

    public String code;
    public String msg;
    public java.util.List<DataBean> data;

    public static class DataBean {

        public String id;

        public String cover;
        public String desc;
        public String name;
        public String word_count;
    }
}
