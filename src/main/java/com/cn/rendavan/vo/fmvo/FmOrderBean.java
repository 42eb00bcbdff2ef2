/*
 * Models a list response with code and msg plus a data block whose list holds one entry per order.
 * Each entry combines album fields (albumid, name, image, playnum, subscribenum and the update
 * fields) with order-side values orderid, refundstatus, buyagainstatus and isgive. With only
 * getters, fields stay at Java defaults unless filled reflectively.
 */
package com.cn.rendavan.vo.fmvo;

import java.util.List;

/**
 * 接口 onGetIsBuyData 的返回
 */
public class FmOrderBean {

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

        public List<ListBean> getList() {
            return list;
        }

        public static class ListBean {

            private List<AlbumcategorylistBean> albumcategorylist;
            private String albumid;
            /**
             * buyagainstatus, isgive and refundstatus are ints that default to 0 when absent,
             * while isupdate, updatefinish and the other flag-like fields are strings defaulting
             * to null, so the two groups need different missing-value checks.
             */
            private int buyagainstatus;
            private String image;
            private int isgive;
            private String isupdate;
            private String name;
            private String orderid;
            private String playnum;
            private int refundstatus;
            private String resourcetype;
            /**
             * scheduleplan, updateaudionum, updatefinish and updatetime are raw strings; this
             * class does no parsing into numbers or times.
             */
            private String scheduleplan;
            private String subscribenum;
            private String updateaudionum;
            private String updatefinish;
            private String updatetime;

            public List<AlbumcategorylistBean> getAlbumcategorylist() {
                return albumcategorylist;
            }

            public String getAlbumid() {
                return albumid;
            }

            public int getBuyagainstatus() {
                return buyagainstatus;
            }

            public String getImage() {
                return image;
            }

            public int getIsgive() {
                return isgive;
            }

            public String getIsupdate() {
                return isupdate;
            }

            public String getName() {
                return name;
            }

            public String getOrderid() {
                return orderid;
            }

            public String getPlaynum() {
                return playnum;
            }

            public int getRefundstatus() {
                return refundstatus;
            }

            public String getResourcetype() {
                return resourcetype;
            }

            public String getScheduleplan() {
                return scheduleplan;
            }

            public String getSubscribenum() {
                return subscribenum;
            }

            public String getUpdateaudionum() {
                return updateaudionum;
            }

            public String getUpdatefinish() {
                return updatefinish;
            }

            public String getUpdatetime() {
                return updatetime;
            }

            /**
             * Holds only a name, unlike the id-and-name category pairs declared in other response
             * types of this package.
             */
            public static class AlbumcategorylistBean {

                private String name;

                public String getName() {
                    return name;
                }
            }
        }
    }
}
