/*
 * Stand-in for com.lishide.recyclerview.scroll.ScrollRecyclerView, written from this app's callers:
 * the app uses it in layouts as an androidx RecyclerView and calls only RecyclerView members on it.
 */
package com.lishide.recyclerview.scroll;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

public class ScrollRecyclerView extends RecyclerView {

    public ScrollRecyclerView(Context context) {
        super(context);
    }

    public ScrollRecyclerView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }
}
