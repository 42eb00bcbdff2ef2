/*
 * Mirrors the GetBookList response: a list of word books. Each book has cover, description,
 * goldnum, id, name, study number, type and validity as strings, and buy, studytype and expiretime
 * as numbers. Only getters exist, so values come from deserialization.
 */
package com.cn.rendavan.beidancibean;

import java.util.List;

/**
 * 接口 GetBookList 的返回
 */
public class DanCiBookBean {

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

        private List<WordBookListBean> wordbooklist;

        public List<WordBookListBean> getWordbooklist() {
            return wordbooklist;
        }
    }

    public static class WordBookListBean {

        private int buy;
        private String cover;
        private String desc;
        /**
         * A long here, but a String in MyCiKuBean, CollBean and ErroBean, so expiry values from
         * these responses need conversion before they can be compared.
         */
        private long expiretime;
        private String goldnum;
        private String id;
        private String name;
        private String studynum;
        private int studytype;
        /**
         * A String here but an int in MyCiKuBean's entries, although both lists are named
         * wordbooklist.
         */
        private String type;
        private String validity;

        public int getBuy() {
            return buy;
        }

        public String getCover() {
            return cover;
        }

        public String getDesc() {
            return desc;
        }

        public long getExpiretime() {
            return expiretime;
        }

        public String getGoldnum() {
            return goldnum;
        }

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getStudynum() {
            return studynum;
        }

        public int getStudytype() {
            return studytype;
        }

        public String getType() {
            return type;
        }

        public String getValidity() {
            return validity;
        }
    }
}
