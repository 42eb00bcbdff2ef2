/*
 * Holds the parsed reply of getMyInfoCard: code, message and a DataBean describing one profile
 * card, with nested lists of EducateBean and WorkexperienceBean records. All fields are Strings or
 * lists exposed through getters only, so there are no int defaults here and every absent value
 * reads as null. Its education and work types differ from the same-named ones in
 * GetMyInfoDetailsBean, which add id and auditstatus and implement Serializable, so instances
 * cannot be passed between the two classes.
 */
package com.cn.rendavan.Bean;

import java.util.List;

/**
 * 接口 getMyInfoCard 的返回
 */
public class GetMyInfoCardBean {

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
         * addressc, addressn and addressp are three separate String parts; combining them is up to
         * the reader, and any of them may be null.
         */
        private String addressc;
        private String addressn;
        private String addressp;
        private String birthdate;
        private String content;
        /**
         * dynamicsnum, fansnum and visitnum are counts kept as Strings; e.g. "120" must go through
         * Integer.parseInt, which throws NumberFormatException on null or non-numeric text.
         */
        private String dynamicsnum;
        /**
         * Null when no education list was filled; it may also be empty.
         */
        private List<EducateBean> educate;
        private String fansnum;
        private String id;
        /**
         * isfollow, isself, isteacher and isteachervisitor are Strings, not booleans, so tests on
         * them are string comparisons that must allow for null.
         */
        private String isfollow;
        private String isself;
        private String isteacher;
        private String isteachervisitor;
        private String languageleveltag;
        private String name;
        private String portrait;
        private String rolephoto;
        private String sex;
        private String vipimage;
        private String visitnum;
        private List<WorkexperienceBean> workexperience;

        public String getAddressc() {
            return addressc;
        }

        public String getAddressn() {
            return addressn;
        }

        public String getAddressp() {
            return addressp;
        }

        public String getBirthdate() {
            return birthdate;
        }

        public String getContent() {
            return content;
        }

        public String getDynamicsnum() {
            return dynamicsnum;
        }

        public List<EducateBean> getEducate() {
            return educate;
        }

        public String getFansnum() {
            return fansnum;
        }

        public String getId() {
            return id;
        }

        public String getIsfollow() {
            return isfollow;
        }

        public String getIsself() {
            return isself;
        }

        public String getIsteacher() {
            return isteacher;
        }

        public String getIsteachervisitor() {
            return isteachervisitor;
        }

        public String getLanguageleveltag() {
            return languageleveltag;
        }

        public String getName() {
            return name;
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

        public String getVipimage() {
            return vipimage;
        }

        public String getVisitnum() {
            return visitnum;
        }

        public List<WorkexperienceBean> getWorkexperience() {
            return workexperience;
        }

        /**
         * Education row: all five fields are Strings, including starttime and endtime, so ordering
         * rows by date needs parsing first.
         */
        public static class EducateBean {

            private String degree;
            private String endtime;
            private String name;
            private String professional;
            private String starttime;

            public String getDegree() {
                return degree;
            }

            public String getEndtime() {
                return endtime;
            }

            public String getName() {
                return name;
            }

            public String getProfessional() {
                return professional;
            }

            public String getStarttime() {
                return starttime;
            }
        }

        /**
         * Work row with the same shape as EducateBean, except details and profession in place of
         * degree and professional.
         */
        public static class WorkexperienceBean {

            private String details;
            private String endtime;
            private String name;
            private String profession;
            private String starttime;

            public String getDetails() {
                return details;
            }

            public String getEndtime() {
                return endtime;
            }

            public String getName() {
                return name;
            }

            public String getProfession() {
                return profession;
            }

            public String getStarttime() {
                return starttime;
            }
        }
    }
}
