/*
 * Holds a paged list: the status strings code and msg, and a DataBean with pagesum and items made
 * of a String id, two titles and an image string.
 */
package com.cn.rendavan.Bean.OralBean;

import java.util.List;

/**
 * 接口 getScreenList 的返回
 */
public class ScreenListBean {

    private String code;
    private String msg;
    public DataBean data;

    public String getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public static class DataBean {

        public List<ListBean> list;
        public int pagesum;

        public static class ListBean {

            public String cn_title;
            public String en_title;
            public String id;
            public String image;
        }
    }
}
