/*
 * Holds a reply code and one DataBean for a single pushed item. The item's fields are mostly
 * Strings, with two lists of tag names.
 */
package com.cn.rendavan.Bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * 接口 getReadingContentTodayPush 的返回
 */
public class ReadingTodayPushBean {

    private String code;
    public DataBean data;

    public String getCode() {
        return code;
    }

    public static class DataBean {

        /**
         * abstract is a Java keyword, so the Gson annotation binds that JSON key to the field
         * abstractX.
         */
        @SerializedName("abstract")
        public String abstractX;
        public String image;
        /**
         * is_new and is_read are Strings, so callers compare text rather than booleans.
         */
        public String is_new;
        public String is_read;
        public String link;
        public String push_id;
        public List<Tags2IdsBean> tags2_ids;
        public String title;
        public String wordnum;
        /**
         * Unlike the public tags2_ids, this list is private and can be read only through
         * getTags1_ids.
         */
        private List<Tags1IdsBean> tags1_ids;

        public List<Tags1IdsBean> getTags1_ids() {
            return tags1_ids;
        }

        public static class Tags2IdsBean {

            public String name;
        }

        public static class Tags1IdsBean {

            public String name;
        }
    }
}
