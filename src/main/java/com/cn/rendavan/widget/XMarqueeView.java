/*
 * Builds one child view per adapter item and uses ViewFlipper's timed flipping to show them in
 * turn. Each new item slides up from below while the old one slides out above. setAdapter clears
 * the flipper first, so calling it again replaces the items instead of appending to them.
 */
package com.cn.rendavan.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.ViewFlipper;

/**
 * 竖向滚动的公告栏（首页头条）：按适配器逐条生成视图，多条时每 3 秒向上翻一条，循环播放；
 * setAdapter 的第二个参数为 false 时只显示第一条不滚动。
 */
public class XMarqueeView extends ViewFlipper {
    private static final int FLIP_INTERVAL = 3000;
    private static final int ANIM_DURATION = 500;

    public XMarqueeView(Context context) {
        this(context, null);
    }

    public XMarqueeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setFlipInterval(FLIP_INTERVAL);
        // Offsets are fractions of the view's own height. The incoming item moves from 1 (one
        // height below) to 0, and the outgoing one from 0 to -1 (one height above), each over 500
        // ms.
        setInAnimation(slide(1f, 0f));
        setOutAnimation(slide(0f, -1f));
    }

    private Animation slide(float fromY, float toY) {
        TranslateAnimation animation = new TranslateAnimation(
                Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 0f,
                Animation.RELATIVE_TO_SELF, fromY, Animation.RELATIVE_TO_SELF, toY);
        animation.setDuration(ANIM_DURATION);
        return animation;
    }

    /**
     * @param adapter   条目适配器
     * @param isFlipping 是否自动向上翻动
     */
    public void setAdapter(XMarqueeViewAdapter adapter, boolean isFlipping) {
        // Stopping before removal keeps the timer from flipping while children are torn down. A
        // null adapter leaves the view empty and still.
        stopFlipping();
        removeAllViews();
        if (adapter == null) {
            return;
        }
        for (int i = 0; i < adapter.getItemCount(); i++) {
            View view = adapter.onCreateView(this);
            adapter.onBindView(this, view, i);
            addView(view);
        }
        // With a single item there is nothing to flip to, so the timer is not started.
        if (isFlipping && getChildCount() > 1) {
            startFlipping();
        }
    }
}
