/*
 * Overlay that shows the current volume percentage in a translucent box in the middle of the
 * player while the user adjusts it, then hides itself. init builds the label once and starts the
 * view hidden. Each setViewVolumeValue call shows the new value and cancels any pending hide, and
 * only a call with slideEnd true schedules the hide one second later.
 */
package com.cn.rendavan.live;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

/**
 * 手势调节音量时在播放区域中间显示的音量值，手指抬起后稍候隐藏。
 */
public class PolyvPlayerVolumeView extends FrameLayout {
    private static final long HIDE_DELAY_MS = 1000;
    /**
     * Handler on the main looper, so the hide task changes visibility on the UI thread.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    private TextView valueView;
    private final Runnable hideTask = new Runnable() {
        @Override
        public void run() {
            setVisibility(GONE);
        }
    };

    public PolyvPlayerVolumeView(Context context) {
        super(context);
        init();
    }

    public PolyvPlayerVolumeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public PolyvPlayerVolumeView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        valueView = new TextView(getContext());
        valueView.setTextColor(Color.WHITE);
        valueView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        valueView.setBackgroundColor(0x99000000);
        // Ten dp converted to pixels for the current screen density, used as padding on all four
        // sides.
        int p = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10, getResources().getDisplayMetrics());
        valueView.setPadding(p, p, p, p);
        // Gravity.CENTER in the frame's layout params keeps the label in the middle of the
        // overlay.
        addView(valueView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        setVisibility(GONE);
    }

    /** volume：0..100；slideEnd：手指已抬起 */
    public void setViewVolumeValue(int volume, boolean slideEnd) {
        // Removing the pending hide first keeps the overlay visible while the finger keeps
        // sliding; otherwise the hide posted by an earlier end could hide it mid-gesture.
        handler.removeCallbacks(hideTask);
        valueView.setText("音量 " + volume + "%");
        setVisibility(VISIBLE);
        if (slideEnd) {
            handler.postDelayed(hideTask, HIDE_DELAY_MS);
        }
    }
}
