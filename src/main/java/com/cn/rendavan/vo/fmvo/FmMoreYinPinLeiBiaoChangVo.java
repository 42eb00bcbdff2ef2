/*
 * Models a response whose data block holds a content list of entries, each with ids, image
 * references, display strings, a tag list and a list of id/name category pairs. Unlike several
 * sibling response types in this package, it declares no code or msg field. With only getters,
 * values come from reflective population and otherwise stay null.
 */
package com.cn.rendavan.vo.fmvo;

import java.util.List;

public class FmMoreYinPinLeiBiaoChangVo {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private List<ContentlistBean> contentlist;

        public List<ContentlistBean> getContentlist() {
            return contentlist;
        }

        public static class ContentlistBean {

            private List<AlbumcategorylistBean> albumcategorylist;
            private String albumid;
            private String anchorid;
            private String anchorsign;
            private String image;
            /**
             * isbuy, isupdate and isvip are kept as strings rather than booleans, so callers
             * compare text values; null means the value was never set.
             */
            private String isbuy;
            private String isupdate;
            private String isvip;
            private String name;
            /**
             * playnum is a String, so any numeric use needs parsing by the caller, which must cope
             * with null and non-numeric text.
             */
            private String playnum;
            private String resourcetype;
            private List<String> tags;
            private String type;
            private String vipimage;

            public List<AlbumcategorylistBean> getAlbumcategorylist() {
                return albumcategorylist;
            }

            public String getAlbumid() {
                return albumid;
            }

            public String getAnchorid() {
                return anchorid;
            }

            public String getAnchorsign() {
                return anchorsign;
            }

            public String getImage() {
                return image;
            }

            public String getIsbuy() {
                return isbuy;
            }

            public String getIsupdate() {
                return isupdate;
            }

            public String getIsvip() {
                return isvip;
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

            public List<String> getTags() {
                return tags;
            }

            public String getType() {
                return type;
            }

            public String getVipimage() {
                return vipimage;
            }

            /**
             * An id/name category pair; FmPlayMainInnerChangeDataVo declares its own class of the
             * same shape, so the two types are not interchangeable.
             */
            public static class AlbumcategorylistBean {

                private String id;
                private String name;

                public String getId() {
                    return id;
                }

                public String getName() {
                    return name;
                }
            }
        }
    }
}
