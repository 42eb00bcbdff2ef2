/*
 * Holds a status code and a DataBean of text fields plus a list of ListBean items. In each item,
 * tag_img is private and read only through getTag_img(), while the other fields are public.
 */
package com.cn.rendavan.Bean.OralBean;

import java.util.List;

/**
 * 接口 getShareVipList 的返回
 */
public class ShareAiBean {

    private String code;
    public DataBean data;

    public String getCode() {
        return code;
    }

    public static class DataBean {

        public String account;
        public String bottom_content;
        public String images;
        public List<ListBean> list;
        public String teacher_content;
        public String time_content;
        public String top_content;

        public static class ListBean {

            public int id;
            public String introduction;
            public String prize;
            public String title;
            private String tag_img;

            public String getTag_img() {
                return tag_img;
            }
        }
    }
}
