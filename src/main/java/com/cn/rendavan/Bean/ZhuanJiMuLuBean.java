/*
 * Models the albumfilelisttwo response: a code and msg plus a data block with one page of audio
 * entries (list), the current page and page count, and a section list. Each audio entry carries
 * its own fileinfo list with key, size and url. Section entries carry start and end as strings
 * with a page number. Both ListBean and SectionBean have a boolean status with a setter, so
 * callers can flip it after parsing. ListBean can also have its title, audition seconds, file list
 * and purchase flag replaced.
 */
package com.cn.rendavan.Bean;

import java.util.List;

/**
 * 接口 albumfilelisttwo 的返回
 */
public class ZhuanJiMuLuBean {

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

    /**
     * page is the page this response holds and pagesum is the total; both read 0 if absent.
     */
    public static class DataBean {

        private List<ListBean> list;
        private int page;
        private int pagesum;
        /**
         * Each section pairs a page number with start and end labels, so a caller can map a range
         * onto the page to request.
         */
        private List<SectionBean> section;

        public List<ListBean> getList() {
            return list;
        }

        public int getPage() {
            return page;
        }

        public int getPagesum() {
            return pagesum;
        }

        public List<SectionBean> getSection() {
            return section;
        }

        /**
         * One audio entry; every field except status is a string, including counts such as
         * commentnum and playnum, so numeric use needs parsing.
         */
        public static class ListBean {

            private String audioid;
            private String audiotitle;
            private String auditionedsec;
            private String commentnum;
            private String coverphoto;
            /**
             * One audio entry can list several files; the list may be null when the response
             * leaves it out.
             */
            private List<FileinfoBean> fileinfo;
            private String isbuy;
            private String playnum;
            private String playprogess;
            /**
             * sort is a string, so ordering entries by it compares text, not numbers, unless
             * callers parse it.
             */
            private String sort;
            private String type;
            private String uploadtime;
            /**
             * A boolean that starts false and can be changed through setStatus.
             */
            private boolean status;

            public String getAudioid() {
                return audioid;
            }

            public String getAudiotitle() {
                return audiotitle;
            }

            public void setAudiotitle(String audiotitle) {
                this.audiotitle = audiotitle;
            }

            public String getAuditionedsec() {
                return auditionedsec;
            }

            public void setAuditionedsec(String auditionedsec) {
                this.auditionedsec = auditionedsec;
            }

            public String getCommentnum() {
                return commentnum;
            }

            public String getCoverphoto() {
                return coverphoto;
            }

            public List<FileinfoBean> getFileinfo() {
                return fileinfo;
            }

            public void setFileinfo(List<FileinfoBean> fileinfo) {
                this.fileinfo = fileinfo;
            }

            public String getIsbuy() {
                return isbuy;
            }

            public void setIsbuy(String isbuy) {
                this.isbuy = isbuy;
            }

            public String getPlaynum() {
                return playnum;
            }

            public String getPlayprogess() {
                return playprogess;
            }

            public String getSort() {
                return sort;
            }

            public String getType() {
                return type;
            }

            public String getUploadtime() {
                return uploadtime;
            }

            public boolean isStatus() {
                return status;
            }

            public void setStatus(boolean status) {
                this.status = status;
            }

            /**
             * One playable file of an entry; filesize is a long and reads 0 when not set.
             */
            public static class FileinfoBean {

                private String audiokey;
                private long filesize;
                private String url;

                public String getAudiokey() {
                    return audiokey;
                }

                public void setAudiokey(String audiokey) {
                    this.audiokey = audiokey;
                }

                public long getFilesize() {
                    return filesize;
                }

                public String getUrl() {
                    return url;
                }
            }
        }

        /**
         * start and end are strings, while page is an int.
         */
        public static class SectionBean {

            private String end;
            private int page;
            private String start;
            /**
             * Starts false and is changed only through setStatus.
             */
            private boolean status;

            public String getEnd() {
                return end;
            }

            public int getPage() {
                return page;
            }

            public String getStart() {
                return start;
            }

            public boolean isStatus() {
                return status;
            }

            public void setStatus(boolean status) {
                this.status = status;
            }
        }
    }
}
