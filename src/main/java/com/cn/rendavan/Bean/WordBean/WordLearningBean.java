/*
 * Models a response of code, msg and a DataBean. The DataBean combines a day's study figures, the
 * month_cur, month_pre and month_next values, and a nested list of day entries. Gson's
 * SerializedName lets the JSON key "class", which cannot be a Java field name, reach
 * ListBean.classX. All scalar values are strings. Every field is public as well as having
 * accessors, so either path reads or changes the same value.
 */
package com.cn.rendavan.Bean.WordBean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class WordLearningBean {

    public String code;
    public String msg;
    /**
     * Null until assigned, so getData, and chained reads such as getData().getList(), need a null
     * check first.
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

    public static class DataBean {

        /**
         * month_cur, month_pre and month_next are independent strings. Nothing here derives one
         * from another, so each must be set on its own.
         */
        public String month_cur;
        public String month_pre;
        public String month_next;
        public String dt_cur;
        public String dt_cn_cur;
        public String finish;
        public String study_action;
        public String study_time;
        public String card_replacement;
        /**
         * Counts and percents are strings. Integer.parseInt throws NumberFormatException on null
         * or on non-numeric text such as "3x", so parse with a guard.
         */
        public String day_study_new_count;
        public String day_review_count;
        public String day_know_count;
        public String day_unknow_count;
        public String day_study_count;
        public String day_know_percent;
        public String day_unknow_percent;
        /**
         * A list of lists of ListBean, so a single entry is reached as list.get(i).get(j). The
         * outer list is null until set, and either level may be empty, so check both before
         * indexing.
         */
        public List<List<ListBean>> list;

        public String getMonth_cur() {
            return month_cur;
        }

        public void setMonth_cur(String month_cur) {
            this.month_cur = month_cur;
        }

        public String getMonth_pre() {
            return month_pre;
        }

        public void setMonth_pre(String month_pre) {
            this.month_pre = month_pre;
        }

        public String getMonth_next() {
            return month_next;
        }

        public void setMonth_next(String month_next) {
            this.month_next = month_next;
        }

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

        public List<List<ListBean>> getList() {
            return list;
        }

        public void setList(List<List<ListBean>> list) {
            this.list = list;
        }

        /**
         * Static and nested inside DataBean, so it is referenced as
         * WordLearningBean.DataBean.ListBean.
         */
        public static class ListBean {

            /**
             * month and year have no accessors, so they are read and written only through the
             * public fields.
             */
            public String month;
            public String year;
            /**
             * dt and day are stored as independent strings. Nothing here checks that they agree.
             */
            public String dt;
            public String day;
            /**
             * class is a Java keyword, so the field is named classX. The annotation tells Gson to
             * use the key "class" for it when reading and writing JSON.
             */
            @SerializedName("class")
            public String classX;
            /**
             * This per-entry study_action is separate from the DataBean-level study_action.
             * Setting one does not change the other.
             */
            public String study_action;

            public String getDt() {
                return dt;
            }

            public void setDt(String dt) {
                this.dt = dt;
            }

            public String getDay() {
                return day;
            }

            public void setDay(String day) {
                this.day = day;
            }

            public String getClassX() {
                return classX;
            }

            public void setClassX(String classX) {
                this.classX = classX;
            }

            public String getStudy_action() {
                return study_action;
            }

            public void setStudy_action(String study_action) {
                this.study_action = study_action;
            }
        }
    }
}
