/*
 * Album search and recommendation result: code, msg and a DataBean with the album list, pagesum
 * and searchcount. Each album carries an id, an image, an isupdate flag, a name, a play count, a
 * resource type and a list of tag strings.
 */
package com.cn.rendavan.Bean;

import java.util.List;

/**
 * 接口 getAlbumIndexRecommendTrendingtagContent 的返回
 */
public class FmSearchAlbumBean {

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

        private List<AlbumlistBean> albumlist;
        /**
         * pagesum is an int while searchcount is a string, so an unset pagesum reads 0 and an
         * unset searchcount reads null.
         */
        private int pagesum;
        private String searchcount;

        public List<AlbumlistBean> getAlbumlist() {
            return albumlist;
        }

        public int getPagesum() {
            return pagesum;
        }

        public String getSearchcount() {
            return searchcount;
        }

        public static class AlbumlistBean {

            private String albumid;
            private String image;
            /**
             * isupdate is a string flag, so it is compared as text.
             */
            private String isupdate;
            private String name;
            private String playnum;
            private String resourcetype;
            /**
             * tags is a list of plain strings. Nothing here gives it a default, so it stays null
             * unless it is filled.
             */
            private List<String> tags;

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

            public List<String> getTags() {
                return tags;
            }
        }
    }
}
