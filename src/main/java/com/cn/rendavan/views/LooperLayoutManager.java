/*
 * Layout manager that, when looping is enabled, lays items out as a ring, with positions wrapping
 * modulo the item count. onLayoutChildren fills the visible span from the current first child or a
 * pending scroll target. Each scroll fills the edge about to appear, shifts all children by the
 * full delta and recycles those that left the view. With looping off, layout and scrolling defer
 * to LinearLayoutManager.
 */
package com.cn.rendavan.views;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * 首尾相接、可以一直滚下去的 LinearLayoutManager：setLooperEnable(true) 时，
 * 滚过最后一项后接着排第一项，往回滚过第一项后接着排最后一项。
 * 不循环时和 LinearLayoutManager 一样。
 */
public class LooperLayoutManager extends LinearLayoutManager {
    /**
     * Looping is on by default; changing it does not request a new layout by itself.
     */
    private boolean looperEnable = true;
    /**
     * scrollToPosition 要求从哪一项开始排，-1 表示保持当前的第一项
     */
    private int pendingPosition = RecyclerView.NO_POSITION;

    public LooperLayoutManager(Context context, int orientation, boolean reverseLayout) {
        super(context, orientation, reverseLayout);
    }

    public void setLooperEnable(boolean looperEnable) {
        this.looperEnable = looperEnable;
    }

    private boolean looping() {
        return looperEnable && getItemCount() > 0;
    }

    private boolean horizontal() {
        return getOrientation() == HORIZONTAL;
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        if (!looperEnable) {
            super.onLayoutChildren(recycler, state);
            return;
        }
        if (getItemCount() <= 0) {
            removeAndRecycleAllViews(recycler);
            return;
        }
        // Pre-layout is skipped, so only the real layout pass places children.
        if (state.isPreLayout()) {
            return;
        }
        // 保留当前第一项的位置和偏移，数据刷新后从同一处接着排
        int startPosition = 0;
        int startOffset = horizontal() ? getPaddingLeft() : getPaddingTop();
        if (pendingPosition != RecyclerView.NO_POSITION) {
            // Modulo wraps any target onto a real item, e.g. 7 with 5 items starts at 2; the
            // pending target is used once and cleared.
            startPosition = pendingPosition % getItemCount();
            pendingPosition = RecyclerView.NO_POSITION;
        } else if (getChildCount() > 0) {
            View first = getChildAt(0);
            // Clamped in case items were removed; the first child's edge keeps the current scroll
            // offset.
            startPosition = Math.min(getPosition(first), getItemCount() - 1);
            startOffset = horizontal() ? getDecoratedLeft(first) : getDecoratedTop(first);
        }
        detachAndScrapAttachedViews(recycler);
        int end = horizontal() ? getWidth() - getPaddingRight() : getHeight() - getPaddingBottom();
        int offset = startOffset;
        int position = startPosition;
        int laidOut = 0;
        // Stops once the visible end is covered, or after twice the item count, which bounds the
        // loop when items have zero size.
        while (offset < end && laidOut < getItemCount() * 2) {
            View view = recycler.getViewForPosition(position);
            addView(view);
            offset += layoutChild(view, offset, true);
            // After the last item comes item 0, e.g. 3 items starting at 2 lay out 2, 0, 1.
            position = (position + 1) % getItemCount();
            laidOut++;
        }
    }

    /**
     * 从 start 处排一个子视图（向后排时 start 是它的前沿，向前排时是它的后沿），返回它占的长度
     */
    private int layoutChild(View view, int start, boolean forward) {
        // Length includes margins and decorations; the cross axis is pinned to the start padding.
        measureChildWithMargins(view, 0, 0);
        int w = getDecoratedMeasuredWidth(view);
        int h = getDecoratedMeasuredHeight(view);
        if (horizontal()) {
            int top = getPaddingTop();
            if (forward) {
                layoutDecoratedWithMargins(view, start, top, start + w, top + h);
            } else {
                layoutDecoratedWithMargins(view, start - w, top, start, top + h);
            }
            return w;
        } else {
            int left = getPaddingLeft();
            if (forward) {
                layoutDecoratedWithMargins(view, left, start, left + w, start + h);
            } else {
                layoutDecoratedWithMargins(view, left, start - h, left + w, start);
            }
            return h;
        }
    }

    @Override
    public boolean canScrollHorizontally() {
        return horizontal() && (looperEnable || super.canScrollHorizontally());
    }

    @Override
    public boolean canScrollVertically() {
        return !horizontal() && (looperEnable || super.canScrollVertically());
    }

    @Override
    public int scrollHorizontallyBy(int dx, RecyclerView.Recycler recycler, RecyclerView.State state) {
        if (!looping()) {
            return super.scrollHorizontallyBy(dx, recycler, state);
        }
        // Filling before the offset places new children against the current edges; returning all
        // of dx means scrolling never reaches an end.
        fill(dx, recycler);
        offsetChildrenHorizontal(-dx);
        recycleOutside(recycler);
        return dx;
    }

    @Override
    public int scrollVerticallyBy(int dy, RecyclerView.Recycler recycler, RecyclerView.State state) {
        if (!looping()) {
            return super.scrollVerticallyBy(dy, recycler, state);
        }
        fill(dy, recycler);
        offsetChildrenVertical(-dy);
        recycleOutside(recycler);
        return dy;
    }

    /**
     * 滚动 delta 之前把要露出来的那一头补满
     */
    private void fill(int delta, RecyclerView.Recycler recycler) {
        if (getChildCount() == 0) {
            return;
        }
        int count = getItemCount();
        if (delta > 0) {
            int end = horizontal() ? getWidth() - getPaddingRight() : getHeight() - getPaddingBottom();
            View last = getChildAt(getChildCount() - 1);
            int lastEnd = horizontal() ? getDecoratedRight(last) : getDecoratedBottom(last);
            int added = 0;
            // Appends while the last child's end, after shifting by delta, would still fall short
            // of the visible end; e.g. last end 300, end 320, delta 40: 260 < 320, so one more
            // item is added.
            while (lastEnd - delta < end && added < count * 2) {
                int position = (getPosition(last) + 1) % count;
                View view = recycler.getViewForPosition(position);
                addView(view);
                lastEnd += layoutChild(view, lastEnd, true);
                last = view;
                added++;
            }
        } else if (delta < 0) {
            int start = horizontal() ? getPaddingLeft() : getPaddingTop();
            View first = getChildAt(0);
            int firstStart = horizontal() ? getDecoratedLeft(first) : getDecoratedTop(first);
            int added = 0;
            while (firstStart - delta > start && added < count * 2) {
                // Adding count before the modulo keeps it non-negative, so before position 0 comes
                // count - 1.
                int position = (getPosition(first) - 1 + count) % count;
                View view = recycler.getViewForPosition(position);
                // Inserting at index 0 keeps child order equal to visual order, which the first
                // and last child lookups depend on.
                addView(view, 0);
                firstStart -= layoutChild(view, firstStart, false);
                first = view;
                added++;
            }
        }
    }

    /**
     * 回收完全滚出可见区域的子视图
     */
    private void recycleOutside(RecyclerView.Recycler recycler) {
        int start = horizontal() ? getPaddingLeft() : getPaddingTop();
        int end = horizontal() ? getWidth() - getPaddingRight() : getHeight() - getPaddingBottom();
        for (int i = getChildCount() - 1; i >= 0; i--) {
            View child = getChildAt(i);
            int childStart = horizontal() ? getDecoratedLeft(child) : getDecoratedTop(child);
            int childEnd = horizontal() ? getDecoratedRight(child) : getDecoratedBottom(child);
            // A child touching an edge is kept, and only children fully outside are recycled;
            // iterating backwards keeps indices valid while removing.
            if (childEnd < start || childStart > end) {
                removeAndRecycleView(child, recycler);
            }
        }
    }

    @Override
    public void scrollToPosition(int position) {
        if (!looping()) {
            super.scrollToPosition(position);
            return;
        }
        // The target is applied in the next onLayoutChildren pass, which places it at the start
        // edge.
        pendingPosition = position;
        requestLayout();
    }
}
