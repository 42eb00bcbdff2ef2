/*
 * Response holder with a code and msg envelope around a DataBean of reward and rule texts plus a
 * list of invited people. Only ListBean implements Serializable, so single entries can go through
 * Java serialization while DataBean and the outer class cannot.
 */
package com.cn.rendavan.Bean;

import java.io.Serializable;
import java.util.List;

/**
 * 接口 missioninviter 的返回
 */
public class MissioninviterBean {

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

        /**
         * All of these are strings; mcount must be parsed before numeric use, and the rule texts
         * are returned exactly as filled.
         */
        private String award;
        private String inviterrules;
        private List<ListBean> list;
        private String maward;
        private String mcount;
        private String murl;
        private String rules;

        public String getAward() {
            return award;
        }

        public String getInviterrules() {
            return inviterrules;
        }

        public List<ListBean> getList() {
            return list;
        }

        public String getMaward() {
            return maward;
        }

        public String getMcount() {
            return mcount;
        }

        public String getMurl() {
            return murl;
        }

        public String getRules() {
            return rules;
        }

        /**
         * Serializable without a serialVersionUID, so adding or removing a field changes the
         * computed id and breaks reading of entries serialized before that change.
         */
        public static class ListBean implements Serializable {

            private String name;
            private String portrait;
            private String registertime;
            /**
             * status is a string; compare it with equals.
             */
            private String status;

            public String getName() {
                return name;
            }

            public String getPortrait() {
                return portrait;
            }

            public String getRegistertime() {
                return registertime;
            }

            public String getStatus() {
                return status;
            }
        }
    }
}
