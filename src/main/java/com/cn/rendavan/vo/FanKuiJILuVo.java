/*
 * Holds a code and a list of entries, each with content, id, an unread count and a time, all as
 * strings.
 */
package com.cn.rendavan.vo;

import java.util.List;

/**
 * 接口 fankuijilu 的返回
 */
public class FanKuiJILuVo {

    private String code;
    private List<DataBean> data;

    public String getCode() {
        return code;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private String content;
        private String id;
        /**
         * The unread count is a string, so any arithmetic on it needs parsing first.
         */
        private String noreadnum;
        private String time;

        public String getContent() {
            return content;
        }

        public String getId() {
            return id;
        }

        public String getNoreadnum() {
            return noreadnum;
        }

        public String getTime() {
            return time;
        }
    }
}
