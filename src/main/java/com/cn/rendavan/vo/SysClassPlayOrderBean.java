/*
 * Models an order-summary response: a code plus one data block with a classify name, three price
 * strings and a product_data list of name/price pairs. Fields have getters only, and nothing here
 * assigns them.
 */
package com.cn.rendavan.vo;

import java.util.List;

/**
 * 接口 getSystemCourseOrderIndex 的返回
 */
public class SysClassPlayOrderBean {

    private String code;
    private DataBean data;

    public String getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private String classify_name;
        /**
         * origin_price, preferential_price and price are separate Strings; this class does not
         * check that they agree, so any arithmetic on them is left to the caller after parsing.
         */
        private String origin_price;
        private String preferential_price;
        private String price;
        private List<ProductDataBean> product_data;

        public String getClassify_name() {
            return classify_name;
        }

        public String getOrigin_price() {
            return origin_price;
        }

        public String getPreferential_price() {
            return preferential_price;
        }

        public String getPrice() {
            return price;
        }

        public List<ProductDataBean> getProduct_data() {
            return product_data;
        }

        public static class ProductDataBean {

            private String name;
            private String price;

            public String getName() {
                return name;
            }

            public String getPrice() {
                return price;
            }
        }
    }
}
