/*
 * Countdown event whose type and TickBean are set only in the constructor and then read through
 * getters, so an instance does not change after it is built.
 */
package com.cn.rendavan.Bean;

/**
 * 定时关闭倒计时事件：type 0 计时中，1 计时结束
 */
public class EventTimeBean {

    /**
     * No check limits type to the two values named above, so any int is accepted.
     */
    private int type;
    private TickBean tickBean;

    public EventTimeBean(int type, TickBean tickBean) {
        this.type = type;
        this.tickBean = tickBean;
    }

    public int getType() {
        return type;
    }

    public TickBean getTickBean() {
        return tickBean;
    }
}
