/*
 * Paged response holder: code plus a DataBean with a list of ListBean rows and page and pagesum
 * counters, all read-only through getters.
 */
package com.cn.rendavan.Bean;

import java.util.List;

/**
 * 接口 getInvitationToRegisterPrizeList 的返回
 */
public class InvitaSunbathingBean {

    private String code;
    private DataBean data;

    public String getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private List<ListBean> list;
        /**
         * Both counters default to 0 when their keys are absent, so a 0 here may mean missing
         * rather than sent.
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

        /**
         * Each row holds three strings only; a null portrait must be handled by whoever loads it.
         */
        public static class ListBean {

            private String name;
            private String portrait;
            private String task_title;

            public String getName() {
                return name;
            }

            public String getPortrait() {
                return portrait;
            }

            public String getTask_title() {
                return task_title;
            }
        }
    }
}
