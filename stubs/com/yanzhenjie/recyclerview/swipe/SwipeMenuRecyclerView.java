/*
 * Stand-in for com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView, written from this app's
 * callers: an androidx RecyclerView (the app gives it androidx layout managers and adapters) whose
 * item taps go to a SwipeItemClickListener with the item's adapter position. The app adds no swipe
 * menus, so none are offered.
 */
package com.yanzhenjie.recyclerview.swipe;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

public class SwipeMenuRecyclerView extends RecyclerView {

    private SwipeItemClickListener swipeItemClickListener;

    public SwipeMenuRecyclerView(Context context) {
        this(context, null);
    }

    public SwipeMenuRecyclerView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        addOnChildAttachStateChangeListener(new OnChildAttachStateChangeListener() {
            @Override
            public void onChildViewAttachedToWindow(@NonNull View view) {
                if (swipeItemClickListener != null) {
                    view.setOnClickListener(itemClick);
                }
            }

            @Override
            public void onChildViewDetachedFromWindow(@NonNull View view) {
            }
        });
    }

    private final OnClickListener itemClick = new OnClickListener() {
        @Override
        public void onClick(View v) {
            int position = getChildAdapterPosition(v);
            if (swipeItemClickListener != null && position != NO_POSITION) {
                swipeItemClickListener.onItemClick(v, position);
            }
        }
    };

    public void setSwipeItemClickListener(SwipeItemClickListener itemClickListener) {
        this.swipeItemClickListener = itemClickListener;
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).setOnClickListener(itemClickListener == null ? null : itemClick);
        }
    }
}
