/*
 * Holds a parsed response as a tree of plain objects: the outer object wraps one DataBean, which
 * carries a title, a list of year strings and a list of ListBean entries. Every field is private
 * and has only a getter, and nothing in these classes assigns a value. The fields therefore stay
 * null until reflection-based code fills them.
 */
package com.cn.rendavan.Bean;

import java.util.List;

/**
 * 接口 getDaySentenceList 的返回
 */
public class ONedayListBean {

    private DataBean data;

    /**
     * Returns null when no data object was assigned, so check the result before calling getList()
     * on it.
     */
    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private List<ListBean> list;
        private String title;
        private List<String> year_list;

        public List<ListBean> getList() {
            return list;
        }

        public String getTitle() {
            return title;
        }

        public List<String> getYear_list() {
            return year_list;
        }

        /**
         * Each entry's seven fields are all Strings, show_day and show_month included, so any date
         * arithmetic on them needs parsing first.
         */
        public static class ListBean {

            private String audio_url;
            private String id;
            private String mark_record;
            private String original_text;
            private String show_day;
            private String show_month;
            private String translate;

            public String getAudio_url() {
                return audio_url;
            }

            public String getId() {
                return id;
            }

            public String getMark_record() {
                return mark_record;
            }

            public String getOriginal_text() {
                return original_text;
            }

            public String getShow_day() {
                return show_day;
            }

            public String getShow_month() {
                return show_month;
            }

            public String getTranslate() {
                return translate;
            }
        }
    }
}
