/*
 * Holds a response whose data is a list of DataBean entries rather than a single object, so
 * callers iterate instead of reading one value. Each entry is a flat record of 25 fields, 23 of
 * them strings and 2 of them ints (drawcount and isread). Nothing is computed: each setter
 * overwrites its field, and each getter returns what was stored. The strings start as null and the
 * ints as 0.
 */
package com.cn.rendavan.Bean;

import java.util.List;

/**
 * Envelope whose code and msg are strings; compare them with equals.
 */
public class GetMyGiftpacksBean {

    private String code;
    private String msg;
    /**
     * The list is kept as given; null (never set) and an empty list are different states, and both
     * must be handled before iterating.
     */
    private List<DataBean> data;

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

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * Accessors appear in a different order from the fields, but no behaviour depends on that
     * order.
     */
    public static class DataBean {
        private String id;
        private String giftpacksname;
        /**
         * The status flag is a string, while isread below is an int, so the two need different
         * comparisons.
         */
        private String applystatus;
        /**
         * Every time field here is a string; comparing two of them as text gives chronological
         * order only when both use the same fixed-width, zero-padded format, and otherwise they
         * must be parsed first.
         */
        private String applytime;
        private String audittime;

        private String name;
        private String cover;
        private String activitytype;
        private String starttime;
        private String endtime;
        /**
         * happensecond, happentype and happennum are independent strings; parse the
         * numeric-looking ones before any arithmetic.
         */
        private String happensecond;
        private String happentype;
        private String happennum;
        private String receivetime;
        private String customerid;
        /**
         * A single String despite the plural name; splitting it into several values, if needed, is
         * left to the caller.
         */
        private String customerimages;
        private String customeraccount;
        private String details;
        /**
         * Defaults to 0 when never set, so a zero count and a missing value look the same.
         */
        private int drawcount;
        private String uid;
        private String type;
        private String subjectid;
        private String leveltag;
        private String wxpublictagsid;
        /**
         * An int flag that starts at 0; unlike the string flags in this bean, it is compared with
         * ==.
         */
        private int isread;

        public int getIsread() {
            return isread;
        }

        public void setIsread(int isread) {
            this.isread = isread;
        }

        public String getApplystatus() {
            return applystatus;
        }

        public void setApplystatus(String applystatus) {
            this.applystatus = applystatus;
        }

        public String getUid() {
            return uid;
        }

        public void setUid(String uid) {
            this.uid = uid;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public String getSubjectid() {
            return subjectid;
        }

        public void setSubjectid(String subjectid) {
            this.subjectid = subjectid;
        }

        public String getLeveltag() {
            return leveltag;
        }

        public void setLeveltag(String leveltag) {
            this.leveltag = leveltag;
        }

        public String getWxpublictagsid() {
            return wxpublictagsid;
        }

        public void setWxpublictagsid(String wxpublictagsid) {
            this.wxpublictagsid = wxpublictagsid;
        }

        public String getCover() {
            return cover;
        }

        public void setCover(String cover) {
            this.cover = cover;
        }

        public String getActivitytype() {
            return activitytype;
        }

        public void setActivitytype(String activitytype) {
            this.activitytype = activitytype;
        }

        public String getStarttime() {
            return starttime;
        }

        public void setStarttime(String starttime) {
            this.starttime = starttime;
        }

        public String getEndtime() {
            return endtime;
        }

        public void setEndtime(String endtime) {
            this.endtime = endtime;
        }

        public String getHappensecond() {
            return happensecond;
        }

        public void setHappensecond(String happensecond) {
            this.happensecond = happensecond;
        }

        public String getHappentype() {
            return happentype;
        }

        public void setHappentype(String happentype) {
            this.happentype = happentype;
        }

        public String getHappennum() {
            return happennum;
        }

        public void setHappennum(String happennum) {
            this.happennum = happennum;
        }

        public String getReceivetime() {
            return receivetime;
        }

        public void setReceivetime(String receivetime) {
            this.receivetime = receivetime;
        }

        public String getCustomerid() {
            return customerid;
        }

        public void setCustomerid(String customerid) {
            this.customerid = customerid;
        }

        public String getCustomerimages() {
            return customerimages;
        }

        public void setCustomerimages(String customerimages) {
            this.customerimages = customerimages;
        }

        public String getCustomeraccount() {
            return customeraccount;
        }

        public void setCustomeraccount(String customeraccount) {
            this.customeraccount = customeraccount;
        }

        public String getDetails() {
            return details;
        }

        public void setDetails(String details) {
            this.details = details;
        }

        public int getDrawcount() {
            return drawcount;
        }

        public void setDrawcount(int drawcount) {
            this.drawcount = drawcount;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getGiftpacksname() {
            return giftpacksname;
        }

        public void setGiftpacksname(String giftpacksname) {
            this.giftpacksname = giftpacksname;
        }

        public String getApplytime() {
            return applytime;
        }

        public void setApplytime(String applytime) {
            this.applytime = applytime;
        }

        public String getAudittime() {
            return audittime;
        }

        public void setAudittime(String audittime) {
            this.audittime = audittime;
        }
    }
}
