/*
 * Has the same shape as USerInfcVo plus a msg: a code, a msg and a data block holding only gold as
 * a String, which stays null when absent.
 */
package com.cn.rendavan.vo;

/**
 * 接口 getGoldNum 的返回
 */
public class VipNumVo {

    private String code;
    private String msg;
    private DataBean data;

    public String getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private String gold;

        public String getGold() {
            return gold;
        }
    }
}
