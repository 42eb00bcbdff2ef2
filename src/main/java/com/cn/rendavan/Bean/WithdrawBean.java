/*
 * Holds a withdrawal response as a tree of plain objects: a top-level code and msg, and a data
 * part that pairs one set of withdrawal starting values with one page of past withdrawal records.
 * No member computes anything, since each getter returns its stored field and each setter
 * overwrites it. Any field never set stays null, or 0 for the int fields. All amounts are kept as
 * strings, so callers must parse them before doing arithmetic.
 */
package com.cn.rendavan.Bean;

import java.util.List;

public class WithdrawBean {

    /**
     * Kept as a string, so a status check compares text rather than a number, and a null code
     * means it was never set.
     */
    private String code;
    /**
     * Null until setData is called, so a chain such as getData().getWithdrawrecord() throws a
     * NullPointerException on a bean whose data was never filled.
     */
    private DataBean data;
    private String msg;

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

    /**
     * Static nested class, so it can be created on its own without a WithdrawBean instance; it
     * only groups the two sub-objects below.
     */
    public static class DataBean {

        private WithdrawinitdataBean withdrawinitdata;
        private WithdrawrecordBean withdrawrecord;

        public WithdrawinitdataBean getWithdrawinitdata() {
            return withdrawinitdata;
        }

        public void setWithdrawinitdata(WithdrawinitdataBean withdrawinitdata) {
            this.withdrawinitdata = withdrawinitdata;
        }

        public WithdrawrecordBean getWithdrawrecord() {
            return withdrawrecord;
        }

        public void setWithdrawrecord(WithdrawrecordBean withdrawrecord) {
            this.withdrawrecord = withdrawrecord;
        }

        /**
         * Every amount here is text, so summing or comparing amounts needs parsing first, and a
         * value that is not a number fails at that parse rather than when it is stored.
         */
        public static class WithdrawinitdataBean {

            private String rule;
            private String withdrawmoney;
            private String refundfailmoney;
            private String freezewirhdrawmoney;
            private String withdrawmoneysum;
            /**
             * Stored as a string, not a boolean, so it is tested by comparing text rather than
             * used directly as a true or false flag.
             */
            private String isbind;

            public String getRule() {
                return rule;
            }

            public void setRule(String rule) {
                this.rule = rule;
            }

            public String getWithdrawmoney() {
                return withdrawmoney;
            }

            public void setWithdrawmoney(String withdrawmoney) {
                this.withdrawmoney = withdrawmoney;
            }

            public String getRefundfailmoney() {
                return refundfailmoney;
            }

            public void setRefundfailmoney(String refundfailmoney) {
                this.refundfailmoney = refundfailmoney;
            }

            public String getFreezewirhdrawmoney() {
                return freezewirhdrawmoney;
            }

            public void setFreezewirhdrawmoney(String freezewirhdrawmoney) {
                this.freezewirhdrawmoney = freezewirhdrawmoney;
            }

            public String getWithdrawmoneysum() {
                return withdrawmoneysum;
            }

            public void setWithdrawmoneysum(String withdrawmoneysum) {
                this.withdrawmoneysum = withdrawmoneysum;
            }

            public String getIsbind() {
                return isbind;
            }

            public void setIsbind(String isbind) {
                this.isbind = isbind;
            }
        }

        /**
         * nowpage and pagesum are ints that read 0 when unset, while count and nextpage are
         * strings that read null, so the two kinds need different emptiness checks.
         */
        public static class WithdrawrecordBean {

            private String count;
            private int nowpage;
            private int pagesum;
            private String nextpage;
            /**
             * Null until setList runs, so a caller that iterates it must check for null as well as
             * for an empty list.
             */
            private List<ListBean> list;

            public String getCount() {
                return count;
            }

            public void setCount(String count) {
                this.count = count;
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
             * withdrawid and auditstatus are ints that default to 0, so an unset value cannot be
             * told apart from a real 0, while the money fields are strings that stay null until
             * set.
             */
            public static class ListBean {
                private int withdrawid;
                private String withdrawapplytime;
                private String withdrawmoney;
                private String cutmoney;
                private String accountmoney;
                private int auditstatus;

                public int getWithdrawid() {
                    return withdrawid;
                }

                public void setWithdrawid(int withdrawid) {
                    this.withdrawid = withdrawid;
                }

                public String getWithdrawapplytime() {
                    return withdrawapplytime;
                }

                public void setWithdrawapplytime(String withdrawapplytime) {
                    this.withdrawapplytime = withdrawapplytime;
                }

                public String getWithdrawmoney() {
                    return withdrawmoney;
                }

                public void setWithdrawmoney(String withdrawmoney) {
                    this.withdrawmoney = withdrawmoney;
                }

                public String getCutmoney() {
                    return cutmoney;
                }

                public void setCutmoney(String cutmoney) {
                    this.cutmoney = cutmoney;
                }

                public String getAccountmoney() {
                    return accountmoney;
                }

                public void setAccountmoney(String accountmoney) {
                    this.accountmoney = accountmoney;
                }

                public int getAuditstatus() {
                    return auditstatus;
                }

                public void setAuditstatus(int auditstatus) {
                    this.auditstatus = auditstatus;
                }
            }
        }
    }
}
