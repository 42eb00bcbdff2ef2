/*
 * Response holder for income data. DataBean splits into a date-based part, holding chart data and
 * a row list, and an init part holding three totals. The chart part keeps x and y labels as two
 * string lists plus a list of PointBean points with string coordinates and an int ispoint flag.
 * Every class exposes getters only, and every amount is a string.
 */
package com.cn.rendavan.Bean;

import java.util.List;

/**
 * 接口 fmteacherincome 的返回
 */
public class MyEarningBean {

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
         * Either part can be null when absent, so check each one before calling its nested
         * getters.
         */
        private TeacherdateincomedataBean teacherdateincomedata;
        private TeacherinitincomedataBean teacherinitincomedata;

        public TeacherdateincomedataBean getTeacherdateincomedata() {
            return teacherdateincomedata;
        }

        public TeacherinitincomedataBean getTeacherinitincomedata() {
            return teacherinitincomedata;
        }

        public static class TeacherdateincomedataBean {

            private LinechardataBean linechardata;
            private List<ListdataBean> listdata;

            public LinechardataBean getLinechardata() {
                return linechardata;
            }

            public List<ListdataBean> getListdata() {
                return listdata;
            }

            public static class LinechardataBean {

                /**
                 * count is an int separate from the list sizes; nothing here ties it to
                 * linecharxlist, linecharylist or point. Code that indexes one list by another's
                 * size or by count must check bounds itself.
                 */
                private int count;
                private List<String> linecharxlist;
                private List<String> linecharylist;
                private List<PointBean> point;

                public int getCount() {
                    return count;
                }

                public List<String> getLinecharxlist() {
                    return linecharxlist;
                }

                public List<String> getLinecharylist() {
                    return linecharylist;
                }

                public List<PointBean> getPoint() {
                    return point;
                }

                public static class PointBean {

                    /**
                     * x and y are strings, so plotting needs parsing: for example, y "12.5"
                     * through Float.parseFloat gives 12.5f, and a non-numeric value throws
                     * NumberFormatException at that call. ispoint reads 0 when absent.
                     */
                    private int ispoint;
                    private String x;
                    private String y;

                    public int getIspoint() {
                        return ispoint;
                    }

                    public String getX() {
                        return x;
                    }

                    public String getY() {
                        return y;
                    }
                }
            }

            /**
             * One row of the date list; date and income are kept as the strings that were filled.
             */
            public static class ListdataBean {

                private String date;
                private String income;

                public String getDate() {
                    return date;
                }

                public String getIncome() {
                    return income;
                }
            }
        }

        public static class TeacherinitincomedataBean {

            /**
             * Three totals as strings; add or compare them only after parsing.
             */
            private String allincome;
            private String thismoonincome;
            private String todayincome;

            public String getAllincome() {
                return allincome;
            }

            public String getThismoonincome() {
                return thismoonincome;
            }

            public String getTodayincome() {
                return todayincome;
            }
        }
    }
}
