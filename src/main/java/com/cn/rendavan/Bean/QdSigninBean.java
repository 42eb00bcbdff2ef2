/*
 * Holds a response with a code and msg pair and one DataBean. The DataBean gathers several text
 * values, an int signindays, two lists of Strings and a list of MissiondataBean entries. Every
 * accessor only reads or replaces a field, so null lists and a zero signindays come straight
 * through when they are left unset.
 */
package com.cn.rendavan.Bean;

import java.util.List;

public class QdSigninBean {

    private String code;
    private String msg;
    private DataBean data;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Only signindays is numeric here. tgold and mygolds are Strings, so any arithmetic needs a
     * parse first: Integer.parseInt on "30" gives 30, and non-numeric text throws
     * NumberFormatException.
     */
    public static class DataBean {

        private String infoallc;
        private String tgold;
        private int signindays;
        private String mygolds;
        /**
         * signinstatus is a String rather than a boolean, so a missing value reads null, distinct
         * from any text it may carry.
         */
        private String signinstatus;
        private List<MissiondataBean> missiondata;
        /**
         * goldlist and infoallp hold plain Strings, while missiondata holds structured entries;
         * the getters return the stored lists themselves, not copies.
         */
        private List<String> goldlist;
        private List<String> infoallp;

        public String getSigninstatus() {
            return signinstatus;
        }

        public void setSigninstatus(String signinstatus) {
            this.signinstatus = signinstatus;
        }

        public String getMygolds() {
            return mygolds;
        }

        public void setMygolds(String mygolds) {
            this.mygolds = mygolds;
        }

        public int getSignindays() {
            return signindays;
        }

        public void setSignindays(int signindays) {
            this.signindays = signindays;
        }

        public String getTgold() {
            return tgold;
        }

        public void setTgold(String tgold) {
            this.tgold = tgold;
        }

        public String getInfoallc() {
            return infoallc;
        }

        public void setInfoallc(String infoallc) {
            this.infoallc = infoallc;
        }

        public List<String> getGoldlist() {
            return goldlist;
        }

        public void setGoldlist(List<String> goldlist) {
            this.goldlist = goldlist;
        }

        public List<String> getInfoallp() {
            return infoallp;
        }

        public void setInfoallp(List<String> infoallp) {
            this.infoallp = infoallp;
        }

        public List<MissiondataBean> getMissiondata() {
            return missiondata;
        }

        public void setMissiondata(List<MissiondataBean> missiondata) {
            this.missiondata = missiondata;
        }

        /**
         * One entry of missiondata, with four text fields and an int mtype that reads 0 when
         * unset.
         */
        public static class MissiondataBean {

            private String mname;
            private String msyn;
            private String micon;
            private String mshow;
            private int mtype;

            public String getMname() {
                return mname;
            }

            public void setMname(String mname) {
                this.mname = mname;
            }

            public String getMsyn() {
                return msyn;
            }

            public void setMsyn(String msyn) {
                this.msyn = msyn;
            }

            public String getMicon() {
                return micon;
            }

            public void setMicon(String micon) {
                this.micon = micon;
            }

            public String getMshow() {
                return mshow;
            }

            public void setMshow(String mshow) {
                this.mshow = mshow;
            }

            public int getMtype() {
                return mtype;
            }

            public void setMtype(int mtype) {
                this.mtype = mtype;
            }
        }
    }
}
