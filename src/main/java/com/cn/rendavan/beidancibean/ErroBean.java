/*
 * Mirrors the ErroWordList response: an envelope of code and msg around errlist. Each entry has an
 * int buy and errcount, expiretime, name and wid as strings. All values are read through getters
 * only.
 */
package com.cn.rendavan.beidancibean;

import java.util.List;

/**
 * 接口 ErroWordList 的返回
 */
public class ErroBean {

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

        private List<ListDataBean> errlist;

        public List<ListDataBean> getErrlist() {
            return errlist;
        }
    }

    public static class ListDataBean {

        private int buy;
        /**
         * Same entry shape as CollBean's collection list, with errcount where that one has
         * collcount.
         */
        private String errcount;
        private String expiretime;
        private String name;
        private String wid;

        public int getBuy() {
            return buy;
        }

        public String getErrcount() {
            return errcount;
        }

        public String getExpiretime() {
            return expiretime;
        }

        public String getName() {
            return name;
        }

        public String getWid() {
            return wid;
        }
    }
}
