package com.cn.rendavan.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

/**
 * 背单词练习用的 ViewPager：setstatus(false) 时不能用手指滑动翻页（只能由代码 setCurrentItem），
 * setstatus(true) 时恢复滑动。
 */
public class NoPreloadViewPager extends ViewPager {

    /**
     * 页面切换回调，和 ViewPager 的相同
     */
    public interface OnPageChangeListener extends ViewPager.OnPageChangeListener {
    }

    /**
     * 是否可以手指滑动
     */
    private boolean scrollable = true;

    public NoPreloadViewPager(Context context) {
        super(context);
    }

    public NoPreloadViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * 设置能否滑动翻页
     */
    public void setstatus(boolean scrollable) {
        this.scrollable = scrollable;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return scrollable && super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        return scrollable && super.onTouchEvent(ev);
    }
}
