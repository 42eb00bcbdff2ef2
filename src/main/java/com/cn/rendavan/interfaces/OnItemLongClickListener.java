/*
 * Callback for a long press on a list row, given its holder, position and view.
 */
package com.cn.rendavan.interfaces;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public interface OnItemLongClickListener {

    void onItemLongClick(RecyclerView.ViewHolder holder, int position, View v);
}
