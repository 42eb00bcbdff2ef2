/*
 * Scrolls the list by itself through a self-reposting task: start sets the flags and posts
 * AutoPollTask, which scrolls one step and posts itself again while both running and canRun are
 * true. Touch handling removes the pending task on press and reposts it on release. Window detach
 * and attach do the same, so the loop pauses during touches and while the view is off screen.
 */
package com.cn.rendavan.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import java.lang.ref.WeakReference;

/**
 * 自动滚动的列表（首页学员滚动条）：start() 后每 16 毫秒滚动 2 像素，按住时暂停，松手继续；stop() 停止。
 */
public class AutoPollRecyclerView extends RecyclerView {
    private static final long TIME_AUTO_POLL = 16;
    private static final int STEP = 2;

    private final AutoPollTask autoPollTask;
    private boolean running;
    /**
     * Only ever set to true in this class; running is the flag that stop clears.
     */
    private boolean canRun;

    public AutoPollRecyclerView(Context context) {
        this(context, null);
    }

    public AutoPollRecyclerView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        autoPollTask = new AutoPollTask(this);
    }

    /**
     * Static and holding a weak reference, so the queued Runnable does not keep the view alive;
     * once the view is gone, run does nothing and the loop ends.
     */
    private static class AutoPollTask implements Runnable {
        private final WeakReference<AutoPollRecyclerView> mReference;

        AutoPollTask(AutoPollRecyclerView reference) {
            this.mReference = new WeakReference<>(reference);
        }

        @Override
        public void run() {
            AutoPollRecyclerView recyclerView = mReference.get();
            if (recyclerView != null && recyclerView.running && recyclerView.canRun) {
                LayoutManager lm = recyclerView.getLayoutManager();
                // Scrolls sideways only when the layout manager allows it; otherwise, including
                // when there is no layout manager, it asks for vertical scroll.
                if (lm != null && lm.canScrollHorizontally()) {
                    recyclerView.scrollBy(STEP, 0);
                } else {
                    recyclerView.scrollBy(0, STEP);
                }
                // Reposting from inside run is what makes the loop: 2 px every 16 ms, about 125 px
                // per second, until a flag turns off or the task is removed.
                recyclerView.postDelayed(recyclerView.autoPollTask, TIME_AUTO_POLL);
            }
        }
    }

    /**
     * 开始自动滚动
     */
    public void start() {
        // Clears any queued copy first; posting the same Runnable twice would leave two loops
        // running and double the speed.
        if (running) {
            stop();
        }
        canRun = true;
        running = true;
        postDelayed(autoPollTask, TIME_AUTO_POLL);
    }

    /**
     * 停止自动滚动
     */
    public void stop() {
        running = false;
        removeCallbacks(autoPollTask);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent e) {
        switch (e.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Removing the task while a finger is down pauses scrolling but leaves running
                // true, so the release handler knows to resume.
                if (running) {
                    removeCallbacks(autoPollTask);
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_OUTSIDE:
                // Removing before posting again keeps a single pending copy even if several up or
                // cancel events arrive.
                if (canRun && running) {
                    removeCallbacks(autoPollTask);
                    postDelayed(autoPollTask, TIME_AUTO_POLL);
                }
                break;
            default:
                break;
        }
        return super.dispatchTouchEvent(e);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Stops the loop while off screen without changing the flags, so onAttachedToWindow can
        // resume it.
        removeCallbacks(autoPollTask);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (running && canRun) {
            removeCallbacks(autoPollTask);
            postDelayed(autoPollTask, TIME_AUTO_POLL);
        }
    }
}
