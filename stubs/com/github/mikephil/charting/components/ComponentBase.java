/*
 * Stand-in for com.github.mikephil.charting.components.ComponentBase (MPAndroidChart 3.0.x API plus the 2.x calls of
 * manager/LineChartManager2), written from this app's callers. What every chart part has: shown or not, text colour and size (dp).
 */
package com.github.mikephil.charting.components;

public abstract class ComponentBase {
    private boolean enabled = true;
    private int textColor = 0xFF000000;
    private float textSize = 10f;

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public void setTextColor(int color) {
        this.textColor = color;
    }

    public int getTextColor() {
        return textColor;
    }

    /** In dp. */
    public void setTextSize(float size) {
        this.textSize = size;
    }

    public float getTextSize() {
        return textSize;
    }
}
