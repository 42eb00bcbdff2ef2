/*
 * Read-only holder for a code, a message and a list of entries. Each entry has an id, a name, an
 * image, a dumpid, and two int fields.
 */
package com.cn.rendavan.vo;

import java.util.List;

/**
 * 接口 getGuangGa 的返回
 */
public class GuangGaoVo {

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

        /**
         * The int fields days and type read as 0 when never filled, while the string fields read
         * as null.
         */
        private int days;
        private String dumpid;
        private String id;
        private String img;
        private String name;
        private int type;

        public int getDays() {
            return days;
        }

        public String getDumpid() {
            return dumpid;
        }

        public String getId() {
            return id;
        }

        public String getImg() {
            return img;
        }

        public String getName() {
            return name;
        }

        public int getType() {
            return type;
        }
    }
}
