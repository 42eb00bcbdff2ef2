/*
 * Immutable value holding one remaining-time reading in milliseconds, fixed at construction and
 * returned unchanged.
 */
package com.cn.rendavan.Bean;

/**
 * 定时关闭倒计时的一次计时（剩余毫秒）
 */
public class TickBean {

    private long millisUntilFinished;

    public TickBean(long millisUntilFinished) {
        this.millisUntilFinished = millisUntilFinished;
    }

    public long getMillisUntilFinished() {
        return millisUntilFinished;
    }
}
