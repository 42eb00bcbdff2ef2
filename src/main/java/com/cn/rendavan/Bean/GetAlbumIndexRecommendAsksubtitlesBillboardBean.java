/*
 * Billboard ranking page: code, msg and a DataBean with three activity text fields, the page
 * counters and a ranked list. Each ranked entry has apply_awards, billboardcount, name, portrait
 * and ranknum.
 */
package com.cn.rendavan.Bean;

import java.util.List;

/**
 * 接口 getAlbumIndexRecommendAsksubtitlesBillboard 的返回
 */
public class GetAlbumIndexRecommendAsksubtitlesBillboardBean {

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

        /**
         * activity_kefu, activity_link and activity_note sit on DataBean, so they apply to the
         * whole page, not to each ranked entry.
         */
        private String activity_kefu;
        private String activity_link;
        private String activity_note;
        private List<ListBean> list;
        /**
         * page and pagesum are primitive ints and read 0 when unset.
         */
        private int page;
        private int pagesum;

        public String getActivity_kefu() {
            return activity_kefu;
        }

        public String getActivity_link() {
            return activity_link;
        }

        public String getActivity_note() {
            return activity_note;
        }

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

            /**
             * apply_awards and ranknum are ints while billboardcount is a string, so only the
             * first two can be compared as numbers without parsing.
             */
            private int apply_awards;
            private String billboardcount;
            private String name;
            private String portrait;
            private int ranknum;

            public int getApply_awards() {
                return apply_awards;
            }

            public String getBillboardcount() {
                return billboardcount;
            }

            public String getName() {
                return name;
            }

            public String getPortrait() {
                return portrait;
            }

            public int getRanknum() {
                return ranknum;
            }
        }
    }
}
