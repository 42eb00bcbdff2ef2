/*
 * A countdown timer that can pause and resume, driven by a Runnable that re-posts itself on a
 * main-thread Handler. The public methods and the tick share three values, all guarded by the
 * object's monitor: the remaining time, the deadline on the elapsedRealtime clock and the running
 * flag. start resets to the full duration. pause stores what is left and cancels the pending tick.
 * resume restarts from that stored value.
 */
package com.cn.rendavan.util;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

/**
 * 可暂停的倒计时：start 开始，pause 暂停，resume 继续，stop 停止。回调在主线程执行。
 */
public abstract class CountDownTimerExt {

    private final long mMillisInFuture;
    private final long mCountdownInterval;
    private final Handler mHandler = new Handler(Looper.getMainLooper());

    /** 剩余时长 */
    private long mMillisLeft;
    /** 下一次到点的时间（SystemClock.elapsedRealtime） */
    private long mStopTimeInFuture;
    /**
     * True only while a tick is scheduled; the tick checks it, so a callback that was already
     * queued before pause or stop does nothing.
     */
    private boolean mRunning;

    public CountDownTimerExt(long millisInFuture, long countDownInterval) {
        mMillisInFuture = millisInFuture;
        mCountdownInterval = countDownInterval;
        mMillisLeft = millisInFuture;
    }

    public abstract void onTimerTick(long millisUntilFinished);

    public abstract void onTimerFinish();

    /** 从头开始 */
    public synchronized void start() {
        // Throws away any paused remainder.
        mMillisLeft = mMillisInFuture;
        run();
    }

    /** 暂停，保留剩余时长 */
    public synchronized void pause() {
        if (!mRunning) {
            return;
        }
        // The remaining time comes from the deadline, not from the last tick, so a pause between
        // ticks keeps the exact amount.
        mMillisLeft = Math.max(0, mStopTimeInFuture - SystemClock.elapsedRealtime());
        mRunning = false;
        mHandler.removeCallbacks(mTick);
    }

    /** 从暂停处继续 */
    public synchronized void resume() {
        if (!mRunning && mMillisLeft > 0) {
            run();
        }
    }

    /** 停止，不再回调 */
    public synchronized void stop() {
        mRunning = false;
        mHandler.removeCallbacks(mTick);
    }

    /**
     * Every scheduling path comes through here. Removing the pending tick first keeps a second
     * start from creating two tick chains. With no time left, onTimerFinish runs synchronously on
     * the caller's thread.
     */
    private void run() {
        mHandler.removeCallbacks(mTick);
        if (mMillisLeft <= 0) {
            onTimerFinish();
            return;
        }
        mRunning = true;
        mStopTimeInFuture = SystemClock.elapsedRealtime() + mMillisLeft;
        // The delay is capped by what is left: 10000 ms with a 3000 ms interval ticks at about
        // 7000, 4000 and 1000 ms left, then finishes on the next post.
        mHandler.postDelayed(mTick, Math.min(mCountdownInterval, mMillisLeft));
    }

    private final Runnable mTick = new Runnable() {
        @Override
        public void run() {
            synchronized (CountDownTimerExt.this) {
                if (!mRunning) {
                    return;
                }
                // Because the clock is elapsedRealtime, changes to the wall clock do not affect
                // the count.
                long left = mStopTimeInFuture - SystemClock.elapsedRealtime();
                if (left <= 0) {
                    mRunning = false;
                    mMillisLeft = 0;
                    onTimerFinish();
                    return;
                }
                mMillisLeft = left;
                onTimerTick(left);
                mHandler.postDelayed(this, Math.min(mCountdownInterval, left));
            }
        }
    };
}
