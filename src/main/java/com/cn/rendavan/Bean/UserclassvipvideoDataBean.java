/*
 * Read-only two-level grouping: code and msg sit over a list of named groups, and each group holds
 * its own list of content entries with id, images and name. Without setters, the lists stay null
 * unless assigned by reflection, so iterate only after a null check.
 */
package com.cn.rendavan.Bean;

import java.util.List;

/**
 * 接口 userclassvipvideodata 的返回
 */
public class UserclassvipvideoDataBean {

    private String code;
    private String msg;
    private List<DataBean> data;

    public String getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private List<ContentlistBean> contentlist;
        private String name;

        public List<ContentlistBean> getContentlist() {
            return contentlist;
        }

        public String getName() {
            return name;
        }

        /**
         * images is one String, not a list.
         */
        public static class ContentlistBean {

            private String id;
            private String images;
            private String name;

            public String getId() {
                return id;
            }

            public String getImages() {
                return images;
            }

            public String getName() {
                return name;
            }
        }
    }
}
