/*
 * Models a message-list response: code and msg plus a list of entries, each with content,
 * portrait, time and username Strings and a sub list of nested entries.
 */
package com.cn.rendavan.vo;

import java.util.List;

/**
 * 接口 getMessList 的返回
 */
public class XiaoXIHUiFULuBoVo {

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
        private String portrait;
        /**
         * sub nests only one level: a SubBean holds content alone, with no sub list of its own and
         * no author fields.
         */
        private List<SubBean> sub;
        private String time;
        private String username;

        public String getContent() {
            return content;
        }

        public String getPortrait() {
            return portrait;
        }

        public List<SubBean> getSub() {
            return sub;
        }

        public String getTime() {
            return time;
        }

        public String getUsername() {
            return username;
        }

        public static class SubBean {

            private String content;

            public String getContent() {
                return content;
            }
        }
    }
}
