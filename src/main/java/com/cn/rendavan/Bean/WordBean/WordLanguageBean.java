/*
 * List of named groups, each with a public isChoose flag and a list of books; both nested classes
 * implement Serializable, so a group and its books serialize together.
 */
package com.cn.rendavan.Bean.WordBean;

import java.io.Serializable;
import java.util.List;

/**
 * 接口 getReciteWordsLanguage 的返回
 */
public class WordLanguageBean {

    private String code;
    public List<DataBean> data;

    public String getCode() {
        return code;
    }

    public static class DataBean implements Serializable {

        /**
         * isChoose is public and starts false, so callers can flip it directly.
         */
        public boolean isChoose;
        public List<WordbookListBean> wordbook_list;
        private String name;

        public String getName() {
            return name;
        }

        public static class WordbookListBean implements Serializable {

            public String book_cover;
            public String book_desc;
            public String book_id;
            public String book_name;
            public String word_count;
        }
    }
}
