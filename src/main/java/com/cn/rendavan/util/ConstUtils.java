package com.cn.rendavan.util;

/**
 * 常量
 */
public class ConstUtils {

    /** 时间单位 */
    public enum TimeUnit {
        MSEC, SEC, MIN, HOUR, DAY
    }
}
