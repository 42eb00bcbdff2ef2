package com.cn.rendavan.handlers;

/**
 * 时间
 */
public class DateHandle {

    /**
     * 当前时间戳（秒），微信支付的 timeStamp 用
     */
    public static long getTime() {
        return System.currentTimeMillis() / 1000;
    }
}
