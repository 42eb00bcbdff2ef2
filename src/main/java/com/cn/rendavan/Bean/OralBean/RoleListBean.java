/*
 * Holds a paged list: code and msg read through getters, and a DataBean with pagesum and items.
 * Each item carries an int id, an int vip_open and a list of tag strings.
 */
package com.cn.rendavan.Bean.OralBean;

import java.util.List;

/**
 * 接口 getRoleList 的返回
 */
public class RoleListBean {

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

            public String half_body_photo;
            public int id;
            public String introduction;
            public String name;
            public List<String> tags;
            public int vip_open;
        }
    }
}
