/*
 * Holds one album detail response: a top-level code and msg string, plus a data object whose flat
 * fields describe the album, its anchor, prices, flags, share settings and two lists. Every member
 * is a plain getter or setter for one field, so nothing is checked, converted or derived. Almost
 * every value is a string, even counts, prices and flags, so callers parse or compare text.
 * resourcetype is the one int field and reads 0 when never set, and the two lists stay null until
 * set.
 */
package com.cn.rendavan.Bean;

import java.util.List;

public class ZhuanJiHomeBean {

    /**
     * Text status that stays null if the response never set it.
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
     * Static nested class, so it can be built without an outer ZhuanJiHomeBean; none of its fields
     * has a default, so strings and lists are null until set.
     */
    public static class DataBean {

        private String albumdesc;
        private String statement;
        private String albumid;
        private String name;
        private String image;
        private String anchorid;
        private String anchorname;
        private String anchorheader;
        /**
         * playnum, updateaudionum, subscribenum and studycount are counts held as strings, so
         * sorting or adding them needs a parse, and a value that is not numeric fails at that
         * point.
         */
        private String playnum;
        private String updateaudionum;
        private String scheduleplan;
        private String subscribenum;
        private String newaudiotitle;
        /**
         * issubscribe, isbuy, isrefund, isvip, fxopen and lbopen are strings rather than booleans,
         * so each is tested by comparing text, and null means the value was never set.
         */
        private String issubscribe;
        private String content;
        private String isbuy;
        /**
         * albumprice and vipalbumprice are both strings, so comparing the two prices means parsing
         * both first.
         */
        private String albumprice;
        private String type;
        private String sharelink;
        private String fxrulestitle;
        private String fxrules;
        /**
         * Null until setTags is called; the getter returns the stored list itself, so changes a
         * caller makes to it are seen by every later reader of this bean.
         */
        private List<String> tags;
        private List<AlbumcategorylistBean> albumcategorylist;
        private String isrefund;
        private String fxopen;
        private String lbopen;
        private String isvip;
        private String vipalbumprice;
        private String vipname;
        private String studycount;
        private String langname;
        /**
         * Only int field of the album; an unset value reads as 0, which cannot be told apart from
         * a real 0.
         */
        private int resourcetype;
        private String copyrightbuylink;

        public String getCopyrightbuylink() {
            return copyrightbuylink;
        }

        public void setCopyrightbuylink(String copyrightbuylink) {
            this.copyrightbuylink = copyrightbuylink;
        }

        public int getResourcetype() {
            return resourcetype;
        }

        /**
         * Stores the int as given; any value, including a negative one, is accepted.
         */
        public void setResourcetype(int resourcetype) {
            this.resourcetype = resourcetype;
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

        public String getStatement() {
            return statement;
        }

        public void setStatement(String statement) {
            this.statement = statement;
        }

        public String getAlbumdesc() {
            return albumdesc;
        }

        public void setAlbumdesc(String albumdesc) {
            this.albumdesc = albumdesc;
        }

        public String getIsvip() {
            return isvip;
        }

        public void setIsvip(String isvip) {
            this.isvip = isvip;
        }

        public String getVipalbumprice() {
            return vipalbumprice;
        }

        public void setVipalbumprice(String vipalbumprice) {
            this.vipalbumprice = vipalbumprice;
        }

        public String getVipname() {
            return vipname;
        }

        public void setVipname(String vipname) {
            this.vipname = vipname;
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

        public String getAnchorid() {
            return anchorid;
        }

        public void setAnchorid(String anchorid) {
            this.anchorid = anchorid;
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

        public String getPlaynum() {
            return playnum;
        }

        public void setPlaynum(String playnum) {
            this.playnum = playnum;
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

        public String getSubscribenum() {
            return subscribenum;
        }

        public void setSubscribenum(String subscribenum) {
            this.subscribenum = subscribenum;
        }

        public String getNewaudiotitle() {
            return newaudiotitle;
        }

        public void setNewaudiotitle(String newaudiotitle) {
            this.newaudiotitle = newaudiotitle;
        }

        public String getIssubscribe() {
            return issubscribe;
        }

        public void setIssubscribe(String issubscribe) {
            this.issubscribe = issubscribe;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public String getIsbuy() {
            return isbuy;
        }

        public void setIsbuy(String isbuy) {
            this.isbuy = isbuy;
        }

        public String getAlbumprice() {
            return albumprice;
        }

        public void setAlbumprice(String albumprice) {
            this.albumprice = albumprice;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public String getSharelink() {
            return sharelink;
        }

        public void setSharelink(String sharelink) {
            this.sharelink = sharelink;
        }

        public String getIsrefund() {
            return isrefund;
        }

        public void setIsrefund(String isrefund) {
            this.isrefund = isrefund;
        }

        public String getFxopen() {
            return fxopen;
        }

        public void setFxopen(String fxopen) {
            this.fxopen = fxopen;
        }

        public String getLbopen() {
            return lbopen;
        }

        public void setLbopen(String lbopen) {
            this.lbopen = lbopen;
        }

        public String getFxrulestitle() {
            return fxrulestitle;
        }

        public void setFxrulestitle(String fxrulestitle) {
            this.fxrulestitle = fxrulestitle;
        }

        public String getFxrules() {
            return fxrules;
        }

        public void setFxrules(String fxrules) {
            this.fxrules = fxrules;
        }

        public List<String> getTags() {
            return tags;
        }

        public void setTags(List<String> tags) {
            this.tags = tags;
        }

        /**
         * Returns the stored list or null, with each entry an AlbumcategorylistBean.
         */
        public List<AlbumcategorylistBean> getAlbumcategorylist() {
            return albumcategorylist;
        }

        public void setAlbumcategorylist(List<AlbumcategorylistBean> albumcategorylist) {
            this.albumcategorylist = albumcategorylist;
        }

        /**
         * Holds the id and name of one category as strings; being static, entries can be created
         * without an album object.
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
}
