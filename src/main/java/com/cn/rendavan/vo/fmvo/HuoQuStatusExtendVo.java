/*
 * Holds a response of code, msg and a data object whose only value is a status string; all fields
 * have getters only and start null.
 */
package com.cn.rendavan.vo.fmvo;

/**
 * 接口 getTeacherStatus 的返回
 */
public class HuoQuStatusExtendVo {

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

        private String status;

        public String getStatus() {
            return status;
        }
    }
}
