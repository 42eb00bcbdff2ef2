/*
 * Maps the getindexcategory response, whose data is a list of id and name pairs alongside code and
 * msg.
 */
package com.cn.rendavan.Bean;

import java.util.List;

/**
 * 接口 getindexcategory 的返回
 */
public class GetinDexcateGoryBean {

    private String code;
    private String msg;
    /**
     * Null if the response had no data. getData returns the list as held.
     */
    private List<DataBean> data;

    public String getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private String id;
        private String name;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }
    }
}
