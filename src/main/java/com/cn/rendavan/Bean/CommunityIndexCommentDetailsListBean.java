/*
 * Holds a parsed page of comment details: data gives the list, the current page and the page count
 * as ints. Each ListBean carries author, text, time and ids, plus a PinfoBean with the name and
 * uid of a linked user. Nearly every ListBean field has a setter, so an entry can be built or
 * edited in code as well as filled by parsing.
 */
package com.cn.rendavan.Bean;

import java.util.List;

/**
 * 接口 getCommunityIndexCommentDetailsList 的返回
 */
public class CommunityIndexCommentDetailsListBean {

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

        private List<ListBean> list;
        /**
         * page and pagesum both read as 0 when their keys are missing, so a missing pagesum looks
         * the same as an empty result.
         */
        private int page;
        private int pagesum;

        public List<ListBean> getList() {
            return list;
        }

        public int getPage() {
            return page;
        }

        public int getPagesum() {
            return pagesum;
        }

        public static class ListBean {

            private String id;
            private String ip_address_pro;
            private String name;
            private String pid;
            /**
             * A separate small type rather than ListBean itself, unlike pinfo in
             * CommunityContentBean; null when absent.
             */
            private PinfoBean pinfo;
            private String portrait;
            private String rolephoto;
            private String sex;
            private String time;
            private String txt;
            private String uid;
            private String vipimage;
            /**
             * fid and iscomment have setters but no getters in this class, so code outside it can
             * only write them.
             */
            private String fid;
            private String iscomment;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getIp_address_pro() {
                return ip_address_pro;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getPid() {
                return pid;
            }

            public void setPid(String pid) {
                this.pid = pid;
            }

            public PinfoBean getPinfo() {
                return pinfo;
            }

            public void setPinfo(PinfoBean pinfo) {
                this.pinfo = pinfo;
            }

            public String getPortrait() {
                return portrait;
            }

            public void setPortrait(String portrait) {
                this.portrait = portrait;
            }

            public String getRolephoto() {
                return rolephoto;
            }

            public void setRolephoto(String rolephoto) {
                this.rolephoto = rolephoto;
            }

            public String getSex() {
                return sex;
            }

            public void setSex(String sex) {
                this.sex = sex;
            }

            public String getTime() {
                return time;
            }

            public void setTime(String time) {
                this.time = time;
            }

            public String getTxt() {
                return txt;
            }

            public void setTxt(String txt) {
                this.txt = txt;
            }

            public String getUid() {
                return uid;
            }

            public void setUid(String uid) {
                this.uid = uid;
            }

            public String getVipimage() {
                return vipimage;
            }

            public void setVipimage(String vipimage) {
                this.vipimage = vipimage;
            }

            public void setFid(String fid) {
                this.fid = fid;
            }

            public void setIscomment(String iscomment) {
                this.iscomment = iscomment;
            }

            /**
             * Holds only a name, readable and writable, and a uid that can only be set.
             */
            public static class PinfoBean {

                private String name;
                private String uid;

                public String getName() {
                    return name;
                }

                public void setName(String name) {
                    this.name = name;
                }

                public void setUid(String uid) {
                    this.uid = uid;
                }
            }
        }
    }
}
