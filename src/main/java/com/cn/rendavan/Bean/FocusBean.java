/*
 * Followed-anchor list: code, msg and a DataBean with a single list of anchors. Each anchor has a
 * header, id, name, sign, follow count and play count, all as strings.
 */
package com.cn.rendavan.Bean;

import java.util.List;

/**
 * 接口 onGetGuanZhuData 的返回
 */
public class FocusBean {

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
         * Unlike the search models, DataBean here has no page or pagesum fields, only this list.
         */
        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        /**
         * Has the same fields as FmSearchAnchorBean.DataBean.AnchorlistBean, but it is a separate
         * type, so one cannot be passed where the other is expected.
         */
        public static class ListBean {

            private String anchorheader;
            private String anchorid;
            private String anchorname;
            private String anchorsign;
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
