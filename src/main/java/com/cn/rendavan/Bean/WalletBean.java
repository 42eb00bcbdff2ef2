/*
 * Read-only code, msg and data tree in which data holds six Strings with no setters.
 */
package com.cn.rendavan.Bean;

/**
 * 接口 wallet 的返回
 */
public class WalletBean {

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

        private String auditstatus;
        /**
         * balance and money are Strings, so summing them needs parsing or new BigDecimal(text),
         * and as Strings "12.50" sorts before "9.00", the reverse of their numeric order.
         */
        private String balance;
        private String balancedesc;
        private String isbind;
        private String money;
        private String moneydesc;

        public String getAuditstatus() {
            return auditstatus;
        }

        public String getBalance() {
            return balance;
        }

        public String getBalancedesc() {
            return balancedesc;
        }

        public String getIsbind() {
            return isbind;
        }

        public String getMoney() {
            return money;
        }

        public String getMoneydesc() {
            return moneydesc;
        }
    }
}
