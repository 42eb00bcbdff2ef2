/*
 * A stand-in for the Polyv VOD SDK (com.easefun.polyvsdk): the view that draws the marquee text
 * over the video while it plays. The player starts, pauses and stops it; the text, size, colour and
 * opacity come from the PolyvMarqueeItem the app gave the player. The stand-in shows the text in
 * place (it does not animate it across the picture).
 */
package com.easefun.polyvsdk.marquee;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

public class PolyvMarqueeView extends FrameLayout {
    private final TextView textView;
    private PolyvMarqueeItem item;

    public PolyvMarqueeView(Context context) {
        this(context, null);
    }

    public PolyvMarqueeView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PolyvMarqueeView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        textView = new TextView(context);
        addView(textView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.START));
        setVisibility(GONE);
    }

    /** Applies the app's marquee settings. */
    public void setMarqueeItem(PolyvMarqueeItem item) {
        this.item = item;
        if (item == null) {
            return;
        }
        textView.setText(item.getText());
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, item.getSize());
        int alpha = Math.max(0, Math.min(255, item.getTextAlpha()));
        textView.setTextColor(Color.argb(alpha, Color.red(item.getColor()), Color.green(item.getColor()), Color.blue(item.getColor())));
        if (item.isHasStroke()) {
            textView.setShadowLayer(Math.max(1, item.getStrokeWidth()), 0, 0, item.getStrokeColor());
        }
    }

    public PolyvMarqueeItem getMarqueeItem() {
        return item;
    }

    /** Shows the marquee (while the video plays). */
    public void start() {
        if (item != null) {
            setVisibility(VISIBLE);
        }
    }

    /** Keeps the marquee where it is while the video is paused. */
    public void pause() {
        textView.setVisibility(item != null ? VISIBLE : GONE);
    }

    /** Hides the marquee. */
    public void stop() {
        setVisibility(GONE);
    }
}
