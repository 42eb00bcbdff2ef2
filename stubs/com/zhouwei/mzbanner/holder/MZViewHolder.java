/*
 * Stand-in for com.zhouwei.mzbanner.holder.MZViewHolder, written from this app's callers: builds
 * one banner page and binds the item at a position to it.
 */
package com.zhouwei.mzbanner.holder;

import android.content.Context;
import android.view.View;

public interface MZViewHolder<T> {
    View createView(Context context);

    void onBind(Context context, int position, T data);
}
