/*
 * Models a paged VIP subject listing. DataBean gives the current page, the page total and a list
 * of sections. Each section has an id, name, subject id, an int style and a list of content items
 * carrying id, digest, image, name, play count and url. page and pagesum are ints that read 0 when
 * absent.
 */
package com.cn.rendavan.Bean;

import java.util.List;

/**
 * 接口 getClassVipSubjectContent 的返回
 */
public class GetClassVipSubjectContentBean {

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

        private List<ContentlistBean> contentlist;
        private int page;
        private int pagesum;

        public List<ContentlistBean> getContentlist() {
            return contentlist;
        }

        public int getPage() {
            return page;
        }

        public int getPagesum() {
            return pagesum;
        }

        public static class ContentlistBean {

            private String id;
            private List<ListBean> list;
            private String name;
            /**
             * style is the only int in a section; every other section field, ids included, is a
             * string.
             */
            private int style;
            private String subjectid;

            public String getId() {
                return id;
            }

            public List<ListBean> getList() {
                return list;
            }

            public String getName() {
                return name;
            }

            public int getStyle() {
                return style;
            }

            public String getSubjectid() {
                return subjectid;
            }

            public static class ListBean {

                private String contentid;
                private String digest;
                private String image;
                private String name;
                /**
                 * playnum is kept as text, so formatting or sorting by play count needs parsing
                 * first; compared as text, "1200" ranks below "300".
                 */
                private String playnum;
                private String url;

                public String getContentid() {
                    return contentid;
                }

                public String getDigest() {
                    return digest;
                }

                public String getImage() {
                    return image;
                }

                public String getName() {
                    return name;
                }

                public String getPlaynum() {
                    return playnum;
                }

                public String getUrl() {
                    return url;
                }
            }
        }
    }
}
