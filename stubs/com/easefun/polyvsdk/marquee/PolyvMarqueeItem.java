/*
 * A stand-in for the Polyv VOD SDK (com.easefun.polyvsdk): the settings of the marquee (a moving
 * watermark text) drawn over the video by PolyvMarqueeView.
 */
package com.easefun.polyvsdk.marquee;

public class PolyvMarqueeItem {
    private int style;
    private int duration;
    private String text = "";
    private int size = 16;
    private int color;
    private int textAlpha = 255;
    private int interval;
    private int lifeTime;
    private int tweenTime;
    private boolean hasStroke;
    private boolean blurStroke;
    private int strokeWidth;
    private int strokeColor;
    private int strokeAlpha;

    public PolyvMarqueeItem setStyle(int style) {
        this.style = style;
        return this;
    }

    public PolyvMarqueeItem setDuration(int duration) {
        this.duration = duration;
        return this;
    }

    public PolyvMarqueeItem setText(String text) {
        this.text = text;
        return this;
    }

    /** Text size in sp. */
    public PolyvMarqueeItem setSize(int size) {
        this.size = size;
        return this;
    }

    public PolyvMarqueeItem setColor(int color) {
        this.color = color;
        return this;
    }

    /** Text opacity, 0..255. */
    public PolyvMarqueeItem setTextAlpha(int textAlpha) {
        this.textAlpha = textAlpha;
        return this;
    }

    public PolyvMarqueeItem setInterval(int interval) {
        this.interval = interval;
        return this;
    }

    public PolyvMarqueeItem setLifeTime(int lifeTime) {
        this.lifeTime = lifeTime;
        return this;
    }

    public PolyvMarqueeItem setTweenTime(int tweenTime) {
        this.tweenTime = tweenTime;
        return this;
    }

    public PolyvMarqueeItem setHasStroke(boolean hasStroke) {
        this.hasStroke = hasStroke;
        return this;
    }

    public PolyvMarqueeItem setBlurStroke(boolean blurStroke) {
        this.blurStroke = blurStroke;
        return this;
    }

    public PolyvMarqueeItem setStrokeWidth(int strokeWidth) {
        this.strokeWidth = strokeWidth;
        return this;
    }

    public PolyvMarqueeItem setStrokeColor(int strokeColor) {
        this.strokeColor = strokeColor;
        return this;
    }

    public PolyvMarqueeItem setStrokeAlpha(int strokeAlpha) {
        this.strokeAlpha = strokeAlpha;
        return this;
    }

    public int getStyle() {
        return style;
    }

    public int getDuration() {
        return duration;
    }

    public String getText() {
        return text;
    }

    public int getSize() {
        return size;
    }

    public int getColor() {
        return color;
    }

    public int getTextAlpha() {
        return textAlpha;
    }

    public int getInterval() {
        return interval;
    }

    public int getLifeTime() {
        return lifeTime;
    }

    public int getTweenTime() {
        return tweenTime;
    }

    public boolean isHasStroke() {
        return hasStroke;
    }

    public boolean isBlurStroke() {
        return blurStroke;
    }

    public int getStrokeWidth() {
        return strokeWidth;
    }

    public int getStrokeColor() {
        return strokeColor;
    }

    public int getStrokeAlpha() {
        return strokeAlpha;
    }
}
