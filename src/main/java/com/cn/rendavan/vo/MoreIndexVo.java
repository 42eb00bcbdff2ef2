/*
 * Read-only holder with three levels. Data holds a list of groups, each with an id, a name and its
 * own list of video entries. Each video entry holds id, images, name, count, original, price,
 * splist and teacher strings. Any level may be null when not populated, so callers walking down
 * from getData need to check each step.
 */
package com.cn.rendavan.vo;

import java.util.List;

/**
 * 接口 getErJiClasstype 的返回
 */
public class MoreIndexVo {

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

        public List<ListBean> getList() {
            return list;
        }

        /**
         * One group; its video list is read through getVideo_list.
         */
        public static class ListBean {

            private String id;
            private String name;
            private List<Video_listBean> video_list;

            public String getId() {
                return id;
            }

            public String getName() {
                return name;
            }

            public List<Video_listBean> getVideo_list() {
                return video_list;
            }

            /**
             * Every field here, including the count and the prices, is a string.
             */
            public static class Video_listBean {

                private String id;
                private String images;
                private String name;
                private String num;
                private String original;
                /**
                 * The price and the original value are text, so comparing or formatting them as
                 * numbers needs parsing first.
                 */
                private String price;
                private String splist;
                private String teacher;

                public String getId() {
                    return id;
                }

                public String getImages() {
                    return images;
                }

                public String getName() {
                    return name;
                }

                public String getNum() {
                    return num;
                }

                public String getOriginal() {
                    return original;
                }

                public String getPrice() {
                    return price;
                }

                public String getSplist() {
                    return splist;
                }

                public String getTeacher() {
                    return teacher;
                }
            }
        }
    }
}
