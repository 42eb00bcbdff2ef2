/*
 * Feedback list: data is a list of entries. Each entry names an album and an audio, carries
 * feedback text, attached files, details of one sentence and an optional nested sub entry of the
 * same type. isreply is the only field with a setter, so it is the one value that can change on an
 * entry after it is loaded.
 */
package com.cn.rendavan.Bean;

import java.util.List;

/**
 * 接口 emitfeedback、receivedfeedback 的返回
 */
public class FmFeedbackbBena {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private String albumid;
        private String audioid;
        private String audiotitle;
        private String content;
        /**
         * econtent is a separate list of strings kept alongside the single content string.
         */
        private List<String> econtent;
        /**
         * fbtype is a primitive int, so it reads 0 when unset, while the string fields read null.
         */
        private int fbtype;
        private String feedbackid;
        private List<FileinfoBean> fileinfo;
        private String image;
        private String isanchor;
        private String isreply;
        private String portrait;
        private String resourcetype;
        /**
         * sentence_id, sentence_original_text and sentence_translate together describe one
         * sentence tied to this feedback entry.
         */
        private String sentence_id;
        private String sentence_original_text;
        private String sentence_translate;
        /**
         * sub has the same DataBean type, so entries can nest. Any code that walks the chain must
         * stop when sub is null.
         */
        private DataBean sub;
        private String time;
        private String username;

        public String getAlbumid() {
            return albumid;
        }

        public String getAudioid() {
            return audioid;
        }

        public String getAudiotitle() {
            return audiotitle;
        }

        public String getContent() {
            return content;
        }

        public List<String> getEcontent() {
            return econtent;
        }

        public int getFbtype() {
            return fbtype;
        }

        public String getFeedbackid() {
            return feedbackid;
        }

        public List<FileinfoBean> getFileinfo() {
            return fileinfo;
        }

        public String getImage() {
            return image;
        }

        public String getIsanchor() {
            return isanchor;
        }

        public String getIsreply() {
            return isreply;
        }

        /**
         * This is the only setter in DataBean, so isreply is the one field that can be changed in
         * place on a loaded entry.
         */
        public void setIsreply(String isreply) {
            this.isreply = isreply;
        }

        public String getPortrait() {
            return portrait;
        }

        public String getResourcetype() {
            return resourcetype;
        }

        public String getSentence_id() {
            return sentence_id;
        }

        public String getSentence_original_text() {
            return sentence_original_text;
        }

        public String getSentence_translate() {
            return sentence_translate;
        }

        public DataBean getSub() {
            return sub;
        }

        public String getTime() {
            return time;
        }

        public String getUsername() {
            return username;
        }

        /**
         * Each attachment exposes only an audiokey.
         */
        public static class FileinfoBean {

            private String audiokey;

            public String getAudiokey() {
                return audiokey;
            }
        }
    }
}
