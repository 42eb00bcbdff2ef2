/*
 * Holds one decoded response of the question details call. Its data is one DataBean, not a page: a
 * single question with author fields, String counters and a list of QuestionitemBean options.
 * Almost every field is read-only. The exceptions are isanswer on the question, and answercount
 * and isselected on each option, which have setters so the held object can be updated in place.
 * getQuestionitem returns the held list itself, so changing an option taken from that list changes
 * this bean directly.
 */
package com.cn.rendavan.Bean;

import java.util.List;

/**
 * 接口 getCommunityQuestionDetails 的返回
 */
public class GetCommunityQuestionDetailsBean {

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

        private String articlephoto;
        private String articletitle;
        private String ataudit;
        /**
         * commentcount, likecount and repostnum are Strings. Adding to or comparing them needs
         * parsing, which fails on null or non-numeric text.
         */
        private String commentcount;
        private String contentid;
        private String havearticleid;
        private String id;
        /**
         * isanswer is the only DataBean field with a setter. It, islike, isunder and the ataudit
         * and mtaudit fields are Strings whose values are not constrained here.
         */
        private String isanswer;
        private String islike;
        private String isunder;
        private String languageleveltag;
        private String languagename;
        private String likecount;
        private String memid;
        private String memname;
        private String memportrait;
        private String memsex;
        private String mtaudit;
        private String question;
        private String questiondesc;
        private String questionexplain;
        /**
         * Options keep the order of the list they were filled from. QuestionitemBean has no id
         * field, so an option can only be identified by its list position or its choice and
         * options Strings.
         */
        private List<QuestionitemBean> questionitem;
        private String questiontype;
        private String repostnum;
        private String rolephoto;
        private String time;
        private String vipimage;

        public String getArticlephoto() {
            return articlephoto;
        }

        public String getArticletitle() {
            return articletitle;
        }

        public String getAtaudit() {
            return ataudit;
        }

        public String getCommentcount() {
            return commentcount;
        }

        public String getContentid() {
            return contentid;
        }

        public String getHavearticleid() {
            return havearticleid;
        }

        public String getId() {
            return id;
        }

        public String getIsanswer() {
            return isanswer;
        }

        public void setIsanswer(String isanswer) {
            this.isanswer = isanswer;
        }

        public String getIslike() {
            return islike;
        }

        public String getIsunder() {
            return isunder;
        }

        public String getLanguageleveltag() {
            return languageleveltag;
        }

        public String getLanguagename() {
            return languagename;
        }

        public String getLikecount() {
            return likecount;
        }

        public String getMemid() {
            return memid;
        }

        public String getMemname() {
            return memname;
        }

        public String getMemportrait() {
            return memportrait;
        }

        public String getMemsex() {
            return memsex;
        }

        public String getMtaudit() {
            return mtaudit;
        }

        public String getQuestion() {
            return question;
        }

        public String getQuestiondesc() {
            return questiondesc;
        }

        public String getQuestionexplain() {
            return questionexplain;
        }

        public List<QuestionitemBean> getQuestionitem() {
            return questionitem;
        }

        public String getQuestiontype() {
            return questiontype;
        }

        public String getRepostnum() {
            return repostnum;
        }

        public String getRolephoto() {
            return rolephoto;
        }

        public String getTime() {
            return time;
        }

        public String getVipimage() {
            return vipimage;
        }

        /**
         * Unlike the DataBean fields, answercount, isright and isselected are ints. They read 0
         * when never filled, so a missing value looks the same as an explicit 0.
         */
        public static class QuestionitemBean {

            private int answercount;
            private String choice;
            private int isright;
            private int isselected;
            private String options;

            public int getAnswercount() {
                return answercount;
            }

            /**
             * Stores the given count only. Nothing here adjusts other options or the question's
             * counters, so callers keep any totals consistent themselves.
             */
            public void setAnswercount(int answercount) {
                this.answercount = answercount;
            }

            public String getChoice() {
                return choice;
            }

            public int getIsright() {
                return isright;
            }

            public int getIsselected() {
                return isselected;
            }

            /**
             * Accepts any int for this one option. No rule here clears other options' isselected,
             * so if only one option may be selected, resetting the others is the caller's job.
             */
            public void setIsselected(int isselected) {
                this.isselected = isselected;
            }

            public String getOptions() {
                return options;
            }
        }
    }
}
