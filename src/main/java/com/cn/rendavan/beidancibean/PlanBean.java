/*
 * Holds the reply of a plan request: a code, a message and a list of entries. Each entry pairs a
 * number string with a status flag, and the status is the only value a caller can change after the
 * fields are filled.
 */
package com.cn.rendavan.beidancibean;

import java.util.List;

/**
 * 接口 GetPlan 的返回
 */
public class PlanBean {

    private String code;
    private String msg;
    private List<DataBean> data;

    public String getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private String num;
        private boolean status;

        public String getNum() {
            return num;
        }

        public boolean isStatus() {
            return status;
        }

        public void setStatus(boolean status) {
            this.status = status;
        }
    }
}
