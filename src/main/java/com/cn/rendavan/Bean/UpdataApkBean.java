/*
 * Two-level value holder: an outer object with code and msg strings and a nested DataBean carrying
 * ten String settings, read and written only through plain getters and setters. The outer data
 * reference starts null, so callers must check getData() before reading any DataBean value.
 */
package com.cn.rendavan.Bean;

public class UpdataApkBean {

    /**
     * code is a String, so any check on it compares text, not numbers; for example "0" and "00"
     * are different values here.
     */
    private String code;
    private String msg;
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
     * Static nested, so it can be created on its own without an outer UpdataApkBean instance.
     */
    public static class DataBean {
        private String fmmaxnumber;
        /**
         * isforce and iosisforce are Strings rather than booleans, so callers compare whatever
         * values they carry as text, and null means the value was never set.
         */
        private String isforce;
        private String forceinfo;
        private String iosversionnum;
        private String iosforceinfo;
        private String iosisforce;
        private String versionnum;
        /**
         * There are three separate URL fields, and no code here chooses among forceurl,
         * forceurl_32 and forceurl_64. Any choice is left to the caller, and each field may be
         * null independently of the others.
         */
        private String forceurl;
        private String forceurl_32;
        private String forceurl_64;

        public String getForceurl_32() {
            return forceurl_32;
        }

        public void setForceurl_32(String forceurl_32) {
            this.forceurl_32 = forceurl_32;
        }

        public String getForceurl_64() {
            return forceurl_64;
        }

        public void setForceurl_64(String forceurl_64) {
            this.forceurl_64 = forceurl_64;
        }

        public String getForceurl() {
            return forceurl;
        }

        public void setForceurl(String forceurl) {
            this.forceurl = forceurl;
        }

        public String getVersionnum() {
            return versionnum;
        }

        public void setVersionnum(String versionnum) {
            this.versionnum = versionnum;
        }

        public String getIsforce() {
            return isforce;
        }

        public void setIsforce(String isforce) {
            this.isforce = isforce;
        }

        public String getForceinfo() {
            return forceinfo;
        }

        public void setForceinfo(String forceinfo) {
            this.forceinfo = forceinfo;
        }

        public String getIosversionnum() {
            return iosversionnum;
        }

        public void setIosversionnum(String iosversionnum) {
            this.iosversionnum = iosversionnum;
        }

        public String getIosforceinfo() {
            return iosforceinfo;
        }

        public void setIosforceinfo(String iosforceinfo) {
            this.iosforceinfo = iosforceinfo;
        }

        public String getIosisforce() {
            return iosisforce;
        }

        public void setIosisforce(String iosisforce) {
            this.iosisforce = iosisforce;
        }

        public String getFmmaxnumber() {
            return fmmaxnumber;
        }

        public void setFmmaxnumber(String fmmaxnumber) {
            this.fmmaxnumber = fmmaxnumber;
        }
    }
}
