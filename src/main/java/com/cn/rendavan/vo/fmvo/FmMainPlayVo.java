/*
 * Models a playback-page response as a tree of static nested beans. The envelope's DataBean holds
 * one audio, one album and one anchor bean, a typed recommendation list and two wildcard lists,
 * and the audio bean in turn holds subtitle data with per-line entries. The beans are filled and
 * read only through setters and getters. The few with logic replace null with a fixed value in
 * both setter and getter (sharefileurl with an empty string, timeflag and dlength with "0.00"), so
 * those getters return non-null even before any setter runs. Counters and flags mix types: some
 * are int and read 0 when unset, while similar-looking ones are Strings that read null.
 * Serializing an instance also requires that the List implementations and their elements be
 * serializable, which the wildcard lists do not enforce.
 */
package com.cn.rendavan.vo.fmvo;

import java.io.Serializable;
import java.util.List;

/**
 * Envelope with a String status code, a message and one DataBean. The nested types also
 * implement Serializable.
 */
public class FmMainPlayVo implements Serializable{
    /**
     * Fixed stream version for Java serialization; changing it makes previously serialized
     * FmMainPlayVo data fail to deserialize with InvalidClassException. The nested classes declare
     * none, so their IDs are computed from their structure and shift whenever that structure
     * changes.
     */
    private static final long serialVersionUID = -7779900612021533510L;

    /**
     * code and msg are Strings with no parsing; both read null until set.
     */
    private String code;
    private DataBean data;
    private String msg;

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
     * Static nested, so it can be created without an envelope, as new FmMainPlayVo.DataBean().
     */
    public static class DataBean implements Serializable {

        /**
         * audiodata, albumdata and anchordata read null until set, so callers must check them
         * before reaching in. For example, getData().getAudiodata().getFileurl() throws
         * NullPointerException when the audio bean was never set.
         */
        private AudiodataBean audiodata;
        private AlbumdataBean albumdata;
        /**
         * Wildcard element type: code reading commentlist gets elements only as Object, and
         * through this reference it can add nothing but null. The concrete element type is
         * whatever list the setter was given.
         */
        private List<?> commentlist;
        /**
         * runningtime is a String with no format check.
         */
        private String runningtime;
        private AnchordataBean anchordata;//主播信息
        /**
         * recommendlist is typed, unlike commentlist and playlist, so its elements come back as
         * RecommendlistBean without casts.
         */
        private List<RecommendlistBean> recommendlist;
        /**
         * Same wildcard typing as commentlist.
         */
        private List<?> playlist;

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

        public List<?> getPlaylist() {
            return playlist;
        }

        public void setPlaylist(List<?> playlist) {
            this.playlist = playlist;
        }


        /**
         * Anchor summary. Unlike FmFullVo.DataBean, this type is static and Serializable, and it
         * shares only anchorname and anthordesc with that class's fields.
         */
        public static class AnchordataBean implements Serializable {

            private String anchorid;
            private String uid;
            private String anchorname;
            private String anthordesc;
            /**
             * playnum and follownum are int and read 0 when never set. AlbumdataBean.playnum and
             * RecommendlistBean.playnum are Strings that read null, so moving values between them
             * needs explicit parsing or formatting.
             */
            private int playnum;
            private int follownum;
            private String anchorheader;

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

            public int getPlaynum() {
                return playnum;
            }

            public void setPlaynum(int playnum) {
                this.playnum = playnum;
            }

            public int getFollownum() {
                return follownum;
            }

            public void setFollownum(int follownum) {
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
         * Album details. Flags such as isvip, isbuy, isrefund, isupdate and issubscribe are
         * Strings, so checks compare text values and must handle null.
         */
        public static class AlbumdataBean implements Serializable {
            /**
             * isupdatecontent : 专辑内容是否更新  1 更新状态
             * type  0  后台查询 接受建议的节目类型 1 接受建议固定新闻专辑id得到字段  2 接受听写用户答题口语专辑专辑id得到字段
             * studycount 听写人数
             */

            private String isvip;
            private String vipimage;
            private String albumid;
            private String name;
            private String image;
            private String playnum;
            private String subscribenum;
            private String albumprice;
            private String isbuy;
            private String isrefund;
            private String albumdesc;
            private String isupdate;
            private String issubscribe;
            /**
             * isupdatecontent and studycount are Strings, so the values in the note above are
             * compared as text and are not validated on set.
             */
            private String isupdatecontent;
            private String studycount;
            /**
             * type is an int (0 when unset), while AudiodataBean.type and RecommendlistBean.type
             * are Strings. setType does not restrict the value to those listed in the note above.
             */
            private int type;
            private String langname;

            /**
             * Holds AlbumcategorylistBean elements. That class differs from RecommendlistBean's
             * AlbumcategorylistBeanX even though both carry id and name, so a list of one cannot
             * be assigned to the other.
             */
            private List<AlbumcategorylistBean> albumcategorylist;

            public String getIsupdatecontent() {
                return isupdatecontent;
            }

            public void setIsupdatecontent(String isupdatecontent) {
                this.isupdatecontent = isupdatecontent;
            }

            public String getLangname() {
                return langname;
            }

            public void setLangname(String langname) {
                this.langname = langname;
            }

            public String getStudycount() {
                return studycount;
            }

            public void setStudycount(String studycount) {
                this.studycount = studycount;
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

            public String getAlbumprice() {
                return albumprice;
            }

            public void setAlbumprice(String albumprice) {
                this.albumprice = albumprice;
            }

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


            public int getType() {
                return type;
            }

            public void setType(int type) {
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
             * Carries only id and name, both Strings that read null until set.
             */
            public static class AlbumcategorylistBean implements Serializable {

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
         * Single-track data, the largest bean. It mixes String fields with int fields for
         * questions and the editor, plus one nested LyricdataBean.
         */
        public static class AudiodataBean implements Serializable {
            /**
             * programdesc : 节目附加简介
             * auditionedsec : 试听多少秒  为0 是不能进行试听 其他是具体的数值多少秒
             */

            private String type;
            private String islike;
            /**
             * playtimenum and lastplaysec are Strings, so any arithmetic on play position needs
             * parsing first and must handle null.
             */
            private String playtimenum;
            private String audioid;
            private String fileurl;
            private String filesize;
            private String isoffline;
            private String lastplaysec;
            private String sort;
            private String audiotitle;
            private String audiokey;
            private String playnum;
            private String programdesc;
            /**
             * auditionedsec is an int, so a bean that was never given this value reads 0 and
             * cannot be told apart from one explicitly set to 0.
             */
            private int auditionedsec;
            private String isbuy;
            private String commentcount;
            /**
             * likecount is an int but commentcount is a String, so the two counters need different
             * handling when displayed or incremented.
             */
            private int likecount;
            private String sha1id;//音频的签名id 即相对录制中的audiosign
            private String sharelink; //分享链接
            /**
             * lyricdata is null until set. Only its nested ListBean normalises nulls; the
             * LyricdataBean fields themselves do not.
             */
            private LyricdataBean lyricdata;
            private String asksubtitles;//听写用户答题
            private String asktranslate;//听写用户答题
            private String mylyricdesc;//字幕反馈内容
            private String mylyricdata;//我的字幕
            private  String updateaudionum ;//新版录制用于音频更新需要传值
            private String sharefileurl ;//音频分享链接

            /**
             * These ints read 0 when unset, and their setters store any int without range checks.
             */
            private int asksubtitles_id;//字幕是否有权限编辑问答题
            private int asktranslate_id;//翻译是否有权限编辑问答题
            /**
             * asksubtitles_status, asktranslate_status, ask_edit_type and ask_type read 0 when
             * unset. That is one of the states their comments list, so an unset bean looks the
             * same as one set to 0.
             */
            private int asksubtitles_status;//字幕 本期是否已经答题 0 否 1是
            private int asktranslate_status;//翻译 本期是否已经答题 0 否 1是
            private int ask_edit_type;//字幕编辑器 0 课代表 1 听写版
            private int ask_type;//字幕编辑器mp3时 是否显示字幕反馈 0 否 1是
            /**
             * scheduleplan is a free String; nothing in this bean parses it.
             */
            private String scheduleplan;

            public int getAsk_edit_type() {
                return ask_edit_type;
            }

            public void setAsk_edit_type(int ask_edit_type) {
                this.ask_edit_type = ask_edit_type;
            }

            public int getAsk_type() {
                return ask_type;
            }

            public void setAsk_type(int ask_type) {
                this.ask_type = ask_type;
            }

            public int getAsksubtitles_id() {
                return asksubtitles_id;
            }

            public int getAsksubtitles_status() {
                return asksubtitles_status;
            }

            public void setAsksubtitles_status(int asksubtitles_status) {
                this.asksubtitles_status = asksubtitles_status;
            }

            public int getAsktranslate_status() {
                return asktranslate_status;
            }

            public void setAsktranslate_status(int asktranslate_status) {
                this.asktranslate_status = asktranslate_status;
            }

            public void setAsksubtitles_id(int asksubtitles_id) {
                this.asksubtitles_id = asksubtitles_id;
            }

            public int getAsktranslate_id() {
                return asktranslate_id;
            }

            public void setAsktranslate_id(int asktranslate_id) {
                this.asktranslate_id = asktranslate_id;
            }

            public String getAsksubtitles() {
                return asksubtitles;
            }

            public void setAsksubtitles(String asksubtitles) {
                this.asksubtitles = asksubtitles;
            }

            public String getAsktranslate() {
                return asktranslate;
            }

            public void setAsktranslate(String asktranslate) {
                this.asktranslate = asktranslate;
            }

            public String getMylyricdesc() {
                return mylyricdesc;
            }

            public String getMylyricdata() {
                return mylyricdata;
            }

            public void setMylyricdesc(String mylyricdesc) {
                this.mylyricdesc = mylyricdesc;
            }

            /**
             * Maps a null field to "", so this getter returns a non-null String even on a fresh
             * bean whose setter never ran. For example, after setSharefileurl(null) it returns "",
             * while getSharelink() returns null after setSharelink(null).
             */
            public String getSharefileurl() {
                return sharefileurl==null?"":sharefileurl;
            }

            /**
             * Stores "" in place of null; any other value, including blanks, is kept exactly as
             * given.
             */
            public void setSharefileurl(String sharefileurl) {
                this.sharefileurl = sharefileurl==null?"":sharefileurl;
            }

            public String getSha1id() {
                return sha1id;
            }

            public void setSha1id(String sha1id) {
                this.sha1id = sha1id;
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

            /**
             * fileurl is stored and returned unchanged, with no null replacement as in
             * sharefileurl.
             */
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

            public int getAuditionedsec() {
                return auditionedsec;
            }

            public void setAuditionedsec(int auditionedsec) {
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

            public String getSort() {
                return sort;
            }

            public void setSort(String sort) {
                this.sort = sort;
            }

            public String getCommentcount() {
                return commentcount;
            }

            public void setCommentcount(String commentcount) {
                this.commentcount = commentcount;
            }

            public int getLikecount() {
                return likecount;
            }

            public void setLikecount(int likecount) {
                this.likecount = likecount;
            }

            public String getIslike() {
                return islike;
            }

            public void setIslike(String islike) {
                this.islike = islike;
            }

            public String getPlaytimenum() {
                return playtimenum;
            }

            public void setPlaytimenum(String playtimenum) {
                this.playtimenum = playtimenum;
            }

            public String getLastplaysec() {
                return lastplaysec;
            }

            public void setLastplaysec(String lastplaysec) {
                this.lastplaysec = lastplaysec;
            }

            public String getSharelink() {
                return sharelink;
            }

            public void setSharelink(String sharelink) {
                this.sharelink = sharelink;
            }

            public LyricdataBean getLyricdata() {
                return lyricdata;
            }

            public void setLyricdata(LyricdataBean lyricdata) {
                this.lyricdata = lyricdata;
            }

            /**
             * Subtitle container: timelist holds String entries and list holds per-line ListBean
             * objects. Nothing here keeps the two lists the same length or in matching order.
             */
            public static class LyricdataBean implements Serializable {
                /**
                 * fanyi : 是否开启翻译 1为开启 2为没有开启
                 */

                private String isopenlyric;
                /**
                 * fanyi is a String, so the values in the note above are compared as text;
                 * setFanyi accepts any String.
                 */
                private String fanyi;
                /**
                 * timelist and list are stored by reference and read null until set, so an empty
                 * subtitle and a missing one look different to callers.
                 */
                private List<String> timelist;
                private List<ListBean> list;

                public String getIsopenlyric() {
                    return isopenlyric;
                }

                public void setIsopenlyric(String isopenlyric) {
                    this.isopenlyric = isopenlyric;
                }

                public String getFanyi() {
                    return fanyi;
                }

                public void setFanyi(String fanyi) {
                    this.fanyi = fanyi;
                }

                public List<String> getTimelist() {
                    return timelist;
                }

                public void setTimelist(List<String> timelist) {
                    this.timelist = timelist;
                }

                public List<ListBean> getList() {
                    return list;
                }

                public void setList(List<ListBean> list) {
                    this.list = list;
                }

                /**
                 * One subtitle line. Its text fields are plain Strings and its boolean flags
                 * default to false, while timeflag and dlength are normalised so they read "0.00"
                 * instead of null.
                 */
                public static class ListBean implements Serializable {

                    /**
                     * date, contents and contentsfy are stored as given with no trimming or null
                     * replacement.
                     */
                    private String date;
                    private String timeflag;
                    private String contents;
                    private String contentsfy;
                    private String dlength;
                    /**
                     * The boolean accessors follow the JavaBeans is/set pattern, so introspection
                     * sees properties named over, start, end, change and edited, while the fields
                     * are named isOver, isStart and so on. A tool that maps by field name and one
                     * that maps by accessor therefore use different keys.
                     */
                    private  boolean isOver;
                    private  boolean isStart;
                    private  boolean isEnd;
                    private  boolean isChange;
                    private  boolean isEdited;//是否编辑过
                    /**
                     * changText is a separate String from contents, and setting one does not
                     * update the other.
                     */
                    private  String changText;

                    public boolean isOver() {
                        return isOver;
                    }

                    public void setOver(boolean over) {
                        isOver = over;
                    }

                    public boolean isStart() {
                        return isStart;
                    }

                    public void setStart(boolean start) {
                        isStart = start;
                    }

                    public boolean isEnd() {
                        return isEnd;
                    }

                    public void setEnd(boolean end) {
                        isEnd = end;
                    }

                    public boolean isChange() {
                        return isChange;
                    }

                    public void setChange(boolean change) {
                        isChange = change;
                    }

                    public boolean isEdited() {
                        return isEdited;
                    }

                    public void setEdited(boolean edited) {
                        isEdited = edited;
                    }

                    public String getChangText() {
                        return changText;
                    }

                    public void setChangText(String changText) {
                        this.changText = changText;
                    }

                    public String getDate() {
                        return date;
                    }

                    public void setDate(String date) {
                        this.date = date;
                    }

                    /**
                     * Returns "0.00" when the field is null, which includes a bean whose setter
                     * never ran, so callers get a non-null String. The value is not checked to be
                     * numeric: after setTimeflag("abc") this returns "abc".
                     */
                    public String getTimeflag() {
                        return timeflag==null?"0.00":timeflag;
                    }

                    /**
                     * Null is replaced with "0.00" on the way in too, so the field holds null only
                     * before the first set.
                     */
                    public void setTimeflag(String timeflag) {
                        this.timeflag = timeflag==null?"0.00":timeflag;
                    }

                    public String getContents() {
                        return contents;
                    }

                    public void setContents(String contents) {
                        this.contents = contents;
                    }

                    public String getContentsfy() {
                        return contentsfy;
                    }

                    public void setContentsfy(String contentsfy) {
                        this.contentsfy = contentsfy;
                    }

                    /**
                     * Same null handling as timeflag: an unset or null dlength reads "0.00", and
                     * any other String comes back exactly as stored.
                     */
                    public String getDlength() {
                        return dlength==null?"0.00":dlength;
                    }

                    public void setDlength(String dlength) {
                        this.dlength = dlength==null?"0.00":dlength;
                    }
                }
            }
        }

        /**
         * One recommended item. It repeats album-style fields from AlbumdataBean, but all of them
         * are Strings here, including type, and it adds anchor fields, update info and tags.
         */
        public static class RecommendlistBean implements Serializable {
            /*
                专辑类型 resourcetype   播放时需要传递过去
                内容类型 type  0 专辑 1 单条
                isupdate  是否更新  1 更新中
            */
            private String albumid;
            private String name;
            private String image;
            private String playnum;
            private String subscribenum;
            private String updateaudionum;
            /**
             * updatetime is a String, so this bean does no date parsing or time-zone handling.
             */
            private String updatetime;
            private String issubscribe;
            private String anchorname;
            private String isupdate;
            private String anchorheader;
            private String type;  //内容类型 0 专辑 1 单条
            /**
             * resourcetype is stored as a String and compared as text; the setter does not turn
             * unlisted values into 0.
             */
            private String resourcetype; // FM专辑场景  1 提分教练 2 随身英语 3 公益课  剩下0 播放器
            private String isvip;
            private String vipimage;
            private String isbuy;//专辑是否购买
            private List<AlbumcategorylistBeanX> albumcategorylist;
            /**
             * tags is a List<String> stored by reference and reads null until set.
             */
            private List<String> tags;
            public List<String> getTags() {
                return tags;
            }
            public void setTags(List<String> tags) {
                this.tags = tags;
            }
            public String getAnchorname() {
                return anchorname;
            }

            public String getIsupdate() {
                return isupdate;
            }

            public void setIsupdate(String isupdate) {
                this.isupdate = isupdate;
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

            public String getResourcetype() {
                return resourcetype;
            }

            public void setResourcetype(String resourcetype) {
                this.resourcetype = resourcetype;
            }

            public String getType() {
                return type;
            }

            public void setType(String type) {
                this.type = type;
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
             * Has the same two String fields as AlbumcategorylistBean but is a distinct class, so
             * converting between them means copying id and name one field at a time.
             */
            public static class AlbumcategorylistBeanX implements Serializable {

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
    }
}
