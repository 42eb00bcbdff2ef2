/*
 * Lets the user drag a RelativeLayout up and down by a strip along its top. A touch-down within
 * dragHeight of the top starts a drag, and from then on every event of that gesture is taken by
 * this view. Each event is turned into a top margin relative to the parent, clamped, and reported
 * through TouchListener. The view does not move itself; whoever handles the callback sets its
 * position, and setLayoutParams applies the same upper clamp to any margin it is given. The
 * dragging flag is shared between onInterceptTouchEvent and onTouchEvent and is cleared on up or
 * cancel.
 */
package com.cn.rendavan.activitys.text;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

/**
 * 阅读题里可上下拖动的题目区：按住顶部的拖动条（上方 30dp）上下拖，
 * 每次移动回调 TouchListener.backTouchState(动作, 新的上边距, 手指屏幕 y, 手指屏幕 x)，
 * 由页面按新的上边距调整文章区高度和本区域位置。
 */
public class SbRelativeLayout extends RelativeLayout {

    public interface TouchListener {
        /**
         * @param TouchState 触摸动作（MotionEvent 的 ACTION_*）
         * @param matchY     本区域在父布局中新的上边距（像素）
         * @param lastY      手指的屏幕 y
         * @param lastX      手指的屏幕 x
         */
        void backTouchState(int TouchState, int matchY, int lastY, int lastX);
    }

    private TouchListener touchListener;
    /**
     * Height in pixels of the top strip that starts a drag (30dp); at a density of 3 that is 90px.
     */
    private final int dragHeight;
    /**
     * Part of the parent, 100dp, that must stay visible below this view's top edge.
     */
    private final int minVisible;
    /**
     * Finger y inside this view at touch-down. Subtracting it keeps the grabbed point under the
     * finger, so the top edge does not jump to the finger.
     */
    private float downOffsetY;
    private boolean dragging;

    public SbRelativeLayout(Context context) {
        this(context, null);
    }

    public SbRelativeLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SbRelativeLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        dragHeight = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 30, getResources().getDisplayMetrics());
        minVisible = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 100, getResources().getDisplayMetrics());
    }

    public void setTouchListener(TouchListener touchListener) {
        this.touchListener = touchListener;
    }

    /**
     * 页面定的上边距（PaperToReadingLayout 按像素给 600 或 850）同拖动一样限制，题目区在父布局里至少露出 100dp
     */
    @Override
    public void setLayoutParams(ViewGroup.LayoutParams params) {
        View parent = (View) getParent();
        // Clamps only when the parent is laid out and taller than minVisible; otherwise the limit
        // would be zero or negative. Example: with a 1000px parent, minVisible 300px and a
        // requested margin of 850, the margin becomes min(850, 700) = 700.
        if (params instanceof MarginLayoutParams && parent != null && parent.getHeight() > minVisible) {
            MarginLayoutParams margins = (MarginLayoutParams) params;
            margins.topMargin = Math.min(margins.topMargin, parent.getHeight() - minVisible);
        }
        super.setLayoutParams(params);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // A down inside the strip is claimed here so that child views do not get the gesture; the
        // same down is then delivered to onTouchEvent.
        if (ev.getAction() == MotionEvent.ACTION_DOWN && ev.getY() <= dragHeight) {
            downOffsetY = ev.getY();
            dragging = true;
            return true;
        }
        // Once dragging has started, it keeps intercepting so that children cannot take the later
        // moves.
        return dragging || super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!dragging) {
            // Handles a down in the strip that reaches this method directly, for example where no
            // child takes it.
            if (event.getAction() == MotionEvent.ACTION_DOWN && event.getY() <= dragHeight) {
                downOffsetY = event.getY();
                dragging = true;
            } else {
                // Touches outside the strip get the normal RelativeLayout handling.
                return super.onTouchEvent(event);
            }
        }
        View parent = (View) getParent();
        int[] parentLocation = new int[2];
        parent.getLocationOnScreen(parentLocation);
        // Converts the finger's screen y into a y within the parent, then subtracts the grab
        // offset. Example: parent top at screen y 200, finger at raw y 700, grabbed 20px below the
        // top edge, so matchY = 700 - 200 - 20 = 480; with a 1000px parent and minVisible 300 the
        // allowed range is 0..700, so 480 is kept.
        int matchY = (int) (event.getRawY() - parentLocation[1] - downOffsetY);
        // 文章区和题目区都至少留一点
        matchY = Math.max(0, Math.min(parent.getHeight() - minVisible, matchY));
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Stops ancestors, such as a scrolling parent, from intercepting the rest of the
                // gesture.
                getParent().requestDisallowInterceptTouchEvent(true);
                break;
            case MotionEvent.ACTION_MOVE:
                if (touchListener != null) {
                    // Only moves, ups and cancels are reported; the down itself is not.
                    touchListener.backTouchState(event.getAction(), matchY, (int) event.getRawY(), (int) event.getRawX());
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (touchListener != null) {
                    touchListener.backTouchState(event.getAction(), matchY, (int) event.getRawY(), (int) event.getRawX());
                }
                // Resets the flag so the next gesture starts fresh, and hands interception back to
                // the ancestors.
                dragging = false;
                getParent().requestDisallowInterceptTouchEvent(false);
                break;
            default:
                break;
        }
        // Returns true for every event of a drag so that the rest of the gesture keeps coming to
        // this view.
        return true;
    }
}
