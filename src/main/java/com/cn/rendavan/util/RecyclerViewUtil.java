/*
 * Gives the RecyclerView a vertical GridLayoutManager with spanCount columns, replacing any layout
 * manager it had before.
 */
package com.cn.rendavan.util;

import android.content.Context;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * RecyclerView 布局
 */
public class RecyclerViewUtil {

    /** 设为 spanCount 列的网格 */
    public static void grid(Context context, int spanCount, RecyclerView recyclerView) {
        recyclerView.setLayoutManager(new GridLayoutManager(context, spanCount));
    }
}
