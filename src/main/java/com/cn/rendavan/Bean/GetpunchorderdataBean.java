/*
 * Mutable holder for an order response: a string code and message plus one DataBean of price and
 * product fields, all kept as strings and exposed through plain getters and setters. Nothing here
 * computes or checks one amount from another; each getter returns only what its setter stored, or
 * null.
 */
package com.cn.rendavan.Bean;

public class GetpunchorderdataBean {
    /**
     * code : 0
     * msg : 打卡下单
     * data : {"money":"0","buymode":"1","posttype":"2","ordertype":"5","payable":"0","originalprice":"300","preferentialprice":"-10","productname":"打卡班名称","balance":"250","vippayagreement":"vip说明","classvalidity":"120","checkpointnum":"30"}
     */

    private String code;
    private String msg;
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

    /**
     * Static nested class with only the implicit no-argument constructor, so every amount starts
     * as null, and a value that was never set reads as null, not "0".
     */
    public static class DataBean {
        /**
         * money : 0
         * buymode : 1
         * posttype : 2
         * ordertype : 5
         * payable : 0
         * originalprice : 300
         * preferentialprice : -10
         * productname : 打卡班名称
         * balance : 250
         * vippayagreement : vip说明
         * classvalidity : 120
         * checkpointnum : 30
         */

        private String money;
        private String buymode;
        private String posttype;
        private String ordertype;
        /**
         * payable and money are strings separate from the price fields; nothing in this class
         * keeps them consistent with originalprice or preferentialprice.
         */
        private String payable;
        private String originalprice;
        /**
         * The example holds a negative value, "-10", and Integer.parseInt("-10") returns -10. A
         * caller that adds it to originalprice gets 300 + (-10) = 290, while subtracting it would
         * give 310; no method here decides which.
         */
        private String preferentialprice;
        private String productname;
        private String balance;
        private String vippayagreement;
        /**
         * classvalidity and checkpointnum are digit strings such as "120" and "30"; parse them
         * before comparing, since "120".compareTo("30") is negative although 120 is larger.
         */
        private String classvalidity;
        private String checkpointnum;
        public String getBalance() {
            return balance;
        }

        public void setBalance(String balance) {
            this.balance = balance;
        }

        public String getVippayagreement() {
            return vippayagreement;
        }

        public void setVippayagreement(String vippayagreement) {
            this.vippayagreement = vippayagreement;
        }

        public String getMoney() {
            return money;
        }

        public void setMoney(String money) {
            this.money = money;
        }

        public String getBuymode() {
            return buymode;
        }

        public void setBuymode(String buymode) {
            this.buymode = buymode;
        }

        public String getPosttype() {
            return posttype;
        }

        public void setPosttype(String posttype) {
            this.posttype = posttype;
        }

        public String getOrdertype() {
            return ordertype;
        }

        public void setOrdertype(String ordertype) {
            this.ordertype = ordertype;
        }

        public String getPayable() {
            return payable;
        }

        public void setPayable(String payable) {
            this.payable = payable;
        }

        public String getOriginalprice() {
            return originalprice;
        }

        public void setOriginalprice(String originalprice) {
            this.originalprice = originalprice;
        }

        public String getPreferentialprice() {
            return preferentialprice;
        }

        public void setPreferentialprice(String preferentialprice) {
            this.preferentialprice = preferentialprice;
        }

        public String getProductname() {
            return productname;
        }

        public void setProductname(String productname) {
            this.productname = productname;
        }

        public String getClassvalidity() {
            return classvalidity;
        }

        public void setClassvalidity(String classvalidity) {
            this.classvalidity = classvalidity;
        }

        public String getCheckpointnum() {
            return checkpointnum;
        }

        public void setCheckpointnum(String checkpointnum) {
            this.checkpointnum = checkpointnum;
        }
    }
}
