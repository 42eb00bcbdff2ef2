/*
 * Returns one page of content rows, with the page counters stored beside the row list in DataBean.
 * Each row holds an albumid, image, name, playnum and a list of tag strings, all read-only once
 * filled.
 */
package com.cn.rendavan.Bean;

import java.util.List;

/**
 * 接口 getIndexRecommendAreaContentList、getIndexRecommendAreaContentListNew 的返回
 */
public class GetIndexRecommendAreaContentListBean {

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
         * Both ints, so an unfilled DataBean reports page 0 and pagesum 0.
         */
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

            private String albumid;
            private String image;
            private String name;
            /**
             * playnum is text, so any numeric comparison needs parsing first; tags reads null, not
             * an empty list, when the row was filled without it.
             */
            private String playnum;
            private List<String> tags;

            public String getAlbumid() {
                return albumid;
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

            public List<String> getTags() {
                return tags;
            }
        }
    }
}
