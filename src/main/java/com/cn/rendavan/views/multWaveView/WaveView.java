/*
 * Animates sine waves across the view. start stores the settings and posts a frame runnable. That
 * runnable advances each wave's phase, invalidates, and reschedules itself about every 16 ms.
 * onDraw builds one path per wave from its phase. Each curve tapers to zero at both ends, and its
 * height is scaled by the height multiple; with auto-rise, it also grows over the first second.
 * Attaching restarts the loop if start had been called; detaching removes pending frames.
 */
package com.cn.rendavan.views.multWaveView;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

/**
 * 录音时的多条声波：start 后几条正弦波持续向左流动，波高乘以 setWaveHeightMultiple
 * 给的倍数（录音音量越大波越高）。
 */
public class WaveView extends View {
    /**
     * 每帧间隔（毫秒）和自动升起用的时间（毫秒）
     */
    private static final long FRAME_DELAY = 16;
    /**
     * How long auto-rise takes to reach full height; onDraw divides the elapsed time by it.
     */
    private static final long RISE_DURATION = 1000;

    private WaveArg arg;
    private float heightMultiple = 1f;
    private long startTime;
    /**
     * Set by start. onAttachedToWindow checks it to restart the frame loop.
     */
    private boolean running;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path path = new Path();
    private final float density;

    private final Runnable frame = new Runnable() {
        @Override
        public void run() {
            if (!running || arg == null) {
                return;
            }
            for (Wave wave : arg.waveList) {
                // The phase step is speed times frequency radians per frame. For example, speed 3
                // and frequency 0.05 add 0.15 rad, which shifts the curve left by 3 dp each frame.
                wave.phase += wave.speed * wave.frequency;
            }
            invalidate();
            // Reschedules itself; removeCallbacks elsewhere ends the loop.
            postDelayed(this, FRAME_DELAY);
        }
    };

    public WaveView(Context context) {
        this(context, null);
    }

    public WaveView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public WaveView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        density = getResources().getDisplayMetrics().density;
    }

    /**
     * 开始画波浪
     */
    public void start(WaveArg arg) {
        this.arg = arg;
        startTime = System.currentTimeMillis();
        running = true;
        // Removing first keeps repeated start calls from running two loops at once.
        removeCallbacks(frame);
        post(frame);
    }

    /**
     * 波高倍数（1 为正常高度）
     */
    public void setWaveHeightMultiple(float multiple) {
        heightMultiple = multiple;
        invalidate();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (running) {
            removeCallbacks(frame);
            post(frame);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        removeCallbacks(frame);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (arg == null || getWidth() == 0) {
            return;
        }
        float rise = 1f;
        if (arg.autoRise) {
            // Example: 250 ms after start, rise is 0.25; from 1000 ms on, it stays at 1.
            rise = Math.min(1f, (System.currentTimeMillis() - startTime) / (float) RISE_DURATION);
        }
        float centerY = getHeight() / 2f;
        // Caps the amplitude at half the height, so the curve stays inside the view.
        float maxAmplitude = getHeight() / 2f;
        paint.setStyle(arg.isStroke ? Paint.Style.STROKE : Paint.Style.FILL);
        for (Wave wave : arg.waveList) {
            paint.setColor(wave.color);
            // Stroke width and amplitude are given in dp and multiplied by density to get pixels.
            paint.setStrokeWidth(wave.strokeWidth * density);
            // 倍数到 7（录音音量 100）时是满振幅，倍数 1（安静）时是满振幅的 1/7
            float amplitude = Math.min(maxAmplitude, wave.amplitude * density * heightMultiple * rise / 7f);
            path.reset();
            // Samples the curve every 2 px across the full width.
            for (int x = 0; x <= getWidth(); x += 2) {
                // 两端收窄，中间最高
                float edge = (float) Math.sin(Math.PI * x / getWidth());
                // Dividing x by density makes frequency count radians per dp, so the wavelength
                // looks the same on any screen.
                float y = centerY + (float) (amplitude * edge * Math.sin(wave.frequency * x / density + wave.phase));
                if (x == 0) {
                    path.moveTo(x, y);
                } else {
                    path.lineTo(x, y);
                }
            }
            // For fill mode, the path is closed along the bottom edge, filling the area under the
            // curve.
            if (!arg.isStroke) {
                path.lineTo(getWidth(), getHeight());
                path.lineTo(0, getHeight());
                path.close();
            }
            canvas.drawPath(path, paint);
        }
    }
}
