/*
 * Holds a status code and a list of DataBean entries with private fields and getters only. Most
 * values are Strings, but titlenum is a float and viplook is an int.
 */
package com.cn.rendavan.Bean;

import java.util.List;

/**
 * 接口 getHistoryQusetion 的返回
 */
public class PaperGridhistoryBean {

    private String code;
    private List<DataBean> data;

    public String getCode() {
        return code;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        /**
         * finish and free are Strings, so checks on them compare text rather than numbers.
         */
        private String finish;
        private String finishtime;
        private String free;
        private String goldlimittime;
        private String goldnum;
        private String id;
        private String limi;
        private String name;
        private String readnum;
        private float titlenum;
        /**
         * viplook defaults to 0. titlenum, being a float, holds whole numbers exactly only up to
         * 2^24; for example, 16777217 reads back as 16777216.
         */
        private int viplook;

        public String getFinish() {
            return finish;
        }

        public String getFinishtime() {
            return finishtime;
        }

        public String getFree() {
            return free;
        }

        public String getGoldlimittime() {
            return goldlimittime;
        }

        public String getGoldnum() {
            return goldnum;
        }

        public String getId() {
            return id;
        }

        public String getLimi() {
            return limi;
        }

        public String getName() {
            return name;
        }

        public String getReadnum() {
            return readnum;
        }

        public float getTitlenum() {
            return titlenum;
        }

        public int getViplook() {
            return viplook;
        }
    }
}
