/*
 * Sizes the pager to the height of one child, picked by the index in current, so the pager grows
 * or shrinks as pages change. initIndexList fills a per-page height cache with one zero per page
 * and selects page 0. updateHeight selects another page. Both request a new layout so that
 * onMeasure runs again. onMeasure measures the selected child with unbounded height, caches the
 * result and forces that exact height on the pager. When no child exists at that index, it falls
 * back to the cached height.
 */
package com.cn.rendavan.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;
import java.util.List;

/**
 * 高度跟着当前页内容变化的 ViewPager：initIndexList(页数) 之后，每次 updateHeight(当前页)
 * 按那一页内容的高度重新量自己的高度（页面按下标顺序排在子视图里）。
 */
public class WrapContentHeightViewPager extends ViewPager {
    /**
     * 每页最近一次量出的高度
     */
    private final List<Integer> heights = new ArrayList<>();
    /**
     * Index of the child whose height drives measurement. It is set by initIndexList and
     * updateHeight and is not range-checked there.
     */
    private int current;

    public WrapContentHeightViewPager(Context context) {
        super(context);
    }

    public WrapContentHeightViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * 按页数准备每页的高度记录，从第 0 页开始
     */
    public void initIndexList(int count) {
        heights.clear();
        for (int i = 0; i < count; i++) {
            heights.add(0);
        }
        current = 0;
        requestLayout();
    }

    /**
     * 切换到第 position 页时按它的内容高度重新布局
     */
    public void updateHeight(int position) {
        current = position;
        requestLayout();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int height = 0;
        if (current >= 0 && current < getChildCount()) {
            View child = getChildAt(current);
            // An UNSPECIFIED height lets the child report its full content height instead of being
            // limited to the pager's current height.
            child.measure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
            height = child.getMeasuredHeight();
            if (current < heights.size()) {
                heights.set(current, height);
            }
        } else if (current >= 0 && current < heights.size()) {
            height = heights.get(current);
        }
        // A zero height leaves the parent's spec untouched. Zero means no child at that index and
        // nothing cached. Example: a child measuring 300 with top and bottom padding of 10 gives
        // an EXACTLY spec of 320.
        if (height > 0) {
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(height + getPaddingTop() + getPaddingBottom(), MeasureSpec.EXACTLY);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
