/*
 * Carries code, msg and a list of data entries, each holding only bankviplimi as a String; the
 * list may be null or empty, so check it before indexing.
 */
package com.cn.rendavan.vo;

import java.util.List;

/**
 * 接口 getVipDate 的返回
 */
public class VipStatusVo {

    private String code;
    private String msg;
    private List<DataBean> data;

    public String getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private String bankviplimi;

        public String getBankviplimi() {
            return bankviplimi;
        }
    }
}
