/*
 * Holds one response as a status code and a Serializable DataBean of role, title and instruction
 * strings, plus a list of question pairs.
 */
package com.cn.rendavan.Bean.OralBean;

import java.io.Serializable;
import java.util.List;

/**
 * 接口 getExamDetail 的返回
 */
public class ExamDetailBean {

    private String code;
    public DataBean data;

    public String getCode() {
        return code;
    }

    public static class DataBean implements Serializable {

        public String ai_role;
        public String cn_title;
        public String en_title;
        public List<QuestionsBean> questions;
        public String system_instruct;
        public String user_role;
        public String welcome_msg;
        /**
         * welcome_msg_open is an int flag that sits beside the welcome_msg text, and it reads 0
         * when unassigned.
         */
        public int welcome_msg_open;

        public static class QuestionsBean implements Serializable {

            public String cn;
            public String en;
        }
    }
}
