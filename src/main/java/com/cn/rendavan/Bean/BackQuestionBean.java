/*
 * Holds a parsed response whose data describes one question set together with two nested objects,
 * a record in dorecord and a result summary in doresult. Almost every value is a string, including
 * counts such as listcount and goldnum, so callers parse them before doing arithmetic. Only limi
 * can be changed after parsing, through its setter.
 */
package com.cn.rendavan.Bean;

public class BackQuestionBean {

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
         * Null when the response has no dorecord key; its id is an int, so an absent id reads as
         * 0, while qid stays a string.
         */
        private DorecordBean dorecord;
        private DoresultBean doresult;
        private String free;
        private String goldlimittime;
        private String goldnum;
        private String id;
        private String isdo;
        private String isdolx;
        private String limi;
        private String listcount;
        private String name;
        private String viplook;

        public DorecordBean getDorecord() {
            return dorecord;
        }

        public DoresultBean getDoresult() {
            return doresult;
        }

        public String getFree() {
            return free;
        }

        public String getGoldlimittime() {
            return goldlimittime;
        }

        public String getGoldnum() {
            return goldnum;
        }

        public String getId() {
            return id;
        }

        public String getIsdo() {
            return isdo;
        }

        public String getIsdolx() {
            return isdolx;
        }

        public String getLimi() {
            return limi;
        }

        /**
         * The only setter in this class, so limi is the one value code can overwrite in place
         * after the response is read.
         */
        public void setLimi(String limi) {
            this.limi = limi;
        }

        public String getListcount() {
            return listcount;
        }

        public String getName() {
            return name;
        }

        public String getViplook() {
            return viplook;
        }

        public static class DorecordBean {

            private int id;
            private String qid;

            public int getId() {
                return id;
            }

            public String getQid() {
                return qid;
            }
        }

        /**
         * All five figures here are strings, so they can be shown as given but need parsing before
         * any numeric comparison.
         */
        public static class DoresultBean {

            private String acc;
            private String accavg;
            private String accmax;
            private String questionbeat;
            private String questiontime;

            public String getAcc() {
                return acc;
            }

            public String getAccavg() {
                return accavg;
            }

            public String getAccmax() {
                return accmax;
            }

            public String getQuestionbeat() {
                return questionbeat;
            }

            public String getQuestiontime() {
                return questiontime;
            }
        }
    }
}
