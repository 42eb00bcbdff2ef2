/*
 * Maps the getfxbonustotal response: the usual code and msg, plus one DataBean of seven strings
 * reached through getters only.
 */
package com.cn.rendavan.Bean;

/**
 * 接口 getfxbonustotal 的返回
 */
public class GetfxbonustotalBean {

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

        private String explain;
        /**
         * Each of geta, getb and getc is read through a getter with a doubled get prefix, such as
         * getGeta.
         */
        private String geta;
        private String getb;
        private String getc;
        /**
         * Stored as a string, so a caller that needs a number must parse it and handle text that
         * does not parse.
         */
        private String invitenum;
        private String uname;
        private String uportrait;

        public String getExplain() {
            return explain;
        }

        public String getGeta() {
            return geta;
        }

        public String getGetb() {
            return getb;
        }

        public String getGetc() {
            return getc;
        }

        public String getInvitenum() {
            return invitenum;
        }

        public String getUname() {
            return uname;
        }

        public String getUportrait() {
            return uportrait;
        }
    }
}
