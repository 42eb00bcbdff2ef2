/*
 * Payment-completion result: code, msg and a DataBean holding a finish string and an order_id.
 */
package com.cn.rendavan.Bean;

/**
 * 接口 checkSystemCoursePayfinish、checkVipCouponPayFinish 的返回
 */
public class FinishBean {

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

        /**
         * finish is a string, so completion is checked by comparing text.
         */
        private String finish;
        private String order_id;

        public String getFinish() {
            return finish;
        }

        public String getOrder_id() {
            return order_id;
        }
    }
}
