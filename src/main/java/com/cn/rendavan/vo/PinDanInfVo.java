/*
 * Models the detail response for one pindan offer: code and msg plus a single data block of price,
 * status, member, share and kefu contact fields and a list of other offers. DataBean nests four
 * types: oTherBean for the other offers, PindanstatusBean for a status/tips pair,
 * PindanuserlistBean for member avatars and names, and LoGoBean, which no field in this class
 * uses. No class here assigns its own fields, so values arrive from outside, for example by
 * reflective deserialization, and anything missing stays null, 0 or 0L.
 */
package com.cn.rendavan.vo;

import java.util.List;

/**
 * 接口 geJingPinKeChengPinDanMess 的返回
 */
public class PinDanInfVo {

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

        /**
         * closetime is a long here but a String in oTherBean, so the two cannot be compared or
         * formatted by the same code without converting one of them first; a missing value reads
         * as 0L.
         */
        private long closetime;
        private String contentSyllabus;
        private String fxopen;
        private String fxrules;
        private String fxrulestitle;
        private String kefuid;
        private String kefuwechat;
        /**
         * otherlist holds the lower-case-initial type oTherBean; the list and each element may be
         * null, so iterate only after a null check.
         */
        private List<oTherBean> otherlist;
        private String pindanid;
        private String pindanmaxtype;
        private String pindanprice;
        private String pindanshengyu;
        /**
         * pindanstatus is an object, not a plain value: status and tips come as a pair, and the
         * whole object is null when absent, so getPindanstatus().getStatus() needs a guard.
         */
        private PindanstatusBean pindanstatus;
        private String pindantime;
        private List<PindanuserlistBean> pindanuserlist;
        private String price;
        private String productid;
        private String readnum;
        private String returnfailmsg;
        private String shareimage;
        private String sharelink;
        private String sharetitle;
        /**
         * shengyu is an int that defaults to 0 when absent, while the similarly named
         * pindanshengyu is a String; they are independent fields and nothing here keeps them
         * consistent.
         */
        private int shengyu;
        private String title;
        private String usetime;

        public long getClosetime() {
            return closetime;
        }

        public String getContentSyllabus() {
            return contentSyllabus;
        }

        public String getFxopen() {
            return fxopen;
        }

        public String getFxrules() {
            return fxrules;
        }

        public String getFxrulestitle() {
            return fxrulestitle;
        }

        public String getKefuid() {
            return kefuid;
        }

        public String getKefuwechat() {
            return kefuwechat;
        }

        public List<oTherBean> getOtherlist() {
            return otherlist;
        }

        public String getPindanid() {
            return pindanid;
        }

        public String getPindanmaxtype() {
            return pindanmaxtype;
        }

        public String getPindanprice() {
            return pindanprice;
        }

        public String getPindanshengyu() {
            return pindanshengyu;
        }

        public PindanstatusBean getPindanstatus() {
            return pindanstatus;
        }

        public String getPindantime() {
            return pindantime;
        }

        public List<PindanuserlistBean> getPindanuserlist() {
            return pindanuserlist;
        }

        public String getPrice() {
            return price;
        }

        public String getProductid() {
            return productid;
        }

        public String getReadnum() {
            return readnum;
        }

        public String getReturnfailmsg() {
            return returnfailmsg;
        }

        public String getShareimage() {
            return shareimage;
        }

        public String getSharelink() {
            return sharelink;
        }

        public String getSharetitle() {
            return sharetitle;
        }

        public int getShengyu() {
            return shengyu;
        }

        public String getTitle() {
            return title;
        }

        public String getUsetime() {
            return usetime;
        }

        /**
         * Every field of oTherBean is a String, including closetime, pindanprice and yuanjia, so
         * callers must parse them and handle null or unparsable text.
         */
        public static class oTherBean {

            private String closetime;
            private String id;
            private String images;
            private String kktime;
            private String pindanopen;
            private String pindanprice;
            private String shengyu;
            private String shichang;
            private String time;
            private String title;
            private String youhuijia;
            private String yuanjia;

            public String getClosetime() {
                return closetime;
            }

            public String getId() {
                return id;
            }

            public String getImages() {
                return images;
            }

            public String getKktime() {
                return kktime;
            }

            public String getPindanopen() {
                return pindanopen;
            }

            public String getPindanprice() {
                return pindanprice;
            }

            public String getShengyu() {
                return shengyu;
            }

            public String getShichang() {
                return shichang;
            }

            public String getTime() {
                return time;
            }

            public String getTitle() {
                return title;
            }

            public String getYouhuijia() {
                return youhuijia;
            }

            public String getYuanjia() {
                return yuanjia;
            }
        }

        public static class PindanstatusBean {

            private String status;
            private String tips;

            public String getStatus() {
                return status;
            }

            public String getTips() {
                return tips;
            }
        }

        /**
         * PindanuserlistBean and LoGoBean both carry headimgurl; PindanuserlistBean adds name,
         * while LoGoBean adds iscaptain.
         */
        public static class PindanuserlistBean {

            private String headimgurl;
            private String name;

            public String getHeadimgurl() {
                return headimgurl;
            }

            public String getName() {
                return name;
            }
        }

        /**
         * LoGoBean has the same two fields as UlistBean in PinDanLieBiaoVo but is a distinct type,
         * and no field in DataBean is declared with it.
         */
        public static class LoGoBean {

            private String headimgurl;
            private String iscaptain;

            public String getHeadimgurl() {
                return headimgurl;
            }

            public String getIscaptain() {
                return iscaptain;
            }
        }
    }
}
