/*
 * Holds a paged list: a DataBean with list items, a String pagesum and two tag lists whose entries
 * carry a check flag. Items mix public fields with the private collect, push_id and tags1_ids,
 * which are read through getters; collect alone also has a setter.
 */
package com.cn.rendavan.Bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * 接口 getReadingContentCollect、getReadingContentHistoryPush、getReadingContentMonthHistoryPush、getReadingContentSearchHistoryPush 的返回
 */
public class ReadingHistoryPushBean {

    private String code;
    public DataBean data;

    public String getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        public List<ListBean> list;
        /**
         * pagesum is a String here, unlike the int pagesum in other types of this package, so
         * convert it before comparing it with a page number; for example, Integer.parseInt("3")
         * gives 3.
         */
        public String pagesum;
        public List<Tags1IdsListBean> tags1_ids_list;
        public List<Tags2IdsListBean> tags2_ids_list;

        public List<ListBean> getList() {
            return list;
        }

        public String getPagesum() {
            return pagesum;
        }

        public static class ListBean {

            /**
             * abstract is a Java reserved word and cannot name a field, so Gson's SerializedName
             * maps the JSON key "abstract" onto abstractX.
             */
            @SerializedName("abstract")
            public String abstractX;
            public long create_time;
            public String image;
            public String is_free;
            public String is_new;
            public String is_read;
            public String link;
            public String read_num;
            /**
             * tags2_ids reuses Tags2IdsListBean, the same type as data.tags2_ids_list, while
             * tags1_ids uses Tags1IdsBean, which has only a name.
             */
            public List<Tags2IdsListBean> tags2_ids;
            public String title;
            public String wordnum;
            private int collect;
            private String push_id;
            private List<Tags1IdsBean> tags1_ids;

            public int getCollect() {
                return collect;
            }

            public void setCollect(int collect) {
                this.collect = collect;
            }

            public String getPush_id() {
                return push_id;
            }

            public List<Tags1IdsBean> getTags1_ids() {
                return tags1_ids;
            }

            public static class Tags1IdsBean {

                public String name;
            }
        }

        public static class Tags1IdsListBean {

            public boolean check;
            public String id;
            public String name;
        }

        public static class Tags2IdsListBean {

            public boolean check;
            public String id;
            public String name;
        }
    }
}
