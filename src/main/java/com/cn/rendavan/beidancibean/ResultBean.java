/*
 * Read-only holder for a word-study result reply: a code string and one data object. The data
 * object carries study counts, the error count, the percent and names, all as strings, so callers
 * must parse them before doing arithmetic.
 */
package com.cn.rendavan.beidancibean;

/**
 * 接口 GetDanCiResult 的返回
 */
public class ResultBean {

    private String code;
    private DataBean data;

    public String getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    /**
     * Every field here is a String, the counts included, and none has a setter; each stays null
     * until it is filled from the reply.
     */
    public static class DataBean {

        private String errwordnum;
        private String lastgetwordstatus;
        private String name;
        private String percent;
        private String studynum;
        private String studywordnum;
        private String username;

        public String getErrwordnum() {
            return errwordnum;
        }

        public String getLastgetwordstatus() {
            return lastgetwordstatus;
        }

        public String getName() {
            return name;
        }

        public String getPercent() {
            return percent;
        }

        public String getStudynum() {
            return studynum;
        }

        public String getStudywordnum() {
            return studywordnum;
        }

        public String getUsername() {
            return username;
        }
    }
}
