/*
 * Private code with a getter over public groups. Each group has a public id and book list and a
 * private name. Each book mixes a public book_id and isselect with four private Strings exposed
 * only through getters.
 */
package com.cn.rendavan.Bean.WordBean;

import java.util.List;

/**
 * 接口 getReciteWordsBookList 的返回
 */
public class WordShopBean {

    private String code;
    public List<DataBean> data;

    public String getCode() {
        return code;
    }

    public static class DataBean {

        public List<BookListBean> book_list;
        public String id;
        private String name;

        public String getName() {
            return name;
        }

        public static class BookListBean {

            public String book_id;
            /**
             * isselect is a public int, so callers can change it directly; it defaults to 0.
             */
            public int isselect;
            private String book_cover;
            private String book_desc;
            private String book_name;
            private String word_count;

            public String getBook_cover() {
                return book_cover;
            }

            public String getBook_desc() {
                return book_desc;
            }

            public String getBook_name() {
                return book_name;
            }

            public String getWord_count() {
                return word_count;
            }
        }
    }
}
