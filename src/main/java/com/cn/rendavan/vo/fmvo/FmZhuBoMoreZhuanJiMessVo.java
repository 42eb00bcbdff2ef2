/*
 * Models a paged list response: code and data at the top, with data holding a list of entries and
 * a page block that has only lastpage. Each entry carries string fields for ids, names, counts and
 * flags, plus a list of tags. Only issubscribe has a setter, so it is the one entry value callers
 * can change in place; every other field keeps whatever was written into it.
 */
package com.cn.rendavan.vo.fmvo;

import java.util.List;

/**
 * 接口 getanchormorealbum 的返回
 */
public class FmZhuBoMoreZhuanJiMessVo {

    private String code;
    private DataBean data;

    public String getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private List<ListBean> list;
        private PageinfoBean pageinfo;

        public List<ListBean> getList() {
            return list;
        }

        public PageinfoBean getPageinfo() {
            return pageinfo;
        }

        public static class ListBean {

            private String albumid;
            private String image;
            private String isbuy;
            private String issubscribe;
            private String isupdate;
            private String isvip;
            private String name;
            private String playnum;
            private String resourcetype;
            /**
             * A list of plain strings, which may be null.
             */
            private List<String> tags;
            private String type;
            private String vipimage;

            public String getAlbumid() {
                return albumid;
            }

            public String getImage() {
                return image;
            }

            public String getIsbuy() {
                return isbuy;
            }

            public String getIssubscribe() {
                return issubscribe;
            }

            /**
             * Changes this entry object itself; getList returns the same list of the same objects,
             * so anyone holding that list sees the new value.
             */
            public void setIssubscribe(String issubscribe) {
                this.issubscribe = issubscribe;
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
        }

        public static class PageinfoBean {

            /**
             * Only lastpage is modelled here, unlike the audio list response, which also has
             * pagesize.
             */
            private int lastpage;

            public int getLastpage() {
                return lastpage;
            }
        }
    }
}
