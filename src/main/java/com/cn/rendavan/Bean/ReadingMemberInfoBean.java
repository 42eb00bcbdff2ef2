/*
 * Holds a reply code and one DataBean of membership and reading figures. Only DataBean implements
 * Serializable, so it can be passed on without the outer wrapper.
 */
package com.cn.rendavan.Bean;

import java.io.Serializable;

/**
 * 接口 getReadingContentMemberInfo 的返回
 */
public class ReadingMemberInfoBean {

    public String code;
    public DataBean data;

    public static class DataBean implements Serializable {

        public String clock_in_days;
        public String content_details;
        /**
         * end_time and reading_time_total are longs, and is_end and renewal_open are ints. The
         * other counters, such as clock_in_days and reading_word_total, are Strings.
         */
        public long end_time;
        public int is_end;
        public String language_id;
        public String language_name;
        public String link;
        public long reading_time_total;
        public String reading_word_total;
        public int renewal_open;
        public String today_finish_clock_in;
        public String vip_id;
    }
}
