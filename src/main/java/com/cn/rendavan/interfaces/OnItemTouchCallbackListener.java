/*
 * Callback for reordering list rows by dragging and removing rows by swiping, reported by
 * position.
 */
package com.cn.rendavan.interfaces;

import androidx.recyclerview.widget.RecyclerView;

/**
 * 拖动排序、侧滑删除的回调（ItemTouchHelper）
 */
public interface OnItemTouchCallbackListener {

    /**
     * @return 是否已交换两项的位置
     */
    boolean onMove(int srcPosition, int targetPosition);

    /**
     * Receives the adapter position of the row that was swiped away.
     */
    void onSwiped(int position);

    void startDrag(RecyclerView.ViewHolder holder);
}
