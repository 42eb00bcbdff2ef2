/*
 * Holds a response with msg and code strings and one data object describing a recommended block.
 * That object has an id, an image, several type and skip fields, a style, a view name and a
 * contentlist of anchor entries. Each entry holds an anchor's header, name, description, sign, id,
 * counts and several flag strings. The classes only store and return values: all fields begin
 * null, and no method validates or derives anything.
 */
package com.cn.rendavan.vo.fmvo;

import java.util.List;

public class FmMoreZhuBoChangVo {

    private String msg;
    private String code;
    /**
     * One DataBean, not a list; readers should check it for null before walking into contentlist.
     */
    private DataBean data;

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

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * An inner class, so direct construction needs an enclosing FmMoreZhuBoChangVo instance, as in
     * outer.new DataBean().
     */
    public  class DataBean {

        private String recommendlistid;
        private String image;
        private String protype;
        private String procat;
        /**
         * skipid and skiptype are stored side by side as plain strings; nothing here requires one
         * to be set when the other is.
         */
        private String skipid;
        private String skiptype;
        private String style;
        private String viewname;

        public String getRecommendlistid() {
            return recommendlistid;
        }

        public void setRecommendlistid(String recommendlistid) {
            this.recommendlistid = recommendlistid;
        }

        public String getViewname() {
            return viewname;
        }

        public void setViewname(String viewname) {
            this.viewname = viewname;
        }

        public String getStyle() {
            return style;
        }

        public void setStyle(String style) {
            this.style = style;
        }

        public String getImage() {
            return image;
        }

        public void setImage(String image) {
            this.image = image;
        }

        public String getProtype() {
            return protype;
        }

        public void setProtype(String protype) {
            this.protype = protype;
        }

        public String getProcat() {
            return procat;
        }

        public void setProcat(String procat) {
            this.procat = procat;
        }

        public String getSkipid() {
            return skipid;
        }

        public void setSkipid(String skipid) {
            this.skipid = skipid;
        }

        public String getSkiptype() {
            return skiptype;
        }

        public void setSkiptype(String skiptype) {
            this.skiptype = skiptype;
        }

        /**
         * Declared after the accessors above, but field order has no effect on behaviour; the list
         * is null until setContentlist is called.
         */
        private List<contentlistBean> contentlist;

        public List<contentlistBean>getContentlist() {
            return contentlist;
        }

        /**
         * Keeps the caller's list reference, so edits made to that list afterwards are seen
         * through getContentlist.
         */
        public void setContentlist(List<contentlistBean>contentlist) {
            this.contentlist = contentlist;
        }

        /**
         * An inner class of DataBean, so building one needs a DataBean instance; the lower-case
         * name is legal Java.
         */
        public  class contentlistBean {

            private String anchorheader;
            private String anchordesc;
            /**
             * playnum and subscribenum are counts kept as text and must be parsed before any
             * arithmetic.
             */
            private String playnum;
            private String subscribenum;
            /**
             * isfollow, isbuy, isvip and isupdate are strings, so true-or-false checks compare
             * text rather than boolean values.
             */
            private String isfollow;
            private String anchorname;
            private String anchorsign;
            private String anchorid;
            private String type;
            private String isbuy;
            private String vipimage;
            private String isvip;
            private String resourcetype;
            private String isupdate;


            public String getIsupdate() {
                return isupdate;
            }

            public void setIsupdate(String isupdate) {
                this.isupdate = isupdate;
            }

            public String getAnchorid() {
                return anchorid;
            }

            public void setAnchorid(String anchorid) {
                this.anchorid = anchorid;
            }

            public String getAnchorheader() {
                return anchorheader;
            }

            public void setAnchorheader( String anchorheader) {
                this.anchorheader = anchorheader;
            }

            public String getAnchorname() {
                return anchorname;
            }

            public void setAnchorname(String anchorname) {
                this.anchorname = anchorname;
            }

            public String getAnchordesc() {
                return anchordesc;
            }

            public void setAnchordesc(String anchordesc) {
                this.anchordesc = anchordesc;
            }

            public String getPlaynum() {
                return playnum;
            }

            public void setPlaynum(String playnum) {
                this.playnum = playnum;
            }

            public String getSubscribenum() {
                return subscribenum;
            }

            public void setSubscribenum(String subscribenum) {
                this.subscribenum = subscribenum;
            }

            public String getIsfollow() {
                return isfollow;
            }

            public void setIsfollow(String isfollow) {
                this.isfollow = isfollow;
            }

            public String getAnchorsign() {
                return anchorsign;
            }

            public void setAnchorsign(String anchorsign) {
                this.anchorsign = anchorsign;
            }

            public String getResourcetype() {
                return resourcetype;
            }

            public void setResourcetype(String resourcetype) {
                this.resourcetype = resourcetype;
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

            public String getType() {
                return type;
            }

            public void setType(String type) {
                this.type = type;
            }
        }
    }
}
