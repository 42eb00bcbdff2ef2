/*
 * Holds a reply made of a code, a message and a data part that describes a class VIP offer as
 * shown to one user. The data covers images, name, expiry text, the rush-buy window and stock,
 * fixed and rush prices, purchase flags, the user's name and portrait, a list of tiers, the
 * selected subject entries and the full subject list. Every class here is a plain mutable holder
 * whose setters store references as given and whose getters return them unchanged. Tier entries
 * carry an int selectsubjectnum and subject entries carry their own buy and choose flags, so any
 * check that a selection fits a tier is left to callers.
 */
package com.cn.rendavan.Bean;

import java.util.List;

public class ClassvipBean {

    /**
     * Kept as text, so callers compare the status code as a String.
     */
    private String code;
    /**
     * Null until setData is called, so readers must check it before going deeper.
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
     * Static nested holder with no link to its outer instance.
     */
    public static class DataBean {

        private String uid;
        private String classbuyvipid;
        /**
         * A second image reference next to vipimage; both are stored as given, with no relation
         * enforced between them.
         */
        private String vipimage2;
        private String vipname;
        private String vipimage;
        /**
         * Expiry appears twice, as vipexpiretext and as vipexpiretime_format; both are unparsed
         * Strings set independently of each other.
         */
        private String vipexpiretext;
        private String viprushbuyswitch;
        private String stock;
        private String viprushstarttime;
        private String viprushendtime;
        private String vipexpiretime_format;
        /**
         * Fixed and rush prices are Strings; choosing which one to show or charge, and parsing it,
         * happens outside this class.
         */
        private String classbuyfixedprice;
        private String classbuyrushprice;
        /**
         * Flags kept as Strings rather than booleans, so their accepted values are set by whoever
         * fills them.
         */
        private String isbuy;
        private String isexpire;
        private String islevelup;
        private String username;
        private String portrait;
        /**
         * Each of the three lists is null until set and is shared by reference with whoever set it
         * or reads it.
         */
        private List<VipnodeBean> vipnode;
        /**
         * Plain Strings rather than SubjectlistBean objects; this class keeps no link between
         * these entries and subjectlist.
         */
        private List<String> vipselectedsubject;
        private List<SubjectlistBean> subjectlist;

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

        public String getClassbuyfixedprice() {
            return classbuyfixedprice;
        }

        public void setClassbuyfixedprice(String classbuyfixedprice) {
            this.classbuyfixedprice = classbuyfixedprice;
        }

        public String getVipimage2() {
            return vipimage2;
        }

        public void setVipimage2(String vipimage2) {
            this.vipimage2 = vipimage2;
        }

        public String getClassbuyrushprice() {
            return classbuyrushprice;
        }

        public void setClassbuyrushprice(String classbuyrushprice) {
            this.classbuyrushprice = classbuyrushprice;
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

        public String getVipexpiretime_format() {
            return vipexpiretime_format;
        }

        public void setVipexpiretime_format(String vipexpiretime_format) {
            this.vipexpiretime_format = vipexpiretime_format;
        }

        public String getVipname() {
            return vipname;
        }

        public void setVipname(String vipname) {
            this.vipname = vipname;
        }

        public String getVipimage() {
            return vipimage;
        }

        public void setVipimage(String vipimage) {
            this.vipimage = vipimage;
        }

        public String getVipexpiretext() {
            return vipexpiretext;
        }

        public void setVipexpiretext(String vipexpiretext) {
            this.vipexpiretext = vipexpiretext;
        }

        public String getIslevelup() {
            return islevelup;
        }

        public void setIslevelup(String islevelup) {
            this.islevelup = islevelup;
        }

        public String getUsername() {
            return username;
        }

        public void setUsername(String username) {
            this.username = username;
        }

        public String getPortrait() {
            return portrait;
        }

        public void setPortrait(String portrait) {
            this.portrait = portrait;
        }

        public String getViprushbuyswitch() {
            return viprushbuyswitch;
        }

        public void setViprushbuyswitch(String viprushbuyswitch) {
            this.viprushbuyswitch = viprushbuyswitch;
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

        public String getStock() {
            return stock;
        }

        public void setStock(String stock) {
            this.stock = stock;
        }

        public List<String> getVipselectedsubject() {
            return vipselectedsubject;
        }

        public void setVipselectedsubject(List<String> vipselectedsubject) {
            this.vipselectedsubject = vipselectedsubject;
        }

        public List<SubjectlistBean> getSubjectlist() {
            return subjectlist;
        }

        public void setSubjectlist(List<SubjectlistBean> subjectlist) {
            this.subjectlist = subjectlist;
        }

        public List<VipnodeBean> getVipnode() {
            return vipnode;
        }

        public void setVipnode(List<VipnodeBean> vipnode) {
            this.vipnode = vipnode;
        }

        /**
         * One tier entry: prices are Strings, and selectsubjectnum is an int that reads 0 until
         * set.
         */
        public static class VipnodeBean {

            private String id;
            private String vipname;
            private String vipdetail;
            private String rushprice;
            private String fixedprice;
            /**
             * Because it is an int, an unset value is 0 rather than null; nothing here bounds it
             * against the size of subjectlist.
             */
            private int selectsubjectnum;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getVipname() {
                return vipname;
            }

            public void setVipname(String vipname) {
                this.vipname = vipname;
            }

            public String getVipdetail() {
                return vipdetail;
            }

            public void setVipdetail(String vipdetail) {
                this.vipdetail = vipdetail;
            }

            public String getRushprice() {
                return rushprice;
            }

            public void setRushprice(String rushprice) {
                this.rushprice = rushprice;
            }

            public String getFixedprice() {
                return fixedprice;
            }

            public void setFixedprice(String fixedprice) {
                this.fixedprice = fixedprice;
            }

            public int getSelectsubjectnum() {
                return selectsubjectnum;
            }

            public void setSelectsubjectnum(int selectsubjectnum) {
                this.selectsubjectnum = selectsubjectnum;
            }
        }

        /**
         * One subject entry; both flags start false on a new instance and change only through
         * their setters.
         */
        public static class SubjectlistBean {

            private boolean buy;
            /**
             * Kept separately from buy, so a subject can be marked both chosen and bought; nothing
             * here rules out either combination.
             */
            private boolean choose;
            private String id;
            private String name;

            public boolean isBuy() {
                return buy;
            }

            public void setBuy(boolean buy) {
                this.buy = buy;
            }

            public boolean isChoose() {
                return choose;
            }

            public void setChoose(boolean choose) {
                this.choose = choose;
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
        }
    }
}
