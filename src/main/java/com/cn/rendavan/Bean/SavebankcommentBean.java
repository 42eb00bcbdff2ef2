/*
 * Holds code, msg and one DataBean of a comment: conten, fid, id, name and uid.
 */
package com.cn.rendavan.Bean;

public class SavebankcommentBean {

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
     * All DataBean fields are Strings with getters only, so none can be changed after the object
     * is filled.
     */
    public static class DataBean {

        private String conten;
        private String fid;
        private String id;
        private String name;
        private String uid;

        public String getConten() {
            return conten;
        }

        public String getFid() {
            return fid;
        }

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getUid() {
            return uid;
        }
    }
}
