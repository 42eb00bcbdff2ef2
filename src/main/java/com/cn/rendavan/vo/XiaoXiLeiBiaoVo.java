/*
 * Models a message-list response: code and msg plus a list of entries with content, time,
 * username, a not_read value kept as a String and an int type.
 */
package com.cn.rendavan.vo;

import java.util.List;

/**
 * 接口 getMess 的返回
 */
public class XiaoXiLeiBiaoVo {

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

        private String content;
        private String not_read;
        private String time;
        /**
         * type is a primitive int, so an entry missing it reads as 0.
         */
        private int type;
        private String username;

        public String getContent() {
            return content;
        }

        public String getNot_read() {
            return not_read;
        }

        public String getTime() {
            return time;
        }

        public int getType() {
            return type;
        }

        public String getUsername() {
            return username;
        }
    }
}
