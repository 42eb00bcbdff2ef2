/*
 * Holds a code and a data object with one auditsubmitnum value, kept as a string, so callers must
 * parse it themselves.
 */
package com.cn.rendavan.vo.fmvo;

/**
 * 接口 onCheckShenHeNum 的返回
 */
public class ShengYuShengHeVo {

    private String code;
    private DataBean data;

    public String getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private String auditsubmitnum;

        public String getAuditsubmitnum() {
            return auditsubmitnum;
        }
    }
}
