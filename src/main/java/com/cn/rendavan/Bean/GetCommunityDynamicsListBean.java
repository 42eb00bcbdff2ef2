/*
 * Models a paged feed response: a code and msg around a DataBean with page, pagenum and a list of
 * ListBean rows. Each row carries text, media lists, author fields, counters, a commentlist and a
 * likelist. Unlike the read-only beans, ListBean has setters for commentcount, islike, likecount,
 * textFanyi and isshowFanyi, and CommentlistBean and LikelistBean have setters too, so callers can
 * change a row in place. Every list getter returns the stored list itself, so a row changed
 * through one reference is seen through every other reference to it.
 */
package com.cn.rendavan.Bean;

import java.util.List;

/**
 * 接口 getCommunityDynamicsList 的返回
 */
public class GetCommunityDynamicsListBean {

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

    /**
     * Holds the paging values and the rows. The list is null when unset, so iterate only after a
     * null check.
     */
    public static class DataBean {

        private List<ListBean> list;
        /**
         * page and pagenum are ints that read 0 when unset, so a missing value looks the same as
         * 0.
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

        /**
         * One feed row. Most fields are read-only; the few with setters are the only ones code
         * outside the class can change after the row exists.
         */
        public static class ListBean {

            private String ataudit;
            private List<AudioBean> audio;
            private String commentcount;
            /**
             * Holds ListBean.CommentlistBean, whose own nested AudioBean and FileBean are
             * different types from ListBean.AudioBean and ListBean.FileBean.
             */
            private List<CommentlistBean> commentlist;
            private String contentid;
            private String contentname;
            private List<FileBean> file;
            /**
             * id, contentid, memid and tagsid are separate String fields; none is derived from
             * another here.
             */
            private String id;
            /**
             * A list of plain Strings, null when unset, returned as the stored list itself.
             */
            private List<String> img;
            private String isgood;
            private String islike;
            private String ispublic;
            private String istop;
            private String isunder;
            private String language;
            private String languageleveltag;
            private String languagename;
            private String likecount;
            private List<LikelistBean> likelist;
            /**
             * listtype is a String read as-is; nothing in this class branches on it.
             */
            private String listtype;
            private String memid;
            private String memname;
            private String memportrait;
            private String memsex;
            private String mtaudit;
            private String nopasscontent;
            private String repostnum;
            private String rolephoto;
            private String tags;
            private String tagsid;
            /**
             * Null until set through setTextFanyi or filled along with the rest of the row.
             */
            private String textFanyi;
            private String txt;
            private String vipimage;
            /**
             * Primitive boolean, so it starts false. Its getter is named isIsshowFanyi because the
             * is prefix is added to a field name that already begins with is.
             */
            private boolean isshowFanyi;

            public String getAtaudit() {
                return ataudit;
            }

            public List<AudioBean> getAudio() {
                return audio;
            }

            public String getCommentcount() {
                return commentcount;
            }

            /**
             * Takes text, not a number, so a caller updating the count must turn the result back
             * into a String. For example, parse "4", add 1 and store "5".
             */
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

            public String getIsgood() {
                return isgood;
            }

            public String getIslike() {
                return islike;
            }

            /**
             * Overwrites the String as given. No check ties it to likecount or likelist, so a
             * caller toggling it must update those itself.
             */
            public void setIslike(String islike) {
                this.islike = islike;
            }

            public String getIspublic() {
                return ispublic;
            }

            public String getIstop() {
                return istop;
            }

            public String getIsunder() {
                return isunder;
            }

            public String getLanguage() {
                return language;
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

            /**
             * Uses the same text form as commentcount: after parsing "6" and adding 1, store "7".
             * likelist is not touched by this setter.
             */
            public void setLikecount(String likecount) {
                this.likecount = likecount;
            }

            public List<LikelistBean> getLikelist() {
                return likelist;
            }

            public String getListtype() {
                return listtype;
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

            public String getNopasscontent() {
                return nopasscontent;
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
             * duration and url are read-only Strings. This type differs from
             * CommentlistBean.AudioBean even though both have the same two fields.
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
             * Its nested AudioBean and FileBean shadow ListBean's classes of the same names.
             * Inside this class, List<AudioBean> means CommentlistBean.AudioBean, so a
             * ListBean.AudioBean cannot be added to it without copying the fields.
             */
            public static class CommentlistBean {

                private List<AudioBean> audio;
                private List<FileBean> file;
                private List<String> img;
                /**
                 * iscomment, name and txt are Strings with setters, so a caller can build or edit
                 * a comment entry in place; pinfen stays read-only.
                 */
                private String iscomment;
                private String name;
                private String pinfen;
                private String txt;
                private String fid;
                private String id;
                private String pid;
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

                public void setUid(String uid) {
                    this.uid = uid;
                }

                /**
                 * Same shape as ListBean.AudioBean but a separate class, selected here by the
                 * shadowing described for CommentlistBean.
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
                 * Read-only file entry for a comment, separate from ListBean.FileBean though the
                 * fields match.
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
             * Row-level file entry; format, name and url are independent Strings, each null when
             * unset.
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
             * Unlike the media classes, both fields have setters. A caller can build a
             * LikelistBean itself and add it to a row's likelist when getLikelist() returns a
             * non-null list.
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
