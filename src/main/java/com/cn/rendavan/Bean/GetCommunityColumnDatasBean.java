/*
 * Models one page of community column posts. Each entry pairs the post itself (name, intro,
 * photos, markers) with the column it sits in, its author's profile fields and counts for likes,
 * comments and reposts. Each entry also carries two preview lists: comments and the members who
 * liked it. Comment count and the hide and like markers have setters, so an entry can be updated
 * in place after a user acts, without reloading the page. Comment and like entries have setters
 * for all their fields, so new ones can be built in code with the default constructor.
 */
package com.cn.rendavan.Bean;

import java.util.List;

/**
 * 接口 getCommunityColumnDatas 的返回
 */
public class GetCommunityColumnDatasBean {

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
        private int page;
        /**
         * pagenum is used here, as in GetCommunityColumnAuthorListBean, rather than pagesum; both
         * paging ints read 0 when absent.
         */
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
             * articleinit wraps a single intro string kept apart from this entry's own introduce
             * field, so the two can differ, and each needs its own null check.
             */
            private ArticleinitBean articleinit;
            /**
             * columninfocount and columninfoid belong to the column; the post's own ids are id and
             * contentid.
             */
            private String columninfocount;
            private String columninfoid;
            private String columninfophoto;
            private String columninfotitle;
            /**
             * commentcount is a string with a setter. After a new comment, a caller can parse it,
             * add one and store the result, so "7" becomes "8", and should extend commentlist to
             * match if it shows the new comment.
             */
            private String commentcount;
            private List<CommentlistBean> commentlist;
            private String contentid;
            private String id;
            private String introduce;
            private String isgood;
            /**
             * ishide, islike and istj are string markers; ishide and islike have setters, istj
             * does not.
             */
            private String ishide;
            private String islike;
            private String istj;
            private String isunder;
            private String languageleveltag;
            private String languagename;
            /**
             * likecount has no setter, so changing islike alone leaves the count as received; a
             * screen that shows both must adjust its own copy of the count.
             */
            private String likecount;
            private List<LikelistBean> likelist;
            private String memid;
            private String memname;
            private String memportrait;
            private String memsex;
            private String mtaudit;
            private String name;
            /**
             * photos is a list of plain strings, not objects, and is null rather than empty when
             * absent.
             */
            private List<String> photos;
            private String repostnum;
            private String rolephoto;
            private String vipimage;

            public ArticleinitBean getArticleinit() {
                return articleinit;
            }

            public String getColumninfocount() {
                return columninfocount;
            }

            public String getColumninfoid() {
                return columninfoid;
            }

            public String getColumninfophoto() {
                return columninfophoto;
            }

            public String getColumninfotitle() {
                return columninfotitle;
            }

            public String getCommentcount() {
                return commentcount;
            }

            public void setCommentcount(String commentcount) {
                this.commentcount = commentcount;
            }

            public List<CommentlistBean> getCommentlist() {
                return commentlist;
            }

            public String getContentid() {
                return contentid;
            }

            public String getId() {
                return id;
            }

            public String getIntroduce() {
                return introduce;
            }

            public String getIsgood() {
                return isgood;
            }

            public String getIshide() {
                return ishide;
            }

            public void setIshide(String ishide) {
                this.ishide = ishide;
            }

            public String getIslike() {
                return islike;
            }

            public void setIslike(String islike) {
                this.islike = islike;
            }

            public String getIstj() {
                return istj;
            }

            public String getIsunder() {
                return isunder;
            }

            public String getLanguageleveltag() {
                return languageleveltag;
            }

            public String getLanguagename() {
                return languagename;
            }

            public String getLikecount() {
                return likecount;
            }

            public List<LikelistBean> getLikelist() {
                return likelist;
            }

            public String getMemid() {
                return memid;
            }

            public String getMemname() {
                return memname;
            }

            public String getMemportrait() {
                return memportrait;
            }

            public String getMemsex() {
                return memsex;
            }

            public String getMtaudit() {
                return mtaudit;
            }

            public String getName() {
                return name;
            }

            public List<String> getPhotos() {
                return photos;
            }

            public String getRepostnum() {
                return repostnum;
            }

            public String getRolephoto() {
                return rolephoto;
            }

            public String getVipimage() {
                return vipimage;
            }

            public static class ArticleinitBean {

                private String introduce;

                public String getIntroduce() {
                    return introduce;
                }
            }

            /**
             * Every field has a setter, so an entry can be assembled in code with the default
             * constructor; name and txt are the two that also have getters.
             */
            public static class CommentlistBean {

                private String name;
                private String txt;
                private String fid;
                private String id;
                private String iscomment;
                private String pid;
                private String time;
                private String uid;

                public String getName() {
                    return name;
                }

                public void setName(String name) {
                    this.name = name;
                }

                public String getTxt() {
                    return txt;
                }

                public void setTxt(String txt) {
                    this.txt = txt;
                }

                public void setFid(String fid) {
                    this.fid = fid;
                }

                public void setId(String id) {
                    this.id = id;
                }

                public void setIscomment(String iscomment) {
                    this.iscomment = iscomment;
                }

                public void setPid(String pid) {
                    this.pid = pid;
                }

                public void setTime(String time) {
                    this.time = time;
                }

                public void setUid(String uid) {
                    this.uid = uid;
                }
            }

            /**
             * Holds a liker's portrait and uid, both settable, so an entry can be built in code
             * with the default constructor; matching an entry to a member by uid is a string
             * comparison.
             */
            public static class LikelistBean {

                private String portrait;
                private String uid;

                public String getPortrait() {
                    return portrait;
                }

                public void setPortrait(String portrait) {
                    this.portrait = portrait;
                }

                public String getUid() {
                    return uid;
                }

                public void setUid(String uid) {
                    this.uid = uid;
                }
            }
        }
    }
}
