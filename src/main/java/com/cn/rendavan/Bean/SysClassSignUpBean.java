/*
 * Every field is public. DataBean holds a product name, classify name, price, end time, product
 * data groups and joint preference tiers.
 */
package com.cn.rendavan.Bean;

import java.util.List;

/**
 * 接口 getSystemCourseProduct 的返回
 */
public class SysClassSignUpBean {

    public String code;
    public DataBean data;

    public static class DataBean {

        public String classify_name;
        public String endtime;
        public List<JointPreferenceBean> joint_preference;
        public String joint_tips;
        public String price;
        public List<ProductDataBean> product_data;
        public String product_name;

        /**
         * Each tier pairs an int num with a String money. Nothing here orders the tiers or parses
         * money.
         */
        public static class JointPreferenceBean {

            public String money;
            public int num;
        }

        public static class ProductDataBean {

            public String name;
            public String option_type;
            public List<ProductConfigBean> product_config;

            public static class ProductConfigBean {

                public String expire_num;
                public String expire_time;
                public String expire_type;
                public String id;
                /**
                 * isCheck is a public boolean that starts false, so selection state is flipped
                 * directly on each config entry.
                 */
                public boolean isCheck;
                public String name;
                public String price;
                public String tkvip_name;
                public int type;
            }
        }
    }
}
