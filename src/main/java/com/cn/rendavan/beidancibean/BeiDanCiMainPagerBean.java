/*
 * Holds the parsed reply for the word-study main page: a String code and msg plus one DataBean
 * with book info, counts and nested statistics. Nothing converts or checks the values, so unset
 * Strings stay null and unset ints stay 0, and many counts arrive as Strings that callers must
 * parse. StatisticsBean groups an overall progress summary with two lists, one record per day and
 * one completion entry per name.
 */
package com.cn.rendavan.beidancibean;

import java.util.List;

public class BeiDanCiMainPagerBean {

    /**
     * Reply status held as text, unlike DataBean.code, which is an int.
     */
    private String code;
    private String msg;
    /**
     * Null when the reply carried no data object; callers reach every page field through it, so
     * check it first.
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
     * Word book state for the current user: wid and bookname identify the book, and the other
     * fields are totals and flags.
     */
    public static class DataBean {

        private String wid;
        private String bookname;
        /**
         * wordsum, isstudy, unknow, isknow and plannum are Strings, so a numeric value such as
         * "120" needs Integer.parseInt before arithmetic. nostudy, mywordnum and errornum arrive
         * as ints and default to 0.
         */
        private String wordsum;
        private String isstudy;
        private int nostudy;
        private String unknow;
        private String isknow;
        private int mywordnum;
        private int errornum;
        private String plannum;
        /**
         * Kept apart from the outer String code; both can be set in one reply, and neither is
         * derived from the other here.
         */
        private int code;
        /**
         * Nested statistics; null if absent, so check it before reaching wordprogess or the lists.
         */
        private StatisticsBean statistics;
        private int finishtype;

        /**
         * Accessors here are plain pass-throughs with no trimming, parsing or null checks, so
         * callers see exactly what was set.
         */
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

        public StatisticsBean getStatistics() {
            return statistics;
        }

        public void setStatistics(StatisticsBean statistics) {
            this.statistics = statistics;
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

        /**
         * Groups one progress summary with two lists; either list may be null or empty, so loops
         * over them should check both.
         */
        public static class StatisticsBean {

            private WordprogessBean wordprogess;
            /**
             * One entry per recorded day, each carrying its own date string.
             */
            private List<EverydayrecordBean> everydayrecord;
            private List<FinishdataBean> finishdata;

            public WordprogessBean getWordprogess() {
                return wordprogess;
            }

            public void setWordprogess(WordprogessBean wordprogess) {
                this.wordprogess = wordprogess;
            }

            public List<EverydayrecordBean> getEverydayrecord() {
                return everydayrecord;
            }

            public void setEverydayrecord(List<EverydayrecordBean> everydayrecord) {
                this.everydayrecord = everydayrecord;
            }

            public List<FinishdataBean> getFinishdata() {
                return finishdata;
            }

            public void setFinishdata(List<FinishdataBean> finishdata) {
                this.finishdata = finishdata;
            }

            /**
             * Progress summary in which each count has a matching percent string (isstudy with
             * isstudypercent, notstudy with notstudypercent, isknow with isknowpercent). All are
             * stored as text and never recomputed here, so a count and its percent agree only as
             * far as the reply made them agree.
             */
            public static class WordprogessBean {

                private String wordsum;
                private String isstudy;
                private String isstudypercent;
                private String notstudy;
                private String notstudypercent;
                private String isknow;
                private String isknowpercent;
                /**
                 * unknow has no percent partner in this class.
                 */
                private String unknow;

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

            /**
             * Pairs a name with its completion percent, both held as text.
             */
            public static class FinishdataBean {

                private String name;
                private String finishpercent;

                public String getName() {
                    return name;
                }

                public void setName(String name) {
                    this.name = name;
                }

                public String getFinishpercent() {
                    return finishpercent;
                }

                public void setFinishpercent(String finishpercent) {
                    this.finishpercent = finishpercent;
                }
            }

            /**
             * Daily record of study, known and error values plus the date, all Strings, so sorting
             * by date compares text unless the caller parses it.
             */
            public static class EverydayrecordBean {

                private String isstudy;
                private String isknow;
                /**
                 * errnum is a String here, unlike DataBean.errornum, which is an int.
                 */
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
        }
    }
}
