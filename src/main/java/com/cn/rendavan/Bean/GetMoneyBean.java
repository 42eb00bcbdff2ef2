/*
 * Read-only data holder where GetMoneyBean nests DataBean, which holds a list of ListBean records,
 * each exposing six string fields and one int status through getters. None of these classes
 * assigns its fields, so each getter returns the field's Java default until the field is filled
 * from outside these classes.
 */
package com.cn.rendavan.Bean;

import java.util.List;

public class GetMoneyBean {

    public static class DataBean {

        private List<ListBean> list;

        /**
         * Returns the stored list itself, or null if none was set, so changes a caller makes to it
         * show up in this bean.
         */
        public List<ListBean> getList() {
            return list;
        }

        public static class ListBean {

            private String dvalue;
            private String finishtime;
            private String levelbonus;
            private String productname;
            private String producttype;
            private String remark;
            /**
             * Being a primitive int, an unset status reads as 0, never null.
             */
            private int verifystatus;

            public String getDvalue() {
                return dvalue;
            }

            public String getFinishtime() {
                return finishtime;
            }

            public String getLevelbonus() {
                return levelbonus;
            }

            public String getProductname() {
                return productname;
            }

            public String getProducttype() {
                return producttype;
            }

            public String getRemark() {
                return remark;
            }

            public int getVerifystatus() {
                return verifystatus;
            }
        }
    }
}
