/*
 * Read-only record list: code and msg sit over a list of entries, and each entry is a flat set of
 * eight Strings, namely kcid, kcname and kctype alongside vid and vname, plus browsecompletion,
 * browsetime and image.
 */
package com.cn.rendavan.Bean;

import java.util.List;

/**
 * 接口 getbrowserecords 的返回
 */
public class VideoLookBean {

    private String code;
    private String msg;
    private List<DataBean> data;

    public String getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        /**
         * browsecompletion and browsetime are text, so any arithmetic needs parsing first, and
         * Integer.parseInt throws NumberFormatException on non-numeric input.
         */
        private String browsecompletion;
        private String browsetime;
        private String image;
        private String kcid;
        private String kcname;
        private String kctype;
        private String vid;
        private String vname;

        public String getBrowsecompletion() {
            return browsecompletion;
        }

        public String getBrowsetime() {
            return browsetime;
        }

        public String getImage() {
            return image;
        }

        public String getKcid() {
            return kcid;
        }

        public String getKcname() {
            return kcname;
        }

        public String getKctype() {
            return kctype;
        }

        public String getVid() {
            return vid;
        }

        public String getVname() {
            return vname;
        }
    }
}
