/*
 * Holds the result of sending community content: code, msg and a data item with author details,
 * text, an image list and ids.
 */
package com.cn.rendavan.Bean;

import java.util.List;

/**
 * 接口 SendCommunityContent 的返回
 */
public class CommunityContentBean {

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

        private String fid;
        private String id;
        /**
         * Image entries as plain strings; null when the key is missing, so check before iterating.
         */
        private List<String> img;
        private String name;
        private String pid;
        /**
         * Same DataBean type as its holder, so a parent item can carry its own pinfo in turn; null
         * when absent.
         */
        private DataBean pinfo;
        private String portrait;
        private String rolephoto;
        private String sex;
        private String txt;
        private String uid;
        private String vipimage;

        public String getFid() {
            return fid;
        }

        public String getId() {
            return id;
        }

        public List<String> getImg() {
            return img;
        }

        public String getName() {
            return name;
        }

        public String getPid() {
            return pid;
        }

        public DataBean getPinfo() {
            return pinfo;
        }

        public String getPortrait() {
            return portrait;
        }

        public String getRolephoto() {
            return rolephoto;
        }

        public String getSex() {
            return sex;
        }

        public String getTxt() {
            return txt;
        }

        public String getUid() {
            return uid;
        }

        public String getVipimage() {
            return vipimage;
        }
    }
}
