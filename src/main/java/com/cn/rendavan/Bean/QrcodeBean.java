/*
 * Holds a status code and a DataBean whose single qrcodeurl string is read as
 * getData().getQrcodeurl(); that call throws a NullPointerException if data is null.
 */
package com.cn.rendavan.Bean;

/**
 * 接口 getaudioshareqrcodeurl 的返回
 */
public class QrcodeBean {

    private String code;
    private DataBean data;

    public String getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private String qrcodeurl;

        public String getQrcodeurl() {
            return qrcodeurl;
        }
    }
}
