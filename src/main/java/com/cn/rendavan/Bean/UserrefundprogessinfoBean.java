/*
 * Read-only list of steps, each with title, time, msg, a reason text and a list of image strings;
 * the top level has no code or msg, only data.
 */
package com.cn.rendavan.Bean;

import java.util.List;

/**
 * 接口 teacherrefundorderprogessinfo、userrefundprogessinfo 的返回
 */
public class UserrefundprogessinfoBean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private String msg;
        private String refundreason;
        /**
         * This list may be null when nothing assigned it, so check it before iterating.
         */
        private List<String> refundreasonimg;
        private String time;
        private String title;

        public String getMsg() {
            return msg;
        }

        public String getRefundreason() {
            return refundreason;
        }

        public List<String> getRefundreasonimg() {
            return refundreasonimg;
        }

        public String getTime() {
            return time;
        }

        public String getTitle() {
            return title;
        }
    }
}
