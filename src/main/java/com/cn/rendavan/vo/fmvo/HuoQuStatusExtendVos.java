/*
 * Same shape as HuoQuStatusExtendVo, with code, msg and data, except that data also carries a
 * reason string next to status; all fields have getters only and start null.
 */
package com.cn.rendavan.vo.fmvo;

/**
 * 接口 getTeacherStatuss 的返回
 */
public class HuoQuStatusExtendVos {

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
        private String reason;

        public String getStatus() {
            return status;
        }

        public String getReason() {
            return reason;
        }
    }
}
