/*
 * Holds a reply of a status code and a DataBean describing one course package, with a list of
 * FileBean coupons attached; every class is a plain getter and setter holder with no validation.
 * Amounts, counts and thresholds are all Strings, so any price arithmetic or coupon matching
 * happens in callers after parsing. The one piece of state not carried as text is the boolean
 * choosed on each FileBean, which starts false and changes only through setChoosed.
 */
package com.cn.rendavan.vo;

import java.util.List;

public class KeChengDingDanVo {

    private String code;
    private DataBean data;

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
     * One coupon entry of couponlist; couponvalue, usethreshold and num are text, so comparing
     * them as Strings orders by characters rather than by value: "100".compareTo("99.5") is
     * negative because '1' sorts before '9', so parse them before checking a threshold.
     */
    public static class FileBean {
        private String id;
        private String language;
        private String couponvalue;
        private String coupontype;
        private String desc;
        private String couponname;
        private String expdate;
        private String usedesc;
        private String exptype;
        private String granttype;
        private String usetype;
        private String num;
        private String type;
        private String usethreshold;
        /**
         * Starts false for each new FileBean, and unlike the other fields it is a primitive, so it
         * can never be null.
         */
        private boolean choosed=false;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getLanguage() {
            return language;
        }

        public void setLanguage(String language) {
            this.language = language;
        }

        public String getCouponvalue() {
            return couponvalue;
        }

        public void setCouponvalue(String couponvalue) {
            this.couponvalue = couponvalue;
        }

        public String getCoupontype() {
            return coupontype;
        }

        public void setCoupontype(String coupontype) {
            this.coupontype = coupontype;
        }

        public String getDesc() {
            return desc;
        }

        public void setDesc(String desc) {
            this.desc = desc;
        }

        public String getCouponname() {
            return couponname;
        }

        public void setCouponname(String couponname) {
            this.couponname = couponname;
        }

        public String getExpdate() {
            return expdate;
        }

        public void setExpdate(String expdate) {
            this.expdate = expdate;
        }

        public String getUsedesc() {
            return usedesc;
        }

        public void setUsedesc(String usedesc) {
            this.usedesc = usedesc;
        }

        public String getUsethreshold() {
            return usethreshold;
        }

        public void setUsethreshold(String usethreshold) {
            this.usethreshold = usethreshold;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public String getExptype() {
            return exptype;
        }

        public void setExptype(String exptype) {
            this.exptype = exptype;
        }

        public String getGranttype() {
            return granttype;
        }

        public void setGranttype(String granttype) {
            this.granttype = granttype;
        }

        public String getUsetype() {
            return usetype;
        }

        public void setUsetype(String usetype) {
            this.usetype = usetype;
        }

        public String getNum() {
            return num;
        }

        public void setNum(String num) {
            this.num = num;
        }

        public boolean isChoosed() {
            return choosed;
        }

        /**
         * The only method that changes choosed after construction; nothing here clears the other
         * coupons, so keeping at most one entry selected in couponlist is left to the caller.
         */
        public void setChoosed(boolean choosed) {
            this.choosed = choosed;
        }
    }

    /**
     * Course package details plus its coupons; price and money are both kept as text, and no code
     * here relates one to the other or applies a coupon to either.
     */
    public static class DataBean {

        private String cid;
        private String classname;
        private String packagecount;
        private String packagename;
        private String price;
        private String videocount;
        private String money;
        private String settime;

        /**
         * Null until setCouponlist runs, so callers iterating it must guard against null as well
         * as against an empty list.
         */
        private List<FileBean> couponlist;

        public String getCid() {
            return cid;
        }

        public void setCid(String cid) {
            this.cid = cid;
        }

        public String getSettime() {
            return settime;
        }

        public void setSettime(String settime) {
            this.settime = settime;
        }

        public String getClassname() {
            return classname;
        }

        public void setClassname(String classname) {
            this.classname = classname;
        }

        public String getPrice() {
            return price;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public String getVideocount() {
            return videocount;
        }

        public void setVideocount(String videocount) {
            this.videocount = videocount;
        }

        public String getMoney() {
            return money;
        }

        public void setMoney(String money) {
            this.money = money;
        }

        public List<FileBean> getCouponlist() {
            return couponlist;
        }

        /**
         * Stores the given list reference without copying it, so later changes to that list,
         * including setChoosed calls on its entries, are seen through getCouponlist.
         */
        public void setCouponlist(List<FileBean> couponlist) {
            this.couponlist = couponlist;
        }

        public String getPackagename() {
            return packagename;
        }

        public void setPackagename(String packagename) {
            this.packagename = packagename;
        }

        public String getPackagecount() {
            return packagecount;
        }

        public void setPackagecount(String packagecount) {
            this.packagecount = packagecount;
        }
    }
}
