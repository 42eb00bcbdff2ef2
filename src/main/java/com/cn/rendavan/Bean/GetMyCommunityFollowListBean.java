/*
 * Models a paged feed reply that carries feed entries (ListBean) and a member list
 * (MemberlistBean) under one DataBean. ListBean implements the BaseRecyclerViewAdapterHelper
 * MultiItemEntity interface, so a multi-type adapter can ask each entry for getItemType to pick
 * its layout; that value is not part of the entry content and stays 0 until setItemType is called.
 * Unlike the other reply beans here, ListBean and a few nested types have setters, so entries such
 * as their like list, counts or comment list can be changed in place after parsing.
 */
package com.cn.rendavan.Bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

/**
 * code and msg sit beside data; the three have getters only and no shown code assigns them.
 */
public class GetMyCommunityFollowListBean {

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
         * Feed entries for this page; may be null when nothing filled it.
         */
        private List<ListBean> list;
        /**
         * A separate list of members beside the entries, each with only id, name and portrait.
         */
        private List<MemberlistBean> memberlist;
        private int page;
        /**
         * Named pagenum here, where the sibling list replies use pagesum, so code reading this
         * counter must call getPagenum.
         */
        private int pagenum;

        public List<ListBean> getList() {
            return list;
        }

        public List<MemberlistBean> getMemberlist() {
            return memberlist;
        }

        public int getPage() {
            return page;
        }

        public int getPagenum() {
            return pagenum;
        }

        /**
         * One feed entry. Its fields mix content (txt, img, photos, audio, file, video), author
         * data (memid, memname, memportrait, memsex), counts held as Strings and is* values held
         * as Strings, so testing one of those is a string comparison that must allow for null, not
         * a boolean check.
         */
        public static class ListBean implements MultiItemEntity {

            private ArticleinitBean articleinit;
            /**
             * ataudit, contenttype, languagename, mtaudit and video are typed Object, so whatever
             * value lands here has to be checked with instanceof and cast before use.
             */
            private Object ataudit;
            /**
             * Resolves to ListBean.AudioBean (duration and url), a different type from
             * CommentlistBean.AudioBean even though both have the same fields.
             */
            private List<AudioBean> audio;
            private String column;
            private String columninfocount;
            private String columninfoid;
            private String columninfophoto;
            private String columninfotitle;
            private String commentcount;
            /**
             * setCommentlist stores the given list reference itself, so later changes to that list
             * show through this entry.
             */
            private List<CommentlistBean> commentlist;
            private String contentid;
            private String contentname;
            private Object contenttype;
            /**
             * Resolves to ListBean.FileBean, which holds only a name; comments use
             * CommentlistBean.FileBean, which also has format and url.
             */
            private List<FileBean> file;
            private String id;
            /**
             * img and photos are two separate String lists; setting one does not change the other.
             */
            private List<String> img;
            private String introduce;
            private String isgood;
            private String ishide;
            private String islike;
            private String ispublic;
            private String istj;
            private String language;
            private Object languagename;
            /**
             * likecount, commentcount and repostnum are Strings, so bumping a count means parsing
             * and writing back, e.g. "4" parsed to 4, plus one, stored as "5" through
             * setLikecount.
             */
            private String likecount;
            /**
             * likelist and likecount are independent fields; changing one leaves the other as it
             * was, so both need updating to stay consistent.
             */
            private List<LikelistBean> likelist;
            private String listtype;
            private String memid;
            private String memname;
            private String memportrait;
            private String memsex;
            private Object mtaudit;
            private String name;
            private List<String> photos;
            private String repostnum;
            private String rolephoto;
            private String tags;
            private String tagsid;
            private String textFanyi;
            private String time;
            private String txt;
            private Object video;
            private String vipimage;
            /**
             * A primitive boolean, so it starts false for every new entry until setIsshowFanyi
             * changes it.
             */
            private boolean isshowFanyi;
            /**
             * Layout selector returned by getItemType; it is 0 for any entry on which setItemType
             * was never called.
             */
            private int itemType;

            public ArticleinitBean getArticleinit() {
                return articleinit;
            }

            public void setArticleinit(ArticleinitBean articleinit) {
                this.articleinit = articleinit;
            }

            public Object getAtaudit() {
                return ataudit;
            }

            public void setAtaudit(Object ataudit) {
                this.ataudit = ataudit;
            }

            public List<AudioBean> getAudio() {
                return audio;
            }

            public void setAudio(List<AudioBean> audio) {
                this.audio = audio;
            }

            public String getColumn() {
                return column;
            }

            public void setColumn(String column) {
                this.column = column;
            }

            public String getColumninfocount() {
                return columninfocount;
            }

            public void setColumninfocount(String columninfocount) {
                this.columninfocount = columninfocount;
            }

            public String getColumninfoid() {
                return columninfoid;
            }

            public void setColumninfoid(String columninfoid) {
                this.columninfoid = columninfoid;
            }

            public String getColumninfophoto() {
                return columninfophoto;
            }

            public void setColumninfophoto(String columninfophoto) {
                this.columninfophoto = columninfophoto;
            }

            public String getColumninfotitle() {
                return columninfotitle;
            }

            public void setColumninfotitle(String columninfotitle) {
                this.columninfotitle = columninfotitle;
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

            public void setCommentlist(List<CommentlistBean> commentlist) {
                this.commentlist = commentlist;
            }

            public String getContentid() {
                return contentid;
            }

            public void setContentid(String contentid) {
                this.contentid = contentid;
            }

            public String getContentname() {
                return contentname;
            }

            public void setContentname(String contentname) {
                this.contentname = contentname;
            }

            public Object getContenttype() {
                return contenttype;
            }

            public void setContenttype(Object contenttype) {
                this.contenttype = contenttype;
            }

            public List<FileBean> getFile() {
                return file;
            }

            public void setFile(List<FileBean> file) {
                this.file = file;
            }

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public List<String> getImg() {
                return img;
            }

            public void setImg(List<String> img) {
                this.img = img;
            }

            public String getIntroduce() {
                return introduce;
            }

            public void setIntroduce(String introduce) {
                this.introduce = introduce;
            }

            public String getIsgood() {
                return isgood;
            }

            public void setIsgood(String isgood) {
                this.isgood = isgood;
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

            public void setIspublic(String ispublic) {
                this.ispublic = ispublic;
            }

            public String getIstj() {
                return istj;
            }

            public void setIstj(String istj) {
                this.istj = istj;
            }

            public String getLanguage() {
                return language;
            }

            public void setLanguage(String language) {
                this.language = language;
            }

            public Object getLanguagename() {
                return languagename;
            }

            public void setLanguagename(Object languagename) {
                this.languagename = languagename;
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

            public void setLikelist(List<LikelistBean> likelist) {
                this.likelist = likelist;
            }

            public String getListtype() {
                return listtype;
            }

            public void setListtype(String listtype) {
                this.listtype = listtype;
            }

            public String getMemid() {
                return memid;
            }

            public void setMemid(String memid) {
                this.memid = memid;
            }

            public String getMemname() {
                return memname;
            }

            public void setMemname(String memname) {
                this.memname = memname;
            }

            public String getMemportrait() {
                return memportrait;
            }

            public void setMemportrait(String memportrait) {
                this.memportrait = memportrait;
            }

            public String getMemsex() {
                return memsex;
            }

            public void setMemsex(String memsex) {
                this.memsex = memsex;
            }

            public Object getMtaudit() {
                return mtaudit;
            }

            public void setMtaudit(Object mtaudit) {
                this.mtaudit = mtaudit;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public List<String> getPhotos() {
                return photos;
            }

            public void setPhotos(List<String> photos) {
                this.photos = photos;
            }

            public String getRepostnum() {
                return repostnum;
            }

            public void setRepostnum(String repostnum) {
                this.repostnum = repostnum;
            }

            public String getRolephoto() {
                return rolephoto;
            }

            public void setRolephoto(String rolephoto) {
                this.rolephoto = rolephoto;
            }

            public String getTags() {
                return tags;
            }

            public void setTags(String tags) {
                this.tags = tags;
            }

            public String getTagsid() {
                return tagsid;
            }

            public void setTagsid(String tagsid) {
                this.tagsid = tagsid;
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

            public void setTime(String time) {
                this.time = time;
            }

            public String getTxt() {
                return txt;
            }

            public void setTxt(String txt) {
                this.txt = txt;
            }

            public Object getVideo() {
                return video;
            }

            public void setVideo(Object video) {
                this.video = video;
            }

            public String getVipimage() {
                return vipimage;
            }

            public void setVipimage(String vipimage) {
                this.vipimage = vipimage;
            }

            /**
             * The getter is named isIsshowFanyi because the field itself already starts with is
             * and boolean getters take an is prefix.
             */
            public boolean isIsshowFanyi() {
                return isshowFanyi;
            }

            public void setIsshowFanyi(boolean isshowFanyi) {
                this.isshowFanyi = isshowFanyi;
            }

            /**
             * Required by MultiItemEntity; returns the locally set itemType, not any value from
             * the entry content.
             */
            @Override
            public int getItemType() {
                return itemType;
            }

            public void setItemType(int itemType) {
                this.itemType = itemType;
            }

            /**
             * Wraps a single introduce string, kept apart from the entry's own introduce field.
             */
            public static class ArticleinitBean {

                private String introduce;

                public String getIntroduce() {
                    return introduce;
                }
            }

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
             * A comment attached to an entry. Its nested AudioBean and FileBean shadow ListBean's
             * types of the same names, so audio and file here are lists of the comment-level
             * types.
             */
            public static class CommentlistBean {

                private List<AudioBean> audio;
                private List<FileBean> file;
                private List<String> img;
                private String iscomment;
                private String name;
                /**
                 * audio, file, img and pinfen have getters only, while iscomment, name and txt can
                 * also be set, so a comment object can be filled in place through those setters.
                 */
                private String pinfen;
                private String txt;
                /**
                 * fid, id, pid, time and uid have setters but no getters in this class, so values
                 * written into them cannot be read back through it.
                 */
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
                 * Same shape as ListBean.AudioBean but a distinct type, so instances cannot be
                 * assigned across the two.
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
                 * Carries format and url besides name, which ListBean.FileBean lacks.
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
             * Entry-level file record with a name only.
             */
            public static class FileBean {

                private String name;

                public String getName() {
                    return name;
                }
            }

            /**
             * One liker of the entry; portrait and uid both have setters, so the like list can be
             * edited in place.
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
         * Member record with getters only; its fields stay null when nothing filled them.
         */
        public static class MemberlistBean {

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
