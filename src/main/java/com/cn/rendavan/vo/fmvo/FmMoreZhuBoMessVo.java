/*
 * Holds a response with msg and code strings and a data list. Each list element carries one
 * anchor's header, name, id and sign, some counts and several flag strings. Because data is a list
 * rather than a single object, one response can carry many anchors, and callers iterate getData
 * after checking it for null. The accessors store and return values without checks.
 */
package com.cn.rendavan.vo.fmvo;

import java.util.List;

public class FmMoreZhuBoMessVo {

    private String msg;
    private String code;
    /**
     * A null list and an empty one are different states: null means no data was set, while an
     * empty list means zero anchors.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    /**
     * An inner class, so a caller that makes elements by hand needs an outer instance, as in
     * outer.new DataBean().
     */
    public class DataBean {

        private String anchorheader;
        private String anchorname;
        private String anchorid;
        private String playnum;
        /**
         * follownum and albumcount are text like playnum, so totals or sorting by count need
         * parsing first; sorted as raw strings, "10" comes before "9".
         */
        private String follownum;
        private String type;
        private String isbuy;
        private String vipimage;
        private String isvip;
        private String albumcount;
        private String anchorsign;

        public String getAnchorid() {
            return anchorid;
        }

        public void setAnchorid(String anchorid) {
            this.anchorid = anchorid;
        }

        public String getAnchorname() {
            return anchorname;
        }

        public void setAnchorname(String anchorname) {
            this.anchorname = anchorname;
        }

        public String getAnchorsign() {
            return anchorsign;
        }

        public void setAnchorsign(String anchorsign) {
            this.anchorsign = anchorsign;
        }

        public String getAnchorheader() {
            return anchorheader;
        }

        public void setAnchorheader(String anchorheader) {
            this.anchorheader = anchorheader;
        }

        public String getPlaynum() {
            return playnum;
        }

        public void setPlaynum(String playnum) {
            this.playnum = playnum;
        }

        public String getFollownum() {
            return follownum;
        }

        public void setFollownum(String follownum) {
            this.follownum = follownum;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public String getIsvip() {
            return isvip;
        }

        public void setIsvip(String isvip) {
            this.isvip = isvip;
        }

        public String getVipimage() {
            return vipimage;
        }

        public void setVipimage(String vipimage) {
            this.vipimage = vipimage;
        }

        public String getIsbuy() {
            return isbuy;
        }

        public void setIsbuy(String isbuy) {
            this.isbuy = isbuy;
        }

        public String getAlbumcount() {
            return albumcount;
        }

        public void setAlbumcount(String albumcount) {
            this.albumcount = albumcount;
        }
    }
}
