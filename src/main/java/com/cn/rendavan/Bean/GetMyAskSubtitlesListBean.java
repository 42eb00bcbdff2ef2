/*
 * Holds the parsed reply of the getMyAskSubtitlesList call, shaped like the award-list reply:
 * code, message and a DataBean with a page of ListBean rows plus page and pagesum. Each row
 * carries audio, audit, image, title and type values, all exposed through getters only.
 */
package com.cn.rendavan.Bean;

import java.util.List;

/**
 * 接口 getMyAskSubtitlesList 的返回
 */
public class GetMyAskSubtitlesListBean {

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
         * May be null when nothing filled it, so check it before iterating.
         */
        private List<ListBean> list;
        private int page;
        private int pagesum;

        public List<ListBean> getList() {
            return list;
        }

        public int getPage() {
            return page;
        }

        public int getPagesum() {
            return pagesum;
        }

        public static class ListBean {

            private String audioid;
            private String audiokey;
            private String auditcontent;
            /**
             * auditstatus, resourcetype and type are primitives, so a missing value reads as 0 and
             * cannot be told apart from a sent 0; the String fields stay null instead.
             */
            private int auditstatus;
            private String createtime;
            private String id;
            private String image;
            private int resourcetype;
            private String title;
            private int type;

            public String getAudioid() {
                return audioid;
            }

            public String getAudiokey() {
                return audiokey;
            }

            public String getAuditcontent() {
                return auditcontent;
            }

            public int getAuditstatus() {
                return auditstatus;
            }

            public String getCreatetime() {
                return createtime;
            }

            public String getId() {
                return id;
            }

            public String getImage() {
                return image;
            }

            public int getResourcetype() {
                return resourcetype;
            }

            public String getTitle() {
                return title;
            }

            public int getType() {
                return type;
            }
        }
    }
}
