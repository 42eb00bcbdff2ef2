/*
 * Holds a status code and one DataBean of instruction and welcome strings, with int flags such as
 * is_answer, is_double and is_player that read 0 when unassigned.
 */
package com.cn.rendavan.Bean.OralBean;

/**
 * 接口 getToolsDetail 的返回
 */
public class ToolsDetailBean {

    private String code;
    public DataBean data;

    public String getCode() {
        return code;
    }

    public static class DataBean {

        public String first_instruct;
        public int id;
        public int is_answer;
        public int is_double;
        public int is_player;
        public String second_instruct;
        public String system_instruct;
        public String title;
        public int type;
        public String voice;
        public String welcome_msg;
        public int welcome_msg_open;
    }
}
