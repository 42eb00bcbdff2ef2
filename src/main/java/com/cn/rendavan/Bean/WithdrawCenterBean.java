/*
 * Read-only code, msg and data tree; data holds eight Strings with no setters, among them
 * accountmoney, minmoney, maxmoney and cutmoney.
 */
package com.cn.rendavan.Bean;

/**
 * 接口 usercashwithdrawcenter、withdrawconfirm 的返回
 */
public class WithdrawCenterBean {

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

        private String accountmoney;
        private String announcements;
        private String cutmoney;
        /**
         * maxmoney and minmoney are text, so comparing them needs parsing: as Strings "100" sorts
         * before "20", the reverse of their numeric order.
         */
        private String maxmoney;
        private String minmoney;
        private String rule;
        /**
         * wechatname is plain text with no setter, so it is null unless assigned.
         */
        private String wechatname;
        private String withdrawmoney;

        public String getAccountmoney() {
            return accountmoney;
        }

        public String getAnnouncements() {
            return announcements;
        }

        public String getCutmoney() {
            return cutmoney;
        }

        public String getMaxmoney() {
            return maxmoney;
        }

        public String getMinmoney() {
            return minmoney;
        }

        public String getRule() {
            return rule;
        }

        public String getWechatname() {
            return wechatname;
        }

        public String getWithdrawmoney() {
            return withdrawmoney;
        }
    }
}
