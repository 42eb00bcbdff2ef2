/*
 * Holds a month of calendar cells. code is private and read through getCode, while data and every
 * nested cell field are public.
 */
package com.cn.rendavan.Bean;

import java.util.List;

/**
 * IApiService: getReadingContentMonthData
 */
public class ReadingMonthDataBean {

    private String code;
    public DataBean data;

    public String getCode() {
        return code;
    }

    public static class DataBean {

        /**
         * 按周分行的日历，每行若干天
         */
        public List<List<ListBean>> list;
        public String month_cur_cn;

        /**
         * 日历上的一天：study_status 1~4 为当天的阅读状态
         */
        public static class ListBean {

            public String year;
            public String month;
            public String day;
            /**
             * study_status is a primitive int, so a cell that never receives a value reads as 0,
             * which is outside the 1 to 4 range.
             */
            public int study_status;
        }
    }
}
