/*
 * Read-only holder for a code plus a nested object carrying a phone string and a synopsis string.
 * Unset fields read as null.
 */
package com.cn.rendavan.vo;

/**
 * 接口 GetKeFuPhone 的返回
 */
public class BasePhoneExtend {

    private String code;
    private DataBean data;

    public String getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private String phone;
        private String synopsis;

        public String getPhone() {
            return phone;
        }

        public String getSynopsis() {
            return synopsis;
        }
    }
}
