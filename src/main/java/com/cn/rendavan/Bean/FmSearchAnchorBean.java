/*
 * Anchor search page: DataBean holds the anchor list, pagesum and searchcount. Each anchor has a
 * header, id, name, sign, follow count and play count, all as strings. The outer class declares no
 * fields, only the nested types.
 */
package com.cn.rendavan.Bean;

import java.util.List;

public class FmSearchAnchorBean {

    public static class DataBean {

        private List<AnchorlistBean> anchorlist;
        private int pagesum;
        private String searchcount;

        public List<AnchorlistBean> getAnchorlist() {
            return anchorlist;
        }

        public int getPagesum() {
            return pagesum;
        }

        public String getSearchcount() {
            return searchcount;
        }

        /**
         * Has the same six fields as FocusBean.DataBean.ListBean, with getters only, but it is a
         * separate type.
         */
        public static class AnchorlistBean {

            private String anchorheader;
            private String anchorid;
            private String anchorname;
            private String anchorsign;
            /**
             * follownum and playnum are strings, so sorting or adding them needs parsing first.
             */
            private String follownum;
            private String playnum;

            public String getAnchorheader() {
                return anchorheader;
            }

            public String getAnchorid() {
                return anchorid;
            }

            public String getAnchorname() {
                return anchorname;
            }

            public String getAnchorsign() {
                return anchorsign;
            }

            public String getFollownum() {
                return follownum;
            }

            public String getPlaynum() {
                return playnum;
            }
        }
    }
}
