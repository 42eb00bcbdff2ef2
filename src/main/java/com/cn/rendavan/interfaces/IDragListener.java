/*
 * Callback that asks its owner to start dragging the given list row.
 */
package com.cn.rendavan.interfaces;

import androidx.recyclerview.widget.RecyclerView;

/**
 * 列表项开始拖动
 */
public interface IDragListener {

    void startDrag(RecyclerView.ViewHolder holder);
}
