/*
 * Read-only holder for a list of entries that each carry just a page string. With no setters, any
 * field may stay null.
 */
package com.cn.rendavan.vo;

import java.util.List;

/**
 * 接口 GetTestIndex 的返回
 */
public class BaseIndexMessDataExtend {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private String page;

        public String getPage() {
            return page;
        }
    }
}
