/*
 * Shows a centred seek readout while the user swipes: the direction word, the target time and the
 * total time. The readout hides one second after the swipe ends. Showing and hiding run through
 * one main-thread Handler and a single hide task. That task is removed before each update, so a
 * pending hide never fires in the middle of a new swipe. The total comes from the call when it is
 * positive, and otherwise from the last value passed to setViewMaxValue.
 */
package com.cn.rendavan.views;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.cn.rendavan.live.PolyvTimeUtils;

/**
 * 左右滑动快进、快退时在播放区域中间显示的目标位置和总时长，手指抬起后稍候隐藏。
 */
public class PolyvPlayerProgressView extends FrameLayout {
    private static final long HIDE_DELAY_MS = 1000;
    /**
     * Bound to the main looper, so the delayed hide changes visibility on the UI thread.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    private TextView valueView;
    private int maxValue;
    private final Runnable hideTask = new Runnable() {
        @Override
        public void run() {
            setVisibility(GONE);
        }
    };

    public PolyvPlayerProgressView(Context context) {
        super(context);
        init();
    }

    public PolyvPlayerProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public PolyvPlayerProgressView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        valueView = new TextView(getContext());
        valueView.setTextColor(Color.WHITE);
        valueView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        valueView.setBackgroundColor(0x99000000);
        int p = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10, getResources().getDisplayMetrics());
        valueView.setPadding(p, p, p, p);
        addView(valueView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        setVisibility(GONE);
    }

    /** 视频总时长（毫秒），total 未给出时用它 */
    public void setViewMaxValue(int maxValue) {
        this.maxValue = maxValue;
    }

    /** 换视频时清除总时长 */
    public void resetMaxValue() {
        maxValue = 0;
        // Cancels any pending hide so it cannot act after the reset.
        handler.removeCallbacks(hideTask);
        setVisibility(GONE);
    }

    /**
     * position、total：目标位置和总时长（毫秒）；slideEnd：手指已抬起；isRightSwipe：快进（否则快退）
     */
    public void setViewProgressValue(int position, int total, boolean slideEnd, boolean isRightSwipe) {
        handler.removeCallbacks(hideTask);
        // Example: position 95000, total 0 and maxValue 90000 give duration 90000, and the target
        // is clamped to 90000. A negative position becomes 0. When both total and maxValue are 0,
        // the target is always 0.
        int duration = total > 0 ? total : maxValue;
        int target = Math.max(0, Math.min(position, duration));
        valueView.setText((isRightSwipe ? "快进 " : "快退 ") + PolyvTimeUtils.generateVideoTime(target)
                + " / " + PolyvTimeUtils.generateVideoTime(duration));
        setVisibility(VISIBLE);
        // Only the final update of a swipe schedules the hide; earlier updates keep the readout
        // shown.
        if (slideEnd) {
            handler.postDelayed(hideTask, HIDE_DELAY_MS);
        }
    }
}
