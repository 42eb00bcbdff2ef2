/*
 * Mirrors the GetRenShi response: data.isknowlist is a list of words, each with analysis, id,
 * language type, name, wid and audio strings. Only status can be changed after parsing, through
 * its setter, and it stays false unless the response sets it. The nested word class has the same
 * fields as its counterparts in the other word-list responses but is not the same type.
 */
package com.cn.rendavan.beidancibean;

import java.util.List;

/**
 * 接口 GetRenShi 的返回
 */
public class DanCiRenShiBean {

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

        private List<WordsublistBean> isknowlist;

        public List<WordsublistBean> getIsknowlist() {
            return isknowlist;
        }
    }

    public static class WordsublistBean {

        private String analysis;
        private String id;
        private String languagetype;
        private String name;
        private String wid;
        private String wordaudio;
        private boolean status;

        public String getAnalysis() {
            return analysis;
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

        public String getWid() {
            return wid;
        }

        public String getWordaudio() {
            return wordaudio;
        }

        public boolean isStatus() {
            return status;
        }

        public void setStatus(boolean status) {
            this.status = status;
        }
    }
}
