/*
 * Scroll view that, on every scroll change, tells an optional listener whether the visible bottom
 * has reached the end of its first child. The listener is called on each change, not only when the
 * state flips.
 */
package com.cn.rendavan.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ScrollView;

/**
 * 滚动时告诉监听者是否已经滚到底部（scrollOver(true)）或离开底部（scrollOver(false)）。
 */
public class CustomScrollView extends ScrollView {

    public interface onScrollOverListener {
        void scrollOver(boolean isOver);
    }

    private onScrollOverListener listener;

    public CustomScrollView(Context context) {
        super(context);
    }

    public CustomScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setListener(onScrollOverListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        if (listener == null) {
            return;
        }
        View child = getChildCount() > 0 ? getChildAt(0) : null;
        // At the end when the scroll offset plus the padded viewport height is at least the
        // child's measured height; e.g. child 1000, view 400 with no padding: t=600 gives true,
        // t=599 false. With no child it reports false.
        boolean isOver = child != null
                && t + getHeight() - getPaddingTop() - getPaddingBottom() >= child.getMeasuredHeight();
        listener.scrollOver(isOver);
    }
}
