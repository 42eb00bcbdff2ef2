/*
 * Models a list response with code and msg plus a data block whose list holds ListBran entries,
 * each describing an album by albumid, name, image, counts and update fields, with a list of
 * category names. Its entry shape matches FmOrderBean's list entries minus orderid,
 * buyagainstatus, isgive and refundstatus, but the classes are distinct, so code handling both
 * must convert or duplicate logic.
 */
package com.cn.rendavan.vo.fmvo;

import java.util.List;

/**
 * 接口 onGetUserSubData 的返回
 */
public class FmSubDataVo {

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
         * Null when absent; the getter returns this list object itself, not a copy.
         */
        private List<ListBran> list;

        public List<ListBran> getList() {
            return list;
        }

        public static class ListBran {

            private List<AlbumcategorylistBean> albumcategorylist;
            private String albumid;
            private String image;
            /**
             * All fields of an entry except the category list are strings, so even counts and the
             * update flag arrive as text and may be null.
             */
            private String isupdate;
            private String name;
            private String playnum;
            private String resourcetype;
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

            public String getImage() {
                return image;
            }

            public String getIsupdate() {
                return isupdate;
            }

            public String getName() {
                return name;
            }

            public String getPlaynum() {
                return playnum;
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
             * Category entry with only a name, the same shape as FmOrderBean's
             * AlbumcategorylistBean but a separate type.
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
