/*
 * Shows a countdown that splits the remaining milliseconds into day, hour, minute and second
 * fields and steps them down one second per tick. start posts the view itself as a Runnable one
 * second out. Each run then decrements through countdown, redraws and reposts until the fields
 * reach zero. isRun gates every tick, so stop, detaching from the window, or reaching zero ends
 * the chain.
 */
package com.cn.rendavan.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import java.util.Locale;

/**
 * 倒计时文字（抢购、拼单、会员活动）：setTimes 设剩余毫秒，start 后每秒减一秒并显示成
 * "X天 时:分:秒"（不足一天时不显示天），到 0 自动停；stop 停止。文字颜色由使用者设置。
 */
public class TimerTextView extends AppCompatTextView implements Runnable {
    private int day;//天数
    private int hour;//小时
    private int minute;//分钟
    private int second;//秒

    /**
     * 倒计时开启的标记
     */
    private boolean isRun = false;

    public TimerTextView(Context context) {
        super(context);
    }

    public TimerTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TimerTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * 设置剩余时间（毫秒），立即按新时间显示
     */
    public void setTimes(long time) {
        if (time < 0) {
            time = 0;
        }
        // Example: 90061000 ms is 90061 s, which gives 1 day, 1 hour, 1 minute and 1 second, shown
        // as "1天 01:01:01".
        second = (int) (time / 1000 % 60);
        minute = (int) (time / 1000 / 60 % 60);
        hour = (int) (time / 1000 / 3600 % 24);
        day = (int) (time / 1000 / 3600 / 24);
        setText(showTime());
    }

    private String showTime() {
        String hms = String.format(Locale.US, "%02d:%02d:%02d", hour, minute, second);
        return day > 0 ? day + "天 " + hms : hms;
    }

    /**
     * 倒计时的运算和判断，返回 false 表示已经到 0
     */
    private boolean countdown() {
        // Borrows the way subtraction does: a zero field takes one from the next larger nonzero
        // field and refills the smaller fields to their maximum. For example, 1天 00:00:00 becomes
        // 23:59:59, and the day part is no longer shown.
        if (second > 0) {
            second--;
            return true;
        }
        if (minute > 0) {
            minute--;
            second = 59;
            return true;
        }
        if (hour > 0) {
            hour--;
            minute = 59;
            second = 59;
            return true;
        }
        if (day > 0) {
            day--;
            hour = 23;
            minute = 59;
            second = 59;
            return true;
        }
        return false;
    }

    public boolean isRun() {
        return isRun;
    }

    /**
     * 开始倒计时
     */
    public void start() {
        isRun = true;
        // Removing first keeps repeated start calls from queuing parallel ticks that would count
        // down faster than once per second.
        removeCallbacks(this);
        postDelayed(this, 1000);
    }

    /**
     * 停止倒计时
     */
    public void stop() {
        isRun = false;
        removeCallbacks(this);
    }

    @Override
    public void run() {
        if (!isRun) {
            return;
        }
        if (countdown()) {
            setText(showTime());
            postDelayed(this, 1000);
        } else {
            setText(showTime());
            isRun = false;
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        removeCallbacks(this);
        isRun = false;
    }
}
