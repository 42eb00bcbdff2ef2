/*
 * Models a paged comment-list response: a code and msg around a DataBean with page, pagesum and a
 * list of ListBean comments. Each comment may carry media, author fields and a sonlist of
 * SonlistBean entries, each with a PinfoBean. ListBean and all its nested classes implement
 * Serializable while the outer bean and DataBean do not, so single comments can be serialized
 * apart from the response. Most ListBean fields have setters, so callers can build or edit
 * comments in place.
 */
package com.cn.rendavan.Bean;

import java.io.Serializable;
import java.util.List;

/**
 * 接口 getCommunityIndexCommentList 的返回
 */
public class GetCommunityIndexCommentListBean {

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
         * The second paging int is named pagesum here, while the other list beans in this package
         * use pagenum. Both it and page read 0 when unset.
         */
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

        /**
         * Serializing a comment also serializes its lists, so the list objects and their elements
         * must all be serializable, or writeObject throws NotSerializableException.
         */
        public static class ListBean implements Serializable {

            private List<AudioBean> audio;
            private String fid;
            private List<FileBean> file;
            private String id;
            private List<String> img;
            /**
             * ip_address_pro and pinfen have getters but no setters, so they can be changed only
             * from inside the class or by reflection.
             */
            private String ip_address_pro;
            private String iscomment;
            private String name;
            private String pinfen;
            private String portrait;
            private String rolephoto;
            private String sex;
            /**
             * sonlist and sonlistcount are independent: setSonlist does not update sonlistcount. A
             * caller adding an entry must also write the new count as text, for example changing
             * "2" to "3".
             */
            private List<SonlistBean> sonlist;
            private String sonlistcount;
            /**
             * time is a String with no format enforced here.
             */
            private String time;
            private String txt;
            private String uid;
            private String vipimage;
            private String pid;
            private List<VideoBean> video;

            public List<AudioBean> getAudio() {
                return audio;
            }

            /**
             * Collection setters store the given list itself rather than a copy.
             */
            public void setAudio(List<AudioBean> audio) {
                this.audio = audio;
            }

            public String getFid() {
                return fid;
            }

            public void setFid(String fid) {
                this.fid = fid;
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

            public String getIp_address_pro() {
                return ip_address_pro;
            }

            public String getIscomment() {
                return iscomment;
            }

            /**
             * iscomment is a String flag with a setter; callers read any true/false meaning from
             * its text.
             */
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

            public String getPortrait() {
                return portrait;
            }

            public void setPortrait(String portrait) {
                this.portrait = portrait;
            }

            public String getRolephoto() {
                return rolephoto;
            }

            public void setRolephoto(String rolephoto) {
                this.rolephoto = rolephoto;
            }

            public String getSex() {
                return sex;
            }

            public void setSex(String sex) {
                this.sex = sex;
            }

            public List<SonlistBean> getSonlist() {
                return sonlist;
            }

            /**
             * Replaces the reference. The list passed in is stored itself, so later changes to it
             * by the caller show up here.
             */
            public void setSonlist(List<SonlistBean> sonlist) {
                this.sonlist = sonlist;
            }

            public String getSonlistcount() {
                return sonlistcount;
            }

            public void setSonlistcount(String sonlistcount) {
                this.sonlistcount = sonlistcount;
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

            public String getUid() {
                return uid;
            }

            public void setUid(String uid) {
                this.uid = uid;
            }

            public String getVipimage() {
                return vipimage;
            }

            public void setVipimage(String vipimage) {
                this.vipimage = vipimage;
            }

            public void setPid(String pid) {
                this.pid = pid;
            }

            public void setVideo(List<VideoBean> video) {
                this.video = video;
            }

            /**
             * Read-only; duration is a String, and this type differs from the audio classes in the
             * other beans.
             */
            public static class AudioBean implements Serializable {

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
             * Read-only file entry; format, name and url read null when unset.
             */
            public static class FileBean implements Serializable {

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
             * Entries of sonlist; name, pid, pinfo and txt can be both read and written here.
             */
            public static class SonlistBean implements Serializable {

                private String name;
                private String pid;
                /**
                 * A nested object, null until set, so check getPinfo() before calling getName() on
                 * it.
                 */
                private PinfoBean pinfo;
                private String txt;
                private String fid;
                private String portrait;
                private String time;
                private String uid;

                public String getName() {
                    return name;
                }

                public void setName(String name) {
                    this.name = name;
                }

                public String getPid() {
                    return pid;
                }

                public void setPid(String pid) {
                    this.pid = pid;
                }

                public PinfoBean getPinfo() {
                    return pinfo;
                }

                public void setPinfo(PinfoBean pinfo) {
                    this.pinfo = pinfo;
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

                public void setPortrait(String portrait) {
                    this.portrait = portrait;
                }

                public void setTime(String time) {
                    this.time = time;
                }

                public void setUid(String uid) {
                    this.uid = uid;
                }

                /**
                 * Holds one name with a getter and a setter. A SonlistBean built by a caller needs
                 * its own PinfoBean set through setPinfo.
                 */
                public static class PinfoBean implements Serializable {

                    private String name;

                    public String getName() {
                        return name;
                    }

                    public void setName(String name) {
                        this.name = name;
                    }
                }
            }

            /**
             * Declares no fields, so an element of video carries no values. It is Serializable, so
             * a ListBean holding such a list can still be serialized.
             */
            public static class VideoBean implements Serializable {
            }
        }
    }
}
