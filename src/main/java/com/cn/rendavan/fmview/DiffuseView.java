/*
 * Draws fading concentric rings that grow outward from 60% of the view's half-size to its edge,
 * timed by wall-clock start times kept in a list. start sets the running flag and kicks off an
 * onDraw loop that reposts itself about every 16 ms. Each frame may add a ring, then draws the
 * live rings and drops expired ones. stop only clears the flag, so the loop goes on until the last
 * ring has expired.
 */
package com.cn.rendavan.fmview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * 播放页专辑封面外圈的扩散波纹：start() 后从封面边缘（视图半径的 60%）不断向外扩散出圆环，
 * 越往外越淡，到视图边缘消失；stop() 后不再产生新的圆环，已有的扩散完消失。
 */
public class DiffuseView extends View {
    /**
     * 一个圆环从出现到消失的时间和两个圆环的间隔（毫秒）
     */
    private static final long DURATION = 3000;
    private static final long INTERVAL = 1000;
    private static final float CORE_RATE = 0.6f;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final List<Long> startTimes = new ArrayList<>();
    private boolean running;
    private long lastStart;

    public DiffuseView(Context context) {
        this(context, null);
    }

    public DiffuseView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DiffuseView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(Color.WHITE);
    }

    /**
     * 开始扩散
     */
    public void start() {
        if (!running) {
            running = true;
            // Zeroing lastStart makes the first frame's elapsed time exceed INTERVAL, so a ring
            // appears at once.
            lastStart = 0;
            invalidate();
        }
    }

    /**
     * 停止产生新的圆环
     */
    public void stop() {
        running = false;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        long now = System.currentTimeMillis();
        if (running && now - lastStart >= INTERVAL) {
            startTimes.add(now);
            lastStart = now;
        }
        float maxRadius = Math.min(getWidth(), getHeight()) / 2f;
        float coreRadius = maxRadius * CORE_RATE;
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        // Walks backwards so that remove(i) does not shift rings that have not been visited yet.
        for (int i = startTimes.size() - 1; i >= 0; i--) {
            // Example: a 200×300 view gives maxRadius 100 and coreRadius 60. At 1500 ms a ring has
            // fraction 0.5, radius 80 and alpha 51 out of 0x66 (102).
            float fraction = (now - startTimes.get(i)) / (float) DURATION;
            if (fraction >= 1f) {
                startTimes.remove(i);
                continue;
            }
            paint.setAlpha((int) (0x66 * (1f - fraction)));
            canvas.drawCircle(cx, cy, coreRadius + (maxRadius - coreRadius) * fraction, paint);
        }
        if (running || !startTimes.isEmpty()) {
            postInvalidateDelayed(16);
        }
    }
}
