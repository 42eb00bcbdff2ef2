/*
 * Mirrors the GetWords response: data holds an errornum string and the list of words to study.
 * Each word carries audio, a wordinfo block and four nested question shapes, typeone to typefour.
 * Unlike the envelope, several word fields also have setters, so screens keep per-word UI and
 * score state on the parsed objects themselves. ErroDanCiBean reuses the word type by extending
 * it.
 */
package com.cn.rendavan.beidancibean;

import java.util.List;

/**
 * 接口 GetWords 的返回
 */
public class DanCiBean {

    private String code;
    private String msg;
    private DataBean data;

    public String getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        /**
         * Held as a string as received, so it needs parsing before use as a number.
         */
        private String errornum;
        private List<WordsublistBean> wordsublist;

        public String getErrornum() {
            return errornum;
        }

        public List<WordsublistBean> getWordsublist() {
            return wordsublist;
        }
    }

    /**
     * ErroDanCiBean.WordsublistBean extends this class, so any field added or renamed here also
     * changes what that response parses.
     */
    public static class WordsublistBean {

        private String analysis;
        /**
         * Has a setter, so it can be assigned by the client after parsing instead of coming only
         * from the response.
         */
        private String danCiType;
        /**
         * The right and wrong counters are ints with setters, updated in place on the list item;
         * every holder of the same object sees the new count.
         */
        private int dorightnum;
        private String id;
        private String languagetype;
        private String name;
        private TypefourBean typefour;
        private TypeoneBean typeone;
        private TypethreeBean typethree;
        private TypetwoBean typetwo;
        private String wid;
        private String wordaudio;
        private WordinfoBean wordinfo;
        private int wrongnum;
        /**
         * These three booleans are false unless the response sets them, and screens flip them
         * through their setters.
         */
        private boolean scrilingstatus;
        private boolean status;
        private boolean playstatus;

        public String getAnalysis() {
            return analysis;
        }

        public String getDanCiType() {
            return danCiType;
        }

        public void setDanCiType(String danCiType) {
            this.danCiType = danCiType;
        }

        public int getDorightnum() {
            return dorightnum;
        }

        public void setDorightnum(int dorightnum) {
            this.dorightnum = dorightnum;
        }

        public String getId() {
            return id;
        }

        public String getLanguagetype() {
            return languagetype;
        }

        public String getName() {
            return name;
        }

        public TypefourBean getTypefour() {
            return typefour;
        }

        public TypeoneBean getTypeone() {
            return typeone;
        }

        public TypethreeBean getTypethree() {
            return typethree;
        }

        public TypetwoBean getTypetwo() {
            return typetwo;
        }

        public String getWid() {
            return wid;
        }

        public String getWordaudio() {
            return wordaudio;
        }

        public WordinfoBean getWordinfo() {
            return wordinfo;
        }

        public int getWrongnum() {
            return wrongnum;
        }

        public void setWrongnum(int wrongnum) {
            this.wrongnum = wrongnum;
        }

        public boolean isScrilingstatus() {
            return scrilingstatus;
        }

        public void setScrilingstatus(boolean scrilingstatus) {
            this.scrilingstatus = scrilingstatus;
        }

        public boolean isStatus() {
            return status;
        }

        public void setStatus(boolean status) {
            this.status = status;
        }

        public void setPlaystatus(boolean playstatus) {
            this.playstatus = playstatus;
        }

        /**
         * The four question shapes differ only in fields: typeone has bottom and right, typetwo
         * and typethree add top, and typefour also adds num and a client-settable datalist.
         */
        public static class TypefourBean {

            private List<String> bottom;
            private String num;
            private String right;
            private String top;
            private List<String> datalist;

            public List<String> getBottom() {
                return bottom;
            }

            public String getNum() {
                return num;
            }

            public String getRight() {
                return right;
            }

            public String getTop() {
                return top;
            }

            public void setDatalist(List<String> datalist) {
                this.datalist = datalist;
            }
        }

        /**
         * Carries only the bottom option list and the right string, with no top field.
         */
        public static class TypeoneBean {

            private List<String> bottom;
            private String right;

            public List<String> getBottom() {
                return bottom;
            }

            public String getRight() {
                return right;
            }
        }

        /**
         * Field for field the same as TypetwoBean, but a separate type, so neither can be passed
         * where the other is expected.
         */
        public static class TypethreeBean {

            private List<String> bottom;
            private String right;
            private String top;

            public List<String> getBottom() {
                return bottom;
            }

            public String getRight() {
                return right;
            }

            public String getTop() {
                return top;
            }
        }

        public static class TypetwoBean {

            private List<String> bottom;
            private String right;
            private String top;

            public List<String> getBottom() {
                return bottom;
            }

            public String getRight() {
                return right;
            }

            public String getTop() {
                return top;
            }
        }

        /**
         * Word detail holding lists of analysis lines, examples, related words and phonetics.
         * exampledisplay is an int, and collstatus is a string the client can overwrite after
         * parsing.
         */
        public static class WordinfoBean {

            /**
             * Unlike the word's own analysis string, this analysis is a list of lines.
             */
            private List<String> analysis;
            private String collstatus;
            private List<String> example;
            private int exampledisplay;
            private List<String> otherword;
            private List<String> yinbiao;

            public List<String> getAnalysis() {
                return analysis;
            }

            public String getCollstatus() {
                return collstatus;
            }

            public void setCollstatus(String collstatus) {
                this.collstatus = collstatus;
            }

            public List<String> getExample() {
                return example;
            }

            public int getExampledisplay() {
                return exampledisplay;
            }

            public List<String> getOtherword() {
                return otherword;
            }

            public List<String> getYinbiao() {
                return yinbiao;
            }
        }
    }
}
