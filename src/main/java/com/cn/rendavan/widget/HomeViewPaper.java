/*
 * Decides at intercept time whether a gesture belongs to the pager or to a child, by measuring how
 * far the finger has moved from the down point.
 */
package com.cn.rendavan.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

/**
 * 首页各栏目的 ViewPager：页面里有上下滚动的列表，只有横向移动明显大于纵向时才翻页，
 * 上下滑动留给页面里的列表。
 */
public class HomeViewPaper extends ViewPager {
    private float downX;
    private float downY;

    public HomeViewPaper(Context context) {
        super(context);
    }

    public HomeViewPaper(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Records the down point; every later move is compared against it, not against the
                // previous move.
                downX = ev.getX();
                downY = ev.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                float dx = Math.abs(ev.getX() - downX);
                float dy = Math.abs(ev.getY() - downY);
                // Movement steeper than 45 degrees counts as vertical: dx 10 and dy 30 returns
                // false and the child keeps the gesture, while a tie goes to the ViewPager's own
                // check.
                if (dy > dx) {
                    return false;
                }
                break;
            default:
                break;
        }
        return super.onInterceptTouchEvent(ev);
    }
}
