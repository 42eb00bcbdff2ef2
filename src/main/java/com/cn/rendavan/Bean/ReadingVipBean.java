/*
 * DataBean holds auto-renew state, agreement texts, an end time and a list of purchasable items in
 * ListBean. Public fields and getters are mixed. Some values are reached directly, while others,
 * such as money, vip_id and sha1id, are readable only through getters.
 */
package com.cn.rendavan.Bean;

import java.util.List;

/**
 * 接口 getReadingContentVipBuyData 的返回
 */
public class ReadingVipBean {

    private String code;
    public DataBean data;

    public String getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        /**
         * auto_renew_expires_date is a long, but end_time and is_end are Strings here.
         * ReadingMemberInfoBean holds end_time as a long and is_end as an int, so values moved
         * between the two need converting.
         */
        public long auto_renew_expires_date;
        public int auto_renew_status;
        public int auto_renew_type;
        public String automatic_renewal_agreement;
        public String content_details;
        public String end_time;
        public String external_agreement_no;
        public String is_end;
        public String language_name;
        public List<ListBean> list;
        /**
         * These four fields are private, and no method in the class sets them; the getters below
         * are the only way to read them.
         */
        private String membership_agreement;
        private String money;
        private String payment_agreement;
        private String vip_id;

        public List<ListBean> getList() {
            return list;
        }

        public String getMembership_agreement() {
            return membership_agreement;
        }

        /**
         * money is a String, so any arithmetic needs a parse first, and that parse fails on null
         * or non-numeric text.
         */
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

            /**
             * check has no getter and stays public, so list code toggles it directly. renewal_open
             * is both public and exposed through getRenewal_open.
             */
            public boolean check;
            public String id;
            public String image;
            public String name;
            public String preferential;
            public String price;
            public String renewal;
            public int renewal_open;
            public String tags1;
            public String tags2;
            private String sha1id;

            public String getName() {
                return name;
            }

            public String getPrice() {
                return price;
            }

            public String getRenewal() {
                return renewal;
            }

            public int getRenewal_open() {
                return renewal_open;
            }

            public String getSha1id() {
                return sha1id;
            }
        }
    }
}
