/*
 * Draws expanding circles from the view centre. A self-reposting Runnable adds a timestamped
 * Circle every mSpeed ms while mIsRunning is true, and stop or detaching cancels it. Each onDraw
 * recomputes the maximum radius from the current size. From each circle's age it derives the
 * radius through the interpolator and the alpha from that radius, then drops circles older than
 * mDuration. While any circle remains, the view redraws itself every 10 ms, so drawing stops once
 * the list empties after stop.
 */
package com.cn.rendavan.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Interpolator;
import android.view.animation.LinearInterpolator;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * 水波纹扩散（播放中的每日一词）：start() 后每隔 speed 毫秒从中心冒出一个圆，
 * 每个圆在 duration 毫秒内从 initialRadius 扩大到最大半径（视图半径乘 maxRadiusRate），
 * 同时渐渐变透明；stop() 后不再冒新圆，已有的走完消失。
 */
public class WaveView extends View {
    private float mInitialRadius;
    private float mMaxRadiusRate = 0.85f;
    /**
     * Recomputed at the start of each onDraw. Example: a 200x300 view with rate 0.85 gives
     * min(200, 300) x 0.85 / 2 = 85.
     */
    private float mMaxRadius;
    private long mDuration = 2000;
    private int mSpeed = 500;
    private Interpolator mInterpolator = new LinearInterpolator();
    private final List<Circle> mCircleList = new ArrayList<>();
    /**
     * 是否正在冒新的波纹
     */
    public boolean mIsRunning;
    /**
     * Creation time of the newest circle, used by newCircle to space circles at least mSpeed ms
     * apart.
     */
    private long mLastCreateTime;
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    private final Runnable mCreateCircle = new Runnable() {
        @Override
        public void run() {
            if (mIsRunning) {
                newCircle();
                // Re-posting only while running keeps one timed chain alive. stop both clears the
                // flag and removes the pending post.
                postDelayed(mCreateCircle, mSpeed);
            }
        }
    };

    public WaveView(Context context) {
        super(context);
        mPaint.setColor(Color.WHITE);
    }

    public WaveView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mPaint.setColor(Color.WHITE);
    }

    public WaveView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mPaint.setColor(Color.WHITE);
    }

    public void setStyle(Paint.Style style) {
        mPaint.setStyle(style);
    }

    public void setColor(int color) {
        mPaint.setColor(color);
    }

    /**
     * 每个波纹从出现到消失的时间（毫秒）
     */
    public void setDuration(long duration) {
        mDuration = duration;
    }

    /**
     * 冒出新波纹的间隔（毫秒）
     */
    public void setSpeed(int speed) {
        mSpeed = speed;
    }

    public void setInitialRadius(float radius) {
        mInitialRadius = radius;
    }

    /**
     * 最大半径占视图半径的比例
     */
    public void setMaxRadiusRate(float maxRadiusRate) {
        mMaxRadiusRate = maxRadiusRate;
    }

    public void setInterpolator(Interpolator interpolator) {
        mInterpolator = interpolator == null ? new LinearInterpolator() : interpolator;
    }

    public void start() {
        if (!mIsRunning) {
            mIsRunning = true;
            // Run directly rather than posted, so the first circle appears at once. The mIsRunning
            // guard stops a second call from starting a second chain.
            mCreateCircle.run();
        }
    }

    public void stop() {
        mIsRunning = false;
        removeCallbacks(mCreateCircle);
    }

    private void newCircle() {
        long now = System.currentTimeMillis();
        // A run that comes less than mSpeed ms after the last circle adds nothing. Example: with
        // speed 500, a stop and start 200 ms apart skips the first new circle, and the next comes
        // 500 ms later.
        if (now - mLastCreateTime < mSpeed) {
            return;
        }
        mCircleList.add(new Circle(now));
        invalidate();
        mLastCreateTime = now;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        mMaxRadius = Math.min(getWidth(), getHeight()) * mMaxRadiusRate / 2f;
        // setAlpha below changes the paint colour's alpha, so the base alpha is read first and
        // restored after the loop.
        int baseAlpha = Color.alpha(mPaint.getColor());
        Iterator<Circle> iterator = mCircleList.iterator();
        while (iterator.hasNext()) {
            Circle circle = iterator.next();
            float radius = circle.getCurrentRadius();
            // Circles older than mDuration are removed here instead of being drawn.
            if (System.currentTimeMillis() - circle.mCreateTime < mDuration) {
                mPaint.setAlpha((int) (baseAlpha * circle.getAlpha()));
                canvas.drawCircle(getWidth() / 2f, getHeight() / 2f, radius, mPaint);
            } else {
                iterator.remove();
            }
        }
        mPaint.setAlpha(baseAlpha);
        if (mCircleList.size() > 0) {
            // Keeps the animation going only while circles exist.
            postInvalidateDelayed(10);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Removes any pending post so the Runnable does not keep running after the view leaves the
        // window.
        removeCallbacks(mCreateCircle);
    }

    private class Circle {
        private final long mCreateTime;

        Circle(long createTime) {
            mCreateTime = createTime;
        }

        private float fraction() {
            float percent = (System.currentTimeMillis() - mCreateTime) * 1.0f / mDuration;
            // Age is clamped to 0..1 before the interpolator is applied.
            return mInterpolator.getInterpolation(Math.max(0f, Math.min(1f, percent)));
        }

        float getAlpha() {
            // Alpha falls linearly from 1 at the initial radius to 0 at the maximum. Example:
            // initial 20, maximum 85 and radius 52.5 gives 0.5. The divisor is at least 1, so an
            // equal or smaller maximum does not divide by zero.
            float percent = (getCurrentRadius() - mInitialRadius) / Math.max(1f, mMaxRadius - mInitialRadius);
            return Math.max(0f, 1f - percent);
        }

        float getCurrentRadius() {
            return mInitialRadius + fraction() * (mMaxRadius - mInitialRadius);
        }
    }
}
