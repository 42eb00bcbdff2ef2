/*
 * Models a response of a code plus a flat list of album entries, each carrying album and anchor
 * strings, an issubscribe flag, counts kept as strings, a tag list and id/name category pairs.
 * There is no msg field and no paging wrapper: data is the list itself. With only getters, unset
 * fields read as null.
 */
package com.cn.rendavan.vo.fmvo;

import java.util.List;

/**
 * 接口 changdata 的返回
 */
public class FmPlayMainInnerChangeDataVo {

    private String code;
    private List<DataBean> data;

    public String getCode() {
        return code;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private List<AlbumcategorylistBean> albumcategorylist;
        private String albumid;
        private String anchorheader;
        private String anchorname;
        private String image;
        /**
         * issubscribe, playnum and subscribenum are strings, so callers parse or compare text and
         * must allow null.
         */
        private String issubscribe;
        private String name;
        private String playnum;
        private String resourcetype;
        private String subscribenum;
        /**
         * tags is null, not empty, when never set.
         */
        private List<String> tags;

        public List<String> getTags() {
            return tags;
        }

        public List<AlbumcategorylistBean> getAlbumcategorylist() {
            return albumcategorylist;
        }

        public String getAlbumid() {
            return albumid;
        }

        public String getAnchorheader() {
            return anchorheader;
        }

        public String getAnchorname() {
            return anchorname;
        }

        public String getImage() {
            return image;
        }

        public String getIssubscribe() {
            return issubscribe;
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

        public String getSubscribenum() {
            return subscribenum;
        }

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
