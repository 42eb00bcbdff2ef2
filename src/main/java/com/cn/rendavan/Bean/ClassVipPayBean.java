/*
 * Holds a reply made of a code, a message and a data part that describes one VIP purchase offer
 * for a class: its price, rush-buy window, stock, purchase state and available coupons. All three
 * classes here are plain mutable holders. Each setter stores its argument as given, and each
 * getter hands it back with no checks, defaults or conversions. Callers that need numbers or times
 * must parse the String fields themselves. They must also handle data and couponlist being null
 * until they are set.
 */
package com.cn.rendavan.Bean;

import java.util.List;

public class ClassVipPayBean {

    /**
     * Kept as a String, so callers compare the status code as text rather than as a number.
     */
    private String code;
    /**
     * Null until setData is called; getData returns this same object, so changes made through it
     * are visible here.
     */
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
     * Static nested class, so it can be built without an outer instance and shares no state with
     * its enclosing ClassVipPayBean.
     */
    public static class DataBean {
        private String uid;
        private String classbuyvipid;
        private String vipid;
        private String vipname;
        /**
         * Price, stock and money are all Strings and nothing in this class parses them, so a
         * malformed value only fails where a caller converts it.
         */
        private String price;
        private String viprushbuyswitch;
        private String stock;
        /**
         * Start and end of the rush-buy window, kept as unparsed text; nothing here checks that
         * the start comes before the end.
         */
        private String viprushstarttime;
        private String viprushendtime;
        private String vippayagreement;
        /**
         * The only int field in DataBean, so it reads 0 when never set, whereas the String and
         * List fields read null.
         */
        private int vippayagreement_display;
        private String money;
        private String islevelup;
        /**
         * Purchase, expiry and level-up states are Strings, not booleans, and their allowed values
         * are not enforced here.
         */
        private String isbuy;
        private String isexpire;
        /**
         * Null until set; the getter and setter pass the list reference through without copying,
         * so edits to the returned list change this bean's list.
         */
        private List<CouponlistBean> couponlist;

        public String getUid() {
            return uid;
        }

        public void setUid(String uid) {
            this.uid = uid;
        }

        public String getClassbuyvipid() {
            return classbuyvipid;
        }

        public void setClassbuyvipid(String classbuyvipid) {
            this.classbuyvipid = classbuyvipid;
        }

        public String getIsbuy() {
            return isbuy;
        }

        public void setIsbuy(String isbuy) {
            this.isbuy = isbuy;
        }

        public String getIsexpire() {
            return isexpire;
        }

        public void setIsexpire(String isexpire) {
            this.isexpire = isexpire;
        }

        public String getIslevelup() {
            return islevelup;
        }

        public void setIslevelup(String islevelup) {
            this.islevelup = islevelup;
        }

        public String getVipid() {
            return vipid;
        }

        public void setVipid(String vipid) {
            this.vipid = vipid;
        }

        public String getVipname() {
            return vipname;
        }

        public void setVipname(String vipname) {
            this.vipname = vipname;
        }

        public String getPrice() {
            return price;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public String getViprushbuyswitch() {
            return viprushbuyswitch;
        }

        public void setViprushbuyswitch(String viprushbuyswitch) {
            this.viprushbuyswitch = viprushbuyswitch;
        }

        public String getStock() {
            return stock;
        }

        public void setStock(String stock) {
            this.stock = stock;
        }

        public String getViprushstarttime() {
            return viprushstarttime;
        }

        public void setViprushstarttime(String viprushstarttime) {
            this.viprushstarttime = viprushstarttime;
        }

        public String getViprushendtime() {
            return viprushendtime;
        }

        public void setViprushendtime(String viprushendtime) {
            this.viprushendtime = viprushendtime;
        }

        public String getVippayagreement() {
            return vippayagreement;
        }

        public void setVippayagreement(String vippayagreement) {
            this.vippayagreement = vippayagreement;
        }

        public int getVippayagreement_display() {
            return vippayagreement_display;
        }

        public void setVippayagreement_display(int vippayagreement_display) {
            this.vippayagreement_display = vippayagreement_display;
        }

        public String getMoney() {
            return money;
        }

        public void setMoney(String money) {
            this.money = money;
        }

        public List<CouponlistBean> getCouponlist() {
            return couponlist;
        }

        public void setCouponlist(List<CouponlistBean> couponlist) {
            this.couponlist = couponlist;
        }

        /**
         * One coupon entry: apart from choosed, every field is a String passed through unchanged.
         */
        public static class CouponlistBean {
            private String couponvalue;
            private String coupontype;
            private String desc;
            private String couponname;
            private String expdate;
            private String usedesc;
            /**
             * The threshold and the coupon value are text, so any comparison against a payable
             * amount must be done by the caller after parsing.
             */
            private String usethreshold;
            private String type;
            private String exptype;
            private String granttype;
            private String usetype;
            private String num;
            private String expiretime;
            private String id;
            /**
             * Selection state that starts false on every new instance and changes only through
             * setChoosed; nothing here stops several coupons in the same list from being chosen at
             * once.
             */
            private boolean choosed = false;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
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

            public void setChoosed(boolean choosed) {
                this.choosed = choosed;
            }

            /**
             * Stored independently of expdate, and the two values are never reconciled in this
             * class.
             */
            public String getExpiretime() {
                return expiretime;
            }

            public void setExpiretime(String expiretime) {
                this.expiretime = expiretime;
            }
        }
    }
}
