/*
 * Holds period bounds as Strings (last, now and next, each with start and end), a time_total
 * String and a list of date and study_time points.
 */
package com.cn.rendavan.Bean.WordBean;

import java.util.List;

/**
 * 接口 getReciteWordsTimeChart 的返回
 */
public class WordStudyTimeBean {

    private String code;
    public DataBean data;

    public String getCode() {
        return code;
    }

    public static class DataBean {

        public String last_end;
        public String last_start;
        public List<ListBean> list;
        public String next_end;
        public String next_start;
        public String now_end;
        public String now_start;
        public String time_total;

        public static class ListBean {

            public String date;
            /**
             * study_time is a float, so summing points can show rounding error; for example, 0.1f
             * added ten times is not exactly 1.0f.
             */
            public float study_time;
        }
    }
}
