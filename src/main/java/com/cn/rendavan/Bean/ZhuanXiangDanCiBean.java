/*
 * Holds a paged word-practice response: code and msg, plus a data object with paging numbers, a
 * list of word entries and a list of page descriptors. Each word entry carries the word's details
 * plus four exercise objects, along with extra fields that start at fixed defaults and keep them
 * until a setter changes them. Most nested classes are inner rather than static, so each instance
 * keeps a reference to an enclosing object and must be created through one. PageBean is the static
 * exception and can itself hold a whole ZhuanXiangDanCiBean. Every method only reads or overwrites
 * one field.
 */
package com.cn.rendavan.Bean;

import java.util.HashMap;
import java.util.List;

public class ZhuanXiangDanCiBean {

    /**
     * Status string that stays null until setCode is called.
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
     * Inner class, not static, so code outside this class creates one through an existing outer
     * object, as in outer.new WordsublistBean(), and each entry keeps that outer object reachable.
     */
    public class WordsublistBean {

        private String id;
        private String wid;
        private String name;
        private String analysis;
        /**
         * Starts at "-1" rather than null, so a reader gets a non-null string before any audio
         * value is set.
         */
        private String wordaudio = "-1";
        private WordinfoBean wordinfo;
        private TypeoneBean typeone;
        private typetwoBean typetwo;
        private typethreeBean typethree;
        private typefourBean typefour;
        /**
         * Unlike these defaulted fields, wordinfo and the four exercise objects above have no
         * initializer and stay null until set, so readers must null-check them.
         */
        private boolean status = false;
        private boolean playstatus = false;
        private String DanCiType = "-1";
        /**
         * dorightnum and wrongnum are plain ints whose setters store whatever they are given, so
         * any counting is done by a caller that reads a value and writes back the new one.
         */
        private int dorightnum = 0;
        private int wrongnum = 0;
        private boolean Scrilingstatus = false;
        private boolean isdo = false;
        private  String languagetype;

        /**
         * Returns null unless setTypeone ran; the same holds for getTypetwo, getTypethree and
         * getTypefour.
         */
        public TypeoneBean getTypeone() {
            return typeone;
        }

        public void setTypeone(TypeoneBean typeone) {
            this.typeone = typeone;
        }

        public typetwoBean getTypetwo() {
            return typetwo;
        }

        public void setTypetwo(typetwoBean typetwo) {
            this.typetwo = typetwo;
        }

        public typethreeBean getTypethree() {
            return typethree;
        }

        public void setTypethree(typethreeBean typethree) {
            this.typethree = typethree;
        }

        public typefourBean getTypefour() {
            return typefour;
        }

        public void setTypefour(typefourBean typefour) {
            this.typefour = typefour;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getWid() {
            return wid;
        }

        public void setWid(String wid) {
            this.wid = wid;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getAnalysis() {
            return analysis;
        }

        public void setAnalysis(String analysis) {
            this.analysis = analysis;
        }

        public String getWordaudio() {
            return wordaudio;
        }

        public void setWordaudio(String wordaudio) {
            this.wordaudio = wordaudio;
        }

        public WordinfoBean getWordinfo() {
            return wordinfo;
        }

        public void setWordinfo(WordinfoBean wordinfo) {
            this.wordinfo = wordinfo;
        }

        public boolean isStatus() {
            return status;
        }

        public void setStatus(boolean status) {
            this.status = status;
        }

        public boolean isPlaystatus() {
            return playstatus;
        }

        public void setPlaystatus(boolean playstatus) {
            this.playstatus = playstatus;
        }

        public String getDanCiType() {
            return DanCiType;
        }

        /**
         * The parameter differs from the field DanCiType only in case, and Java names are
         * case-sensitive, so the bare assignment still writes the field.
         */
        public void setDanCiType(String danCiType) {
            DanCiType = danCiType;
        }

        public int getDorightnum() {
            return dorightnum;
        }

        public void setDorightnum(int dorightnum) {
            this.dorightnum = dorightnum;
        }

        public int getWrongnum() {
            return wrongnum;
        }

        public void setWrongnum(int wrongnum) {
            this.wrongnum = wrongnum;
        }


        public boolean isScrilingstatus() {
            return Scrilingstatus;
        }

        /**
         * Same case-only difference as in setDanCiType: the bare name on the left is the field
         * Scrilingstatus.
         */
        public void setScrilingstatus(boolean scrilingstatus) {
            Scrilingstatus = scrilingstatus;
        }

        /**
         * Getter for the isdo flag; its matching setter is setIsdo.
         */
        public boolean isdo() {
            return isdo;
        }

        public void setIsdo(boolean isdo) {
            this.isdo = isdo;
        }

        public String getLanguagetype() {
            return languagetype;
        }

        public void setLanguagetype(String languagetype) {
            this.languagetype = languagetype;
        }

        /**
         * Inner class of WordsublistBean, so an instance needs an enclosing WordsublistBean; its
         * lists are null and exampledisplay is 0 until set.
         */
        public class WordinfoBean {


            private String id;
            private String wid;
            private String wordname;
            /**
             * yinbiao, analysis, example, otherword and answerimg are lists of strings; this
             * analysis is a list, while WordsublistBean.analysis is a single string.
             */
            private List<String> yinbiao;
            private List<String> analysis;
            private List<String> example;
            private List<String> otherword;
            private List<String> answerimg;
            private String collstatus;
            private int exampledisplay;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getWid() {
                return wid;
            }

            public void setWid(String wid) {
                this.wid = wid;
            }

            public String getWordname() {
                return wordname;
            }

            public void setWordname(String wordname) {
                this.wordname = wordname;
            }

            public List<String> getYinbiao() {
                return yinbiao;
            }

            public void setYinbiao(List<String> yinbiao) {
                this.yinbiao = yinbiao;
            }

            public List<String> getAnalysis() {
                return analysis;
            }

            public void setAnalysis(List<String> analysis) {
                this.analysis = analysis;
            }

            public List<String> getExample() {
                return example;
            }

            public int getExampledisplay() {
                return exampledisplay;
            }

            public void setExampledisplay(int exampledisplay) {
                this.exampledisplay = exampledisplay;
            }

            public void setExample(List<String> example) {
                this.example = example;
            }

            public List<String> getOtherword() {
                return otherword;
            }

            public void setOtherword(List<String> otherword) {
                this.otherword = otherword;
            }

            public List<String> getAnswerimg() {
                return answerimg;
            }

            public void setAnswerimg(List<String> answerimg) {
                this.answerimg = answerimg;
            }

            public String getCollstatus() {
                return collstatus;
            }

            public void setCollstatus(String collstatus) {
                this.collstatus = collstatus;
            }
        }

        /**
         * Starts with choose -1, chooseindex -1, chooseStatus "-1", ringt 5, wrong -1 and isdoit
         * false; typetwoBean and typethreeBean start from the same values, so a new object has
         * known numbers before any setter runs.
         */
        public class TypeoneBean {

            private String id;
            private String right;
            /**
             * Returned without a copy and null until setBottom is called.
             */
            private List<String> bottom;
            private int choose = -1;
            private String chooseStatus = "-1";
            private int chooseindex = -1;
            /**
             * ringt starts at 5, not -1 like the other int fields here, so an untouched object
             * reports 5.
             */
            private int ringt = 5;
            private int wrong = -1;
            private boolean isdoit = false;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getRight() {
                return right;
            }

            public void setRight(String right) {
                this.right = right;
            }

            public List<String> getBottom() {
                return bottom;
            }

            public void setBottom(List<String> bottom) {
                this.bottom = bottom;
            }

            public int getChoose() {
                return choose;
            }

            /**
             * Any int is accepted, including values outside the range of bottom, because the
             * setter does no range check.
             */
            public void setChoose(int choose) {
                this.choose = choose;
            }

            public String getChooseStatus() {
                return chooseStatus;
            }

            public void setChooseStatus(String chooseStatus) {
                this.chooseStatus = chooseStatus;
            }

            public int getChooseindex() {
                return chooseindex;
            }

            public void setChooseindex(int chooseindex) {
                this.chooseindex = chooseindex;
            }

            public int getRingt() {
                return ringt;
            }

            public void setRingt(int ringt) {
                this.ringt = ringt;
            }

            public int getWrong() {
                return wrong;
            }

            public boolean isdoit() {
                return isdoit;
            }

            public void setIsdoit(boolean isdoit) {
                this.isdoit = isdoit;
            }
        }

        /**
         * Has the same state fields as TypeoneBean plus a top string, and no id field.
         */
        public class typetwoBean {

            private String right;
            private List<String> bottom;
            private String top;
            private boolean isdoit = false;
            private int choose = -1;
            private String chooseStatus = "-1";
            private int chooseindex = -1;
            private int ringt = 5;
            private int wrong = -1;

            public int getChoose() {
                return choose;
            }

            public void setChoose(int choose) {
                this.choose = choose;
            }

            public String getChooseStatus() {
                return chooseStatus;
            }

            public void setChooseStatus(String chooseStatus) {
                this.chooseStatus = chooseStatus;
            }

            public int getChooseindex() {
                return chooseindex;
            }

            public void setChooseindex(int chooseindex) {
                this.chooseindex = chooseindex;
            }

            public int getRingt() {
                return ringt;
            }

            public void setRingt(int ringt) {
                this.ringt = ringt;
            }

            public int getWrong() {
                return wrong;
            }

            public void setWrong(int wrong) {
                this.wrong = wrong;
            }

            public String getRight() {
                return right;
            }

            public void setRight(String right) {
                this.right = right;
            }

            public List<String> getBottom() {
                return bottom;
            }

            public void setBottom(List<String> bottom) {
                this.bottom = bottom;
            }

            public String getTop() {
                return top;
            }

            public void setTop(String top) {
                this.top = top;
            }

            public boolean isdoit() {
                return isdoit;
            }

            public void setIsdoit(boolean isdoit) {
                this.isdoit = isdoit;
            }
        }

        /**
         * Has the same fields as typetwoBean, namely right, bottom, top and the same defaulted
         * state fields.
         */
        public class typethreeBean {
            private String right;
            private List<String> bottom;
            private String top;
            private int choose = -1;
            private String chooseStatus = "-1";
            private int chooseindex = -1;
            private int ringt = 5;
            private int wrong = -1;
            private boolean isdoit = false;

            public String getRight() {
                return right;
            }

            public void setRight(String right) {
                this.right = right;
            }

            public List<String> getBottom() {
                return bottom;
            }

            public void setBottom(List<String> bottom) {
                this.bottom = bottom;
            }

            public int getChoose() {
                return choose;
            }

            public void setChoose(int choose) {
                this.choose = choose;
            }

            public String getChooseStatus() {
                return chooseStatus;
            }

            public void setChooseStatus(String chooseStatus) {
                this.chooseStatus = chooseStatus;
            }

            public int getChooseindex() {
                return chooseindex;
            }

            public void setChooseindex(int chooseindex) {
                this.chooseindex = chooseindex;
            }

            public int getRingt() {
                return ringt;
            }

            public void setRingt(int ringt) {
                this.ringt = ringt;
            }

            public int getWrong() {
                return wrong;
            }

            public void setWrong(int wrong) {
                this.wrong = wrong;
            }

            public String getTop() {
                return top;
            }

            public void setTop(String top) {
                this.top = top;
            }

            public boolean isdoit() {
                return isdoit;
            }

            public void setIsdoit(boolean isdoit) {
                this.isdoit = isdoit;
            }
        }

        /**
         * Unlike the other three exercise types it sets no defaults, so every field, including the
         * lists, starts null; top is declared below its accessors, which Java allows because
         * member order does not affect access.
         */
        public class typefourBean {
            private List<String> datalist;
            /**
             * Each element is a HashMap from string to string; the getter hands back the same
             * list, so edits through it change this object.
             */
            private List<HashMap<String, String>> playedlist;
            /**
             * Elements are boxed Integer values, so an entry can be null, and unboxing a null
             * entry to int throws.
             */
            private List<Integer> mchooselist;
            private String rightorwrong;
            private String myword;

            private String right;
            /**
             * num is a string, not an int, so using it as a number needs parsing first.
             */
            private String num;
            private List<String> bottom;

            public String getRight() {
                return right;
            }

            public void setRight(String right) {
                this.right = right;
            }

            public List<String> getBottom() {
                return bottom;
            }

            public void setBottom(List<String> bottom) {
                this.bottom = bottom;
            }

            public String getNum() {
                return num;
            }

            public void setNum(String num) {
                this.num = num;
            }

            public String getTop() {
                return top;
            }

            public void setTop(String top) {
                this.top = top;
            }

            private String top;


            public List<String> getDatalist() {

                return datalist;
            }

            public void setDatalist(List<String> datalist) {
                this.datalist = datalist;
            }

            public List<HashMap<String, String>> getPlayedlist() {
                return playedlist;
            }

            public void setPlayedlist(List<HashMap<String, String>> playedlist) {
                this.playedlist = playedlist;
            }

            public List<Integer> getMchooselist() {
                return mchooselist;
            }

            public void setMchooselist(List<Integer> mchooselist) {
                this.mchooselist = mchooselist;
            }

            public String getRightorwrong() {
                return rightorwrong;
            }

            public void setRightorwrong(String rightorwrong) {
                this.rightorwrong = rightorwrong;
            }

            public String getMyword() {
                return myword;
            }

            public void setMyword(String myword) {
                this.myword = myword;
            }
        }
    }

    /**
     * Static, so unlike the other nested classes it can be built without an outer instance; status
     * defaults to false and myindexdata to null.
     */
    public static class PageBean {
        /**
         * start, end and page are ints that default to 0, and nothing here checks that start does
         * not exceed end.
         */
        private int start;
        private int end;
        private int page;
        private boolean status = false;
        /**
         * Holds a full ZhuanXiangDanCiBean, so one page descriptor can carry a complete response
         * of this same type, including that response's own pagelist.
         */
        private ZhuanXiangDanCiBean myindexdata = null;


        public int getStart() {
            return start;
        }

        public void setStart(int start) {
            this.start = start;
        }

        public int getEnd() {
            return end;
        }

        public void setEnd(int end) {
            this.end = end;
        }

        public int getPage() {
            return page;
        }

        public void setPage(int page) {
            this.page = page;
        }

        public boolean isStatus() {
            return status;
        }

        public void setStatus(boolean status) {
            this.status = status;
        }

        public ZhuanXiangDanCiBean getMyindexdata() {
            return myindexdata;
        }

        public void setMyindexdata(ZhuanXiangDanCiBean myindexdata) {
            this.myindexdata = myindexdata;
        }
    }

    /**
     * Inner class, so it must be created through an enclosing ZhuanXiangDanCiBean; its three ints
     * default to 0 and its two lists to null until set.
     */
    public class DataBean {
        /**
         * nowpage, count and pagestart are ints, unlike the string counts in the other response
         * beans, so they read 0 when never set.
         */
        private int nowpage;
        private int count;
        private int pagestart;
        /**
         * Entries are WordsublistBean inner objects; the getter returns the stored list, not a
         * copy.
         */
        private List<WordsublistBean> wordsublist;
        private List<PageBean> pagelist;

        public int getNowpage() {
            return nowpage;
        }

        public void setNowpage(int nowpage) {
            this.nowpage = nowpage;
        }

        public int getCount() {
            return count;
        }

        public void setCount(int count) {
            this.count = count;
        }

        public int getPagestart() {
            return pagestart;
        }

        public void setPagestart(int pagestart) {
            this.pagestart = pagestart;
        }

        public List<PageBean> getPagelist() {
            return pagelist;
        }

        public void setPagelist(List<PageBean> pagelist) {
            this.pagelist = pagelist;
        }

        public List<WordsublistBean> getWordsublist() {
            return wordsublist;
        }

        public void setWordsublist(List<WordsublistBean> wordsublist) {
            this.wordsublist = wordsublist;
        }
    }
}
