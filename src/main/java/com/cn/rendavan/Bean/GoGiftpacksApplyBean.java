/*
 * Maps the goGiftpacksApply response: code and msg, then a DataBean of eight strings read through
 * getters. Every value is a string, so comparing or adding values needs string comparison or a
 * parse first.
 */
package com.cn.rendavan.Bean;

/**
 * 接口 goGiftpacksApply 的返回
 */
public class GoGiftpacksApplyBean {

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
         * A string, so compare it with equals rather than ==. The == operator checks identity and
         * can be false for equal text.
         */
        private String applystatus;
        private String customeraccount;
        private String customerid;
        private String customerimages;
        private String details;
        private String drawcount;
        private String name;
        private String receivetime;

        public String getApplystatus() {
            return applystatus;
        }

        public String getCustomeraccount() {
            return customeraccount;
        }

        public String getCustomerid() {
            return customerid;
        }

        public String getCustomerimages() {
            return customerimages;
        }

        public String getDetails() {
            return details;
        }

        public String getDrawcount() {
            return drawcount;
        }

        public String getName() {
            return name;
        }

        public String getReceivetime() {
            return receivetime;
        }
    }
}
