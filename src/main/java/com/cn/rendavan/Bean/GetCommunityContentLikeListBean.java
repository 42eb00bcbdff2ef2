/*
 * Models a paged list response: a code and msg around a DataBean holding page, pagenum and a list
 * of ListBean rows. Every level offers getters only. An unset list stays null rather than empty,
 * so check it before iterating.
 */
package com.cn.rendavan.Bean;

import java.util.List;

/**
 * 接口 getCommunityContentLikeList 的返回
 */
public class GetCommunityContentLikeListBean {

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
         * Ints, so an absent value reads as 0 and cannot be told apart from a real 0.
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

            /**
             * Every row field is a String, liketime and sex included, so any parsing into times or
             * other types is left to callers.
             */
            private String liketime;
            private String name;
            private String portrait;
            private String rolephoto;
            private String sex;
            private String uid;
            private String vipimage;

            public String getLiketime() {
                return liketime;
            }

            public String getName() {
                return name;
            }

            public String getPortrait() {
                return portrait;
            }

            public String getRolephoto() {
                return rolephoto;
            }

            public String getSex() {
                return sex;
            }

            public String getUid() {
                return uid;
            }

            public String getVipimage() {
                return vipimage;
            }
        }
    }
}
