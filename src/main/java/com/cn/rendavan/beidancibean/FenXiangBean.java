/*
 * Mirrors the getSharedData response: a book name, a user name and a list of random word names.
 * The envelope of code and msg matches the other responses, and every value is read through
 * getters only.
 */
package com.cn.rendavan.beidancibean;

import java.util.List;

/**
 * 接口 getSharedData 的返回
 */
public class FenXiangBean {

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

        private String bookname;
        private List<String> randwordname;
        private String username;

        public String getBookname() {
            return bookname;
        }

        public List<String> getRandwordname() {
            return randwordname;
        }

        public String getUsername() {
            return username;
        }
    }
}
