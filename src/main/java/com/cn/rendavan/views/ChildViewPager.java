/*
 * Horizontal pager meant to sit inside another swipeable parent. On each touch event, before
 * normal dispatch, it decides whether the parent may take the gesture. It blocks interception on
 * down and keeps blocking during moves while it can still page in the swipe direction. It releases
 * the parent on up or cancel.
 */
package com.cn.rendavan.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

/**
 * 放在可左右滑动的父容器（外层题目 ViewPager）里的子 ViewPager：
 * 自己还能往滑动方向翻页时，不让父容器拦截这次滑动；翻到头了再交给父容器。
 */
public class ChildViewPager extends ViewPager {
    private float downX;

    public ChildViewPager(Context context) {
        super(context);
    }

    public ChildViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downX = ev.getX();
                // Blocking on down is needed so the parent cannot claim the gesture before the
                // first move has been judged.
                getParent().requestDisallowInterceptTouchEvent(true);
                break;
            case MotionEvent.ACTION_MOVE:
                float dx = ev.getX() - downX;
                // 向右滑看前一页，向左滑看后一页；本身到头时放给父容器
                boolean canScroll = dx > 0 ? canScrollHorizontally(-1) : canScrollHorizontally(1);
                getParent().requestDisallowInterceptTouchEvent(canScroll);
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                getParent().requestDisallowInterceptTouchEvent(false);
                break;
            default:
                break;
        }
        return super.dispatchTouchEvent(ev);
    }
}
