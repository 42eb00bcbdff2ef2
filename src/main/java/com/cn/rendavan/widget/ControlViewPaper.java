/*
 * Blocks user paging by returning false from both touch methods while disableScroll is set, so the
 * ViewPager neither intercepts nor handles the gesture.
 */
package com.cn.rendavan.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

/**
 * 可以关掉手指滑动的 ViewPager：setDisableScroll(true) 后只能由代码 setCurrentItem 切换页面。
 */
public class ControlViewPaper extends ViewPager {
    private boolean disableScroll;

    public ControlViewPaper(Context context) {
        super(context);
    }

    public ControlViewPaper(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setDisableScroll(boolean disableScroll) {
        this.disableScroll = disableScroll;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Short-circuits, so when disabled the super method is not called at all and its drag
        // tracking sees no events; a drag under way when the flag flips stops being handled.
        return !disableScroll && super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        return !disableScroll && super.onTouchEvent(ev);
    }
}
