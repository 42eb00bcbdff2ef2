package com.cn.rendavan.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

/**
 * ViewPager that pages vertically. It moves pages along Y and swaps the touch axes.
 */
public class VerticalViewPager extends ViewPager {

    public VerticalViewPager(Context context) {
        super(context);
        init();
    }

    public VerticalViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        // Vertical paging is done by the page transformer together with swapped touch coordinates
        setPageTransformer(true, new VerticalPageTransformer());
        // Disable the overscroll glow
        setOverScrollMode(OVER_SCROLL_NEVER);
    }

    private class VerticalPageTransformer implements ViewPager.PageTransformer {

        @Override
        public void transformPage(View view, float position) {

            if (position < -1) { // [-Infinity,-1)
                // This page is off-screen.
                view.setAlpha(0);

            } else if (position <= 1) { // [-1,1]
                // At position 0.5 the page is moved back by half its width and down by half its
                // height. It then sits below the current page rather than beside it.
                view.setAlpha(1);

                // Counteract the default slide transition
                view.setTranslationX(view.getWidth() * -position);

                //set Y position to swipe in from top
                float yPosition = position * view.getHeight();
                view.setTranslationY(yPosition);

            } else { // (1,+Infinity]
                // This page is off-screen.
                view.setAlpha(0);
            }
        }
    }

    /**
     * Swaps the X and Y coordinates of your touch event.
     */
    private MotionEvent swapXY(MotionEvent ev) {
        float width = getWidth();
        float height = getHeight();

        // This maps proportionally between the axes. On a 1080x1920 view, a touch at (0, 960)
        // becomes (540, 0). Swapping twice restores the original point.
        float newX = (ev.getY() / height) * width;
        float newY = (ev.getX() / width) * height;

        // The event is changed in place, so it must be swapped back before children receive it.
        ev.setLocation(newX, newY);

        return ev;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        boolean intercept = super.onInterceptTouchEvent(swapXY(ev));
        // return touch coordinates to original reference frame for any child views
        swapXY(ev);
        return intercept;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        return super.onTouchEvent(swapXY(ev));
    }
}
