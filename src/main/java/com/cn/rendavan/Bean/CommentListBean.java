/*
 * Holds one parsed note with its replies, as data alone with no code or message fields. The
 * top-level note and each SubListBean reply share most fields, and each reply can nest the reply
 * it answers through reply_info. Setters exist only for collectlistcount and iscollect at both
 * levels, so the collect count and state are the values code can update in place after parsing.
 */
package com.cn.rendavan.Bean;

import java.util.List;

/**
 * 接口 getbackQbNotesDetails 的返回
 */
public class CommentListBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        /**
         * An int, so a missing key reads as 0; setCollectlistcount lets the count be adjusted in
         * place together with iscollect.
         */
        private int collectlistcount;
        private String conten;
        private String fid;
        private String id;
        private String ip_address_pro;
        private int iscollect;
        private String name;
        private String portrait;
        /**
         * A string here, unlike the int count in BackqbnotesBean, so it needs parsing before
         * arithmetic and is not tied to the size of sub_list.
         */
        private String sub_count;
        private List<SubListBean> sub_list;
        private String tid;
        private String time;
        private String uid;

        public int getCollectlistcount() {
            return collectlistcount;
        }

        public void setCollectlistcount(int collectlistcount) {
            this.collectlistcount = collectlistcount;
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

        public String getSub_count() {
            return sub_count;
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

        /**
         * Same fields as the top-level note plus reply_info, but with no sub_list of its own, so
         * replies hold no further reply list.
         */
        public static class SubListBean {

            private int collectlistcount;
            private String conten;
            private String fid;
            private String id;
            private String ip_address_pro;
            private int iscollect;
            private String name;
            private String portrait;
            /**
             * Points to the answered reply using the same type, so the nesting depth follows the
             * data; null when absent.
             */
            private SubListBean reply_info;
            private String tid;
            private String time;
            private String uid;

            public int getCollectlistcount() {
                return collectlistcount;
            }

            public void setCollectlistcount(int collectlistcount) {
                this.collectlistcount = collectlistcount;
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

            public SubListBean getReply_info() {
                return reply_info;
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
        }
    }
}
