/*
 * Read-only tree: code and msg wrap a data object that gathers many String flags and texts, a
 * coupon popup, one sp item, a list of groups of entries and a teacher. Each level is a static
 * nested class, so SplistBean.ListBean sits two lists deep under data. Only the status flag on
 * each group and the choosestatus flag on each entry have setters; every other field can be
 * assigned only by reflection, so unfilled values read null, 0 or false.
 */
package com.cn.rendavan.Bean;

import java.util.List;

/**
 * 接口 getFmVideoPlay、getSystemCourseIndex 的返回
 */
public class VideoplayBean {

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
         * buy, is_joint, fxopen and lbopen are Strings rather than booleans or ints, so checks on
         * them are string comparisons, and calling equals on one of these fields while it is null
         * throws NullPointerException.
         */
        private String buy;
        private String classify_id;
        /**
         * collect is an int here, unlike the String collect field in the word classes of this
         * package.
         */
        private int collect;
        /**
         * couponpopup, sp and teacher are single nested objects while splist is a list; any of
         * them is null when absent.
         */
        private CouponpopupBean couponpopup;
        private String course_name;
        private String expire_time;
        private String fxopen;
        private String fxrules;
        private String fxrulestitle;
        private String is_joint;
        private String joint_tips;
        private String lbopen;
        private String sharelink;
        private SpBean sp;
        private List<SplistBean> splist;
        /**
         * splistcount is a String that nothing here derives from splist, so it can differ from
         * splist.size().
         */
        private String splistcount;
        private TeacherBean teacher;

        public String getBuy() {
            return buy;
        }

        public String getClassify_id() {
            return classify_id;
        }

        public int getCollect() {
            return collect;
        }

        public CouponpopupBean getCouponpopup() {
            return couponpopup;
        }

        public String getCourse_name() {
            return course_name;
        }

        public String getExpire_time() {
            return expire_time;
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

        public String getIs_joint() {
            return is_joint;
        }

        public String getJoint_tips() {
            return joint_tips;
        }

        public String getLbopen() {
            return lbopen;
        }

        public String getSharelink() {
            return sharelink;
        }

        public SpBean getSp() {
            return sp;
        }

        public List<SplistBean> getSplist() {
            return splist;
        }

        public String getSplistcount() {
            return splistcount;
        }

        public TeacherBean getTeacher() {
            return teacher;
        }

        /**
         * Coupon details are all text except status, an int defaulting to 0; couponvalue is a
         * String, so arithmetic on it needs parsing.
         */
        public static class CouponpopupBean {

            private String couponid;
            private String couponname;
            private String coupontype;
            private String couponvalue;
            private String expiredate;
            private String remark;
            private int status;
            private String usedesc;

            public String getCouponid() {
                return couponid;
            }

            public String getCouponname() {
                return couponname;
            }

            public String getCoupontype() {
                return coupontype;
            }

            public String getCouponvalue() {
                return couponvalue;
            }

            public String getExpiredate() {
                return expiredate;
            }

            public String getRemark() {
                return remark;
            }

            public int getStatus() {
                return status;
            }

            public String getUsedesc() {
                return usedesc;
            }
        }

        /**
         * Mixes ints (assortment, deathstatus, subject_id) with Strings; price, original and num
         * are text, so comparing them as Strings misorders them: "9.9".compareTo("19.9") is
         * positive because '9' sorts after '1', though 9.9 is numerically smaller.
         */
        public static class SpBean {

            private int assortment;
            private String contenturl;
            private int deathstatus;
            /**
             * free is a String here but an int in SplistBean.ListBean, so the two cannot be
             * compared without conversion.
             */
            private String free;
            private String id;
            private String images;
            private String name;
            private String num;
            private String original;
            private String price;
            private int subject_id;
            private String usetime;

            public int getAssortment() {
                return assortment;
            }

            public String getContenturl() {
                return contenturl;
            }

            public int getDeathstatus() {
                return deathstatus;
            }

            public String getFree() {
                return free;
            }

            public String getId() {
                return id;
            }

            public String getImages() {
                return images;
            }

            public String getName() {
                return name;
            }

            public String getNum() {
                return num;
            }

            public String getOriginal() {
                return original;
            }

            public String getPrice() {
                return price;
            }

            public int getSubject_id() {
                return subject_id;
            }

            public String getUsetime() {
                return usetime;
            }
        }

        /**
         * One group of entries: catname labels it, list holds the entries, and status is the only
         * field a caller can change; it starts false.
         */
        public static class SplistBean {

            private String catname;
            private List<ListBean> list;
            private boolean status;

            public String getCatname() {
                return catname;
            }

            public List<ListBean> getList() {
                return list;
            }

            public boolean isStatus() {
                return status;
            }

            public void setStatus(boolean status) {
                this.status = status;
            }

            /**
             * One entry within a group; fcompletion and free are ints, while id, vid and
             * uplinetime are text.
             */
            public static class ListBean {

                private int fcompletion;
                private int free;
                private String id;
                private String name;
                private String uplinetime;
                private String vid;
                /**
                 * choosestatus and the group's status are independent flags: setting one never
                 * touches the other, so keeping them consistent is up to the caller.
                 */
                private boolean choosestatus;

                public int getFcompletion() {
                    return fcompletion;
                }

                public int getFree() {
                    return free;
                }

                public String getId() {
                    return id;
                }

                public String getName() {
                    return name;
                }

                public String getUplinetime() {
                    return uplinetime;
                }

                public String getVid() {
                    return vid;
                }

                public boolean isChoosestatus() {
                    return choosestatus;
                }

                public void setChoosestatus(boolean choosestatus) {
                    this.choosestatus = choosestatus;
                }
            }
        }

        /**
         * Three read-only Strings with no setters, so each is null unless assigned by reflection.
         */
        public static class TeacherBean {

            private String name;
            private String portraitJD;
            private String synopsis;

            public String getName() {
                return name;
            }

            public String getPortraitJD() {
                return portraitJD;
            }

            public String getSynopsis() {
                return synopsis;
            }
        }
    }
}
