/*
 * Holds a response whose DataBean has two parts: TeacherinitrefunddataBean with six summary text
 * values, and TeacherrefundorderBean with totals, paging ints and a list of ListBean rows. The
 * classes add no logic; each getter returns its field and each setter replaces it. The shape of
 * the data and the type of each field are the only rules they carry. Unset object fields read null
 * and int fields read 0.
 */
package com.cn.rendavan.Bean;

import java.util.List;

public class RefundBean {

    private String code;
    private String msg;
    /**
     * data is a single object, not a list as in MygroupbuyBean or RuleBean, so one response
     * carries one DataBean.
     */
    private DataBean data;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        /**
         * The two parts are independent objects; either may be set without the other, and each is
         * null until set.
         */
        private TeacherinitrefunddataBean teacherinitrefunddata;
        private TeacherrefundorderBean teacherrefundorder;

        public TeacherinitrefunddataBean getTeacherinitrefunddata() {
            return teacherinitrefunddata;
        }

        public void setTeacherinitrefunddata(TeacherinitrefunddataBean teacherinitrefunddata) {
            this.teacherinitrefunddata = teacherinitrefunddata;
        }

        public TeacherrefundorderBean getTeacherrefundorder() {
            return teacherrefundorder;
        }

        public void setTeacherrefundorder(TeacherrefundorderBean teacherrefundorder) {
            this.teacherrefundorder = teacherrefundorder;
        }

        /**
         * Every value here, both the money fields and the matching count fields, is a String, so
         * totals must be parsed before arithmetic, and text ordering puts "9" after "10" because
         * "10".compareTo("9") is negative.
         */
        public static class TeacherinitrefunddataBean {

            private String refundnotauditmoney;
            private String refundnotauditmoneycount;
            /**
             * sumrefundmoney also appears in TeacherrefundorderBean; the two are separate fields
             * on separate objects, so setting one leaves the other unchanged.
             */
            private String sumrefundmoney;
            private String sumrefundmoneycount;
            private String thismoonrefundmoney;
            private String thismoonrefundmoneycount;

            public String getThismoonrefundmoney() {
                return thismoonrefundmoney;
            }

            public void setThismoonrefundmoney(String thismoonrefundmoney) {
                this.thismoonrefundmoney = thismoonrefundmoney;
            }

            public String getThismoonrefundmoneycount() {
                return thismoonrefundmoneycount;
            }

            public void setThismoonrefundmoneycount(String thismoonrefundmoneycount) {
                this.thismoonrefundmoneycount = thismoonrefundmoneycount;
            }

            public String getRefundnotauditmoney() {
                return refundnotauditmoney;
            }

            public void setRefundnotauditmoney(String refundnotauditmoney) {
                this.refundnotauditmoney = refundnotauditmoney;
            }

            public String getRefundnotauditmoneycount() {
                return refundnotauditmoneycount;
            }

            public void setRefundnotauditmoneycount(String refundnotauditmoneycount) {
                this.refundnotauditmoneycount = refundnotauditmoneycount;
            }

            public String getSumrefundmoney() {
                return sumrefundmoney;
            }

            public void setSumrefundmoney(String sumrefundmoney) {
                this.sumrefundmoney = sumrefundmoney;
            }

            public String getSumrefundmoneycount() {
                return sumrefundmoneycount;
            }

            public void setSumrefundmoneycount(String sumrefundmoneycount) {
                this.sumrefundmoneycount = sumrefundmoneycount;
            }
        }

        /**
         * Mixes types for related values: sumrefundmoney, ordercount and nextpage are Strings
         * while nowpage and pagesum are ints, so an unset nowpage reads 0 and an unset nextpage
         * reads null.
         */
        public static class TeacherrefundorderBean {

            private String sumrefundmoney;
            private String ordercount;
            /**
             * No range is enforced: setNowpage and setPagesum accept any int, including negatives
             * or a nowpage larger than pagesum.
             */
            private int nowpage;
            private int pagesum;
            private String nextpage;
            /**
             * getList returns the stored list itself, so changes made through it show up in the
             * bean; until setList is called it is null, not an empty list.
             */
            private List<ListBean> list;

            public String getSumrefundmoney() {
                return sumrefundmoney;
            }

            public void setSumrefundmoney(String sumrefundmoney) {
                this.sumrefundmoney = sumrefundmoney;
            }

            public String getOrdercount() {
                return ordercount;
            }

            public void setOrdercount(String ordercount) {
                this.ordercount = ordercount;
            }

            public int getNowpage() {
                return nowpage;
            }

            public void setNowpage(int nowpage) {
                this.nowpage = nowpage;
            }

            public int getPagesum() {
                return pagesum;
            }

            public void setPagesum(int pagesum) {
                this.pagesum = pagesum;
            }

            public String getNextpage() {
                return nextpage;
            }

            public void setNextpage(String nextpage) {
                this.nextpage = nextpage;
            }

            public List<ListBean> getList() {
                return list;
            }

            public void setList(List<ListBean> list) {
                this.list = list;
            }

            /**
             * One row of list. Every field except refundstatus is a String, including income and
             * incomepercent, so a percentage arrives as text and is neither scaled nor checked
             * here.
             */
            public static class ListBean {

                /**
                 * orderid and sno are separate Strings, and no link between them is enforced.
                 */
                private String orderid;
                private String sno;
                private String portrait;
                private String username;
                private String albumname;
                private String orderdate;
                private String income;
                private String incomepercent;
                /**
                 * The only int in the row. It reads 0 when unset, so a 0 from an absent value
                 * looks the same as a 0 that was set.
                 */
                private int refundstatus;

                public String getOrderid() {
                    return orderid;
                }

                public void setOrderid(String orderid) {
                    this.orderid = orderid;
                }

                public String getSno() {
                    return sno;
                }

                public void setSno(String sno) {
                    this.sno = sno;
                }

                public String getPortrait() {
                    return portrait;
                }

                public void setPortrait(String portrait) {
                    this.portrait = portrait;
                }

                public String getUsername() {
                    return username;
                }

                public void setUsername(String username) {
                    this.username = username;
                }

                public String getAlbumname() {
                    return albumname;
                }

                public void setAlbumname(String albumname) {
                    this.albumname = albumname;
                }

                public String getOrderdate() {
                    return orderdate;
                }

                public void setOrderdate(String orderdate) {
                    this.orderdate = orderdate;
                }

                public String getIncome() {
                    return income;
                }

                public void setIncome(String income) {
                    this.income = income;
                }

                public String getIncomepercent() {
                    return incomepercent;
                }

                public void setIncomepercent(String incomepercent) {
                    this.incomepercent = incomepercent;
                }

                public int getRefundstatus() {
                    return refundstatus;
                }

                public void setRefundstatus(int refundstatus) {
                    this.refundstatus = refundstatus;
                }
            }
        }
    }
}
