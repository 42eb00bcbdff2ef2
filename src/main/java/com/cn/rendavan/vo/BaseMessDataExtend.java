/*
 * Read-only holder for a code string and one nested data object with two string fields. The
 * getters return null for anything never filled in.
 */
package com.cn.rendavan.vo;

/**
 * 接口 getCheckIsUseAi、setcoll 的返回
 */
public class BaseMessDataExtend {

    private String code;
    private DataBean data;

    public String getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private String is_use;
        private String status;

        public String getIs_use() {
            return is_use;
        }

        public String getStatus() {
            return status;
        }
    }
}
