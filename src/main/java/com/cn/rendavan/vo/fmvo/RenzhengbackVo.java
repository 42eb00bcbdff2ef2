/*
 * Holds only a data object with a statuscode string; there is no top-level code field here.
 */
package com.cn.rendavan.vo.fmvo;

/**
 * 接口 getCallback 的返回
 */
public class RenzhengbackVo {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private String statuscode;

        public String getStatuscode() {
            return statuscode;
        }
    }
}
