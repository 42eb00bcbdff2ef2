/*
 * Models the albumrecommendlist2 response: a code and msg plus a data block with one page of
 * recommended albums, the current page (nowpage) and the page count (pagesum). Each album holds
 * its id, images, flags and a tag list. issubscribe is the only album field with a setter and has
 * no getter in this class.
 */
package com.cn.rendavan.Bean;

import java.util.List;

/**
 * 接口 albumrecommendlist2 的返回
 */
public class ZhuanJiTuiJianBean {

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

    /**
     * nowpage and pagesum are ints and read 0 when not set.
     */
    public static class DataBean {

        private List<ListBean> list;
        private int nowpage;
        private int pagesum;

        public List<ListBean> getList() {
            return list;
        }

        public int getNowpage() {
            return nowpage;
        }

        public int getPagesum() {
            return pagesum;
        }

        /**
         * Flags such as isbuy, isupdate and isvip are strings, not booleans, so callers compare
         * them as text.
         */
        public static class ListBean {

            private String albumid;
            private String image;
            private String isbuy;
            private String isupdate;
            private String isvip;
            private String name;
            private String playnum;
            private String resourcetype;
            /**
             * tags can be null when the response has none.
             */
            private List<String> tags;
            private String type;
            private String vipimage;
            private String issubscribe;

            public String getAlbumid() {
                return albumid;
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

            public void setIssubscribe(String issubscribe) {
                this.issubscribe = issubscribe;
            }
        }
    }
}
