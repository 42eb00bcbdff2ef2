/*
 * Extends ScrollView so that pulling past the top or bottom moves the single child by half the
 * finger distance, then animates it back on release. The layout pass records the child's resting
 * bounds in originalRect. dispatchTouchEvent decides on DOWN which directions may pull, shifts the
 * child with layout() on MOVE, and on UP or CANCEL restores the saved bounds with a translate
 * animation. Every event is still passed on to ScrollView afterwards, so normal scrolling keeps
 * working. Each scroll change reports the new vertical offset to the listener.
 */
package com.cn.rendavan.views;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.TranslateAnimation;
import android.widget.ScrollView;

/**
 * 有回弹效果的 ScrollView：滚到顶再往下拉、滚到底再往上拉时，内容跟着手指移动一半的距离，
 * 松手后弹回原位。滚动时把纵向滚动距离回调给 MyScrollListener。
 */
public class ReboundScrollView extends ScrollView {
    /**
     * 拉动距离和内容移动距离的比例
     */
    private static final float MOVE_FACTOR = 0.5f;
    /**
     * 回弹动画时长
     */
    private static final int ANIM_TIME = 300;

    /**
     * The first child, taken after inflation or on the first layout that has one. While it is
     * null, touches go straight to ScrollView.
     */
    private View contentView;
    private final Rect originalRect = new Rect();
    private float startY;
    private boolean canPullDown;
    private boolean canPullUp;
    /**
     * True while the child is displaced. While it is set, layout passes must not overwrite
     * originalRect with the shifted bounds.
     */
    private boolean isMoved;
    private MyScrollListener scrollListener;

    public ReboundScrollView(Context context) {
        super(context);
    }

    public ReboundScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ReboundScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setScrollListener(MyScrollListener scrollListener) {
        this.scrollListener = scrollListener;
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        if (getChildCount() > 0) {
            contentView = getChildAt(0);
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        if (contentView == null && getChildCount() > 0) {
            contentView = getChildAt(0);
        }
        // Skipped during a pull. Otherwise the next layout would record the displaced position as
        // the resting one, and the bounce would return the child there.
        if (contentView != null && !isMoved) {
            originalRect.set(contentView.getLeft(), contentView.getTop(), contentView.getRight(), contentView.getBottom());
        }
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        if (scrollListener != null) {
            scrollListener.scrollY(t);
        }
    }

    /**
     * 是否在顶部，可以往下拉
     */
    public boolean isCanPullDown() {
        // True when scrolled to the top, when there is no child, or when the child is shorter than
        // the bottom of the visible area in content coordinates.
        return getScrollY() == 0 || contentView == null || contentView.getHeight() < getHeight() + getScrollY();
    }

    /**
     * 是否已经滚到底部，可以往上拉
     */
    public boolean isCanPullUp() {
        // Example: child 1000px, view 600px, scrollY 400 gives 1000 <= 1000, so the view is at the
        // bottom and may pull up.
        return contentView == null || contentView.getHeight() <= getHeight() + getScrollY();
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (contentView == null) {
            return super.dispatchTouchEvent(ev);
        }
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                canPullDown = isCanPullDown();
                canPullUp = isCanPullUp();
                startY = ev.getY();
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (isMoved) {
                    // 弹回原位
                    TranslateAnimation anim = new TranslateAnimation(0, 0, contentView.getTop() - originalRect.top, 0);
                    anim.setDuration(ANIM_TIME);
                    contentView.startAnimation(anim);
                    contentView.layout(originalRect.left, originalRect.top, originalRect.right, originalRect.bottom);
                    canPullDown = false;
                    canPullUp = false;
                    isMoved = false;
                }
                break;
            case MotionEvent.ACTION_MOVE:
                // If neither direction was allowed at DOWN, both are rechecked on every move, and
                // the pull restarts from this point. A scroll that reaches an edge mid-gesture can
                // then start pulling without a jump.
                if (!canPullDown && !canPullUp) {
                    startY = ev.getY();
                    canPullDown = isCanPullDown();
                    canPullUp = isCanPullUp();
                    break;
                }
                int deltaY = (int) (ev.getY() - startY);
                // The third case covers both flags being true, as when the child is shorter than
                // the view; then either direction moves it.
                boolean shouldMove = (canPullDown && deltaY > 0)
                        || (canPullUp && deltaY < 0)
                        || (canPullUp && canPullDown);
                if (shouldMove) {
                    // Example: a finger 120px below startY gives offset 60, so the child moves
                    // 60px down from its resting top.
                    int offset = (int) (deltaY * MOVE_FACTOR);
                    contentView.layout(originalRect.left, originalRect.top + offset,
                            originalRect.right, originalRect.bottom + offset);
                    isMoved = true;
                }
                break;
            default:
                break;
        }
        return super.dispatchTouchEvent(ev);
    }
}
