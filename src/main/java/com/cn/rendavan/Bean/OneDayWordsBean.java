/*
 * Wraps a single DataBean of text fields rather than a list of entries. Each field is private with
 * a getter only, so values can arrive only through reflection and stay null unless assigned.
 */
package com.cn.rendavan.Bean;

/**
 * 接口 getCurSentenceData 的返回
 */
public class OneDayWordsBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        /**
         * browse_num is kept as a String, so parse it before using it as a number; for example,
         * Integer.parseInt("120") gives 120.
         */
        private String browse_num;
        private String callback_string;
        private String cover_image;
        private String link;
        private String original_text;
        private String share_content;
        private String share_link;
        private String share_title;
        private String translate;
        private String translate_url;
        private String languagetype;

        public String getTranslate_url() {
            return translate_url;
        }

        public String getLanguagetype() {
            return languagetype;
        }

        public String getBrowse_num() {
            return browse_num;
        }

        public String getCallback_string() {
            return callback_string;
        }

        public String getCover_image() {
            return cover_image;
        }

        public String getLink() {
            return link;
        }

        public String getOriginal_text() {
            return original_text;
        }

        public String getShare_content() {
            return share_content;
        }

        public String getShare_link() {
            return share_link;
        }

        public String getShare_title() {
            return share_title;
        }

        public String getTranslate() {
            return translate;
        }
    }
}
