/*
 * GridLayoutManager that auto-measures its content and does not scroll in either direction.
 */
package com.cn.rendavan.manager;

import android.content.Context;

import androidx.recyclerview.widget.GridLayoutManager;

/**
 * 嵌在滚动页面里的图片格子用的 GridLayoutManager：高度为 wrap_content 时按全部行量出高度
 * （自动测量），自己不滚动，滚动交给外层页面。
 */
public class FullyGridLayoutManager extends GridLayoutManager {

    public FullyGridLayoutManager(Context context, int spanCount, int orientation, boolean reverseLayout) {
        super(context, spanCount, orientation, reverseLayout);
    }

    @Override
    public boolean isAutoMeasureEnabled() {
        // Auto-measure lets a wrap_content RecyclerView size itself to the children it lays out.
        return true;
    }

    @Override
    public boolean canScrollVertically() {
        // With both axes locked, scrolling is left to the enclosing scroll container.
        return false;
    }

    @Override
    public boolean canScrollHorizontally() {
        return false;
    }
}
