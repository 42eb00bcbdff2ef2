/*
 * Read-only tree: code and msg wrap a data object with a status int, two vip strings and a list of
 * id and name pairs. There are no setters, so each value stays null or 0 unless assigned by
 * reflection, and getLanguagelist can return null rather than an empty list.
 */
package com.cn.rendavan.Bean;

import java.util.List;

/**
 * 接口 userclassviplanguage 的返回
 */
public class UserclassviplanguageBean {

    private String code;
    private String msg;
    private DataBean data;

    public String getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private List<LanguagelistBean> languagelist;
        /**
         * status is an int defaulting to 0, while vipexpiretime is raw text, so any date handling
         * must parse it first.
         */
        private int status;
        private String vipexpiretime;
        private String vipname;

        public List<LanguagelistBean> getLanguagelist() {
            return languagelist;
        }

        public int getStatus() {
            return status;
        }

        public String getVipexpiretime() {
            return vipexpiretime;
        }

        public String getVipname() {
            return vipname;
        }

        public static class LanguagelistBean {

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
}
