/*
 * Wraps a single account and images pair in the usual code, msg and data envelope; with no
 * setters, both values are read-only once filled and read as null otherwise.
 */
package com.cn.rendavan.Bean;

/**
 * 接口 getCustomerInfo、getExclusiveCustomer 的返回
 */
public class GetExclusiveCustomerBean {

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

        private String account;
        private String images;

        public String getAccount() {
            return account;
        }

        public String getImages() {
            return images;
        }
    }
}
