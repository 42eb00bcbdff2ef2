/*
 * Maps a response whose data is a list of DataBean records, not a single object, alongside the
 * usual code and msg strings.
 */
package com.cn.rendavan.Bean;

import java.util.List;

public class GetZhiBoVedioListBean {

    private String code;
    private String msg;
    /**
     * Null when absent. getData hands back this same list, so the caller must tell a missing list
     * (null) apart from an empty one.
     */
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

        private String classtype;
        private String guoqishijian;
        private String images;
        private String kaishishijian;
        private String liveid;
        private String title;

        public String getClasstype() {
            return classtype;
        }

        public String getGuoqishijian() {
            return guoqishijian;
        }

        public String getImages() {
            return images;
        }

        public String getKaishishijian() {
            return kaishishijian;
        }

        public String getLiveid() {
            return liveid;
        }

        public String getTitle() {
            return title;
        }
    }
}
