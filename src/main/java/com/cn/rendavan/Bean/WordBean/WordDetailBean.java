/*
 * Read-only holder whose public DataBean describes one word through Strings plus lists for
 * analysis, example, otherword and yinbiao, each null unless assigned.
 */
package com.cn.rendavan.Bean.WordBean;

import java.util.List;

/**
 * 接口 getwordinfo 的返回
 */
public class WordDetailBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        public List<String> analysis;
        public String collect;
        public List<String> example;
        public String id;
        public String languagetype;
        public List<String> otherword;
        public String wid;
        public String wordaudio;
        public String wordname;
        public List<String> yinbiao;
    }
}
