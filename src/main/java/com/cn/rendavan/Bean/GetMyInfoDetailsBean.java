/*
 * Holds the parsed reply of getMyInfoDetails: code, message and a DataBean of profile data.
 * Several values come in pairs of a String or list and an int status (name and namestatus,
 * portrait and portraitstatus, mydesc and mydescstatus, mysign and mysignstatus, credentials and
 * credentialsstatus), and each education or work row carries its own auditstatus. Only the two row
 * types implement Serializable, so they alone can go through Java serialization.
 */
package com.cn.rendavan.Bean;

import java.io.Serializable;
import java.util.List;

/**
 * 接口 getMyInfoDetails 的返回
 */
public class GetMyInfoDetailsBean {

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

        private String addressc;
        private String addressn;
        private String addressp;
        private String birthdate;
        /**
         * A list of Strings kept apart from credentialsstatus; the list size and the status are
         * independent, so an empty list can still come with any status value.
         */
        private List<String> credentials;
        /**
         * The status fields are ints and read 0 when absent, so a missing status cannot be told
         * apart from a sent 0.
         */
        private int credentialsstatus;
        private List<EducateBean> educate;
        private String isteacher;
        private String languagename;
        private String mydesc;
        private int mydescstatus;
        private String mysign;
        private int mysignstatus;
        private String name;
        private int namestatus;
        private String portrait;
        private int portraitstatus;
        private String sex;
        /**
         * teacherid is held separately from isteacher; both are Strings and may be null.
         */
        private String teacherid;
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

        public List<String> getCredentials() {
            return credentials;
        }

        public int getCredentialsstatus() {
            return credentialsstatus;
        }

        public List<EducateBean> getEducate() {
            return educate;
        }

        public String getIsteacher() {
            return isteacher;
        }

        public String getLanguagename() {
            return languagename;
        }

        public String getMydesc() {
            return mydesc;
        }

        public int getMydescstatus() {
            return mydescstatus;
        }

        public String getMysign() {
            return mysign;
        }

        public int getMysignstatus() {
            return mysignstatus;
        }

        public String getName() {
            return name;
        }

        public int getNamestatus() {
            return namestatus;
        }

        public String getPortrait() {
            return portrait;
        }

        public int getPortraitstatus() {
            return portraitstatus;
        }

        public String getSex() {
            return sex;
        }

        public String getTeacherid() {
            return teacherid;
        }

        public List<WorkexperienceBean> getWorkexperience() {
            return workexperience;
        }

        /**
         * Implements Serializable without a serialVersionUID, so the JVM derives one from the
         * class shape; adding or removing a field changes it, and older serialized instances then
         * fail to read back with InvalidClassException.
         */
        public static class EducateBean implements Serializable {

            /**
             * auditstatus is a String here, unlike the int status fields of DataBean, so it is
             * compared as text.
             */
            private String auditstatus;
            private String degree;
            private String degreetype;
            private String endtime;
            /**
             * Each row carries its own id, a field the education and work rows in
             * GetMyInfoCardBean do not have.
             */
            private String id;
            private String name;
            private String professional;
            private String starttime;

            public String getAuditstatus() {
                return auditstatus;
            }

            public String getDegree() {
                return degree;
            }

            public String getDegreetype() {
                return degreetype;
            }

            public String getEndtime() {
                return endtime;
            }

            public String getId() {
                return id;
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
         * Same serialization rule as EducateBean: all seven fields are Strings, which are
         * themselves serializable, so a whole row serializes, while writing the enclosing DataBean
         * would throw NotSerializableException because it does not implement Serializable.
         */
        public static class WorkexperienceBean implements Serializable {

            private String auditstatus;
            private String details;
            private String endtime;
            private String id;
            private String name;
            private String profession;
            /**
             * starttime and endtime are Strings, so nothing in this class keeps starttime before
             * endtime.
             */
            private String starttime;

            public String getAuditstatus() {
                return auditstatus;
            }

            public String getDetails() {
                return details;
            }

            public String getEndtime() {
                return endtime;
            }

            public String getId() {
                return id;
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
