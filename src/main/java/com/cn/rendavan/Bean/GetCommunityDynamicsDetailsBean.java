/*
 * Models a detail response as a code and msg around one DataBean that carries text, images, audio
 * and file lists, author fields, counters and an optional nested TestBean. Every class exposes
 * getters only, so nothing in these classes changes a value once set. Counters and flags are
 * Strings, so any arithmetic or yes/no test is done by callers on the text.
 */
package com.cn.rendavan.Bean;

import java.util.List;

/**
 * 接口 getCommunityDynamicsDetails、getCommunityPunchRecordDetails 的返回
 */
public class GetCommunityDynamicsDetailsBean {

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
         * ataudit and mtaudit are two independent Strings; nothing here relates one to the other.
         */
        private String ataudit;
        /**
         * Media lists are null when unset. Each getter returns the list object itself, so adding
         * to or clearing the returned list changes this record.
         */
        private List<AudioBean> audio;
        private String checkpointnum;
        private String classtitle;
        /**
         * commentcount, likecount and repostnum are Strings, so counting needs parsing. For
         * example, Integer.parseInt("12") + 1 gives 13, while null or non-numeric text throws
         * NumberFormatException.
         */
        private String commentcount;
        private String contentid;
        private String contentname;
        private List<FileBean> file;
        /**
         * Images are plain strings, while audio and file entries are objects with their own
         * fields.
         */
        private List<String> img;
        /**
         * The only underscored name in DataBean; its getter keeps the underscore as
         * getIp_address_pro.
         */
        private String ip_address_pro;
        /**
         * ishide, islike, ispublic and isunder are Strings rather than booleans, so tests must
         * compare text with equals and allow for null.
         */
        private String ishide;
        private String islike;
        private String ispublic;
        private String isunder;
        private String itemtitle;
        private String language;
        private String languageleveltag;
        private String languagename;
        private String likecount;
        private String link;
        private String memid;
        private String memname;
        private String memportrait;
        private String memsex;
        private String mtaudit;
        private String questionlink;
        private String repostnum;
        private String rolephoto;
        private String tags;
        /**
         * A nested object rather than a String. It is null when unset, so check it before calling
         * its getters.
         */
        private TestBean test;
        private String time;
        private String txt;
        private String vipimage;

        public String getAtaudit() {
            return ataudit;
        }

        public List<AudioBean> getAudio() {
            return audio;
        }

        public String getCheckpointnum() {
            return checkpointnum;
        }

        public String getClasstitle() {
            return classtitle;
        }

        public String getCommentcount() {
            return commentcount;
        }

        public String getContentid() {
            return contentid;
        }

        public String getContentname() {
            return contentname;
        }

        public List<FileBean> getFile() {
            return file;
        }

        public List<String> getImg() {
            return img;
        }

        public String getIp_address_pro() {
            return ip_address_pro;
        }

        public String getIshide() {
            return ishide;
        }

        public String getIslike() {
            return islike;
        }

        public String getIspublic() {
            return ispublic;
        }

        public String getIsunder() {
            return isunder;
        }

        public String getItemtitle() {
            return itemtitle;
        }

        public String getLanguage() {
            return language;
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

        public String getLink() {
            return link;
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

        public String getQuestionlink() {
            return questionlink;
        }

        public String getRepostnum() {
            return repostnum;
        }

        public String getRolephoto() {
            return rolephoto;
        }

        public String getTags() {
            return tags;
        }

        public TestBean getTest() {
            return test;
        }

        public String getTime() {
            return time;
        }

        public String getTxt() {
            return txt;
        }

        public String getVipimage() {
            return vipimage;
        }

        /**
         * duration is a String, so numeric use needs parsing. This class is a distinct type from
         * the same-shaped audio classes in the other beans of this package, and the types are not
         * interchangeable.
         */
        public static class AudioBean {

            private String duration;
            private String url;

            public String getDuration() {
                return duration;
            }

            public String getUrl() {
                return url;
            }
        }

        /**
         * format, name and url are independent Strings; nothing here requires url when name is
         * set.
         */
        public static class FileBean {

            private String format;
            private String name;
            private String url;

            public String getFormat() {
                return format;
            }

            public String getName() {
                return name;
            }

            public String getUrl() {
                return url;
            }
        }

        /**
         * Mixes types: correctstatus and isanswer are ints that read 0 when unset, while
         * bingocount, notcorrectcount, score, grade and dotimecn are Strings that read null.
         */
        public static class TestBean {

            private String bingocount;
            private int correctstatus;
            private String dotimecn;
            private String grade;
            private int isanswer;
            private String notcorrectcount;
            private String score;

            public String getBingocount() {
                return bingocount;
            }

            public int getCorrectstatus() {
                return correctstatus;
            }

            public String getDotimecn() {
                return dotimecn;
            }

            public String getGrade() {
                return grade;
            }

            public int getIsanswer() {
                return isanswer;
            }

            public String getNotcorrectcount() {
                return notcorrectcount;
            }

            public String getScore() {
                return score;
            }
        }
    }
}
