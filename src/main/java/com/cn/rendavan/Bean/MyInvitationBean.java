/*
 * Response holder with a code and a DataBean of two strings, details and image, read through
 * getters only; either string is null if its key is absent.
 */
package com.cn.rendavan.Bean;

/**
 * 接口 getInvitationToRegisterContent 的返回
 */
public class MyInvitationBean {

    private String code;
    private DataBean data;

    public String getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private String details;
        private String image;

        public String getDetails() {
            return details;
        }

        public String getImage() {
            return image;
        }
    }
}
