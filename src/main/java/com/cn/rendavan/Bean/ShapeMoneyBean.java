/*
 * The outer class holds no fields; its data lives in the nested DataBean. DataBean is an explain
 * text plus a list of ListBean records, all read through getters.
 */
package com.cn.rendavan.Bean;

import java.util.List;

public class ShapeMoneyBean {

    public static class DataBean {

        private String explain;
        private List<ListBean> list;

        public String getExplain() {
            return explain;
        }

        public List<ListBean> getList() {
            return list;
        }

        /**
         * Each ListBean holds a buyer's uid, name and portrait, a product name, a buy time and
         * fxbonus as Strings. It also holds two int codes, bonustype and verifystatus.
         */
        public static class ListBean {

            /**
             * bonustype and verifystatus are ints, and this class defines no constants for their
             * values, so a 0 is what an unfilled field reads as.
             */
            private int bonustype;
            private String buytime;
            private String buyuid;
            private String buyuname;
            private String fxbonus;
            private String portrait;
            private String productname;
            private int verifystatus;

            public int getBonustype() {
                return bonustype;
            }

            public String getBuytime() {
                return buytime;
            }

            public String getBuyuid() {
                return buyuid;
            }

            public String getBuyuname() {
                return buyuname;
            }

            public String getFxbonus() {
                return fxbonus;
            }

            public String getPortrait() {
                return portrait;
            }

            public String getProductname() {
                return productname;
            }

            public int getVerifystatus() {
                return verifystatus;
            }
        }
    }
}
