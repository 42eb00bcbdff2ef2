/*
 * Shows a zero-padded day, hour, minute and second countdown, drawing each number in white on the
 * colour resource hese, and updates itself once a second. setTimes loads a duration in
 * milliseconds, start sets the running flag and calls run, and each run ticks the fields through
 * countdown, rebuilds the styled text from showTime and posts itself 1000 ms later. When the count
 * reaches zero, or stop is called, the flag is cleared, and the next run removes the callback
 * instead of reposting. setshow draws a fixed all-zero display with the same styling, without
 * reading or changing the counter fields.
 */
package com.cn.rendavan.views;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.method.LinkMovementMethod;
import android.text.style.BackgroundColorSpan;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.widget.TextView;

import com.cn.rendavan.R;

public class TimerTextHeSeView extends TextView implements Runnable {
    private Context mContent;

    public TimerTextHeSeView(Context context) {
        super(context);
    }


    public TimerTextHeSeView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TimerTextHeSeView(Context context, AttributeSet attrs, int defStyleAttr) {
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
        // Negative durations are clamped to zero before splitting. For example, 86399000 ms is
        // 86399 s, which gives 59 seconds, 59 minutes, 23 hours and 0 days.
        if (time < 0) {
            time = 0;
        }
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
        StringBuilder stime = new StringBuilder();
        // Each field is padded to at least two digits, so 5 days prints "05". A value of 100 or
        // more prints in full, which moves every unit word later in the string.
        if (day < 10) {
            stime.append(0).append(day);
        } else {
            stime.append(day);
        }
        stime.append(" 天 ");
        if (hour < 10) {
            stime.append(0).append(hour);
        } else {
            stime.append(hour);
        }
        stime.append(" 时 ");
        if (minute < 10) {
            stime.append(0).append(minute);
        } else {
            stime.append(minute);
        }
        stime.append(" 分 ");
        if (second < 10) {
            stime.append(0).append(second);
        } else {
            stime.append(second);
        }
        stime.append(" 秒 ");

        return stime.toString();
    }

    /**
     * 倒计时的运算和判断
     */

    private void countdown() {
        // When a unit is zero it borrows from the next larger one. second is set to 60 so that the
        // decrement below gives 59. At all zeros the flag is cleared and nothing changes.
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
        // Cancelling a pending tick before run keeps a second start call from doubling the tick
        // rate.
        removeCallbacks(this);
        run();
    }

    /**
     * 对外提供设置"停止倒计时"的状态
     */
    public void stop() {
        this.isRun = false;
    }


    @SuppressLint("ResourceAsColor")
    @Override
    public void run() {
        if (isRun) {
            countdown();

            // The indices are taken from the same showTime output used below, so padding or a
            // three-digit day count is handled. With "01 天 02 时 ...", one is 3 and the first span
            // covers "01 ".
            int one = showTime().indexOf("天");
            int two = showTime().indexOf("时");
            int three = showTime().indexOf("分");
            int four = showTime().indexOf("秒");

            SpannableStringBuilder style1 = new SpannableStringBuilder(showTime());

            // Each number gets a background span and a white foreground span over the same range,
            // so the coloured block and the text colour line up.
            BackgroundColorSpan span1 = new BackgroundColorSpan(getResources().getColor(R.color.hese));
            style1.setSpan(span1, 0, one, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            ForegroundColorSpan graySpan1 = new ForegroundColorSpan(Color.WHITE);
            style1.setSpan(graySpan1, 0, one, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

            BackgroundColorSpan span2 = new BackgroundColorSpan(getResources().getColor(R.color.hese));
            style1.setSpan(span2, one + 1, two, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

            ForegroundColorSpan graySpan2 = new ForegroundColorSpan(Color.WHITE);
            style1.setSpan(graySpan2, one + 1, two, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

            BackgroundColorSpan span3 = new BackgroundColorSpan(getResources().getColor(R.color.hese));
            style1.setSpan(span3, two + 1, three, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

            ForegroundColorSpan graySpan3 = new ForegroundColorSpan(Color.WHITE);
            style1.setSpan(graySpan3, two + 1, three, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

            BackgroundColorSpan span4 = new BackgroundColorSpan(getResources().getColor(R.color.hese));
            style1.setSpan(span4, three + 1, four, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

            ForegroundColorSpan graySpan4 = new ForegroundColorSpan(Color.WHITE);
            style1.setSpan(graySpan4, three + 1, four, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

            this.setMovementMethod(LinkMovementMethod.getInstance());
            this.setText(style1);
            // This is posted even after countdown has cleared the flag at zero, so a final run
            // comes in and removes the callback.
            postDelayed(this, 1000);
        } else {
            removeCallbacks(this);
        }

    }

    @SuppressLint("ResourceAsColor")
    public void setshow() {
        // The indices below are fixed for this exact string. 天, 时, 分 and 秒 sit at 4, 9, 14 and 19,
        // so changing the text requires changing them too.
        String showTime = " 00 天 00 时 00 分 00 秒 ";
        int one = 4;
        int two = 9;
        int three = 14;
        int four = 19;

        SpannableStringBuilder style1 = new SpannableStringBuilder(showTime);
        BackgroundColorSpan span1 = new BackgroundColorSpan(getResources().getColor(R.color.hese));
        // Like run, each range gets a hese background and a white foreground. Here the first
        // range, 0..4, is " 00 ".
        style1.setSpan(span1, 0, one, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        ForegroundColorSpan graySpan1 = new ForegroundColorSpan(Color.WHITE);
        style1.setSpan(graySpan1, 0, one, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        BackgroundColorSpan span2 = new BackgroundColorSpan(getResources().getColor(R.color.hese));
        style1.setSpan(span2, one + 1, two, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        ForegroundColorSpan graySpan2 = new ForegroundColorSpan(Color.WHITE);
        style1.setSpan(graySpan2, one + 1, two, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        BackgroundColorSpan span3 = new BackgroundColorSpan(getResources().getColor(R.color.hese));
        style1.setSpan(span3, two + 1, three, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        ForegroundColorSpan graySpan3 = new ForegroundColorSpan(Color.WHITE);
        style1.setSpan(graySpan3, two + 1, three, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        BackgroundColorSpan span4 = new BackgroundColorSpan(getResources().getColor(R.color.hese));
        style1.setSpan(span4, three + 1, four, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        ForegroundColorSpan graySpan4 = new ForegroundColorSpan(Color.WHITE);
        style1.setSpan(graySpan4, three + 1, four, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        this.setMovementMethod(LinkMovementMethod.getInstance());
        this.setText(style1);
    }
}
