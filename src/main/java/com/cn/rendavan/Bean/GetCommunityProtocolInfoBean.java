/*
 * Holds a response payload as plain mutable objects: an outer envelope with a code string, a
 * message string and one DataBean. That DataBean carries several text fields, one RuleBean and
 * four nested holders that all have the same shape. No method computes anything: each getter
 * returns the field as last set, and each setter overwrites it, so whatever fills the object
 * decides every value. Callers reach nested values by chaining getters, such as
 * getData().getRule().getNum1(), and any link in that chain is null until set, so each step needs
 * a null check.
 */
package com.cn.rendavan.Bean;

/**
 * Top-level envelope; code and msg are strings, so a status test must compare text with equals,
 * since == compares references and can fail even for equal text.
 */
public class GetCommunityProtocolInfoBean {

    private String code;
    private String msg;
    /**
     * Null until setData is called; setData stores the given object itself, and getData hands back
     * that same object, so edits made through the returned reference change this envelope.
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
     * Static nested class, so it can be created without an outer instance, as in new
     * GetCommunityProtocolInfoBean.DataBean().
     */
    public static class DataBean {

        private String content;
        /**
         * Kept as text; any flag or number it carries must be compared or parsed as a string by
         * the caller.
         */
        private String includegold;
        /**
         * The four submit-type holders share one set of fields but no common supertype, so code
         * that treats them alike needs four separate branches, and a field added to one must be
         * added to each.
         */
        private SubmittypeimageBean submittypeimage;
        private SubmittypefileBean submittypefile;
        private SubmittypeaudioBean submittypeaudio;
        private SubmittypewordBean submittypeword;
        /**
         * Null until setRule is called, and getRule returns that same RuleBean object rather than
         * a copy.
         */
        private RuleBean rule;
        private String message;
        private String title;

        public RuleBean getRule() {
            return rule;
        }

        public void setRule(RuleBean rule) {
            this.rule = rule;
        }

        public SubmittypewordBean getSubmittypeword() {
            return submittypeword;
        }

        public void setSubmittypeword(SubmittypewordBean submittypeword) {
            this.submittypeword = submittypeword;
        }

        public SubmittypeimageBean getSubmittypeimage() {
            return submittypeimage;
        }

        public void setSubmittypeimage(SubmittypeimageBean submittypeimage) {
            this.submittypeimage = submittypeimage;
        }

        public SubmittypeaudioBean getSubmittypeaudio() {
            return submittypeaudio;
        }

        public void setSubmittypeaudio(SubmittypeaudioBean submittypeaudio) {
            this.submittypeaudio = submittypeaudio;
        }

        public SubmittypefileBean getSubmittypefile() {
            return submittypefile;
        }

        public void setSubmittypefile(SubmittypefileBean submittypefile) {
            this.submittypefile = submittypefile;
        }

        public String getMessage() {
            return message;
        }

        public void setMessage(String message) {
            this.message = message;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public String getIncludegold() {
            return includegold;
        }

        public void setIncludegold(String includegold) {
            this.includegold = includegold;
        }



        /**
         * The three int fields start at 0 when never set, so a stored 0 cannot be told apart from
         * a missing value; ischeck starts as null.
         */
        public static class SubmittypefileBean {

            private String ischeck;
            /**
             * Nothing here checks that limitlow is at most limithigh, or that either is
             * non-negative; any int passed to the setters is stored as is.
             */
            private int limitlow;
            private int limithigh;
            private int timelimit;

            public String getIscheck() {
                return ischeck;
            }

            public void setIscheck(String ischeck) {
                this.ischeck = ischeck;
            }

            public int getLimitlow() {
                return limitlow;
            }

            public void setLimitlow(int limitlow) {
                this.limitlow = limitlow;
            }

            public int getLimithigh() {
                return limithigh;
            }

            public void setLimithigh(int limithigh) {
                this.limithigh = limithigh;
            }

            public int getTimelimit() {
                return timelimit;
            }

            public void setTimelimit(int timelimit) {
                this.timelimit = timelimit;
            }
        }

        /**
         * Same four fields and defaults as SubmittypefileBean, kept as a separate type; the ints
         * start at 0 and ischeck at null.
         */
        public static class SubmittypeaudioBean {

            private String ischeck;
            private int limitlow;
            private int limithigh;
            private int timelimit;

            public String getIscheck() {
                return ischeck;
            }

            public void setIscheck(String ischeck) {
                this.ischeck = ischeck;
            }

            public int getLimitlow() {
                return limitlow;
            }

            public void setLimitlow(int limitlow) {
                this.limitlow = limitlow;
            }

            public int getLimithigh() {
                return limithigh;
            }

            public void setLimithigh(int limithigh) {
                this.limithigh = limithigh;
            }

            public int getTimelimit() {
                return timelimit;
            }

            public void setTimelimit(int timelimit) {
                this.timelimit = timelimit;
            }
        }

        /**
         * Same shape and defaults as the other submit-type holders; a change to one of them has to
         * be repeated here.
         */
        public static class SubmittypeimageBean {

            private String ischeck;
            private int limitlow;
            private int limithigh;
            private int timelimit;

            public String getIscheck() {
                return ischeck;
            }

            public void setIscheck(String ischeck) {
                this.ischeck = ischeck;
            }

            public int getLimitlow() {
                return limitlow;
            }

            public void setLimitlow(int limitlow) {
                this.limitlow = limitlow;
            }

            public int getLimithigh() {
                return limithigh;
            }

            public void setLimithigh(int limithigh) {
                this.limithigh = limithigh;
            }

            public int getTimelimit() {
                return timelimit;
            }

            public void setTimelimit(int timelimit) {
                this.timelimit = timelimit;
            }
        }

        /**
         * Last of the four identical submit-type holders; its ints also start at 0 and its string
         * at null.
         */
        public static class SubmittypewordBean {

            private String ischeck;
            private int limitlow;
            private int limithigh;
            private int timelimit;

            public String getIscheck() {
                return ischeck;
            }

            public void setIscheck(String ischeck) {
                this.ischeck = ischeck;
            }

            public int getLimitlow() {
                return limitlow;
            }

            public void setLimitlow(int limitlow) {
                this.limitlow = limitlow;
            }

            public int getLimithigh() {
                return limithigh;
            }

            public void setLimithigh(int limithigh) {
                this.limithigh = limithigh;
            }

            public int getTimelimit() {
                return timelimit;
            }

            public void setTimelimit(int timelimit) {
                this.timelimit = timelimit;
            }
        }

        /**
         * All four fields are strings, num1 and num2 included, so arithmetic needs parsing first:
         * Integer.parseInt("3") gives 3, while a null or non-numeric value makes parseInt throw
         * NumberFormatException.
         */
        public static class RuleBean {

            private String display;
            /**
             * Stored as given; there is no length or format check on this text.
             */
            private String rulecontent;
            private String num1;
            private String num2;

            public String getDisplay() {
                return display;
            }

            public void setDisplay(String display) {
                this.display = display;
            }

            public String getRulecontent() {
                return rulecontent;
            }

            public void setRulecontent(String rulecontent) {
                this.rulecontent = rulecontent;
            }

            public String getNum1() {
                return num1;
            }

            public void setNum1(String num1) {
                this.num1 = num1;
            }

            public String getNum2() {
                return num2;
            }

            public void setNum2(String num2) {
                this.num2 = num2;
            }
        }
    }
}
