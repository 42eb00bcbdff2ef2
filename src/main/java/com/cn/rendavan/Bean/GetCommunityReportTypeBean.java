/*
 * Holds one decoded response of the report type call. Unlike the paged beans, data is a flat list
 * of DataBean types with no page counters.
 */
package com.cn.rendavan.Bean;

import java.util.List;

/**
 * 接口 getCommunityReportType 的返回
 */
public class GetCommunityReportTypeBean {

    private String code;
    private String msg;
    private List<DataBean> data;

    public String getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private String id;
        private String reportname;
        /**
         * choose defaults to false and is the only field with a setter. setChoose changes just
         * this entry, so keeping a single choice across the list is up to the caller.
         */
        private boolean choose;

        public String getId() {
            return id;
        }

        public String getReportname() {
            return reportname;
        }

        public boolean isChoose() {
            return choose;
        }

        public void setChoose(boolean choose) {
            this.choose = choose;
        }
    }
}
