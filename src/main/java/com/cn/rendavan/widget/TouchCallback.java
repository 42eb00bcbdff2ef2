/*
 * Adapts RecyclerView drag and swipe gestures to an OnItemTouchCallbackListener taken from the
 * context given at construction. getMovementFlags picks the allowed directions by layout manager.
 * ItemTouchHelper then calls onMove and onSwiped, and both forward adapter positions to the
 * listener. If the context does not implement the listener, moves return false and swipes do
 * nothing. The package-private setters toggle long-press drag and swipe.
 */
package com.cn.rendavan.widget;

import android.content.Context;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.cn.rendavan.interfaces.OnItemTouchCallbackListener;

/**
 * 列表拖动排序和侧滑删除的回调：拖到另一项上时调 OnItemTouchCallbackListener.onMove，
 * 侧滑出去时调 onSwiped（监听者就是传进来的页面）。能否长按拖动、能否侧滑由 BookShelfTouchHelper 设置。
 */
public class TouchCallback extends ItemTouchHelper.Callback {
    private final OnItemTouchCallbackListener onItemTouchCallbackListener;
    private boolean canDrag = true;
    private boolean canSwipe = true;

    public TouchCallback(Context context) {
        // Only a context that is itself the listener is kept. Otherwise the field stays null and
        // the null checks below skip every callback.
        onItemTouchCallbackListener = context instanceof OnItemTouchCallbackListener
                ? (OnItemTouchCallbackListener) context : null;
    }

    void setDragEnable(boolean canDrag) {
        this.canDrag = canDrag;
    }

    void setSwipeEnable(boolean canSwipe) {
        this.canSwipe = canSwipe;
    }

    @Override
    public boolean isLongPressDragEnabled() {
        return canDrag;
    }

    @Override
    public boolean isItemViewSwipeEnabled() {
        return canSwipe;
    }

    @Override
    public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        // Grid and staggered layouts place items in two dimensions, so drag gets all four
        // directions. Passing 0 as the swipe flags disables swiping there, even when canSwipe is
        // true.
        if (layoutManager instanceof GridLayoutManager || layoutManager instanceof StaggeredGridLayoutManager) {
            // 格子：四个方向都能拖，不能侧滑
            int dragFlags = ItemTouchHelper.UP | ItemTouchHelper.DOWN | ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT;
            return makeMovementFlags(dragFlags, 0);
        }
        // 列表：上下拖动，左右侧滑
        int dragFlags = ItemTouchHelper.UP | ItemTouchHelper.DOWN;
        int swipeFlags = ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT;
        return makeMovementFlags(dragFlags, swipeFlags);
    }

    @Override
    public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
        if (onItemTouchCallbackListener != null) {
            // The listener's return value tells ItemTouchHelper whether the item actually moved;
            // false leaves the dragged item in its old slot.
            return onItemTouchCallbackListener.onMove(viewHolder.getAdapterPosition(), target.getAdapterPosition());
        }
        return false;
    }

    @Override
    public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
        if (onItemTouchCallbackListener != null) {
            onItemTouchCallbackListener.onSwiped(viewHolder.getAdapterPosition());
        }
    }
}
