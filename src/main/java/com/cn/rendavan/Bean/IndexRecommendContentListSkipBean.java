/*
 * Holds a paged list of content items in a response-shaped wrapper: a String code and message
 * around a DataBean, which carries page and pagesum counters, a type, a title and a list of
 * ListBean items. ListBean implements MultiItemEntity from the imported adapter library, so a
 * multi-item adapter can ask each item for its view type through getItemType, which returns the
 * itemType field and not the separate type field. Many String fields in ListBean and its nested
 * beans go through accessors that turn null into an empty string, and the fileinfo and
 * albumcategorylist getters turn null into a new empty list, while other fields are returned
 * exactly as stored. The classes only hold state; no method validates values or keeps one field in
 * step with another, and calls can come in any order.
 */
package com.cn.rendavan.Bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * Outer wrapper whose accessors substitute no defaults, so getData returns null until setData is
 * given a value, and a caller reaching items through getData().getList() has to check both steps
 * for null.
 */
public class IndexRecommendContentListSkipBean {

    /**
     * Kept as a String rather than a number, so checking it against a status value means comparing
     * text with equals; == on strings compares references and can fail for equal text.
     */
    private String code;
    private String msg;
    /**
     * The only link to the page data; no default object is created, so it stays null when never
     * set.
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
     * Static nested class, so it can be created without an IndexRecommendContentListSkipBean
     * instance; its fields are plain values with no checks between them.
     */
    public static class DataBean {

        /**
         * page and pagesum are independent ints; nothing here keeps page within 0..pagesum, and a
         * value of 0 reads the same whether it was set to 0 or never set.
         */
        private int page;
        private int pagesum;
        /**
         * Separate from ListBean.type and ListBean.itemType; setting this value changes neither.
         */
        private int type;
        private String title;
        /**
         * May hold null, and getList hands it back unchanged, unlike ListBean's fileinfo and
         * albumcategorylist getters which swap null for an empty list.
         */
        private List<ListBean> list;

        public int getPage() {
            return page;
        }

        public void setPage(int page) {
            this.page = page;
        }

        public int getPagesum() {
            return pagesum;
        }

        public void setPagesum(int pagesum) {
            this.pagesum = pagesum;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        /**
         * Returns the stored reference itself, so adding or removing items through it changes this
         * DataBean's list directly.
         */
        public List<ListBean> getList() {
            return list;
        }

        /**
         * Stores the given reference without copying it, so later changes to the caller's list
         * show up here as well.
         */
        public void setList(List<ListBean> list) {
            this.list = list;
        }

        /**
         * One row of content that also implements MultiItemEntity, the interface the library's
         * multi-item adapter uses to read a per-row view type. Some fields are declared after
         * their accessors or far from them; Java resolves fields regardless of their position in
         * the class, so their placement carries no meaning.
         */
        public static class ListBean implements MultiItemEntity {

            /**
             * Fields of an interface are implicitly public, static and final, so these are
             * compile-time constants usable as itemType values. ONE is 0, the same as an int
             * field's default, so an item whose setItemType was never called reports ONE.
             */
            public interface  MultiTypeCommon{
                int ONE = 0;
                int TWO = 1;
                int THREE = 2;
            }

            /**
             * id, name and image are returned exactly as stored, so they can be null, unlike the
             * many fields further down whose accessors swap null for an empty string.
             */
            private String id;
            private String name;
            private String image;
            /**
             * Int fields like status read 0 when never assigned, so 0 cannot be told apart from a
             * missing value.
             */
            private int status;
            /**
             * Count-like values such as albumcount, videocount and subscribenum are Strings whose
             * getters return an empty string for null; a caller that parses one, for example
             * Integer.parseInt(getAlbumcount()), gets NumberFormatException on that empty string
             * and needs to guard for it.
             */
            private String albumcount;
            private String videocount;
            private String updateaudionum;
            private String updatetime;
            private String subscribenum;
            private String issubscribe;
            private String anchorheader;
            private String anchorid;
            private String anchorname;
            private String uploadtimenum;
            private String playtime;
            private String uploadtime;
            private String albumid;
            private String videotime;
            /**
             * buyprogess and buyremindernum are plain ints with no range check; any int, negatives
             * included, is stored as given.
             */
            private int buyprogess;
            private int buyremindernum;
            private String originalprice;
            /**
             * These four ints (pindanstatus through pricetype) are read and written raw, have no
             * declared set of allowed values, and default to 0.
             */
            private int pindanstatus;
            private int originaltext_buytype;
            private int originaltext_freetype;
            private int pricetype;
            /**
             * synopsis, finish, finishtime, resourcetype and vipimage are returned as stored and
             * may be null, while pindanprice and updatetimenum below use the null-to-empty rule.
             */
            private String synopsis;
            private String finish;
            private String finishtime;
            private String resourcetype;
            private String vipimage;
            private int free;
            private String pindanprice;
            private String updatetimenum;
            /**
             * Read by getItemType to choose the row's view type; MultiTypeCommon lists 0, 1 and 2,
             * though the setter accepts any int.
             */
            private int itemType;
            /**
             * Nested parameter object returned as stored; no empty instance is created, so
             * getPostgraduate_param().getLink() needs a null check on the first call.
             */
            private PostGraduateParamBean postgraduate_param;

            public PostGraduateParamBean getPostgraduate_param() {
                return postgraduate_param;
            }

            public void setPostgraduate_param(PostGraduateParamBean postgraduate_param) {
                this.postgraduate_param = postgraduate_param;
            }

            public PracticeParamBean getPractice_param() {
                return practice_param;
            }

            public void setPractice_param(PracticeParamBean practice_param) {
                this.practice_param = practice_param;
            }

            /**
             * Declared after its accessors above; like postgraduate_param it is never replaced
             * with a default instance, so the getter can return null.
             */
            private PracticeParamBean practice_param;
            /**
             * In this group only portrait, kktime and time have accessors that swap null for an
             * empty string; sharetext, tag, link and price are returned as stored.
             */
            private String sharetext;
            private String tag;
            private String link;
            private String portrait;
            private String kktime;
            private String time;
            private int buynum;
            private String price;
            private int num;
            /**
             * The item's own type value. getItemType never reads it, so changing type does not
             * change how a multi-item adapter lays out the row; that is driven only by itemType.
             */
            private int type;

            public String getSentenceparam() {
                return sentenceparam;
            }

            public void setSentenceparam(String sentenceparam) {
                this.sentenceparam = sentenceparam;
            }

            /**
             * Stored and returned unchanged; no parsing of its content happens here.
             */
            private String sentenceparam;

            private int isaudition;

            public int getIsaudition() {
                return isaudition;
            }

            public void setIsaudition(int isaudition) {
                this.isaudition = isaudition;
            }

            /**
             * Returned as stored, so getPunchclassparam() can be null, and its url is also
             * returned raw, so both levels need null checks.
             */
            private PunchclassparamBean punchclassparam;

            public PunchclassparamBean getPunchclassparam() {
                return punchclassparam;
            }

            public void setPunchclassparam(PunchclassparamBean punchclassparam) {
                this.punchclassparam = punchclassparam;
            }

            /**
             * closetime and isknowpercent have null-safe accessors; contentid, tips, viewnum and
             * exptext do not, and the ints limi through studytype default to 0.
             */
            private String closetime;
            private String contentid;
            private int limi;
            private int islook;
            private int viplook;
            private int isfollow;
            private int studytype;
            private String isknowpercent;
            /**
             * portraitlist and tags come back exactly as stored, possibly null, unlike fileinfo
             * and albumcategorylist whose getters return an empty list instead.
             */
            private List<String> portraitlist;
            private List<String> tags;
            private String tips;
            private String viewnum;
            private String exptext;


            public String getLink() {
                return link;
            }

            public void setLink(String link) {
                this.link = link;
            }

            public String getContentid() {
                return contentid;
            }

            public void setContentid(String contentid) {
                this.contentid = contentid;
            }

            /**
             * contenttype is an int that reads 0 when never set; nothing maps it to itemType, so
             * setting it does not affect the row's view type.
             */
            public int getContenttype() {
                return contenttype;
            }

            public void setContenttype(int contenttype) {
                this.contenttype = contenttype;
            }

            private int contenttype;//内容类型

            private int assigntype;//坐席分配

            /**
             * Plain int accessor; no relation to moreassigntype is enforced, and either can be set
             * without the other.
             */
            public int getAssigntype() {
                return assigntype;
            }

            public void setAssigntype(int assigntype) {
                this.assigntype = assigntype;
            }

            public int getMoreassigntype() {
                return moreassigntype;
            }

            public void setMoreassigntype(int moreassigntype) {
                this.moreassigntype = moreassigntype;
            }

            private int moreassigntype;//系列坐席分配

            /**
             * Required by MultiItemEntity; the adapter calls it per position to pick the view
             * type, so its result decides which layout the row gets. It returns the field as is,
             * with no fallback for values outside MultiTypeCommon.
             */
            @Override
            public int getItemType() {
                return itemType;
            }

            /**
             * The only way here to change the view type. For an item already shown, the list
             * reflects the new type only after the adapter is notified that the item changed.
             */
            public void setItemType(int itemType) {
                this.itemType = itemType;
            }

            /**
             * A long, while updatetime and updatetimenum are Strings; the three are stored
             * separately and nothing converts between them or keeps them consistent.
             */
            private long updatetimestamp;
            public long getUpdatetimestamp() {
                return updatetimestamp;
            }

            public void setUpdatetimestamp(long updatetimestamp) {
                this.updatetimestamp = updatetimestamp;
            }

            /**
             * Raw String with no null substitution, unlike updatetime.
             */
            private String isupdate;

            public String getIsupdate() {
                return isupdate;
            }

            public void setIsupdate(String isupdate) {
                this.isupdate = isupdate;
            }

            public int getOriginaltext_buytype() {
                return originaltext_buytype;
            }

            public void setOriginaltext_buytype(int originaltext_buytype) {
                this.originaltext_buytype = originaltext_buytype;
            }

            public int getOriginaltext_freetype() {
                return originaltext_freetype;
            }

            public void setOriginaltext_freetype(int originaltext_freetype) {
                this.originaltext_freetype = originaltext_freetype;
            }



            /**
             * The matching setter sits further down; pricetype is a plain int defaulting to 0.
             */
            public int getPricetype() {
                return pricetype;
            }

            /**
             * isend is an int, while starttime and endtime are Strings returned raw; nothing here
             * parses the times or checks that the start precedes the end.
             */
            private int isend;
            private String endtime;
            private String starttime;

            public int getIsend() {
                return isend;
            }

            public void setIsend(int isend) {
                this.isend = isend;
            }

            public String getEndtime() {
                return endtime;
            }

            public void setEndtime(String endtime) {
                this.endtime = endtime;
            }

            public String getStarttime() {
                return starttime;
            }

            public void setStarttime(String starttime) {
                this.starttime = starttime;
            }

            /**
             * Returned as stored, possibly null.
             */
            private String cornermark;

            public String getCornermark() {
                return cornermark;
            }

            public void setCornermark(String cornermark) {
                this.cornermark = cornermark;
            }

            /**
             * presaleprice sits beside price, originalprice, pindanprice and setprice; only the
             * originalprice and pindanprice accessors substitute an empty string for null, so
             * price-like fields differ in how a missing value reads.
             */
            private String presaleprice;

            public String getPresaleprice() {
                return presaleprice;
            }

            public void setPresaleprice(String presaleprice) {
                this.presaleprice = presaleprice;
            }

            public void setPricetype(int pricetype) {
                this.pricetype = pricetype;
            }

            public String getSynopsis() {
                return synopsis;
            }

            public void setSynopsis(String synopsis) {
                this.synopsis = synopsis;
            }

            public List<String> getPortraitlist() {
                return portraitlist;
            }

            public void setPortraitlist(List<String> portraitlist) {
                this.portraitlist = portraitlist;
            }

            public List<String> getTags() {
                return tags;
            }

            public void setTags(List<String> tags) {
                this.tags = tags;
            }

            public String getFinish() {
                return finish;
            }

            public void setFinish(String finish) {
                this.finish = finish;
            }

            public String getFinishtime() {
                return finishtime;
            }

            public void setFinishtime(String finishtime) {
                this.finishtime = finishtime;
            }

            public String getResourcetype() {
                return resourcetype;
            }

            public void setResourcetype(String resourcetype) {
                this.resourcetype = resourcetype;
            }

            public String getVipimage() {
                return vipimage;
            }

            public void setVipimage(String vipimage) {
                this.vipimage = vipimage;
            }

            /**
             * A long defaulting to 0 when never set; no unit and no comparison with the current
             * time appear here.
             */
            private long expiretime;

            public long getExpiretime() {
                return expiretime;
            }

            public void setExpiretime(long expiretime) {
                this.expiretime = expiretime;
            }

            public int getFree() {
                return free;
            }

            public void setFree(int free) {
                this.free = free;
            }

            /**
             * Returns an empty string when the field is null. The setter already stores "" for
             * null, but a field never filled, or filled without calling the setter, is still null,
             * so the getter repeats the check. Example: on a fresh ListBean getPindanprice()
             * returns "", and getPindanprice().isEmpty() is true.
             */
            public String getPindanprice() {
                return pindanprice == null ? "" : pindanprice;
            }

            /**
             * Normalises null to "" on the way in, so after this call the field is never null.
             */
            public void setPindanprice(String pindanprice) {
                this.pindanprice = pindanprice == null ? "" : pindanprice;
            }

            public String getUpdatetimenum() {
                return updatetimenum == null ? "" : updatetimenum;
            }

            public void setUpdatetimenum(String updatetimenum) {
                this.updatetimenum = updatetimenum == null ? "" : updatetimenum;
            }

            /**
             * A missing count reads as "", not "0", so code that shows or adds counts has to
             * handle the empty string itself.
             */
            public String getAlbumcount() {
                return albumcount == null ? "" : albumcount;
            }

            public void setAlbumcount(String albumcount) {
                this.albumcount = albumcount == null ? "" : albumcount;
            }

            public String getVideocount() {
                return videocount == null ? "" : videocount;
            }

            public void setVideocount(String videocount) {
                this.videocount = videocount == null ? "" : videocount;
            }

            public String getUpdateaudionum() {
                return updateaudionum == null ? "" : updateaudionum;
            }

            public void setUpdateaudionum(String updateaudionum) {
                this.updateaudionum = updateaudionum == null ? "" : updateaudionum;
            }

            public String getUpdatetime() {
                return updatetime == null ? "" : updatetime;
            }

            public void setUpdatetime(String updatetime) {
                this.updatetime = updatetime == null ? "" : updatetime;
            }

            public String getSubscribenum() {
                return subscribenum == null ? "" : subscribenum;
            }

            public void setSubscribenum(String subscribenum) {
                this.subscribenum = subscribenum == null ? "" : subscribenum;
            }

            public String getIssubscribe() {
                return issubscribe == null ? "" : issubscribe;
            }

            public void setIssubscribe(String issubscribe) {
                this.issubscribe = issubscribe == null ? "" : issubscribe;
            }

            public String getAnchorheader() {
                return anchorheader == null ? "" : anchorheader;
            }

            public void setAnchorheader(String anchorheader) {
                this.anchorheader = anchorheader == null ? "" : anchorheader;
            }

            public String getAnchorid() {
                return anchorid == null ? "" : anchorid;
            }

            public void setAnchorid(String anchorid) {
                this.anchorid = anchorid == null ? "" : anchorid;
            }

            public String getUploadtimenum() {
                return uploadtimenum == null ? "" : uploadtimenum;
            }

            public void setUploadtimenum(String uploadtimenum) {
                this.uploadtimenum = uploadtimenum == null ? "" : uploadtimenum;
            }

            public String getPlaytime() {
                return playtime == null ? "" : playtime;
            }

            public void setPlaytime(String playtime) {
                this.playtime = playtime == null ? "" : playtime;
            }

            public String getUploadtime() {
                return uploadtime == null ? "" : uploadtime;
            }

            public void setUploadtime(String uploadtime) {
                this.uploadtime = uploadtime == null ? "" : uploadtime;
            }

            /**
             * The albumname field is declared further down; this getter and its setter use the
             * same null-to-empty rule as albumid.
             */
            public String getAlbumname() {
                return albumname == null ? "" : albumname;
            }

            public void setAlbumname(String albumname) {
                this.albumname = albumname == null ? "" : albumname;
            }

            /**
             * Returns the ParamBean as stored; although getParamid inside it is null-safe, the
             * ParamBean reference itself can be null.
             */
            public ParamBean getParam() {
                return param;
            }

            public void setParam(ParamBean param) {
                this.param = param;
            }

            private String albumname;

            private ParamBean param;

            public String getAlbumid() {
                return albumid == null ? "" : albumid;
            }

            public void setAlbumid(String albumid) {
                this.albumid = albumid == null ? "" : albumid;
            }

            /**
             * Declared here, read and written through the null-to-empty accessors further down.
             */
            private String bind_video_id;

            /**
             * When the field is null this builds a new empty ArrayList on every call without
             * storing it, so two calls return different lists and items added to the returned list
             * are lost; store a list with setFileinfo first if it must be filled in place. When
             * the field is set, the stored list itself is returned.
             */
            public List<FileinfoBean> getFileinfo() {
                return fileinfo == null ? new ArrayList<>() : fileinfo;
            }

            public String getCreatetime() {
                return createtime == null ? "" : createtime;
            }

            public void setCreatetime(String createtime) {
                this.createtime = createtime == null ? "" : createtime;
            }

            private String createtime;

            /**
             * Stores the reference as given, null included; the getter, not this setter, hides a
             * null list.
             */
            public void setFileinfo(List<FileinfoBean> fileinfo) {
                this.fileinfo = fileinfo;
            }

            private List<FileinfoBean> fileinfo;

            public String getVideotime() {
                return videotime == null ? "" : videotime;
            }

            public void setVideotime(String videotime) {
                this.videotime = videotime == null ? "" : videotime;
            }

            public int getBuyprogess() {
                return buyprogess;
            }

            public void setBuyprogess(int buyprogess) {
                this.buyprogess = buyprogess;
            }

            public int getBuyremindernum() {
                return buyremindernum;
            }

            public void setBuyremindernum(int buyremindernum) {
                this.buyremindernum = buyremindernum;
            }

            /**
             * Null-safe, unlike getPrice, so the two can differ for a missing value: getPrice()
             * may be null while getOriginalprice() is "".
             */
            public String getOriginalprice() {
                return originalprice == null ? "" : originalprice;
            }

            public void setOriginalprice(String originalprice) {
                this.originalprice = originalprice == null ? "" : originalprice;
            }

            public int getPindanstatus() {
                return pindanstatus;
            }

            public void setPindanstatus(int pindanstatus) {
                this.pindanstatus = pindanstatus;
            }

            public String getBind_video_id() {
                return bind_video_id == null ? "" : bind_video_id;
            }

            public void setBind_video_id(String bind_video_id) {
                this.bind_video_id = bind_video_id == null ? "" : bind_video_id;
            }

            public String getGoldlimittime() {
                return goldlimittime == null ? "" : goldlimittime;
            }

            public void setGoldlimittime(String goldlimittime) {
                this.goldlimittime = goldlimittime == null ? "" : goldlimittime;
            }

            public String getGoldnum() {
                return goldnum == null ? "" : goldnum;
            }

            public void setGoldnum(String goldnum) {
                this.goldnum = goldnum == null ? "" : goldnum;
            }

            /**
             * Both are read through the null-to-empty accessors declared just above.
             */
            private String goldlimittime;
            private String goldnum;

            public String getIntroduction() {
                return introduction == null ? "" : introduction;
            }

            public void setIntroduction(String introduction) {
                this.introduction = introduction == null ? "" : introduction;
            }

            /**
             * dumptype and paytype are raw ints defaulting to 0; no set of allowed values is
             * defined for them.
             */
            public int getDumptype() {
                return dumptype;
            }

            public void setDumptype(int dumptype) {
                this.dumptype = dumptype;
            }

            public int getType() {
                return type;
            }

            public void setType(int type) {
                this.type = type;
            }

            public int getPaytype() {
                return paytype;
            }

            public void setPaytype(int paytype) {
                this.paytype = paytype;
            }

            private int dumptype;
            private int paytype;
            private String introduction;
            private String url;

            /**
             * Returns "" when no url is set, so code expecting a usable URL still needs an
             * emptiness check; a null check alone will not catch it.
             */
            public String getUrl() {
                return url == null ? "" : url;
            }

            public void setUrl(String url) {
                this.url = url == null ? "" : url;
            }

            public String getReadnum() {
                return readnum == null ? "" : readnum;
            }

            public void setReadnum(String readnum) {
                this.readnum = readnum == null ? "" : readnum;
            }

            public String getWordprice() {
                return wordprice == null ? "" : wordprice;
            }

            public void setWordprice(String wordprice) {
                this.wordprice = wordprice == null ? "" : wordprice;
            }

            public String getValidity() {
                return validity == null ? "" : validity;
            }

            public void setValidity(String validity) {
                this.validity = validity == null ? "" : validity;
            }

            public String getWordnum() {
                return wordnum == null ? "" : wordnum;
            }

            public void setWordnum(String wordnum) {
                this.wordnum = wordnum == null ? "" : wordnum;
            }

            /**
             * titlenum is an int while wordnum and readnum are Strings; nothing here converts
             * between them.
             */
            public int getTitlenum() {
                return titlenum;
            }

            public void setTitlenum(int titlenum) {
                this.titlenum = titlenum;
            }

            public String getDigest() {
                return digest == null ? "" : digest;
            }

            public void setDigest(String digest) {
                this.digest = digest == null ? "" : digest;
            }

            public String getDesc() {
                return desc == null ? "" : desc;
            }

            public void setDesc(String desc) {
                this.desc = desc == null ? "" : desc;
            }

            public String getAnchorsign() {
                return anchorsign == null ? "" : anchorsign;
            }

            public void setAnchorsign(String anchorsign) {
                this.anchorsign = anchorsign == null ? "" : anchorsign;
            }

            public String getAnchordesc() {
                return anchordesc == null ? "" : anchordesc;
            }

            public void setAnchordesc(String anchordesc) {
                this.anchordesc = anchordesc == null ? "" : anchordesc;
            }

            /**
             * These fields sit after their accessors; every one of them except titlenum, which is
             * an int, is read through a null-to-empty getter.
             */
            private String validity;

            private int titlenum;

            private String readnum;
            private String wordprice;

            private String wordnum;

            private String digest;

            private String desc;
            private String anchorsign;
            private String anchordesc;



            public String getFollownum() {
                return follownum == null ? "" : follownum;
            }

            public void setFollownum(String follownum) {
                this.follownum = follownum == null ? "" : follownum;
            }

            public String getPlaynum() {
                return playnum == null ? "" : playnum;
            }

            public void setPlaynum(String playnum) {
                this.playnum = playnum == null ? "" : playnum;
            }

            public String getCommentnum() {
                return commentnum == null ? "" : commentnum;
            }

            public void setCommentnum(String commentnum) {
                this.commentnum = commentnum == null ? "" : commentnum;
            }

            /**
             * follownum, playnum and commentnum are Strings read through null-to-empty getters, so
             * a missing count reads as "".
             */
            private String follownum;

            private String playnum;
            private String commentnum;

            public String getTag() {
                return tag;
            }

            public void setTag(String tag) {
                this.tag = tag;
            }

            public String getSharetext() {
                return sharetext;
            }

            public void setSharetext(String sharetext) {
                this.sharetext = sharetext;
            }

            /**
             * buy, buynum, isbuy and qianggoubuynum are four separate ints; setting one does not
             * update any other.
             */
            public int getBuy() {
                return buy;
            }

            public void setBuy(int buy) {
                this.buy = buy;
            }

            public int getBuynum() {
                return buynum;
            }

            public void setBuynum(int buynum) {
                this.buynum = buynum;
            }

            private int buy;

            public int getQianggoubuynum() {
                return qianggoubuynum;
            }

            public void setQianggoubuynum(int qianggoubuynum) {
                this.qianggoubuynum = qianggoubuynum;
            }

            private int qianggoubuynum;
            /**
             * pindanmaxnum and pindanbuynum are independent; nothing keeps pindanbuynum at or
             * below pindanmaxnum.
             */
            public int getPindanmaxnum() {
                return pindanmaxnum;
            }

            public void setPindanmaxnum(int pindanmaxnum) {
                this.pindanmaxnum = pindanmaxnum;
            }

            public int getPindanbuynum() {
                return pindanbuynum;
            }

            public void setPindanbuynum(int pindanbuynum) {
                this.pindanbuynum = pindanbuynum;
            }

            public int getPindanopen() {
                return pindanopen;
            }

            public void setPindanopen(int pindanopen) {
                this.pindanopen = pindanopen;
            }

            public int getPindantimetype() {
                return pindantimetype;
            }

            public void setPindantimetype(int pindantimetype) {
                this.pindantimetype = pindantimetype;
            }

            public int getPindanmaxtype() {
                return pindanmaxtype;
            }

            public void setPindanmaxtype(int pindanmaxtype) {
                this.pindanmaxtype = pindanmaxtype;
            }

            /**
             * These five ints default to 0 when never set and accept any value.
             */
            private int pindanmaxnum;
            private int pindanbuynum;
            private int pindanopen;
            private int pindantimetype;
            private int pindanmaxtype;

            public String getKktime() {
                return kktime == null ? "" : kktime;
            }

            public void setKktime(String kktime) {
                this.kktime = kktime == null ? "" : kktime;
            }

            public String getTime() {
                return time == null ? "" : time;
            }

            public void setTime(String time) {
                this.time = time == null ? "" : time;
            }

            public String getClosetime() {
                return closetime == null ? "" : closetime;
            }

            public void setClosetime(String closetime) {
                this.closetime = closetime == null ? "" : closetime;
            }

            public int getLimi() {
                return limi;
            }

            public void setLimi(int limi) {
                this.limi = limi;
            }

            public int getIslook() {
                return islook;
            }

            public void setIslook(int islook) {
                this.islook = islook;
            }

            public int getViplook() {
                return viplook;
            }

            public void setViplook(int viplook) {
                this.viplook = viplook;
            }

            public int getIsfollow() {
                return isfollow;
            }

            public void setIsfollow(int isfollow) {
                this.isfollow = isfollow;
            }

            public int getStudytype() {
                return studytype;
            }

            public void setStudytype(int studytype) {
                this.studytype = studytype;
            }

            public String getIsknowpercent() {
                return isknowpercent == null ? "" : isknowpercent;
            }

            public void setIsknowpercent(String isknowpercent) {
                this.isknowpercent = isknowpercent == null ? "" : isknowpercent;
            }

            /**
             * Same rule as getFileinfo: a null field yields a fresh, unstored empty list on each
             * call, so adding to it does not change this bean.
             */
            public List<AlbumcategorylistBean> getAlbumcategorylist() {
                return albumcategorylist == null ? new ArrayList<>() : albumcategorylist;
            }

            public void setAlbumcategorylist(List<AlbumcategorylistBean> albumcategorylist) {
                this.albumcategorylist = albumcategorylist;
            }

            private List<AlbumcategorylistBean> albumcategorylist;

            public String getAnchorname() {
                return anchorname == null ? "" : anchorname;
            }

            public void setAnchorname(String anchorname) {
                this.anchorname = anchorname == null ? "" : anchorname;
            }

            public String getPortrait() {
                return portrait == null ? "" : portrait;
            }

            public void setPortrait(String portrait) {
                this.portrait = portrait == null ? "" : portrait;
            }

            /**
             * kefuname and teachername are read through null-to-empty accessors.
             */
            private String kefuname;
            private String teachername;

            public String getKefuname() {
                return kefuname == null ? "" : kefuname;
            }

            public void setKefuname(String kefuname) {
                this.kefuname = kefuname == null ? "" : kefuname;
            }

            public String getTeachername() {
                return teachername == null ? "" : teachername;
            }

            public void setTeachername(String teachername) {
                this.teachername = teachername == null ? "" : teachername;
            }

            public String getChannel() {
                return channel == null ? "" : channel;
            }

            public void setChannel(String channel) {
                this.channel = channel == null ? "" : channel;
            }

            /**
             * channel is null-safe; isbuy, isnew and isvip are ints defaulting to 0; setprice,
             * setgold, discount, pag and gold are returned as stored and can be null.
             */
            private String channel;
            private int isbuy;
            private String setprice;
            private String setgold;
            private String discount;
            private String pag;
            private int isnew;
            private String gold;
            private int isvip;

            public String getViewnum() {
                return viewnum;
            }

            public void setViewnum(String viewnum) {
                this.viewnum = viewnum;
            }

            public String getExptext() {
                return exptext;
            }

            public void setExptext(String exptext) {
                this.exptext = exptext;
            }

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

            public String getImage() {
                return image;
            }

            public void setImage(String image) {
                this.image = image;
            }

            public int getStatus() {
                return status;
            }

            public void setStatus(int status) {
                this.status = status;
            }

            public int getIsbuy() {
                return isbuy;
            }

            public void setIsbuy(int isbuy) {
                this.isbuy = isbuy;
            }

            /**
             * Reads the setprice field; despite the set prefix this getter changes nothing, and
             * setSetprice is the method that writes it.
             */
            public String getSetprice() {
                return setprice;
            }

            public void setSetprice(String setprice) {
                this.setprice = setprice;
            }

            /**
             * Same pattern as getSetprice, for the setgold field.
             */
            public String getSetgold() {
                return setgold;
            }

            public void setSetgold(String setgold) {
                this.setgold = setgold;
            }

            public String getDiscount() {
                return discount;
            }

            public void setDiscount(String discount) {
                this.discount = discount;
            }

            public String getPag() {
                return pag;
            }

            public void setPag(String pag) {
                this.pag = pag;
            }

            public String getPrice() {
                return price;
            }

            public void setPrice(String price) {
                this.price = price;
            }

            public int getIsnew() {
                return isnew;
            }

            public void setIsnew(int isnew) {
                this.isnew = isnew;
            }

            public String getGold() {
                return gold;
            }

            public void setGold(String gold) {
                this.gold = gold;
            }

            public int getNum() {
                return num;
            }

            public void setNum(int num) {
                this.num = num;
            }

            public int getIsvip() {
                return isvip;
            }

            public void setIsvip(int isvip) {
                this.isvip = isvip;
            }

            public String getTips() {
                return tips;
            }

            public void setTips(String tips) {
                this.tips = tips;
            }

            /**
             * Static, so it needs no enclosing ListBean. Its id and name are returned raw, so an
             * element reached through getAlbumcategorylist can still have null fields.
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
            /**
             * Wraps one paramid whose getter and setter apply the null-to-empty rule.
             */
            public static class ParamBean {

                private String paramid;

                public String getParamid() {
                    return paramid == null ? "" : paramid;
                }

                public void setParamid(String paramid) {
                    this.paramid = paramid == null ? "" : paramid;
                }

            }
            /**
             * Its three String fields use the null-to-empty rule in both getter and setter, so
             * reading a FileinfoBean through its getters never yields null.
             */
            public static class FileinfoBean {
                private String audiokey;
                private String filesize;
                private String url;

                public String getAudiokey() {
                    return audiokey == null ? "" : audiokey;
                }

                public void setAudiokey(String audiokey) {
                    this.audiokey = audiokey == null ? "" : audiokey;
                }

                public String getFilesize() {
                    return filesize == null ? "" : filesize;
                }

                public void setFilesize(String filesize) {
                    this.filesize = filesize == null ? "" : filesize;
                }

                public String getUrl() {
                    return url == null ? "" : url;
                }

                public void setUrl(String url) {
                    this.url = url == null ? "" : url;
                }
            }
            /**
             * Holds one url returned as stored, with no null substitution, unlike
             * FileinfoBean.url.
             */
            public static class PunchclassparamBean {

                private String url;

                public String getUrl() {
                    return url;
                }

                public void setUrl(String url) {
                    this.url = url;
                }
            }
            /**
             * subject_id and link are returned raw and may be null.
             */
            public static class PracticeParamBean {

                private String subject_id;
                private String link;

                public String getSubject_id() {
                    return subject_id;
                }

                public void setSubject_id(String subject_id) {
                    this.subject_id = subject_id;
                }

                public String getLink() {
                    return link;
                }

                public void setLink(String link) {
                    this.link = link;
                }
            }
            /**
             * Its link is independent of ListBean.link and PracticeParamBean.link; setting one
             * does not affect the others.
             */
            public static class PostGraduateParamBean {

                private String link;

                public String getLink() {
                    return link;
                }

                public void setLink(String link) {
                    this.link = link;
                }
            }

        }

    }
}
