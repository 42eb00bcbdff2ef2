/*
 * Stand-in for com.yanzhenjie.recyclerview.swipe.SwipeItemClickListener, written from this app's
 * callers: told the item view that was tapped and its adapter position.
 */
package com.yanzhenjie.recyclerview.swipe;

import android.view.View;

public interface SwipeItemClickListener {
    void onItemClick(View itemView, int position);
}
