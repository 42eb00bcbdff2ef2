/*
 * Scrolls the list by a fixed distance every two seconds, using a Runnable that posts itself again
 * on the view's message queue. start and stop set running; canRun is cleared while a finger is
 * down. Touch dispatch, attaching and detaching each remove the task before posting it again, so
 * at most one copy of the task is waiting at a time.
 */
package com.cn.rendavan.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

/**
 * 自动滚动的列表：start(距离) 之后每隔一段时间平滑滚动一个条目的宽度（横向列表）或高度（纵向列表），
 * 手指按住时暂停，松开后继续；stop() 停止。
 */
public class AutoScrollRecyclerView extends RecyclerView {
    /**
     * 两次滚动之间的间隔（毫秒）
     */
    private static final long INTERVAL = 2000;

    private int distance;
    private boolean running;
    private boolean canRun;

    /**
     * The task posts itself again only while both flags are true. At the end of the content it
     * keeps checking every interval without scrolling; once either flag is false the chain ends.
     */
    private final Runnable scrollTask = new Runnable() {
        @Override
        public void run() {
            if (running && canRun) {
                // Either direction is checked toward the end, because the layout may be horizontal
                // or vertical.
                if (canScrollHorizontally(1) || canScrollVertically(1)) {
                    scrollOneStep();
                }
                postDelayed(this, INTERVAL);
            }
        }
    };

    public AutoScrollRecyclerView(Context context) {
        super(context);
    }

    public AutoScrollRecyclerView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public AutoScrollRecyclerView(Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    private void scrollOneStep() {
        LayoutManager lm = getLayoutManager();
        // With no layout manager, the list scrolls vertically.
        if (lm != null && lm.canScrollHorizontally()) {
            smoothScrollBy(distance, 0);
        } else {
            smoothScrollBy(0, distance);
        }
    }

    /**
     * 开始自动滚动
     *
     * @param distance 每次滚动的距离（像素），一般是第一个条目的宽度
     */
    public void start(int distance) {
        // The distance is stored before the check, so start(0) while running only stops the
        // scroll.
        this.distance = distance;
        if (running) {
            // Stopping removes the pending task so a restart does not leave two posted copies.
            stop();
        }
        if (distance <= 0) {
            return;
        }
        running = true;
        canRun = true;
        postDelayed(scrollTask, INTERVAL);
    }

    /**
     * 停止自动滚动
     */
    public void stop() {
        running = false;
        removeCallbacks(scrollTask);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent e) {
        switch (e.getAction()) {
            case MotionEvent.ACTION_DOWN:
                if (running) {
                    // Removing the task keeps a queued step from firing while the finger is down.
                    canRun = false;
                    removeCallbacks(scrollTask);
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (running) {
                    canRun = true;
                    // The task is removed before it is posted again, so repeated UP or CANCEL
                    // events leave a single pending copy.
                    removeCallbacks(scrollTask);
                    postDelayed(scrollTask, INTERVAL);
                }
                break;
            default:
                break;
        }
        // The event always reaches super, so manual scrolling works unchanged.
        return super.dispatchTouchEvent(e);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Detaching removed the task but left running set, so reattaching starts the cycle again.
        if (running) {
            removeCallbacks(scrollTask);
            postDelayed(scrollTask, INTERVAL);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        removeCallbacks(scrollTask);
    }
}
