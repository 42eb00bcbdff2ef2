/*
 * Models a response of code, msg and a DataBean that holds now_, last_ and next_ start/end pairs,
 * a words_total and a list of dated entries. The pairs and the total are strings, while each
 * ListBean keeps its two counts as ints. Only those counts can be summed without parsing.
 */
package com.cn.rendavan.Bean.WordBean;

import java.util.List;

public class WordStudyBean {

    public String code;
    public String msg;
    /**
     * Null until set, so getData may return null.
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
         * Each start/end pair is stored as two independent strings. Nothing here checks that start
         * comes before end or that the pairs line up with each other.
         */
        public String now_start;
        public String now_end;
        public String words_total;
        public String last_start;
        public String last_end;
        public String next_start;
        public String next_end;
        /**
         * Null until set. Callers iterating it should check for null as well as for an empty list.
         */
        public List<ListBean> list;

        public String getWords_total() {
            return words_total;
        }

        public void setWords_total(String words_total) {
            this.words_total = words_total;
        }

        public String getNow_start() {
            return now_start;
        }

        public void setNow_start(String now_start) {
            this.now_start = now_start;
        }

        public String getNow_end() {
            return now_end;
        }

        public void setNow_end(String now_end) {
            this.now_end = now_end;
        }

        public String getLast_start() {
            return last_start;
        }

        public void setLast_start(String last_start) {
            this.last_start = last_start;
        }

        public String getLast_end() {
            return last_end;
        }

        public void setLast_end(String last_end) {
            this.last_end = last_end;
        }

        public String getNext_start() {
            return next_start;
        }

        public void setNext_start(String next_start) {
            this.next_start = next_start;
        }

        public String getNext_end() {
            return next_end;
        }

        public void setNext_end(String next_end) {
            this.next_end = next_end;
        }

        public List<ListBean> getList() {
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        /**
         * Static nested class, reached as WordStudyBean.DataBean.ListBean.
         */
        public static class ListBean {

            // 日期
            public String date;
            /**
             * As ints, these counts default to 0 when never set, so a missing count reads the same
             * as zero. Entries with study_new_count 3 and 5 sum to 8 without any parsing.
             */
            public int study_new_count;
            public int review_count;

            public String getDate() {
                return date;
            }

            public void setDate(String date) {
                this.date = date;
            }

            public int getStudy_new_count() {
                return study_new_count;
            }

            public void setStudy_new_count(int study_new_count) {
                this.study_new_count = study_new_count;
            }

            public int getReview_count() {
                return review_count;
            }

            public void setReview_count(int review_count) {
                this.review_count = review_count;
            }
        }
    }
}
