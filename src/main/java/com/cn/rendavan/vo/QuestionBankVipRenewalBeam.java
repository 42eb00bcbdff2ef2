/*
 * Models a question-bank VIP renewal response: a code plus a data block with auto-renew state, end
 * time, agreement texts and a list of purchasable options. Unlike most classes in this package,
 * many fields are public, so callers can read and also overwrite them directly, while the two
 * agreement strings stay private behind getters.
 */
package com.cn.rendavan.vo;

import java.util.List;

/**
 * 接口 getQuestionBankVipData 的返回
 */
public class QuestionBankVipRenewalBeam {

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
         * The public auto_renew_*, end_time, external_agreement_no and is_end fields have no
         * getters and are reached only by direct field access; the long and int ones read 0 when
         * absent.
         */
        public long auto_renew_expires_date;
        public int auto_renew_status;
        public int auto_renew_type;
        public String automatic_renewal_agreement;
        public long end_time;
        public String external_agreement_no;
        public int is_end;
        public List<ListBean> list;
        private String membership_agreement;
        private String payment_agreement;

        public List<ListBean> getList() {
            return list;
        }

        public String getMembership_agreement() {
            return membership_agreement;
        }

        public String getPayment_agreement() {
            return payment_agreement;
        }

        public static class ListBean {

            /**
             * check is public, has no getter and defaults to false; nothing in this class sets it.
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

            public String getId() {
                return id;
            }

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
        }
    }
}
