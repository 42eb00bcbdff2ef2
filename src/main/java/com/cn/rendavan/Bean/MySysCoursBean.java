/*
 * Fields are public, so they can be read or reassigned directly as well as through the getters.
 * ListBean has no accessors at all, and pagenum is a string, unlike the int page counters in other
 * holders here.
 */
package com.cn.rendavan.Bean;

import java.util.List;

/**
 * 接口 mySystemCourse 的返回
 */
public class MySysCoursBean {

    public String code;
    public DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        public List<ListBean> list;
        public String pagenum;

        public List<ListBean> getList() {
            return list;
        }

        public String getPagenum() {
            return pagenum;
        }

        public static class ListBean {

            public String count;
            public String image;
            public String name;
            public String order_id;
        }
    }
}
