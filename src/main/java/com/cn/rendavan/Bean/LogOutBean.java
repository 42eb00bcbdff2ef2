/*
 * Response holder with only a data object; code sits inside DataBean rather than at the top level.
 * DataBean implements Serializable, so it can be written whole by Java serialization, while the
 * outer LogOutBean cannot.
 */
package com.cn.rendavan.Bean;

import java.io.Serializable;

/**
 * 接口 getMemberLogOffInfo 的返回
 */
public class LogOutBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean implements Serializable {

        /**
         * All eight fields are strings, including the is_ flags, so each flag is tested by text
         * comparison and a missing key reads as null. No serialVersionUID is declared, so the JVM
         * computes one from the class shape, and changing the fields changes it.
         */
        private String code;
        private String is_buy_class;
        private String is_class_vip;
        private String is_have_money;
        private String is_reading_vip;
        private String is_tk_vip;
        private String name;
        private String phone;

        public String getCode() {
            return code;
        }

        public String getIs_buy_class() {
            return is_buy_class;
        }

        public String getIs_class_vip() {
            return is_class_vip;
        }

        public String getIs_have_money() {
            return is_have_money;
        }

        public String getIs_reading_vip() {
            return is_reading_vip;
        }

        public String getIs_tk_vip() {
            return is_tk_vip;
        }

        public String getName() {
            return name;
        }

        public String getPhone() {
            return phone;
        }
    }
}
