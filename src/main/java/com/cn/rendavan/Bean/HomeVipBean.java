/*
 * Holds a nested tree of plain value objects: an outer object with code, msg and one DataBean. The
 * DataBean owns one ClassvipinfoBean, one ClassvipcouponinfoBean and three lists of
 * SubjectlistBean, LanguageBean and VipdatalistBean, and the coupon object owns a further list of
 * ListBean. Every class only stores and returns fields through getters and setters, with no
 * checks, parsing or derived values, so each field stays null, 0 or false until something sets it.
 * All classes implement Serializable so the whole tree can go through Java serialization as one
 * graph. Lists and nested objects are passed by reference both ways, so callers share them with
 * the bean.
 */
package com.cn.rendavan.Bean;

import java.io.Serializable;
import java.util.List;

/**
 * Outer object: code is kept as a String, so a caller comparing it must use equals or parse it.
 * getData() returns null until setData has been called, so every path into the nested beans needs
 * that check first.
 */
public class HomeVipBean implements Serializable{

    private String code;
    private String msg;
    /**
     * data holds the single DataBean. Java serialization writes it and everything below it
     * together with the outer object, so each nested class and each list's concrete type must be
     * serializable or writing throws NotSerializableException.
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
     * Second level of the tree: one subject id, one VIP info object, one coupon info object and
     * three lists, each null until its setter runs. Setters store the given references without
     * copying.
     */
    public static class DataBean implements Serializable{

        /**
         * subjectid is a lone String at this level, kept apart from the id fields in subjectlist;
         * the class does not check that it matches any of them.
         */
        private String subjectid;
        private ClassvipinfoBean classvipinfo;
        /**
         * The three list fields are returned by the same reference they were set with. Adding,
         * removing or re-ordering through a getter changes this bean and anything else holding
         * that list.
         */
        private List<SubjectlistBean> subjectlist;
        private List<LanguageBean> languagelist;
        private List<VipdatalistBean> vipdatalist;
        /**
         * Coupon data lives in its own nested object rather than in classvipinfo, so either one
         * can be null while the other is set.
         */
        private ClassvipcouponinfoBean classvipcouponinfo;

        public String getSubjectid() {
            return subjectid;
        }

        public void setSubjectid(String subjectid) {
            this.subjectid = subjectid;
        }

        public ClassvipinfoBean getClassvipinfo() {
            return classvipinfo;
        }

        public void setClassvipinfo(ClassvipinfoBean classvipinfo) {
            this.classvipinfo = classvipinfo;
        }

        public List<SubjectlistBean> getSubjectlist() {
            return subjectlist;
        }

        public void setSubjectlist(List<SubjectlistBean> subjectlist) {
            this.subjectlist = subjectlist;
        }

        public List<LanguageBean> getLanguagelist() {
            return languagelist;
        }

        public void setLanguagelist(List<LanguageBean> languagelist) {
            this.languagelist = languagelist;
        }

        public List<VipdatalistBean> getVipdatalist() {
            return vipdatalist;
        }

        public void setVipdatalist(List<VipdatalistBean> vipdatalist) {
            this.vipdatalist = vipdatalist;
        }

        public ClassvipcouponinfoBean getClassvipcouponinfo() {
            return classvipcouponinfo;
        }

        public void setClassvipcouponinfo(ClassvipcouponinfoBean classvipcouponinfo) {
            this.classvipcouponinfo = classvipcouponinfo;
        }

        /**
         * Flat record of 29 fields: 26 Strings, the ints isbuy and isexpire, and the List<String>
         * vipselectedsubject. No accessor checks or converts anything.
         */
        public static class ClassvipinfoBean implements Serializable{

            /**
             * The tkpro, wordpro and fm fields are stored as raw Strings with no link between them
             * in this class. Setting one field never updates another, so a caller changing related
             * values must set each field it relies on.
             */
            private String tkproexpirenum;
            private String tkproselected;
            private String tkproexpiretype;
            private String wordproselected;
            private String wordprodiscount;
            /**
             * isbuy and isexpire are ints, so an unset value reads as 0, whereas the String
             * islevelup reads as null when unset. A caller testing these needs a numeric
             * comparison for the first two and a null-safe string comparison for the third.
             */
            private int isbuy;
            private String vipexpiretext;
            /**
             * vipexpiretime and vipexpiretime_format are independent Strings. Nothing here derives
             * one from the other, so setting one leaves the other as it was.
             */
            private String vipexpiretime;
            private String vipexpiretime_format;
            private int isexpire;
            private String username;
            private String portrait;
            private String vipid;
            private String vipname;
            private String vipimage;
            private String vipimage2;
            private String bannerimage;
            private String tobebannerimage;
            /**
             * selectsubjectnum is a String here but an int in VipdatalistBean, so comparing the
             * two needs Integer.parseInt. That call throws NumberFormatException on null, empty or
             * non-numeric text.
             */
            private String selectsubjectnum;
            /**
             * Prices and the fm amounts are Strings, so any sum or comparison needs parsing first.
             * A value like "19.9" works with new BigDecimal or Double.parseDouble, while null or
             * "" makes both throw.
             */
            private String fixedprice;
            private String rushprice;
            private String fmproselected;
            private String fmprodiscount;
            private String fmdiscountprice;
            private String fmisfree;
            private String fmpayable;
            private String fmrealpay;
            private String islevelup;
            /**
             * Returned by the same reference, so a caller editing the chosen subjects through
             * getVipselectedsubject() edits this bean's list. It is null until set, so iterate
             * only after a null check.
             */
            private List<String> vipselectedsubject;

            public int getIsbuy() {
                return isbuy;
            }

            public void setIsbuy(int isbuy) {
                this.isbuy = isbuy;
            }

            public String getVipexpiretime() {
                return vipexpiretime;
            }

            public void setVipexpiretime(String vipexpiretime) {
                this.vipexpiretime = vipexpiretime;
            }

            public String getVipexpiretime_format() {
                return vipexpiretime_format;
            }

            public void setVipexpiretime_format(String vipexpiretime_format) {
                this.vipexpiretime_format = vipexpiretime_format;
            }

            public List<String> getVipselectedsubject() {
                return vipselectedsubject;
            }

            public void setVipselectedsubject(List<String> vipselectedsubject) {
                this.vipselectedsubject = vipselectedsubject;
            }

            public int getIsexpire() {
                return isexpire;
            }

            public void setIsexpire(int isexpire) {
                this.isexpire = isexpire;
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

            public String getVipexpiretext() {
                return vipexpiretext;
            }

            public void setVipexpiretext(String vipexpiretext) {
                this.vipexpiretext = vipexpiretext;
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

            public String getVipimage() {
                return vipimage;
            }

            public void setVipimage(String vipimage) {
                this.vipimage = vipimage;
            }

            public String getVipimage2() {
                return vipimage2;
            }

            public void setVipimage2(String vipimage2) {
                this.vipimage2 = vipimage2;
            }

            public String getBannerimage() {
                return bannerimage;
            }

            public void setBannerimage(String bannerimage) {
                this.bannerimage = bannerimage;
            }

            public String getTobebannerimage() {
                return tobebannerimage;
            }

            public void setTobebannerimage(String tobebannerimage) {
                this.tobebannerimage = tobebannerimage;
            }

            public String getSelectsubjectnum() {
                return selectsubjectnum;
            }

            public void setSelectsubjectnum(String selectsubjectnum) {
                this.selectsubjectnum = selectsubjectnum;
            }

            public String getFixedprice() {
                return fixedprice;
            }

            public void setFixedprice(String fixedprice) {
                this.fixedprice = fixedprice;
            }

            public String getRushprice() {
                return rushprice;
            }

            public void setRushprice(String rushprice) {
                this.rushprice = rushprice;
            }

            public String getFmproselected() {
                return fmproselected;
            }

            public void setFmproselected(String fmproselected) {
                this.fmproselected = fmproselected;
            }

            public String getFmprodiscount() {
                return fmprodiscount;
            }

            public void setFmprodiscount(String fmprodiscount) {
                this.fmprodiscount = fmprodiscount;
            }

            public String getFmdiscountprice() {
                return fmdiscountprice;
            }

            public void setFmdiscountprice(String fmdiscountprice) {
                this.fmdiscountprice = fmdiscountprice;
            }

            public String getFmisfree() {
                return fmisfree;
            }

            public void setFmisfree(String fmisfree) {
                this.fmisfree = fmisfree;
            }

            public String getFmpayable() {
                return fmpayable;
            }

            public void setFmpayable(String fmpayable) {
                this.fmpayable = fmpayable;
            }

            public String getFmrealpay() {
                return fmrealpay;
            }

            public void setFmrealpay(String fmrealpay) {
                this.fmrealpay = fmrealpay;
            }

            public String getTkproselected() {
                return tkproselected;
            }

            public void setTkproselected(String tkproselected) {
                this.tkproselected = tkproselected;
            }

            public String getTkproexpirenum() {
                return tkproexpirenum;
            }

            public void setTkproexpirenum(String tkproexpirenum) {
                this.tkproexpirenum = tkproexpirenum;
            }

            public String getTkproexpiretype() {
                return tkproexpiretype;
            }

            public void setTkproexpiretype(String tkproexpiretype) {
                this.tkproexpiretype = tkproexpiretype;
            }

            public String getWordproselected() {
                return wordproselected;
            }

            public void setWordproselected(String wordproselected) {
                this.wordproselected = wordproselected;
            }

            public String getWordprodiscount() {
                return wordprodiscount;
            }

            public void setWordprodiscount(String wordprodiscount) {
                this.wordprodiscount = wordprodiscount;
            }
        }

        /**
         * Subject entry: id and name from setters, plus two booleans, buy and isChoose, both false
         * on a new object until set.
         */
        public static class SubjectlistBean implements Serializable{

            private String id;
            private String name;
            /**
             * The field is named isChoose, but its accessors are isChoose() and setChoose(), so
             * the JavaBeans property name is choose, not isChoose. Tools that map by property name
             * and tools that map by field name see different keys.
             */
            private boolean isChoose;
            private boolean buy;

            public boolean isBuy() {
                return buy;
            }

            public void setBuy(boolean buy) {
                this.buy = buy;
            }

            public boolean isChoose() {
                return isChoose;
            }

            public void setChoose(boolean choose) {
                // No this. prefix is needed because the parameter choose does not shadow the field
                // isChoose.
                isChoose = choose;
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

        /**
         * Language entry with the same id, name and isChoose shape as SubjectlistBean but no buy
         * flag; the same choose property naming applies.
         */
        public static class LanguageBean implements Serializable{

            private String id;
            private String name;
            private boolean isChoose;

            public boolean isChoose() {
                return isChoose;
            }

            public void setChoose(boolean choose) {
                isChoose = choose;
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

        /**
         * VIP plan entry: nine Strings and the int selectsubjectnum, each set only through its
         * setter with no validation.
         */
        public static class VipdatalistBean implements Serializable{

            private String id;
            private String vipname;
            private String bannerimage;
            /**
             * An int here, so a missing value reads as 0 and cannot be told apart from an explicit
             * 0.
             */
            private int selectsubjectnum;
            private String fixedprice;
            /**
             * fixedprice and reductionprice are separate Strings. This class never computes one
             * from the other, so a caller showing both must set both.
             */
            private String reductionprice;
            private String expire_txt;
            /**
             * vipdetail and vipdetailnew are kept side by side and returned unchanged; neither
             * getter falls back to the other when one is null.
             */
            private String vipdetail;
            private String vipdetailnew;
            private String main_image;

            public String getExpire_txt() {
                return expire_txt;
            }

            public void setExpire_txt(String expire_txt) {
                this.expire_txt = expire_txt;
            }

            public String getMain_image() {
                return main_image;
            }

            public void setMain_image(String main_image) {
                this.main_image = main_image;
            }

            public String getReductionprice() {
                return reductionprice;
            }

            public void setReductionprice(String reductionprice) {
                this.reductionprice = reductionprice;
            }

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

            public String getBannerimage() {
                return bannerimage;
            }

            public void setBannerimage(String bannerimage) {
                this.bannerimage = bannerimage;
            }

            public int getSelectsubjectnum() {
                return selectsubjectnum;
            }

            public void setSelectsubjectnum(int selectsubjectnum) {
                this.selectsubjectnum = selectsubjectnum;
            }

            public String getFixedprice() {
                return fixedprice;
            }

            public void setFixedprice(String fixedprice) {
                this.fixedprice = fixedprice;
            }

            public String getVipdetail() {
                return vipdetail;
            }

            public void setVipdetail(String vipdetail) {
                this.vipdetail = vipdetail;
            }

            public String getVipdetailnew() {
                return vipdetailnew;
            }

            public void setVipdetailnew(String vipdetailnew) {
                this.vipdetailnew = vipdetailnew;
            }
        }

        /**
         * Coupon block: two int fields, open and rushbuytime, which read 0 when unset, five
         * Strings and a list of ListBean entries.
         */
        public static class ClassvipcouponinfoBean implements Serializable{

            private int open;
            /**
             * This quota is separate from the quota on each ListBean; the class never totals or
             * compares them.
             */
            private String quota;
            /**
             * rushbuytime is an int while buyexpiretime is a String, so the two cannot be compared
             * without converting one of them.
             */
            private int rushbuytime;
            private String buycouponid;
            private String buyquota;
            private String buykefuimage;
            private String buyexpiretime;
            /**
             * Null until setList is called. The getter returns this same list, so callers must
             * null-check before iterating, and edits made through it change this bean.
             */
            private List<ListBean> list;

            public int getOpen() {
                return open;
            }

            public void setOpen(int open) {
                this.open = open;
            }

            public String getQuota() {
                return quota;
            }

            public void setQuota(String quota) {
                this.quota = quota;
            }

            public int getRushbuytime() {
                return rushbuytime;
            }

            public void setRushbuytime(int rushbuytime) {
                this.rushbuytime = rushbuytime;
            }

            public List<ListBean> getList() {
                return list;
            }

            public void setList(List<ListBean> list) {
                this.list = list;
            }

            public String getBuycouponid() {
                return buycouponid;
            }

            public void setBuycouponid(String buycouponid) {
                this.buycouponid = buycouponid;
            }

            public String getBuyquota() {
                return buyquota;
            }

            public void setBuyquota(String buyquota) {
                this.buyquota = buyquota;
            }

            public String getBuykefuimage() {
                return buykefuimage;
            }

            public void setBuykefuimage(String buykefuimage) {
                this.buykefuimage = buykefuimage;
            }

            public String getBuyexpiretime() {
                return buyexpiretime;
            }

            public void setBuyexpiretime(String buyexpiretime) {
                this.buyexpiretime = buyexpiretime;
            }

            /**
             * One list entry of five Strings, with price and quota held as text, so numeric use
             * needs parsing by the caller.
             */
            public static class ListBean implements Serializable{

                private String id;
                private String name;
                private String price;
                private String quota;
                private String expirenum;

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

                public String getPrice() {
                    return price;
                }

                public void setPrice(String price) {
                    this.price = price;
                }

                public String getQuota() {
                    return quota;
                }

                public void setQuota(String quota) {
                    this.quota = quota;
                }

                public String getExpirenum() {
                    return expirenum;
                }

                public void setExpirenum(String expirenum) {
                    this.expirenum = expirenum;
                }
            }
        }
    }
}
