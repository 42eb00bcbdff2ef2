/*
 * Nested scroll view that stays passive when its content can move in neither direction. In that
 * case it neither intercepts touches nor accepts a down event, so the gesture goes to other views.
 */
package com.cn.rendavan.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.core.widget.NestedScrollView;

/**
 * 可锁定的 NestedScrollView：内容没有超出自己高度时（不需要滚动）就不拦截、不处理滑动，
 * 把触摸交给里面的列表。
 */
public class LockableNestedScrollView extends NestedScrollView {

    public LockableNestedScrollView(Context context) {
        super(context);
    }

    public LockableNestedScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LockableNestedScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    private boolean isScrollable() {
        return canScrollVertically(1) || canScrollVertically(-1);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return isScrollable() && super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // Only the down event is refused; returning false there means this view gets no further
        // events of that gesture.
        if (ev.getAction() == MotionEvent.ACTION_DOWN && !isScrollable()) {
            return false;
        }
        return super.onTouchEvent(ev);
    }
}
