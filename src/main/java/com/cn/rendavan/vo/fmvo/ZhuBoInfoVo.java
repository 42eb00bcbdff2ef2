/*
 * Models a profile-style response: code and data at the top, with data bundling one AnchordataBean
 * record, two counts held as strings, and three lists of nested records. anchoralbumBean has the
 * same fields as the album list entries in FmZhuBoMoreZhuanJiMessVo, and newaudioBean the same as
 * the audio list entries in FmZhuBoMoreYinPinMessVo. These are still distinct classes, so an
 * instance of one cannot be passed where the other is expected. All fields are private with
 * getters; only anchoralbumBean.issubscribe has a setter.
 */
package com.cn.rendavan.vo.fmvo;

import java.util.List;

/**
 * 接口 anchorreplace、getanchorinfo 的返回
 */
public class ZhuBoInfoVo {

    private String code;
    private DataBean data;

    public String getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        /**
         * A count kept as a string; nothing ties it to the size of the anchoralbum list.
         */
        private String albumcount;
        private List<anchoralbumBean> anchoralbum;
        /**
         * A single record, not a list; it is null if never written.
         */
        private AnchordataBean anchordata;
        private List<newaudioBean> newaudio;
        /**
         * Like albumcount, a string count that is independent of the newaudio list size.
         */
        private String newaudiocount;
        /**
         * Elements are otheranchorBean records, which are shaped like anchordata but with a
         * different set of fields.
         */
        private List<otheranchorBean> otheranchor;

        public String getAlbumcount() {
            return albumcount;
        }

        public List<anchoralbumBean> getAnchoralbum() {
            return anchoralbum;
        }

        public AnchordataBean getAnchordata() {
            return anchordata;
        }

        public List<newaudioBean> getNewaudio() {
            return newaudio;
        }

        public String getNewaudiocount() {
            return newaudiocount;
        }

        public List<otheranchorBean> getOtheranchor() {
            return otheranchor;
        }

        /**
         * Same fields as FmZhuBoMoreZhuanJiMessVo.DataBean.ListBean but a separate type, so values
         * must be copied field by field to move between the two.
         */
        public static class anchoralbumBean {

            private String albumid;
            private String image;
            private String isbuy;
            private String issubscribe;
            private String isupdate;
            private String isvip;
            private String name;
            private String playnum;
            private String resourcetype;
            private List<String> tags;
            private String type;
            private String vipimage;

            public String getAlbumid() {
                return albumid;
            }

            public String getImage() {
                return image;
            }

            public String getIsbuy() {
                return isbuy;
            }

            public String getIssubscribe() {
                return issubscribe;
            }

            /**
             * The only mutable field in this file; it changes the object inside the anchoralbum
             * list in place, so every holder of that list sees the new value.
             */
            public void setIssubscribe(String issubscribe) {
                this.issubscribe = issubscribe;
            }

            public String getIsupdate() {
                return isupdate;
            }

            public String getIsvip() {
                return isvip;
            }

            public String getName() {
                return name;
            }

            public String getPlaynum() {
                return playnum;
            }

            public String getResourcetype() {
                return resourcetype;
            }

            public List<String> getTags() {
                return tags;
            }

            public String getType() {
                return type;
            }

            public String getVipimage() {
                return vipimage;
            }
        }

        /**
         * Describes the single main record; otheranchorBean overlaps it but adds anchorsign and
         * lacks isVanchor and isfollow.
         */
        public static class AnchordataBean {

            private String anchordesc;
            private String anchorheader;
            private String anchorid;
            private String anchorname;
            private String follownum;
            /**
             * Flags such as isVanchor and isfollow are strings, not booleans, so callers compare
             * them as text; this name's capital V carries over to getIsVanchor.
             */
            private String isVanchor;
            private String isfollow;
            private String playnum;

            public String getAnchordesc() {
                return anchordesc;
            }

            public String getAnchorheader() {
                return anchorheader;
            }

            public String getAnchorid() {
                return anchorid;
            }

            public String getAnchorname() {
                return anchorname;
            }

            public String getFollownum() {
                return follownum;
            }

            public String getIsVanchor() {
                return isVanchor;
            }

            public String getIsfollow() {
                return isfollow;
            }

            public String getPlaynum() {
                return playnum;
            }
        }

        /**
         * Same fields as FmZhuBoMoreYinPinMessVo.DataBean.ListBean, with its own nested
         * fileinfoBean type.
         */
        public static class newaudioBean {

            private List<fileinfoBean> fileinfo;
            private String image;
            private String isbuy;
            private String name;
            private String playtime;
            private String resourcetype;
            private String uploadtime;

            public List<fileinfoBean> getFileinfo() {
                return fileinfo;
            }

            public String getImage() {
                return image;
            }

            public String getIsbuy() {
                return isbuy;
            }

            public String getName() {
                return name;
            }

            public String getPlaytime() {
                return playtime;
            }

            public String getResourcetype() {
                return resourcetype;
            }

            public String getUploadtime() {
                return uploadtime;
            }

            /**
             * Holds only an audiokey; one audio entry may list several of these.
             */
            public static class fileinfoBean {

                private String audiokey;

                public String getAudiokey() {
                    return audiokey;
                }
            }
        }

        /**
         * Element type of otheranchor: several records shaped like the main record, with
         * anchorsign added.
         */
        public static class otheranchorBean {

            private String anchordesc;
            private String anchorheader;
            private String anchorid;
            private String anchorname;
            private String anchorsign;
            private String follownum;
            private String playnum;

            public String getAnchordesc() {
                return anchordesc;
            }

            public String getAnchorheader() {
                return anchorheader;
            }

            public String getAnchorid() {
                return anchorid;
            }

            public String getAnchorname() {
                return anchorname;
            }

            public String getAnchorsign() {
                return anchorsign;
            }

            public String getFollownum() {
                return follownum;
            }

            public String getPlaynum() {
                return playnum;
            }
        }
    }
}
