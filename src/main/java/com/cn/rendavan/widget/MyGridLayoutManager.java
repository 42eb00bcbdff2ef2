/*
 * Lets callers switch off vertical scrolling of a grid; the flag is read each time RecyclerView
 * asks canScrollVertically.
 */
package com.cn.rendavan.widget;

import android.content.Context;

import androidx.recyclerview.widget.GridLayoutManager;

/**
 * 可以关掉滚动的 GridLayoutManager：setScrollEnabled(false) 后列表自己不再上下滚动，
 * 嵌在外层滚动页面里时由外层滚动。
 */
public class MyGridLayoutManager extends GridLayoutManager {
    private boolean isScrollEnabled = true;

    public MyGridLayoutManager(Context context, int spanCount) {
        super(context, spanCount);
    }

    public void setScrollEnabled(boolean flag) {
        this.isScrollEnabled = flag;
    }

    @Override
    public boolean canScrollVertically() {
        // Both conditions must hold, so enabling the flag never makes a horizontal grid scroll
        // vertically.
        return isScrollEnabled && super.canScrollVertically();
    }
}
