/*
 * Holds the parsed reply of the getMyAskSubtitlesAwardList call: a code and message plus a
 * DataBean with one page of ListBean rows and two paging counters. No shown code assigns the
 * fields and there are getters only, so any value that was never filled stays null or 0.
 */
package com.cn.rendavan.Bean;

import java.util.List;

/**
 * 接口 getMyAskSubtitlesAwardList 的返回
 */
public class GetMyAskSubtitlesAwardListBean {

    private String code;
    private String msg;
    private DataBean data;

    public String getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private List<ListBean> list;
        /**
         * page and pagesum are primitives, so they read 0 when no value was filled.
         */
        private int page;
        private int pagesum;

        public List<ListBean> getList() {
            return list;
        }

        public int getPage() {
            return page;
        }

        public int getPagesum() {
            return pagesum;
        }

        public static class ListBean {

            private String activitytype;
            private String finishtime;
            private String kefu;

            public String getActivitytype() {
                return activitytype;
            }

            public String getFinishtime() {
                return finishtime;
            }

            public String getKefu() {
                return kefu;
            }
        }
    }
}
