/*
 * Holds one decoded response of the community search call. Its one DataBean splits results into
 * four independent lists, article, column, dynamics and member, and any of them can be null or
 * empty on its own. Article, column and member entries are read-only summaries. DynamicsBean is
 * the rich type, carrying media lists, a nested comment list and a like list, with setters on
 * several of its own fields. Getters return stored references, so changes made through a returned
 * list or entry show up in this bean.
 */
package com.cn.rendavan.Bean;

import java.util.List;

/**
 * 接口 getCommunitySearchList 的返回
 */
public class GetCommunitySearchListBean {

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
         * The four lists are filled independently, and there is no total or page count here. An
         * empty article list says nothing about the other three.
         */
        private List<ArticleBean> article;
        private List<ColumnBean> column;
        private List<DynamicsBean> dynamics;
        private List<MemberBean> member;

        public List<ArticleBean> getArticle() {
            return article;
        }

        public List<ColumnBean> getColumn() {
            return column;
        }

        public List<DynamicsBean> getDynamics() {
            return dynamics;
        }

        public List<MemberBean> getMember() {
            return member;
        }

        public static class ArticleBean {

            /**
             * Counters are Strings. Unlike ListBean in GetCommunityRecommendArticleListBean, the
             * author field is memname rather than membername, so code shared between the two types
             * must map that name.
             */
            private String commentcount;
            private String id;
            private String likecount;
            private String memname;
            private String name;
            private String photo;

            public String getCommentcount() {
                return commentcount;
            }

            public String getId() {
                return id;
            }

            public String getLikecount() {
                return likecount;
            }

            public String getMemname() {
                return memname;
            }

            public String getName() {
                return name;
            }

            public String getPhoto() {
                return photo;
            }
        }

        /**
         * ColumnBean has only id, photo and title. It lacks the validity field of
         * GetCommunityRecommendColumnListBean's ListBean, so column code relying on validity
         * cannot take these entries as-is.
         */
        public static class ColumnBean {

            private String id;
            private String photo;
            private String title;

            public String getId() {
                return id;
            }

            public String getPhoto() {
                return photo;
            }

            public String getTitle() {
                return title;
            }
        }

        /**
         * One post in the results, with author fields, text, media, tag Strings and nested comment
         * and like lists. Setters exist only for commentcount, ishide, islike, likecount,
         * textFanyi and isshowFanyi, so those are the fields that can be changed in place after
         * decoding.
         */
        public static class DynamicsBean {

            /**
             * audio, file and img are separate attachment lists, and any of them may be null or
             * empty independently of the others.
             */
            private List<AudioBean> audio;
            /**
             * commentcount has a setter but no link to commentlist. Adding to the list obtained
             * from getCommentlist does not change the count, so both must be updated together.
             */
            private String commentcount;
            private List<CommentlistBean> commentlist;
            private String contentid;
            private String contentname;
            private List<FileBean> file;
            private String id;
            private List<String> img;
            private String ip_address_pro;
            private String isgood;
            private String ishide;
            /**
             * islike and likecount are separate Strings, each with its own setter. Nothing here
             * keeps them in step with each other or with likelist, so a local like change must
             * update every field it affects.
             */
            private String islike;
            private String ispublic;
            private String language;
            private String likecount;
            private List<LikelistBean> likelist;
            private String memid;
            private String memname;
            private String memportrait;
            private String memsex;
            private String repostnum;
            private String rolephoto;
            /**
             * tags and tagsid are single Strings here, not the TagsBean list used in
             * GetCommunityIndexTalkListBean. Any mapping between them is left to the caller.
             */
            private String tags;
            private String tagsid;
            /**
             * textFanyi reads null until filled or set through setTextFanyi.
             */
            private String textFanyi;
            private String time;
            private String txt;
            private String vipimage;
            /**
             * isshowFanyi is a primitive boolean, so it reads false when never filled. Its getter
             * takes the is-prefixed form isIsshowFanyi.
             */
            private boolean isshowFanyi;

            public List<AudioBean> getAudio() {
                return audio;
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

            public String getContentname() {
                return contentname;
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

            public String getIp_address_pro() {
                return ip_address_pro;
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

            public String getIspublic() {
                return ispublic;
            }

            public String getLanguage() {
                return language;
            }

            public String getLikecount() {
                return likecount;
            }

            public void setLikecount(String likecount) {
                this.likecount = likecount;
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

            public String getRepostnum() {
                return repostnum;
            }

            public String getRolephoto() {
                return rolephoto;
            }

            public String getTags() {
                return tags;
            }

            public String getTagsid() {
                return tagsid;
            }

            public String getTextFanyi() {
                return textFanyi;
            }

            public void setTextFanyi(String textFanyi) {
                this.textFanyi = textFanyi;
            }

            public String getTime() {
                return time;
            }

            public String getTxt() {
                return txt;
            }

            public String getVipimage() {
                return vipimage;
            }

            public boolean isIsshowFanyi() {
                return isshowFanyi;
            }

            public void setIsshowFanyi(boolean isshowFanyi) {
                this.isshowFanyi = isshowFanyi;
            }

            /**
             * Belongs to DynamicsBean. Its duration is a String that needs parsing before
             * arithmetic.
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
             * One comment under a post, with its own audio, file and img lists. name, txt and
             * iscomment have setters, as do fid, id, pid, time and uid, so an entry can be filled
             * in place.
             */
            public static class CommentlistBean {

                /**
                 * Inside CommentlistBean, the names AudioBean and FileBean resolve to its own
                 * nested classes, which shadow DynamicsBean's types of the same names. A post's
                 * audio or file entries cannot be put into a comment's lists without copying.
                 */
                private List<AudioBean> audio;
                private List<FileBean> file;
                private List<String> img;
                private String iscomment;
                private String name;
                /**
                 * pinfen is a raw String whose values are not checked here.
                 */
                private String pinfen;
                private String txt;
                private String fid;
                private String id;
                private String pid;
                private String time;
                private String uid;

                public List<AudioBean> getAudio() {
                    return audio;
                }

                public List<FileBean> getFile() {
                    return file;
                }

                public List<String> getImg() {
                    return img;
                }

                public String getIscomment() {
                    return iscomment;
                }

                public void setIscomment(String iscomment) {
                    this.iscomment = iscomment;
                }

                public String getName() {
                    return name;
                }

                public void setName(String name) {
                    this.name = name;
                }

                public String getPinfen() {
                    return pinfen;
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

                public void setPid(String pid) {
                    this.pid = pid;
                }

                public void setTime(String time) {
                    this.time = time;
                }

                public void setUid(String uid) {
                    this.uid = uid;
                }

                /**
                 * Same fields as DynamicsBean.AudioBean but a distinct type, so instances of one
                 * are not accepted where the other is expected.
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
                 * Same fields as DynamicsBean.FileBean but a distinct type, nested here for the
                 * comment's own file list.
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

            /**
             * The post-level file type, separate from CommentlistBean.FileBean and from FileBean
             * in GetCommunityMessageNoticeListBean.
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

            /**
             * One entry in a post's like list, holding a uid and portrait. Both fields have
             * setters, so an entry can be created and filled locally, then added to the list
             * returned by getLikelist.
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

        /**
         * A member hit holding only id, name and portrait, read through getters with no setters.
         */
        public static class MemberBean {

            private String id;
            private String name;
            private String portrait;

            public String getId() {
                return id;
            }

            public String getName() {
                return name;
            }

            public String getPortrait() {
                return portrait;
            }
        }
    }
}
