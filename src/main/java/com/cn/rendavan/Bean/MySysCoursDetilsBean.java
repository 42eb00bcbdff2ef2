/*
 * Response holder with only public fields and no accessors: callers read data.product_data
 * directly, and each ProductDataBean's type is an int that reads 0 when absent.
 */
package com.cn.rendavan.Bean;

/**
 * 接口 mySystemCourseProduct 的返回
 */
public class MySysCoursDetilsBean {

    public String code;
    public String msg;
    public DataBean data;

    public static class DataBean {

        public java.util.List<ProductDataBean> product_data;

        public static class ProductDataBean {

            public String expire_time;
            public String name;
            public int type;
        }
    }
}
