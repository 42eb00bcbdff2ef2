/*
 * Models a response of code, msg and a nested DataBean holding one day's study figures. Every
 * field is public and also has a getter and setter, so a direct write and a setter call change the
 * same value. All DataBean values, counts and percents included, are strings, so callers must
 * parse them before doing any arithmetic.
 */
package com.cn.rendavan.Bean.WordBean;

public class WordLearnDayBean {

    public String code;
    public String msg;
    /**
     * Stays null until it is assigned. getData can therefore return null, and callers should check
     * it before reading any figure.
     */
    public DataBean data;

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
     * Static nested class, so it can be created without an outer WordLearnDayBean instance.
     */
    public static class DataBean {

        public String card_replacement;
        /**
         * dt_cur and dt_cn_cur are separate strings. Nothing here converts one into the other or
         * checks that they agree.
         */
        public String dt_cur;
        public String dt_cn_cur;
        public String finish;
        public String study_action;
        public String study_time;
        /**
         * The day_ counts are strings. Integer.parseInt throws NumberFormatException when a value
         * is null or not a whole number, for example "12a", so guard the parse.
         */
        public String day_study_new_count;
        public String day_review_count;
        public String day_know_count;
        public String day_unknow_count;
        public String day_study_count;
        /**
         * Percent fields keep their text exactly as given, so any sign or decimal format is left
         * for the caller to handle. Nothing here checks that the know and unknow percents add up.
         */
        public String day_know_percent;
        public String day_unknow_percent;

        public String getDt_cur() {
            return dt_cur;
        }

        public void setDt_cur(String dt_cur) {
            this.dt_cur = dt_cur;
        }

        public String getDt_cn_cur() {
            return dt_cn_cur;
        }

        public void setDt_cn_cur(String dt_cn_cur) {
            this.dt_cn_cur = dt_cn_cur;
        }

        public String getFinish() {
            return finish;
        }

        public void setFinish(String finish) {
            this.finish = finish;
        }

        public String getCard_replacement() {
            return card_replacement;
        }

        public void setCard_replacement(String card_replacement) {
            this.card_replacement = card_replacement;
        }

        public String getStudy_action() {
            return study_action;
        }

        public void setStudy_action(String study_action) {
            this.study_action = study_action;
        }

        public String getStudy_time() {
            return study_time;
        }

        public void setStudy_time(String study_time) {
            this.study_time = study_time;
        }

        public String getDay_study_new_count() {
            return day_study_new_count;
        }

        public void setDay_study_new_count(String day_study_new_count) {
            this.day_study_new_count = day_study_new_count;
        }

        public String getDay_review_count() {
            return day_review_count;
        }

        public void setDay_review_count(String day_review_count) {
            this.day_review_count = day_review_count;
        }

        public String getDay_know_count() {
            return day_know_count;
        }

        public void setDay_know_count(String day_know_count) {
            this.day_know_count = day_know_count;
        }

        public String getDay_unknow_count() {
            return day_unknow_count;
        }

        public void setDay_unknow_count(String day_unknow_count) {
            this.day_unknow_count = day_unknow_count;
        }

        public String getDay_study_count() {
            return day_study_count;
        }

        public void setDay_study_count(String day_study_count) {
            this.day_study_count = day_study_count;
        }

        public String getDay_know_percent() {
            return day_know_percent;
        }

        public void setDay_know_percent(String day_know_percent) {
            this.day_know_percent = day_know_percent;
        }

        public String getDay_unknow_percent() {
            return day_unknow_percent;
        }

        public void setDay_unknow_percent(String day_unknow_percent) {
            this.day_unknow_percent = day_unknow_percent;
        }
    }
}
