/*
 * Holds one decoded response of the message notice list call: code and msg, plus a data page of
 * ListBean notices with page and pagenum counters. Each notice keeps its own id, name, portrait,
 * time, txt and uid next to a group of content-prefixed fields and a pair of pcomment-prefixed
 * fields. Media come as three separate lists: audio clips, files and image strings. Every class
 * here is read-only through getters that return the stored references, so callers share the bean's
 * lists.
 */
package com.cn.rendavan.Bean;

import java.util.List;

/**
 * 接口 getCommunityMessageNoticeList 的返回
 */
public class GetCommunityMessageNoticeListBean {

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
         * Primitive counters: an absent page or pagenum reads as 0.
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

            /**
             * audio, file and img are independent lists, and each may be null or empty. A notice
             * can carry any mix of them, and img holds plain Strings rather than a bean type.
             */
            private List<AudioBean> audio;
            private String contentcomment;
            private String contentid;
            private String contentlike;
            private String contentphoto;
            private String contentsendername;
            private String contenttitle;
            /**
             * dynamicstype, like pinfen below, is kept as a raw String whose values are not
             * checked here. Any branch on it must compare strings and tolerate null.
             */
            private String dynamicstype;
            private List<FileBean> file;
            private String id;
            private List<String> img;
            private String name;
            /**
             * originalcontent, txt and the content-prefixed texts are separate Strings. Nothing
             * here derives one from another, so each must be read on its own.
             */
            private String originalcontent;
            private String pcommentuid;
            private String pcommentuname;
            private String pinfen;
            private String portrait;
            private String time;
            private String txt;
            private String uid;

            public List<AudioBean> getAudio() {
                return audio;
            }

            public String getContentcomment() {
                return contentcomment;
            }

            public String getContentid() {
                return contentid;
            }

            public String getContentlike() {
                return contentlike;
            }

            public String getContentphoto() {
                return contentphoto;
            }

            public String getContentsendername() {
                return contentsendername;
            }

            public String getContenttitle() {
                return contenttitle;
            }

            public String getDynamicstype() {
                return dynamicstype;
            }

            public List<FileBean> getFile() {
                return file;
            }

            public String getId() {
                return id;
            }

            public List<String> getImg() {
                return img;
            }

            public String getName() {
                return name;
            }

            public String getOriginalcontent() {
                return originalcontent;
            }

            public String getPcommentuid() {
                return pcommentuid;
            }

            public String getPcommentuname() {
                return pcommentuname;
            }

            public String getPinfen() {
                return pinfen;
            }

            public String getPortrait() {
                return portrait;
            }

            public String getTime() {
                return time;
            }

            public String getTxt() {
                return txt;
            }

            public String getUid() {
                return uid;
            }

            /**
             * duration is a String, so any arithmetic or formatting on it needs parsing first.
             * That parsing fails on a null or non-numeric value.
             */
            public static class AudioBean {

                private String duration;
                private String url;

                public String getDuration() {
                    return duration;
                }

                public String getUrl() {
                    return url;
                }
            }

            /**
             * Nested inside this ListBean, so it is a separate type from every other FileBean in
             * the package, even ones with the same three fields. Values cannot be assigned across
             * them without copying.
             */
            public static class FileBean {

                private String format;
                private String name;
                private String url;

                public String getFormat() {
                    return format;
                }

                public String getName() {
                    return name;
                }

                public String getUrl() {
                    return url;
                }
            }
        }
    }
}
