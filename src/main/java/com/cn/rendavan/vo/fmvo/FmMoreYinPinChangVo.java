/*
 * Holds a response with msg and code strings and one data object. The data object carries a name,
 * an image, anchor details, counts and a contentlist of entries. Each entry repeats many of those
 * fields and adds flags, tags and a fileinfo list of per-file audiokey, filesize and url. Callers
 * read it top down: getData, then getContentlist, then each entry's getFileinfo. Nothing is
 * computed or checked: each getter returns whatever was last set, and every field is null until
 * set.
 */
package com.cn.rendavan.vo.fmvo;

import java.util.List;

public class FmMoreYinPinChangVo {

    /**
     * Both msg and code are strings, so any success test compares text rather than numbers, and
     * either stays null if no value was set.
     */
    private String msg;
    private String code;
    /**
     * A single object, not a list; it is null until setData is called, so callers must check it
     * before reading nested fields.
     */
    private DataBean data;

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * A non-static inner class, so building one in code needs an enclosing instance, as in
     * outer.new DataBean().
     */
    public  class DataBean {

        private String name;
        private String image;
        private String albumid;
        private String anchorheader;
        private String anchorname;
        private String anchorid;
        private String anchordesc;
        /**
         * Counts such as playnum, subscribenum and commentnum are kept as text; a caller wanting a
         * number must parse it, and Integer.parseInt throws on an empty or non-digit string.
         */
        private String playnum;
        private String subscribenum;
        private String commentnum;
        /**
         * The element type is the inner class Albumcategorylist. The list is not created here, so
         * getContentlist returns null until set, and a null list and an empty one are different
         * states.
         */
        private List<Albumcategorylist> contentlist;

        public String getAnchorid() {
            return anchorid;
        }

        public void setAnchorid(String anchorid) {
            this.anchorid = anchorid;
        }

        public String getAnchordesc() {
            return anchordesc;
        }

        public void setAnchordesc(String anchordesc) {
            this.anchordesc = anchordesc;
        }

        public String getPlaynum() {
            return playnum;
        }

        public void setPlaynum(String playnum) {
            this.playnum = playnum;
        }

        public String getAnchorname() {
            return anchorname;
        }

        public void setAnchorname(String anchorname) {
            this.anchorname = anchorname;
        }

        public String getAnchorheader() {
            return anchorheader;
        }

        public void setAnchorheader(String anchorheader) {
            this.anchorheader = anchorheader;
        }

        public String getAlbumid() {
            return albumid;
        }

        public void setAlbumid(String albumid) {
            this.albumid = albumid;
        }

        public String getImage() {
            return image;
        }

        public void setImage(String image) {
            this.image = image;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getSubscribenum() {
            return subscribenum;
        }

        public void setSubscribenum(String subscribenum) {
            this.subscribenum = subscribenum;
        }

        public String getCommentnum() {
            return commentnum;
        }

        public void setCommentnum(String commentnum) {
            this.commentnum = commentnum;
        }

        public List<Albumcategorylist>getContentlist() {
            return contentlist;
        }

        /**
         * Stores the caller's list reference as is, so later changes the caller makes to that list
         * show through getContentlist.
         */
        public void setContentlist(List<Albumcategorylist>contentlist) {
            this.contentlist = contentlist;
        }

        /**
         * One element of contentlist with its own albumid, name, image and anchor fields; these
         * are separate from the same-named fields on DataBean and can hold different values.
         */
        public class Albumcategorylist {

            private String albumid;
            private String anchorname;
            private String anchorheader;
            private String subscribenum;
            private String name;
            private String image;
            private String playnum;
            private String commentnum;
            private String anchorsign;
            private String anchorid;
            /**
             * A nested list of fileinfoBean; like contentlist it starts null, so loops over it
             * need a null check.
             */
            private List<fileinfoBean> fileinfo;
            /**
             * Flags such as isfollow, isbuy, isvip and isupdate are strings rather than booleans,
             * so any test on them must compare text.
             */
            private String isfollow;
            private String type;
            private String isbuy;
            private String vipimage;
            private String isvip;
            private String resourcetype;
            private String isupdate;
            /**
             * playtime is also a string, so any duration arithmetic needs the caller to parse it
             * first.
             */
            private String playtime;
            /**
             * tags is a list of plain strings and, like the other lists here, starts null.
             */
            private List<String> tags;

            public List<String> getTags() {
                return tags;
            }

            public void setTags(List<String> tags) {
                this.tags = tags;
            }

            public String getPlaytime() {
                return playtime;
            }

            public void setPlaytime(String playtime) {
                this.playtime = playtime;
            }

            public String getIsupdate() {
                return isupdate;
            }

            public void setIsupdate(String isupdate) {
                this.isupdate = isupdate;
            }

            public String getResourcetype() {
                return resourcetype;
            }

            public void setResourcetype(String resourcetype) {
                this.resourcetype = resourcetype;
            }

            public String getAnchorid() {
                return anchorid;
            }

            public void setAnchorid(String anchorid) {
                this.anchorid = anchorid;
            }

            public String getAnchorsign() {
                return anchorsign;
            }

            public String getIsvip() {
                return isvip;
            }

            public void setIsvip(String isvip) {
                this.isvip = isvip;
            }

            public String getVipimage() {
                return vipimage;
            }

            public void setVipimage(String vipimage) {
                this.vipimage = vipimage;
            }

            public String getIsbuy() {
                return isbuy;
            }

            public void setIsbuy(String isbuy) {
                this.isbuy = isbuy;
            }

            public String getType() {
                return type;
            }

            public void setType(String type) {
                this.type = type;
            }

            public void setAnchorsign(String anchorsign) {
                this.anchorsign = anchorsign;
            }

            public String getAlbumid() {
                return albumid;
            }

            public void setAlbumid(String albumid) {
                this.albumid = albumid;
            }

            public String getPlaynum() {
                return playnum;
            }

            public void setPlaynum(String playnum) {
                this.playnum = playnum;
            }

            public String getCommentnum() {
                return commentnum;
            }

            public void setCommentnum(String commentnum) {
                this.commentnum = commentnum;
            }

            public String getAnchorname() {
                return anchorname;
            }

            public void setAnchorname(String anchorname) {
                this.anchorname = anchorname;
            }

            public String getAnchorheader() {
                return anchorheader;
            }

            public void setAnchorheader(String anchorheader) {
                this.anchorheader = anchorheader;
            }

            public String getSubscribenum() {
                return subscribenum;
            }

            public void setSubscribenum(String subscribenum) {
                this.subscribenum = subscribenum;
            }

            public String getIsfollow() {
                return isfollow;
            }

            public void setIsfollow(String isfollow) {
                this.isfollow = isfollow;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getImage() {
                return image;
            }

            public void setImage(String image) {
                this.image = image;
            }

            public List<fileinfoBean> getFileinfo() {
                return fileinfo;
            }

            /**
             * Keeps the given list reference; calling it again replaces the previous list entirely
             * rather than merging the two.
             */
            public void setFileinfo(List<fileinfoBean> fileinfo) {
                this.fileinfo = fileinfo;
            }

            /**
             * The innermost inner class, three levels deep. Constructing one by hand needs an
             * Albumcategorylist instance, which in turn needs a DataBean, which needs an outer
             * object.
             */
            public  class fileinfoBean {

                private String audiokey;
                /**
                 * filesize is text, so size comparisons or sums need parsing; compared as raw
                 * strings, "10" sorts before "9".
                 */
                private String filesize;
                private String url;


                public String getUrl() {
                    return url;
                }

                public void setUrl(String url) {
                    this.url = url;
                }

                public String getAudiokey() {
                    return audiokey;
                }

                public void setAudiokey(String audiokey) {
                    this.audiokey = audiokey;
                }

                public String getFilesize() {
                    return filesize;
                }

                public void setFilesize(String filesize) {
                    this.filesize = filesize;
                }
            }
        }
    }
}
