/*
 * Mirrors the MyWordCiKu response: data.wordbooklist lists the user's word books. Each book has
 * cover, desc, goldnum, id, name and studynum as strings, and buy, studytype and type as ints. It
 * shares its list name with DanCiBookBean, but the entry types are separate and differ in field
 * types.
 */
package com.cn.rendavan.beidancibean;

import java.util.List;

/**
 * 接口 MyWordCiKu 的返回
 */
public class MyCiKuBean {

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

        private List<DataListBean> wordbooklist;

        public List<DataListBean> getWordbooklist() {
            return wordbooklist;
        }
    }

    public static class DataListBean {

        private int buy;
        private String cover;
        private String desc;
        /**
         * A String here, while DanCiBookBean's entry holds expiretime as a long.
         */
        private String expiretime;
        private String goldnum;
        private String id;
        private String name;
        private String studynum;
        private int studytype;
        /**
         * An int here, while DanCiBookBean's entry holds type as a String.
         */
        private int type;

        public int getBuy() {
            return buy;
        }

        public String getCover() {
            return cover;
        }

        public String getDesc() {
            return desc;
        }

        public String getExpiretime() {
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

        public int getType() {
            return type;
        }
    }
}
