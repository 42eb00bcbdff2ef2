/*
 * Holds one community article with its author and engagement data: plain and HTML text, a share
 * text, the author's id, name and portrait, and follow, like and hide markers. It also has counts
 * for likes, comments, reposts and the author's sent content. One recommended article sits in
 * recommend and further ones in recommendlist, both of the same RecommendlistBean type. Every
 * value is a string or a nested object and is exposed through a getter only.
 */
package com.cn.rendavan.Bean;

import java.util.List;

/**
 * 接口 getCommunityArticleDetails 的返回
 */
public class GetCommunityArticleDetailsBean {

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

        private String commentcount;
        private String introduce;
        private String introducehtml;
        /**
         * isfollow has no setter here, unlike GetCommunityColumnAuthorListBean.ListBean, so a
         * follow change cannot be stored back on this object.
         */
        private String isfollow;
        private String ishide;
        private String islike;
        private String likecount;
        private String memberid;
        private String membername;
        private String memberportrait;
        private String name;
        private String photo;
        /**
         * recommend is a single item typed as a list entry, so code that handles recommendlist
         * entries can take it unchanged. Either one is null if the data omits it.
         */
        private RecommendlistBean recommend;
        private List<RecommendlistBean> recommendlist;
        private String repostnum;
        private String sendcontentcount;
        private String shareintroduce;

        public String getCommentcount() {
            return commentcount;
        }

        public String getIntroduce() {
            return introduce;
        }

        public String getIntroducehtml() {
            return introducehtml;
        }

        public String getIsfollow() {
            return isfollow;
        }

        public String getIshide() {
            return ishide;
        }

        public String getIslike() {
            return islike;
        }

        public String getLikecount() {
            return likecount;
        }

        public String getMemberid() {
            return memberid;
        }

        public String getMembername() {
            return membername;
        }

        public String getMemberportrait() {
            return memberportrait;
        }

        public String getName() {
            return name;
        }

        public String getPhoto() {
            return photo;
        }

        public RecommendlistBean getRecommend() {
            return recommend;
        }

        public List<RecommendlistBean> getRecommendlist() {
            return recommendlist;
        }

        public String getRepostnum() {
            return repostnum;
        }

        public String getSendcontentcount() {
            return sendcontentcount;
        }

        public String getShareintroduce() {
            return shareintroduce;
        }

        public static class RecommendlistBean {

            private String commentcount;
            private String id;
            private String likecount;
            private String membername;
            private String name;
            private String photo;
            /**
             * Photo width and height are strings, so deriving a display height means parsing both.
             * For example, width "600" and height "400" shown 300 wide gives 300 * 400 / 600 =
             * 200; catch a zero or empty width first.
             */
            private String photoheight;
            private String photowidth;

            public String getCommentcount() {
                return commentcount;
            }

            public String getId() {
                return id;
            }

            public String getLikecount() {
                return likecount;
            }

            public String getMembername() {
                return membername;
            }

            public String getName() {
                return name;
            }

            public String getPhoto() {
                return photo;
            }

            public String getPhotoheight() {
                return photoheight;
            }

            public String getPhotowidth() {
                return photowidth;
            }
        }
    }
}
