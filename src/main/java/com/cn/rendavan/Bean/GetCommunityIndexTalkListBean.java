/*
 * Holds one decoded response of the index talk list call. The response is an envelope of code, msg
 * and data; data carries a page of ListBean entries with page and pagenum counters, and each entry
 * can carry a list of TagsBean tags. Callers read it top-down: getData, then getList, then each
 * entry's getters. Every getter returns its field as stored, so a returned list is the bean's own
 * instance and changes to it show up in the bean.
 */
package com.cn.rendavan.Bean;

import java.io.Serializable;
import java.util.List;

/**
 * 接口 getCommunityIndexTalkList、getCommunityIndexTalkListBean 的返回
 */
public class GetCommunityIndexTalkListBean {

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
        /**
         * page and pagenum are primitive ints, so a value that was never filled reads as 0, not
         * null.
         */
        private int page;
        private int pagenum;

        public List<ListBean> getList() {
            return list;
        }

        public int getPage() {
            return page;
        }

        public int getPagenum() {
            return pagenum;
        }

        public static class ListBean {

            private String browsenum;
            private String dynamicsnum;
            private String id;
            /**
             * isanonym, isfollow and istop are Strings rather than booleans, so checks on them
             * need string comparison and must allow for null.
             */
            private String isanonym;
            private String isfollow;
            private String istop;
            private String name;
            private String photo;
            private List<TagsBean> tags;

            public String getBrowsenum() {
                return browsenum;
            }

            public String getDynamicsnum() {
                return dynamicsnum;
            }

            public String getId() {
                return id;
            }

            public String getIsanonym() {
                return isanonym;
            }

            public String getIsfollow() {
                return isfollow;
            }

            public String getIstop() {
                return istop;
            }

            public String getName() {
                return name;
            }

            public String getPhoto() {
                return photo;
            }

            public List<TagsBean> getTags() {
                return tags;
            }

            /**
             * TagsBean is the only class in this file that implements Serializable and the only
             * one with setters. A single tag can therefore go through Java serialization on its
             * own, but a ListBean or DataBean holding tags cannot.
             */
            public static class TagsBean implements Serializable {

                private String id;
                private String tag;

                public String getId() {
                    return id;
                }

                public void setId(String id) {
                    this.id = id;
                }

                public String getTag() {
                    return tag;
                }

                public void setTag(String tag) {
                    this.tag = tag;
                }
            }
        }
    }
}
