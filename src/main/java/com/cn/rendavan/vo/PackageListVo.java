/*
 * Models a package-list response: code and msg with a list of package entries, each carrying
 * pricing, purchase and VIP fields plus a nested list of files (id, name, fileurl). Every class
 * here exposes getters only, and nothing assigns a field, so values come from outside, for example
 * reflective deserialization, and missing ones stay at their defaults.
 */
package com.cn.rendavan.vo;

import java.util.List;

/**
 * 接口 getpackageList 的返回
 */
public class PackageListVo {

    private String code;
    private String msg;
    private List<DataBean> data;

    public String getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        /**
         * authorized, buy, expire, free and isvip are primitive ints, so an absent value reads as
         * 0 and cannot be told apart from a sent 0. The other fields are Strings that read as null
         * when absent, including numeric-looking ones such as gold, buynum and setprice, which
         * callers must parse themselves.
         */
        private int authorized;
        private int buy;
        private String buydeadline;
        private String buynum;
        private String custom;
        /**
         * custom_id keeps its underscore, so its getter is getCustom_id rather than a camel-case
         * name.
         */
        private String custom_id;
        private String discount;
        private int expire;
        private int free;
        private String gold;
        private String id;
        private String introduction;
        private int isvip;
        private List<ListDataBean> list;
        private String name;
        private String pag;
        private String setgold;
        private String setprice;
        private String time;

        public int getAuthorized() {
            return authorized;
        }

        public int getBuy() {
            return buy;
        }

        public String getBuydeadline() {
            return buydeadline;
        }

        public String getBuynum() {
            return buynum;
        }

        public String getCustom() {
            return custom;
        }

        public String getCustom_id() {
            return custom_id;
        }

        public String getDiscount() {
            return discount;
        }

        public int getExpire() {
            return expire;
        }

        public int getFree() {
            return free;
        }

        public String getGold() {
            return gold;
        }

        public String getId() {
            return id;
        }

        public String getIntroduction() {
            return introduction;
        }

        public int getIsvip() {
            return isvip;
        }

        public List<ListDataBean> getList() {
            return list;
        }

        public String getName() {
            return name;
        }

        public String getPag() {
            return pag;
        }

        public String getSetgold() {
            return setgold;
        }

        public String getSetprice() {
            return setprice;
        }

        public String getTime() {
            return time;
        }

        /**
         * Each ListDataBean is one entry of the package's list; fileurl is kept as plain text, not
         * checked as a URL.
         */
        public static class ListDataBean {

            private String fileurl;
            private String id;
            private String name;

            public String getFileurl() {
                return fileurl;
            }

            public String getId() {
                return id;
            }

            public String getName() {
                return name;
            }
        }
    }
}
