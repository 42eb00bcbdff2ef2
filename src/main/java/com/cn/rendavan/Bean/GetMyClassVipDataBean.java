/*
 * Models a response with a code, a message and one DataBean, which groups a ClassvipinfoBean, a
 * list of VipdatalistBean entries and a list of SubjectlistBean entries. Every member is a plain
 * field with a getter and setter, so the values come entirely from whoever fills the object. Each
 * list is stored and returned as the same object, and each is null until set. SubjectlistBean adds
 * a boolean selection flag that starts false. The selected-subject count is an int in
 * VipdatalistBean but a String in ClassvipinfoBean, so code that links the two must convert
 * between them.
 */
package com.cn.rendavan.Bean;

import java.util.List;

/**
 * Envelope whose code and msg are strings; compare them with equals, not ==.
 */
public class GetMyClassVipDataBean {

    private String code;
    private String msg;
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

    public static class DataBean {

        /**
         * Null until setClassvipinfo is called; getClassvipinfo then returns that same object.
         */
        private ClassvipinfoBean classvipinfo;
        /**
         * Both lists are kept as the references passed to the setters; a list that was never set
         * is null and must be checked before iteration, and a caller that adds to a returned list
         * changes this bean.
         */
        private List<VipdatalistBean> vipdatalist;
        private List<SubjectlistBean> subjectlist;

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

        public List<VipdatalistBean> getVipdatalist() {
            return vipdatalist;
        }

        public void setVipdatalist(List<VipdatalistBean> vipdatalist) {
            this.vipdatalist = vipdatalist;
        }


        /**
         * Element type of vipdatalist; apart from one int and one Object field, every field here
         * is a String.
         */
        public static class VipdatalistBean {

            private String id;
            private String vipname;
            private String bannerimage;
            /**
             * An int that defaults to 0, whereas ClassvipinfoBean.selectsubjectnum is a String, so
             * a comparison needs conversion, e.g.
             * String.valueOf(entry.getSelectsubjectnum()).equals(info.getSelectsubjectnum()).
             */
            private int selectsubjectnum;
            /**
             * The price is text; parse it, for instance new BigDecimal("19.90"), before any
             * arithmetic, because concatenating or comparing strings does not follow numeric order
             * ("9" sorts after "10").
             */
            private String fixedprice;
            private String vipdetail;
            /**
             * Declared as Object, so its runtime type is whatever was passed to setVipdetailnew;
             * callers must test it with instanceof before casting, or a ClassCastException
             * follows.
             */
            private Object vipdetailnew;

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

            public Object getVipdetailnew() {
                return vipdetailnew;
            }

            public void setVipdetailnew(Object vipdetailnew) {
                this.vipdetailnew = vipdetailnew;
            }
        }

        /**
         * Element type of subjectlist: an id and name pair plus a selection flag that belongs to
         * this bean only.
         */
        public static class SubjectlistBean {

            private String id;
            private String name;
            /**
             * Starts false; because the accessors are isChoose and setChoose, JavaBeans
             * introspection names this property "choose", not "isChoose".
             */
            private boolean isChoose;

            public boolean isChoose() {
                return isChoose;
            }

            /**
             * Writes only this entry's flag; two entries with the same id keep separate flags, so
             * any rule such as limiting how many are chosen has to be enforced by the caller.
             */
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
         * Every scalar here is a String, including flags, prices and counts, so flags must be
         * tested with equals and numbers parsed before use.
         */
        public static class ClassvipinfoBean {

            private String isbuy;
            /**
             * vipexpiretime and vipexpiretime_format are separate fields and neither setter
             * touches the other, so an expiry change must set both to keep them consistent.
             */
            private String vipexpiretime;
            private String vipexpiretime_format;
            private String isexpire;
            private String islevelup;
            private String username;
            private String portrait;
            private String vipexpiretext;
            private String vipid;
            private String vipname;
            private String vipimage;
            private String vipimage2;
            private String bannerimage;
            private String tobebannerimage;
            /**
             * A String here, unlike the int field of the same name in VipdatalistBean;
             * Integer.parseInt turns "2" into 2 but throws on null or non-numeric text.
             */
            private String selectsubjectnum;
            /**
             * fixedprice and rushprice are independent strings; nothing here relates one to the
             * other or checks their format.
             */
            private String fixedprice;
            private String rushprice;
            /**
             * The fm-prefixed fields are six separate strings; setting one leaves the others
             * unchanged, so a caller that derives one from another has to write both.
             */
            private String fmproselected;
            private String fmprodiscount;
            private String fmdiscountprice;
            private String fmisfree;
            private String fmpayable;
            private String fmrealpay;
            /**
             * tkproselected, tkproexpirenum and tkproexpiretype are independent strings; any
             * arithmetic on the expire number needs parsing first.
             */
            private String tkproselected;
            private String tkproexpirenum;
            private String tkproexpiretype;
            private String wordproselected;
            private String wordprodiscount;
            /**
             * The only list in this holder; it is null until set and is returned as the same list
             * object.
             */
            private List<String> vipselectedsubject;

            public String getIsbuy() {
                return isbuy;
            }

            public void setIsbuy(String isbuy) {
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
    }
}
