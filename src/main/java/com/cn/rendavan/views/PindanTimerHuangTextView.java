/*
 * A TextView that keeps days, hours, minutes and seconds in separate fields and counts them down
 * one second per tick, re-rendering after each change. setTimes splits a millisecond total into
 * the fields and renders at once. start posts the view itself as a Runnable one second later, and
 * run re-posts while isRun holds. Each two-digit field is wrapped in a BlockSpan that draws its
 * own rounded background.
 */
package com.cn.rendavan.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ReplacementSpan;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * 拼单倒计时：每秒刷新一次，显示成 "天 : 时 : 分 : 秒 :"（各两位），
 * 每个数字画成黄底白字的圆角小块，圆角大小由 setTimes 的第二个参数给出（像素）。
 */
public class PindanTimerHuangTextView extends TextView implements Runnable {

    public PindanTimerHuangTextView(Context context) {
        super(context);
    }

    public PindanTimerHuangTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PindanTimerHuangTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    private int day;//天数
    private int hour;//小时
    private int minute;//分钟
    private int second;//秒
    /**
     * 数字小块的圆角（像素）
     */
    private int radius;

    /**
     * 倒计时开启的标记
     */
    private boolean isRun = false;

    /**
     * 设置倒计时时间
     *
     * @param time   剩余毫秒数
     * @param radius 数字小块的圆角（像素）
     */
    public void setTimes(long time, int radius) {
        this.radius = radius;
        // Milliseconds below a second are dropped. For example, 90061000 ms is 90061 s, which
        // gives day 1, hour 1, minute 1, second 1.
        second = (int) (time / 1000) % 60;
        minute = (int) (time / 1000 / 60 % 60);
        hour = (int) (time / 1000 / 3600 % 24);
        day = (int) (time / 1000 / 3600 / 24);
        show();
    }

    /**
     * 对外提供倒计时的开启状态
     */
    public boolean isRun() {
        return isRun;
    }

    /**
     * 开始倒计时
     */
    public void start() {
        this.isRun = true;
        // Removing any pending tick first keeps repeated start calls from running two tick chains
        // at double speed.
        removeCallbacks(this);
        postDelayed(this, 1000);
    }

    /**
     * 倒计时的运算和判断
     */
    private void countdown() {
        // Borrows like subtraction: a zero field takes one from the next larger field and wraps to
        // its maximum. For example, 1 day 00:00:00 becomes 0 days 23:59:59.
        if (second == 0) {
            if (minute == 0) {
                if (hour == 0) {
                    if (day == 0) {
                        // At all zeros nothing is decremented and isRun turns false, so run
                        // renders the zeros once more and stops posting.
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
            // Set to 60 so the shared decrement below leaves 59.
            second = 60;
        }
        second--;
    }

    private void show() {
        int[] parts = {day, hour, minute, second};
        SpannableStringBuilder builder = new SpannableStringBuilder();
        for (int part : parts) {
            int start = builder.length();
            builder.append(String.format(java.util.Locale.US, "%02d", part));
            // The exclusive span covers just the two digits, so the separators draw as plain text.
            builder.setSpan(new BlockSpan(radius), start, builder.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            builder.append(" : ");
        }
        // 末尾只留冒号，和到期时显示的 "00 : 00 : 00 : 00 :" 一致
        builder.delete(builder.length() - 1, builder.length());
        setText(builder);
    }

    @Override
    public void run() {
        if (isRun) {
            countdown();
            show();
            // Checked again because countdown may have just reached zero.
            if (isRun) {
                postDelayed(this, 1000);
            }
        } else {
            removeCallbacks(this);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Drops the pending tick once the view leaves the window. After reattaching, start must be
        // called again.
        removeCallbacks(this);
        isRun = false;
    }

    /**
     * 黄底白字的圆角数字块
     */
    private static class BlockSpan extends ReplacementSpan {
        private final int radius;
        private final RectF rect = new RectF();

        BlockSpan(int radius) {
            this.radius = radius;
        }

        @Override
        public int getSize(Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
            // Adding radius to the text width leaves radius/2 of padding on each side, and draw
            // offsets the text by that amount.
            return (int) (paint.measureText(text, start, end) + radius);
        }

        @Override
        public void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y,
                         int bottom, Paint paint) {
            int color = paint.getColor();
            float width = paint.measureText(text, start, end) + radius;
            // The block spans the line from top to bottom, with a corner radius of half the given
            // radius.
            rect.set(x, top, x + width, bottom);
            paint.setColor(Color.parseColor("#FFB400"));
            canvas.drawRoundRect(rect, radius / 2f, radius / 2f, paint);
            paint.setColor(Color.WHITE);
            canvas.drawText(text, start, end, x + radius / 2f, y, paint);
            // The paint is shared with the rest of the TextView's drawing, so its color is
            // restored; otherwise the separators would be drawn white.
            paint.setColor(color);
        }
    }
}
