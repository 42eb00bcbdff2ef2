/*
 * Holds one decoded response of the new talk list call. It has code and msg, plus a data page of
 * ListBean entries (id, name, photo, introduce text and an isbrowse flag) with page and pagenum
 * counters. Access is through getters only, which return fields as stored.
 */
package com.cn.rendavan.Bean;

import java.util.List;

/**
 * 接口 getCommunityNewTalkList 的返回
 */
public class GetCommunityNewTalkListBean {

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
         * Primitive counters, so a missing value reads as 0.
         */
        private int page;
        private int pagenum;

        public List<ListBean> getList() {
            return list;
        }

        public int getPage() {
            return page;
        }

        public int getPagenum() {
            return pagenum;
        }

        public static class ListBean {

            private String id;
            private String introduce;
            /**
             * isbrowse is a String, not a boolean, so tests on it need string comparison and a
             * null check.
             */
            private String isbrowse;
            private String name;
            private String photo;

            public String getId() {
                return id;
            }

            public String getIntroduce() {
                return introduce;
            }

            public String getIsbrowse() {
                return isbrowse;
            }

            public String getName() {
                return name;
            }

            public String getPhoto() {
                return photo;
            }
        }
    }
}
