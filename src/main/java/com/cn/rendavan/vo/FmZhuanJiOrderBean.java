/*
 * Read-only holder for a code plus one data object describing an item: image, name, a VIP flag, a
 * preferential price and a rule text, all as strings.
 */
package com.cn.rendavan.vo;

/**
 * 接口 onFmBuyZhuanJiOrder 的返回
 */
public class FmZhuanJiOrderBean {

    private String code;
    private DataBean data;

    public String getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private String image;
        /**
         * The VIP flag is a string, so it is tested by comparing text rather than as a boolean.
         */
        private String isvip;
        private String name;
        private String preferentialprice;
        private String rule;

        public String getImage() {
            return image;
        }

        public String getIsvip() {
            return isvip;
        }

        public String getName() {
            return name;
        }

        public String getPreferentialprice() {
            return preferentialprice;
        }

        public String getRule() {
            return rule;
        }
    }
}
