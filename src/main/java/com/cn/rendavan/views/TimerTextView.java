/*
 * Shows a day, hour, minute and second countdown with every number in red, and updates itself once
 * a second. setTimes splits a duration in milliseconds into the four fields, start sets the
 * running flag and calls run, and each run ticks the fields through countdown, rebuilds the spans
 * from showTime and posts itself again 1000 ms later. When the count reaches zero, or stop is
 * called, the flag is cleared and the following run removes the callback.
 */
package com.cn.rendavan.views;

import android.content.Context;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.method.LinkMovementMethod;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.widget.TextView;

public class TimerTextView extends TextView implements Runnable {
    private Context mContent;

    public TimerTextView(Context context) {
        super(context);
    }


    public TimerTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TimerTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContent = context;
    }


    private int day;//天数
    private int hour;//小时
    private int minute;//分钟
    private int second;//秒

    /**
     * 倒计时开启的标记
     */
    private boolean isRun = false;

    /**
     * 设置倒计时时间
     */
    public void setTimes(long time) {
        // Negative times are not clamped here, so a negative input makes the fields zero or
        // negative. For example, 61000 ms gives 1 second, 1 minute, 0 hours and 0 days.
        second = (int) (time / 1000) % 60;
        minute = (int) (time / 1000 / 60 % 60);
        hour = (int) (time / 1000 / 3600 % 24);
        day = (int) (time / 1000 / 3600 / 24);

    }

    /**
     * 设置倒计时的展示格式
     *
     * @return 设置后的字符串
     */
    public String showTime() {

        return day + " 天 " + hour + " 时 " + minute + " 分 " + second + " 秒 ";
    }

    /**
     * 倒计时的运算和判断
     */

    private void countdown() {
        // When a unit is zero it borrows from the next larger one, using second = 60 so the
        // decrement leaves 59. At all zeros it clears the flag and returns unchanged.
        if (second == 0) {
            if (minute == 0) {
                if (hour == 0) {
                    if (day == 0) {
                        this.isRun = false;
                        return;

                    } else {
                        day = day - 1;
                        hour = 23;
                    }
                } else {
                    hour = hour - 1;
                }
                minute = 59;
            } else {
                minute = minute - 1;
            }
            second = 60;
        }
        second--;
    }

    /**
     * 对外提供倒计时的开启状态
     */
    public boolean isRun() {
        return isRun;
    }


    /**
     * 对外提供设置"正在倒计时"的状态，调用此方法后开始倒计时
     */
    public void start() {
        this.isRun = true;
        // Removing a queued tick first means only one repeating loop exists. The immediate run
        // also ticks once right away.
        removeCallbacks(this);
        run();
    }

    /**
     * 对外提供设置"停止倒计时"的状态
     */
    public void stop() {
        this.isRun = false;
    }


    @Override
    public void run() {
        if (isRun) {
            countdown();

            // The indices mark the unit words, so each red span covers a number with its spaces.
            // In "0 天 1 时 ...", 0..one is "0 ".
            int one = showTime().indexOf("天");
            int two = showTime().indexOf("时");
            int three = showTime().indexOf("分");
            int four = showTime().indexOf("秒");

            SpannableStringBuilder style1 = new SpannableStringBuilder(showTime());
            ForegroundColorSpan graySpan1 = new ForegroundColorSpan(Color.RED);
            style1.setSpan(graySpan1, 0, one, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

            ForegroundColorSpan graySpan2 = new ForegroundColorSpan(Color.RED);
            style1.setSpan(graySpan2, one + 1, two, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

            ForegroundColorSpan graySpan3 = new ForegroundColorSpan(Color.RED);
            style1.setSpan(graySpan3, two + 1, three, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

            ForegroundColorSpan graySpan4 = new ForegroundColorSpan(Color.RED);
            style1.setSpan(graySpan4, three + 1, four, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

            this.setMovementMethod(LinkMovementMethod.getInstance());
            this.setText(style1);
            // This reposts even on the tick that hit zero, so one extra run follows; that run
            // finds the flag cleared and stops.
            postDelayed(this, 1000);
        } else {
            removeCallbacks(this);
        }

    }

}
