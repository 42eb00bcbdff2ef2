/*
 * Holds one page of a recommended audio listing: a code and message, then a DataBean with the page
 * title, the current page number, the page total and a list of entries. Each entry names an audio
 * item by id and key, with its image, title, resource type, an int type and a count. Every field
 * is private and has only a getter, so values can only arrive by direct field writes, such as
 * reflection, and not through any call in this class.
 */
package com.cn.rendavan.Bean;

import java.util.List;

/**
 * 接口 getAlbumIndexRecommendAsksubtitlesList、getAlbumIndexRecommendAsktranslateList 的返回
 */
public class GetAlbumIndexRecommendAsksubtitlesListBean {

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
         * page and pagesum are primitive ints, so they read 0 when the data leaves them out, while
         * list and title read null.
         */
        private int page;
        private int pagesum;
        private String title;

        public List<ListBean> getList() {
            return list;
        }

        public int getPage() {
            return page;
        }

        public int getPagesum() {
            return pagesum;
        }

        public String getTitle() {
            return title;
        }

        public static class ListBean {

            private String asksubtitlescount;
            private String audioid;
            private String audiokey;
            private String image;
            private String resourcetype;
            private String title;
            private int type;

            public String getAsksubtitlescount() {
                return asksubtitlescount;
            }

            public String getAudioid() {
                return audioid;
            }

            public String getAudiokey() {
                return audiokey;
            }

            public String getImage() {
                return image;
            }

            public String getResourcetype() {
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
