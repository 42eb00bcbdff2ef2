/*
 * Models one response as a code, a msg and a DataBean payload, all exposed through getters only.
 * With no setters or constructor, the private fields can be filled only from inside the class or
 * by reflection. When data is unset, getData() returns null, so check it before reading its
 * fields.
 */
package com.cn.rendavan.Bean;

import java.util.List;

/**
 * 接口 getCommunityColumnDetails 的返回
 */
public class GetCommunityColumnDetailsBean {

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

        /**
         * A list of strings, unlike the single-string photo field. The getter returns this same
         * list object, so changes made to it alter this bean.
         */
        private List<String> authorportrait;
        private String id;
        private String introduce;
        private String isfollow;
        private String photo;
        private String title;
        private String validity;

        public List<String> getAuthorportrait() {
            return authorportrait;
        }

        public String getId() {
            return id;
        }

        public String getIntroduce() {
            return introduce;
        }

        public String getIsfollow() {
            return isfollow;
        }

        public String getPhoto() {
            return photo;
        }

        public String getTitle() {
            return title;
        }

        public String getValidity() {
            return validity;
        }
    }
}
