/*
 * Holds one audio-detail result as a tree of plain value objects: an outer code and message pair
 * wraps a DataBean, which groups the album, the current audio item, its anchor, a running-time
 * string and lists of recommended albums, comments and playlist entries. Every level is filled and
 * read only through its setters and getters, with no logic, validation or required call order.
 * Counts and flags are kept as strings, apart from two int fields in AudiodataBean, so callers
 * parse and compare them themselves. Every nested class is static, so each can be built without an
 * outer instance.
 */
package com.cn.rendavan.Bean;

import java.util.List;

/**
 * Top-level holder; code and msg sit beside data, so a caller can inspect code before touching
 * data, which stays null until setData is called.
 */
public class AudioDataBean {

    /**
     * Kept as a String, so compare it with equals rather than as a number; an unset code reads
     * back as null.
     */
    private String code;
    /**
     * Plain text with no format rule; null when never set.
     */
    private String msg;
    /**
     * Single nested payload; when it was never set, a chain such as getData().getAudiodata()
     * throws NullPointerException, so guard each step.
     */
    private DataBean data;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Static nested class, so an instance can be created directly without an AudioDataBean; it
     * only groups the sections declared below it.
     */
    public static class DataBean {

        /**
         * Each section field starts as null and is only filled by its setter; nothing here creates
         * an empty section by default.
         */
        private AlbumdataBean albumdata;
        private AudiodataBean audiodata;
        private AnchordataBean anchordata;
        /**
         * Free-form String; no format or unit is enforced anywhere in this class.
         */
        private String runningtime;
        /**
         * The list setters store the caller's list reference as-is and the getters hand back that
         * same reference, so edits made through either side show up in this bean.
         */
        private List<RecommendlistBean> recommendlist;
        /**
         * Element type is a wildcard, so reading gives Object and nothing but null can be added
         * through this reference; callers cast each element to whatever type they know it holds.
         */
        private List<?> commentlist;
        /**
         * Each PlaylistBean entry carries its own fileinfo list, so a playlist with 3 entries may
         * hold any number of files in total.
         */
        private List<PlaylistBean> playlist;

        public String getRunningtime() {
            return runningtime;
        }

        public void setRunningtime(String runningtime) {
            this.runningtime = runningtime;
        }

        public AlbumdataBean getAlbumdata() {
            return albumdata;
        }

        public void setAlbumdata(AlbumdataBean albumdata) {
            this.albumdata = albumdata;
        }

        public AudiodataBean getAudiodata() {
            return audiodata;
        }

        public void setAudiodata(AudiodataBean audiodata) {
            this.audiodata = audiodata;
        }

        public AnchordataBean getAnchordata() {
            return anchordata;
        }

        public void setAnchordata(AnchordataBean anchordata) {
            this.anchordata = anchordata;
        }

        public List<RecommendlistBean> getRecommendlist() {
            return recommendlist;
        }

        public void setRecommendlist(List<RecommendlistBean> recommendlist) {
            this.recommendlist = recommendlist;
        }

        public List<?> getCommentlist() {
            return commentlist;
        }

        public void setCommentlist(List<?> commentlist) {
            this.commentlist = commentlist;
        }

        public List<PlaylistBean> getPlaylist() {
            return playlist;
        }

        public void setPlaylist(List<PlaylistBean> playlist) {
            this.playlist = playlist;
        }

        /**
         * Album section: identity, display fields, counts and several is* flags, all as strings,
         * plus its category list.
         */
        public static class AlbumdataBean {

            private String albumid;
            private String name;
            private String image;
            /**
             * Counts such as playnum and subscribenum are strings; parse them before arithmetic,
             * e.g. Integer.parseInt("120") gives 120, while a null or non-numeric value throws
             * NumberFormatException.
             */
            private String playnum;
            private String subscribenum;
            private String albumdesc;
            private String type;
            /**
             * The is* flags are strings too, so test them with equals against the expected text;
             * == compares references and can be false for equal text.
             */
            private String isbuy;
            private String isupdate;
            private String issubscribe;
            private String isrefund;
            /**
             * Uses AlbumcategorylistBean, not the same-shaped AlbumcategorylistBeanX used by
             * RecommendlistBean; the two list types are not assignable to each other.
             */
            private List<AlbumcategorylistBean> albumcategorylist;

            public String getAlbumid() {
                return albumid;
            }

            public void setAlbumid(String albumid) {
                this.albumid = albumid;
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

            public String getPlaynum() {
                return playnum;
            }

            public void setPlaynum(String playnum) {
                this.playnum = playnum;
            }

            public String getSubscribenum() {
                return subscribenum;
            }

            public void setSubscribenum(String subscribenum) {
                this.subscribenum = subscribenum;
            }

            public String getAlbumdesc() {
                return albumdesc;
            }

            public void setAlbumdesc(String albumdesc) {
                this.albumdesc = albumdesc;
            }

            public String getType() {
                return type;
            }

            public void setType(String type) {
                this.type = type;
            }

            public String getIsbuy() {
                return isbuy;
            }

            public void setIsbuy(String isbuy) {
                this.isbuy = isbuy;
            }

            public String getIsupdate() {
                return isupdate;
            }

            public void setIsupdate(String isupdate) {
                this.isupdate = isupdate;
            }

            public String getIssubscribe() {
                return issubscribe;
            }

            public void setIssubscribe(String issubscribe) {
                this.issubscribe = issubscribe;
            }

            public String getIsrefund() {
                return isrefund;
            }

            public void setIsrefund(String isrefund) {
                this.isrefund = isrefund;
            }

            public List<AlbumcategorylistBean> getAlbumcategorylist() {
                return albumcategorylist;
            }

            public void setAlbumcategorylist(List<AlbumcategorylistBean> albumcategorylist) {
                this.albumcategorylist = albumcategorylist;
            }

            /**
             * An id and name pair for one category of the album; same fields as
             * AlbumcategorylistBeanX but a separate type.
             */
            public static class AlbumcategorylistBean {

                private String id;
                private String name;

                public String getId() {
                    return id;
                }

                public void setId(String id) {
                    this.id = id;
                }

                public String getName() {
                    return name;
                }

                public void setName(String name) {
                    this.name = name;
                }
            }
        }

        /**
         * Current audio item: identity, file location, counts, flags and a playback position.
         */
        public static class AudiodataBean {

            private String audioid;
            private String audiotitle;
            /**
             * audiokey, fileurl and filesize here describe a single file, whereas PlaylistBean
             * keeps the same kind of data per entry in its fileinfo list.
             */
            private String audiokey;
            private String fileurl;
            private String updateaudionum;
            private String scheduleplan;
            private String filesize;
            /**
             * String counts again; parse before summing or comparing, since "9" compared as text
             * sorts after "10".
             */
            private String playnum;
            private String programdesc;
            private String auditionedsec;
            private String type;
            private String isbuy;
            private String isoffline;
            /**
             * One of only two int fields in this file; PlaylistBean.sort is a String, so copying
             * between them needs conversion, e.g. Integer.parseInt("3") one way and
             * String.valueOf(3) the other.
             */
            private int sort;
            /**
             * commentcount and likecount are text; a like or comment change made locally has to be
             * written back as a string.
             */
            private String commentcount;
            private String likecount;
            private String islike;
            /**
             * A String here as in PlaylistBean, so the value can be copied between the two without
             * conversion.
             */
            private String playtimenum;
            /**
             * An int, so an unset value reads back as 0 rather than null; a stored 0 and a
             * never-set value look the same to callers.
             */
            private int lastplaysec;

            public String getPlaytimenum() {
                return playtimenum;
            }

            public void setPlaytimenum(String playtimenum) {
                this.playtimenum = playtimenum;
            }

            public String getAudioid() {
                return audioid;
            }

            public void setAudioid(String audioid) {
                this.audioid = audioid;
            }

            public String getAudiotitle() {
                return audiotitle;
            }

            public void setAudiotitle(String audiotitle) {
                this.audiotitle = audiotitle;
            }

            public String getAudiokey() {
                return audiokey;
            }

            public void setAudiokey(String audiokey) {
                this.audiokey = audiokey;
            }

            public String getFileurl() {
                return fileurl;
            }

            public void setFileurl(String fileurl) {
                this.fileurl = fileurl;
            }

            public String getUpdateaudionum() {
                return updateaudionum;
            }

            public void setUpdateaudionum(String updateaudionum) {
                this.updateaudionum = updateaudionum;
            }

            public String getScheduleplan() {
                return scheduleplan;
            }

            public void setScheduleplan(String scheduleplan) {
                this.scheduleplan = scheduleplan;
            }

            public String getFilesize() {
                return filesize;
            }

            public void setFilesize(String filesize) {
                this.filesize = filesize;
            }

            public String getPlaynum() {
                return playnum;
            }

            public void setPlaynum(String playnum) {
                this.playnum = playnum;
            }

            public String getProgramdesc() {
                return programdesc;
            }

            public void setProgramdesc(String programdesc) {
                this.programdesc = programdesc;
            }

            public String getAuditionedsec() {
                return auditionedsec;
            }

            public void setAuditionedsec(String auditionedsec) {
                this.auditionedsec = auditionedsec;
            }

            public String getType() {
                return type;
            }

            public void setType(String type) {
                this.type = type;
            }

            public String getIsbuy() {
                return isbuy;
            }

            public void setIsbuy(String isbuy) {
                this.isbuy = isbuy;
            }

            public String getIsoffline() {
                return isoffline;
            }

            public void setIsoffline(String isoffline) {
                this.isoffline = isoffline;
            }

            /**
             * Returns a primitive int, giving 0 when setSort was never called.
             */
            public int getSort() {
                return sort;
            }

            public void setSort(int sort) {
                this.sort = sort;
            }

            public String getCommentcount() {
                return commentcount;
            }

            public void setCommentcount(String commentcount) {
                this.commentcount = commentcount;
            }

            public String getLikecount() {
                return likecount;
            }

            public void setLikecount(String likecount) {
                this.likecount = likecount;
            }

            public String getIslike() {
                return islike;
            }

            public void setIslike(String islike) {
                this.islike = islike;
            }

            /**
             * Returns 0 both for a position of zero seconds and for a never-set value.
             */
            public int getLastplaysec() {
                return lastplaysec;
            }

            public void setLastplaysec(int lastplaysec) {
                this.lastplaysec = lastplaysec;
            }
        }

        /**
         * Anchor section with ids, name, counts, header image and description, all stored as
         * strings.
         */
        public static class AnchordataBean {

            private String anchorid;
            /**
             * anchorid and uid are two separate strings; nothing here links or checks them against
             * each other.
             */
            private String uid;
            private String anchorname;
            private String playnum;
            private String follownum;
            private String anchorheader;
            private String anthordesc;

            public String getAnchorid() {
                return anchorid;
            }

            public void setAnchorid(String anchorid) {
                this.anchorid = anchorid;
            }

            public String getUid() {
                return uid;
            }

            public void setUid(String uid) {
                this.uid = uid;
            }

            public String getAnchorname() {
                return anchorname;
            }

            public void setAnchorname(String anchorname) {
                this.anchorname = anchorname;
            }

            public String getPlaynum() {
                return playnum;
            }

            public void setPlaynum(String playnum) {
                this.playnum = playnum;
            }

            public String getFollownum() {
                return follownum;
            }

            public void setFollownum(String follownum) {
                this.follownum = follownum;
            }

            public String getAnchorheader() {
                return anchorheader;
            }

            public void setAnchorheader(String anchorheader) {
                this.anchorheader = anchorheader;
            }

            public String getAnthordesc() {
                return anthordesc;
            }

            public void setAnthordesc(String anthordesc) {
                this.anthordesc = anthordesc;
            }
        }

        /**
         * One recommended album entry; it shares several field names with AlbumdataBean but is a
         * separate type, so moving values between them means copying field by field.
         */
        public static class RecommendlistBean {

            private String albumid;
            private String name;
            private String image;
            private String playnum;
            private String subscribenum;
            private String updateaudionum;
            /**
             * A String with no parsing or format check here.
             */
            private String updatetime;
            private String issubscribe;
            /**
             * Holds AlbumcategorylistBeanX elements, the recommendation-side twin of the album
             * category type.
             */
            private List<AlbumcategorylistBeanX> albumcategorylist;

            public String getAlbumid() {
                return albumid;
            }

            public void setAlbumid(String albumid) {
                this.albumid = albumid;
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

            public String getPlaynum() {
                return playnum;
            }

            public void setPlaynum(String playnum) {
                this.playnum = playnum;
            }

            public String getSubscribenum() {
                return subscribenum;
            }

            public void setSubscribenum(String subscribenum) {
                this.subscribenum = subscribenum;
            }

            public String getUpdateaudionum() {
                return updateaudionum;
            }

            public void setUpdateaudionum(String updateaudionum) {
                this.updateaudionum = updateaudionum;
            }

            public String getUpdatetime() {
                return updatetime;
            }

            public void setUpdatetime(String updatetime) {
                this.updatetime = updatetime;
            }

            public String getIssubscribe() {
                return issubscribe;
            }

            public void setIssubscribe(String issubscribe) {
                this.issubscribe = issubscribe;
            }

            public List<AlbumcategorylistBeanX> getAlbumcategorylist() {
                return albumcategorylist;
            }

            public void setAlbumcategorylist(List<AlbumcategorylistBeanX> albumcategorylist) {
                this.albumcategorylist = albumcategorylist;
            }

            /**
             * Same id and name fields as AlbumcategorylistBean; kept as its own type, so the two
             * category lists stay distinct.
             */
            public static class AlbumcategorylistBeanX {

                private String id;
                private String name;

                public String getId() {
                    return id;
                }

                public void setId(String id) {
                    this.id = id;
                }

                public String getName() {
                    return name;
                }

                public void setName(String name) {
                    this.name = name;
                }
            }
        }

        /**
         * One playlist entry; unlike AudiodataBean it has no audio id field and keeps file data in
         * a list, one FileinfoBean per file.
         */
        public static class PlaylistBean {

            private String audiotitle;
            private String image;
            private String playnum;
            private String auditionedsec;
            /**
             * playtime and playtimenum are two separate strings; nothing here keeps them
             * consistent with each other.
             */
            private String playtime;
            private String playtimenum;
            private String commentnum;
            private String type;
            private String isbuy;
            private String uploadtime;
            private String isoffline;
            /**
             * Ordering entries by this field as text compares character by character, e.g. "10"
             * sorts before "9", so parse it first for numeric order.
             */
            private String sort;
            /**
             * The getter returns null when the list was never set, so check before iterating.
             */
            private List<FileinfoBean> fileinfo;

            public String getAudiotitle() {
                return audiotitle;
            }

            public void setAudiotitle(String audiotitle) {
                this.audiotitle = audiotitle;
            }

            public String getImage() {
                return image;
            }

            public void setImage(String image) {
                this.image = image;
            }

            public String getPlaynum() {
                return playnum;
            }

            public void setPlaynum(String playnum) {
                this.playnum = playnum;
            }

            public String getAuditionedsec() {
                return auditionedsec;
            }

            public void setAuditionedsec(String auditionedsec) {
                this.auditionedsec = auditionedsec;
            }

            public String getPlaytime() {
                return playtime;
            }

            public void setPlaytime(String playtime) {
                this.playtime = playtime;
            }

            public String getPlaytimenum() {
                return playtimenum;
            }

            public void setPlaytimenum(String playtimenum) {
                this.playtimenum = playtimenum;
            }

            public String getCommentnum() {
                return commentnum;
            }

            public void setCommentnum(String commentnum) {
                this.commentnum = commentnum;
            }

            public String getType() {
                return type;
            }

            public void setType(String type) {
                this.type = type;
            }

            public String getIsbuy() {
                return isbuy;
            }

            public void setIsbuy(String isbuy) {
                this.isbuy = isbuy;
            }

            public String getUploadtime() {
                return uploadtime;
            }

            public void setUploadtime(String uploadtime) {
                this.uploadtime = uploadtime;
            }

            public String getIsoffline() {
                return isoffline;
            }

            public void setIsoffline(String isoffline) {
                this.isoffline = isoffline;
            }

            public String getSort() {
                return sort;
            }

            public void setSort(String sort) {
                this.sort = sort;
            }

            public List<FileinfoBean> getFileinfo() {
                return fileinfo;
            }

            public void setFileinfo(List<FileinfoBean> fileinfo) {
                this.fileinfo = fileinfo;
            }

            /**
             * One file of a playlist entry: its key, size text and url, all strings with no
             * checks.
             */
            public static class FileinfoBean {

                private String audiokey;
                /**
                 * Text, so "2048".compareTo("512") is negative because '2' comes before '5'; parse
                 * before comparing sizes.
                 */
                private String filesize;
                private String url;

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

                public String getUrl() {
                    return url;
                }

                public void setUrl(String url) {
                    this.url = url;
                }
            }
        }
    }
}
