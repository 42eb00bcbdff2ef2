/*
 * Response holder with a code and a DataBean wrapping one list of ListBean records, read only
 * through getters. It has no msg field, so a message key in the source data is not kept.
 */
package com.cn.rendavan.Bean;

import java.util.List;

/**
 * 接口 getInvitationToRegisterMyPrize 的返回
 */
public class InvitaMyPrizeBean {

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

        public List<ListBean> getList() {
            return list;
        }

        /**
         * prize_type is the only int in an entry and reads 0 when absent; create_time stays a
         * string, so sorting by it needs parsing or depends on the text format.
         */
        public static class ListBean {

            private String create_time;
            private String link;
            private String prize_id;
            private int prize_type;
            private String task_image;
            private String task_title;

            public String getCreate_time() {
                return create_time;
            }

            public String getLink() {
                return link;
            }

            public String getPrize_id() {
                return prize_id;
            }

            public int getPrize_type() {
                return prize_type;
            }

            public String getTask_image() {
                return task_image;
            }

            public String getTask_title() {
                return task_title;
            }
        }
    }
}
