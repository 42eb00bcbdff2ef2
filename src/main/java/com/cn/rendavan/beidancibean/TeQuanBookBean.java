/*
 * Describes a response with msg and code Strings and a DataBean payload. The payload carries
 * fields such as bookname, wid, wordsum and plannum, a WordprogessBean of totals and percentages,
 * and two lists of nested entries. The classes hold data only, with no explicit constructor,
 * parsing or calculation, so values arrive through setters or through a tool that fills fields
 * directly. The nested classes are non-static inner classes, so each instance is tied to an
 * instance of the class enclosing it.
 */
package com.cn.rendavan.beidancibean;

import java.util.List;

public class TeQuanBookBean {

    /**
     * msg and code are Strings at this level, while DataBean declares its own int code. The two
     * are separate fields, and neither is copied from the other.
     */
    private String msg;
    /**
     * data stays null until it is set, so callers must check it before reading nested values.
     */
    private DataBean data;
    private String code;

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
     * Because DataBean is a non-static inner class, code that creates one needs an enclosing
     * TeQuanBookBean, written outer.new DataBean().
     */
    public class DataBean {

        /**
         * Some counters here are Strings and others are ints (nostudy, finishtype, errornum, code,
         * mywordnum). An int never set reads as 0, so an absent value cannot be told apart from
         * zero, whereas an unset String stays null.
         */
        private String wordsum;
        private String isstudy;
        private String plannum;
        private String isknow;
        private String unknow;
        private String bookname;
        private String wid;
        private int nostudy;
        private int finishtype;
        private int errornum;
        private int code;
        private int mywordnum;
        /**
         * wordprogess and both lists default to null, not to empty. Check for null before reading
         * or iterating them.
         */
        private WordprogessBean wordprogess;
        private List<everydayrecordBean> everydayrecord;
        private List<finishdataBean> finishdata;

        public String getWid() {
            return wid;
        }

        public void setWid(String wid) {
            this.wid = wid;
        }

        public String getBookname() {
            return bookname;
        }

        public void setBookname(String bookname) {
            this.bookname = bookname;
        }

        public String getWordsum() {
            return wordsum;
        }

        public void setWordsum(String wordsum) {
            this.wordsum = wordsum;
        }

        public String getIsstudy() {
            return isstudy;
        }

        public void setIsstudy(String isstudy) {
            this.isstudy = isstudy;
        }

        public int getNostudy() {
            return nostudy;
        }

        public void setNostudy(int nostudy) {
            this.nostudy = nostudy;
        }

        public String getUnknow() {
            return unknow;
        }

        public void setUnknow(String unknow) {
            this.unknow = unknow;
        }

        public String getIsknow() {
            return isknow;
        }

        public void setIsknow(String isknow) {
            this.isknow = isknow;
        }


        public int getFinishtype() {
            return finishtype;
        }

        public void setFinishtype(int finishtype) {
            this.finishtype = finishtype;
        }

        public int getErrornum() {
            return errornum;
        }

        public void setErrornum(int errornum) {
            this.errornum = errornum;
        }

        public int getCode() {
            return code;
        }

        public void setCode(int code) {
            this.code = code;
        }

        public int getMywordnum() {
            return mywordnum;
        }

        public void setMywordnum(int mywordnum) {
            this.mywordnum = mywordnum;
        }

        public String getPlannum() {
            return plannum;
        }

        public void setPlannum(String plannum) {
            this.plannum = plannum;
        }

        public WordprogessBean getWordprogess() {
            return wordprogess;
        }

        public void setWordprogess(WordprogessBean wordprogess) {
            this.wordprogess = wordprogess;
        }

        /**
         * Returns the stored list itself, so changes a caller makes to it are seen through this
         * DataBean too.
         */
        public List<everydayrecordBean> getEverydayrecord() {
            return everydayrecord;
        }

        /**
         * Keeps the given reference without copying it.
         */
        public void setEverydayrecord(List<everydayrecordBean> everydayrecord) {
            this.everydayrecord = everydayrecord;
        }

        public List<finishdataBean> getFinishdata() {
            return finishdata;
        }

        public void setFinishdata(List<finishdataBean> finishdata) {
            this.finishdata = finishdata;
        }

        /**
         * Being an inner class of DataBean, this needs data.new WordprogessBean() to create. All
         * eight values, percentages included, are Strings, and nothing checks that the percentages
         * agree with the counts.
         */
        public class WordprogessBean {

            private String isstudypercent;
            private String isknow;
            private String unknow;
            private String isstudy;
            private String notstudypercent;
            private String wordsum;
            private String isknowpercent;
            private String notstudy;

            public String getUnknow() {
                return unknow;
            }

            public void setUnknow(String unknow) {
                this.unknow = unknow;
            }

            public String getIsknow() {
                return isknow;
            }

            public void setIsknow(String isknow) {
                this.isknow = isknow;
            }

            public String getNotstudy() {
                return notstudy;
            }

            public void setNotstudy(String notstudy) {
                this.notstudy = notstudy;
            }

            public String getIsstudy() {
                return isstudy;
            }

            public void setIsstudy(String isstudy) {
                this.isstudy = isstudy;
            }

            public String getIsstudypercent() {
                return isstudypercent;
            }

            public void setIsstudypercent(String isstudypercent) {
                this.isstudypercent = isstudypercent;
            }

            public String getNotstudypercent() {
                return notstudypercent;
            }

            public void setNotstudypercent(String notstudypercent) {
                this.notstudypercent = notstudypercent;
            }

            public String getIsknowpercent() {
                return isknowpercent;
            }

            public void setIsknowpercent(String isknowpercent) {
                this.isknowpercent = isknowpercent;
            }

            public String getWordsum() {
                return wordsum;
            }

            public void setWordsum(String wordsum) {
                this.wordsum = wordsum;
            }
        }

        public class everydayrecordBean {

            private String isstudy;
            private String isknow;
            private String errnum;
            private String date;

            public String getIsstudy() {
                return isstudy;
            }

            public void setIsstudy(String isstudy) {
                this.isstudy = isstudy;
            }

            public String getIsknow() {
                return isknow;
            }

            public void setIsknow(String isknow) {
                this.isknow = isknow;
            }

            public String getErrnum() {
                return errnum;
            }

            public void setErrnum(String errnum) {
                this.errnum = errnum;
            }

            public String getDate() {
                return date;
            }

            public void setDate(String date) {
                this.date = date;
            }
        }

        /**
         * Each entry of finishdata pairs a name with a finishpercent String. It needs an enclosing
         * DataBean to be created.
         */
        public class finishdataBean {

            private String finishpercent;
            private String name;

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getFinishpercent() {
                return finishpercent;
            }

            /**
             * Stores the text as given, with no parsing or range check, so "45" and "45%" are both
             * kept exactly.
             */
            public void setFinishpercent(String finishpercent) {
                this.finishpercent = finishpercent;
            }
        }
    }
}
