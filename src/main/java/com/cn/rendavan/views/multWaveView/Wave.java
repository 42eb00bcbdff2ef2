package com.cn.rendavan.views.multWaveView;

/**
 * 一条波浪线的参数：
 * frequency 角频率（每 dp 多少弧度，越大波越密），amplitude 振幅（dp），
 * speed 每帧向左移动的距离（dp），color 颜色，strokeWidth 线宽（dp）。
 */
public class Wave {
    final float frequency;
    final int amplitude;
    final int speed;
    final int color;
    final int strokeWidth;
    /**
     * 当前相位（弧度），由 WaveView 推进
     */
    float phase;

    public Wave(float frequency, int amplitude, int speed, int color, int strokeWidth) {
        this.frequency = frequency;
        this.amplitude = amplitude;
        this.speed = speed;
        this.color = color;
        this.strokeWidth = strokeWidth;
    }
}
