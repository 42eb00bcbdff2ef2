/*
 * Read-only holder for a code and a data object. The data object combines two strings with three
 * lists of different entry types: VIP entries, gold entries and member entries. Goldbean and
 * VIPBean are declared at the outer level, while MemberadBean sits inside DataBean, so references
 * to them use different qualified names.
 */
package com.cn.rendavan.vo;

import java.util.List;

/**
 * 接口 getGold 的返回
 */
public class JinBiVipVo {

    private String code;
    private DataBean data;

    public String getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        /**
         * Entries of the outer VIPBean type.
         */
        private List<VIPBean> bankvipres;
        private String golddisplay;
        /**
         * Entries of the outer Goldbean type, each with denomination, id, price and tag strings.
         */
        private List<Goldbean> goldlist;
        /**
         * Entries of the nested DataBean.MemberadBean type.
         */
        private List<MemberadBean> memberad;
        private String protocolres;

        public List<VIPBean> getBankvipres() {
            return bankvipres;
        }

        public String getGolddisplay() {
            return golddisplay;
        }

        public List<Goldbean> getGoldlist() {
            return goldlist;
        }

        public List<MemberadBean> getMemberad() {
            return memberad;
        }

        public String getProtocolres() {
            return protocolres;
        }

        /**
         * Holds two separate image strings and a tag.
         */
        public static class MemberadBean {

            private String images;
            private String images2;
            private String tag;

            public String getImages() {
                return images;
            }

            public String getImages2() {
                return images2;
            }

            public String getTag() {
                return tag;
            }
        }
    }

    /**
     * All values, including price, are strings, so price arithmetic needs parsing first.
     */
    public static class Goldbean {

        private String denomination;
        private String id;
        private String price;
        private String tag;

        public String getDenomination() {
            return denomination;
        }

        public String getId() {
            return id;
        }

        public String getPrice() {
            return price;
        }

        public String getTag() {
            return tag;
        }
    }

    /**
     * Holds two price strings, an id, a time limit, a name, a statement, a synopsis and a tag.
     */
    public static class VIPBean {

        /**
         * Two separate price strings, both kept as text.
         */
        private String cheapprice;
        private String cheappriceed;
        private String id;
        private String limitime;
        private String name;
        private String statement;
        private String synopsis;
        private String tag;

        public String getCheapprice() {
            return cheapprice;
        }

        public String getCheappriceed() {
            return cheappriceed;
        }

        public String getId() {
            return id;
        }

        public String getLimitime() {
            return limitime;
        }

        public String getName() {
            return name;
        }

        public String getStatement() {
            return statement;
        }

        public String getSynopsis() {
            return synopsis;
        }

        public String getTag() {
            return tag;
        }
    }
}
