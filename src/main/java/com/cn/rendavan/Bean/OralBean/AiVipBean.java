/*
 * Holds a response as a status code and a DataBean that mixes public fields, which are read
 * directly, with private ones such as money and vip_id, which are reachable only through getters.
 * data itself can be read either way, since it is public and also has getData().
 */
package com.cn.rendavan.Bean.OralBean;

import java.util.List;

/**
 * 接口 postAIContentVipBuyData 的返回
 */
public class AiVipBean {

    private String code;
    public DataBean data;

    public String getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        public String content_details;
        public String end_time;
        public String is_end;
        public String language_name;
        public String light_content_details;
        public List<ListBean> list;
        private String membership_agreement;
        /**
         * money is a String, so an amount such as "29.9" needs Double.parseDouble or new
         * BigDecimal before any arithmetic.
         */
        private String money;
        private String payment_agreement;
        private String vip_id;

        public List<ListBean> getList() {
            return list;
        }

        public String getMembership_agreement() {
            return membership_agreement;
        }

        public String getMoney() {
            return money;
        }

        public String getPayment_agreement() {
            return payment_agreement;
        }

        public String getVip_id() {
            return vip_id;
        }

        public static class ListBean {

            public String bottom_tag1;
            public String bottom_tag2;
            /**
             * check is a public, mutable boolean that is false until set, so callers can toggle it
             * on one ListBean after parsing without a setter.
             */
            public boolean check;
            public String price;
            public String tag_img;
            public String title;
            private String sha1id;

            public String getPrice() {
                return price;
            }

            public String getTitle() {
                return title;
            }

            public String getSha1id() {
                return sha1id;
            }
        }
    }
}
