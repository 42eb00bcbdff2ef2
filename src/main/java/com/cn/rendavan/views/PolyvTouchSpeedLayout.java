/*
 * Shows a fixed speed-up tip at the top centre of its frame while playback is sped up by a long
 * press. The host calls show and hide, and the view starts hidden. The tip text is set once here
 * and does not read the player's actual speed.
 */
package com.cn.rendavan.views;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

/**
 * 长按播放区域倍速播放时显示的提示。
 */
public class PolyvTouchSpeedLayout extends FrameLayout {

    public PolyvTouchSpeedLayout(Context context) {
        super(context);
        init();
    }

    public PolyvTouchSpeedLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public PolyvTouchSpeedLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        TextView tip = new TextView(getContext());
        tip.setText("2X 倍速播放中");
        tip.setTextColor(Color.WHITE);
        tip.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        tip.setBackgroundColor(0x99000000);
        int p = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 6, getResources().getDisplayMetrics());
        tip.setPadding(p, p, p, p);
        // Wraps the text and pins it to the top edge, centred horizontally, with 6dp padding
        // around it.
        addView(tip, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER_HORIZONTAL | Gravity.TOP));
        setVisibility(GONE);
    }

    public void show() {
        setVisibility(VISIBLE);
    }

    public void hide() {
        setVisibility(GONE);
    }
}
