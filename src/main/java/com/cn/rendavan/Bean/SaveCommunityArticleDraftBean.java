/*
 * Besides code and msg, data carries only an id, read through getId. All three levels are
 * read-only.
 */
package com.cn.rendavan.Bean;

/**
 * 接口 SaveCommunityArticleDraft 的返回
 */
public class SaveCommunityArticleDraftBean {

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

        private String id;

        public String getId() {
            return id;
        }
    }
}
