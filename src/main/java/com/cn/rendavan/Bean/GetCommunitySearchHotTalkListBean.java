/*
 * Holds one decoded response of the hot talk search call. Here data is a flat list with no page
 * counters, and each DataBean gives an id, a name and two counts, read through plain getters.
 */
package com.cn.rendavan.Bean;

import java.util.List;

/**
 * 接口 getCommunitySearchHotTalkList 的返回
 */
public class GetCommunitySearchHotTalkListBean {

    private String code;
    private String msg;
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

        /**
         * browsenum and dynamicsnum are Strings, so sorting or summing them needs parsing and a
         * null check.
         */
        private String browsenum;
        private String dynamicsnum;
        private String id;
        private String name;

        public String getBrowsenum() {
            return browsenum;
        }

        public String getDynamicsnum() {
            return dynamicsnum;
        }

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }
    }
}
