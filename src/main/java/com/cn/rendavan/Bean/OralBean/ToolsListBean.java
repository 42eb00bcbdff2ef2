/*
 * Holds a paged list: the status strings code and msg, and a DataBean with pagesum and ListBean
 * items.
 */
package com.cn.rendavan.Bean.OralBean;

import java.io.Serializable;
import java.util.List;

/**
 * 接口 getToolsList 的返回
 */
public class ToolsListBean {

    private String code;
    private String msg;
    public DataBean data;

    public String getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public static class DataBean {

        public List<ListBean> list;
        public int pagesum;

        /**
         * Each item has the same fields as ToolsDetailBean.DataBean plus a count string. Because
         * the item is Serializable it can go through Java serialization, which DataBean cannot.
         */
        public static class ListBean implements Serializable {

            public String count;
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
}
