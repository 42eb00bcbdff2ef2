/*
 * Holds a public status code and a list of entries whose fields are all public, with no accessors.
 * paytime is a long, while amounts such as money and realpay are Strings.
 */
package com.cn.rendavan.Bean.OralBean;

import java.util.List;

/**
 * 接口 getMyOrder 的返回
 */
public class MyOrderBean {

    public String code;
    public List<DataBean> data;

    public static class DataBean {

        public int buytype;
        public String link;
        public String money;
        public long paytime;
        public int paytype;
        public int pindanstatus;
        public String productid;
        public String productname;
        public int producttype;
        public String realpay;
        public String sno;
    }
}
