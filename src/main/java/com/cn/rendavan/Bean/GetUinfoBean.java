/*
 * Maps the response shared by the getLogin and synloginnew calls: an outer code and msg, plus a
 * DataBean with key, token, wxopenid and a nested UinfoBean. Values are read only through getters,
 * and any layer may be null if the response left it out. Callers should check data and uinfo
 * before reading their fields.
 */
package com.cn.rendavan.Bean;

/**
 * 接口 getLogin、synloginnew 的返回
 */
public class GetUinfoBean {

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

        private String key;
        private String token;
        private UinfoBean uinfo;
        private String wxopenid;

        public String getKey() {
            return key;
        }

        public String getToken() {
            return token;
        }

        public UinfoBean getUinfo() {
            return uinfo;
        }

        public String getWxopenid() {
            return wxopenid;
        }

        /**
         * Nested user record. getUinfo returns null when the response did not include it.
         */
        public static class UinfoBean {

            private String id;
            private String name;
            private String portrait;

            public String getId() {
                return id;
            }

            public String getName() {
                return name;
            }

            public String getPortrait() {
                return portrait;
            }
        }
    }
}
