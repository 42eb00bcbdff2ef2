/*
 * Holds a parsed page of notes: data gives the notes in com along with the total count, the page
 * count and the current page as ints. Each ComBean is a top-level note with its own list of
 * replies in sub_list, and each reply may point to the reply it answers through reply_info. The
 * setters on ComBean change the collect state and the reply count in place, and the setters on
 * SubListBean let a reply be filled by code as well as by parsing.
 */
package com.cn.rendavan.Bean;

import java.util.List;

/**
 * 接口 backqbnotes 的返回
 */
public class BackqbnotesBean {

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

        private List<ComBean> com;
        /**
         * The three paging values are ints, so any that are missing read as 0.
         */
        private int comlistcount;
        private int comlistpagenum;
        private int currentpage;

        public List<ComBean> getCom() {
            return com;
        }

        public int getComlistcount() {
            return comlistcount;
        }

        public int getComlistpagenum() {
            return comlistpagenum;
        }

        public int getCurrentpage() {
            return currentpage;
        }

        public static class ComBean {

            private List<String> collectlist;
            private int collectlistcount;
            private String conten;
            private String fid;
            private String id;
            private String ip_address_pro;
            /**
             * An int flag with a setter, so the collect state shown for a note can be switched in
             * place; the numbers it takes are not defined in this class.
             */
            private int iscollect;
            private String name;
            private String portrait;
            /**
             * Kept as an int beside sub_list and changed only through setSub_count, so it does not
             * follow the list's size by itself; adding to sub_list without updating it leaves the
             * two out of step.
             */
            private int sub_count;
            private List<SubListBean> sub_list;
            private String tid;
            private String time;
            private String uid;

            public List<String> getCollectlist() {
                return collectlist;
            }

            public int getCollectlistcount() {
                return collectlistcount;
            }

            public String getConten() {
                return conten;
            }

            public String getFid() {
                return fid;
            }

            public String getId() {
                return id;
            }

            public String getIp_address_pro() {
                return ip_address_pro;
            }

            public int getIscollect() {
                return iscollect;
            }

            public void setIscollect(int iscollect) {
                this.iscollect = iscollect;
            }

            public String getName() {
                return name;
            }

            public String getPortrait() {
                return portrait;
            }

            public int getSub_count() {
                return sub_count;
            }

            public void setSub_count(int sub_count) {
                this.sub_count = sub_count;
            }

            public List<SubListBean> getSub_list() {
                return sub_list;
            }

            public String getTid() {
                return tid;
            }

            public String getTime() {
                return time;
            }

            public String getUid() {
                return uid;
            }

            public static class SubListBean {

                private String conten;
                private String fid;
                private String name;
                /**
                 * Same type as its holder, so a reply can nest the reply it answers; the depth is
                 * whatever the data holds, and the value is null when absent.
                 */
                private SubListBean reply_info;
                private String id;
                private String uid;

                public String getConten() {
                    return conten;
                }

                public void setConten(String conten) {
                    this.conten = conten;
                }

                public String getFid() {
                    return fid;
                }

                public void setFid(String fid) {
                    this.fid = fid;
                }

                public String getName() {
                    return name;
                }

                public void setName(String name) {
                    this.name = name;
                }

                public SubListBean getReply_info() {
                    return reply_info;
                }

                public void setId(String id) {
                    this.id = id;
                }

                public void setUid(String uid) {
                    this.uid = uid;
                }
            }
        }
    }
}
