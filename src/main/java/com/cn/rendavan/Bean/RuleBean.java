/*
 * Holds a response with a code and msg pair and a list of DataBean entries, each with four text
 * fields and two ints; the list is stored and returned by reference and is null until setData is
 * called.
 */
package com.cn.rendavan.Bean;

import java.util.List;

public class RuleBean {

    private String code;
    private String msg;
    private List<DataBean> data;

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

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * leveltimec and verifystatus are ints and read 0 when unset. level, levelnum, levelbonus and
     * dvalue are Strings, so a numeric-looking level such as "3" still needs parsing before it can
     * be compared as a number.
     */
    public static class DataBean {

        private String level;
        private int leveltimec;
        private String levelnum;
        private String levelbonus;
        private int verifystatus;
        private String dvalue;

        public String getLevel() {
            return level;
        }

        public void setLevel(String level) {
            this.level = level;
        }

        public int getLeveltimec() {
            return leveltimec;
        }

        public void setLeveltimec(int leveltimec) {
            this.leveltimec = leveltimec;
        }

        public String getLevelnum() {
            return levelnum;
        }

        public void setLevelnum(String levelnum) {
            this.levelnum = levelnum;
        }

        public String getLevelbonus() {
            return levelbonus;
        }

        public void setLevelbonus(String levelbonus) {
            this.levelbonus = levelbonus;
        }

        public int getVerifystatus() {
            return verifystatus;
        }

        public void setVerifystatus(int verifystatus) {
            this.verifystatus = verifystatus;
        }

        public String getDvalue() {
            return dvalue;
        }

        public void setDvalue(String dvalue) {
            this.dvalue = dvalue;
        }
    }
}
