/*
 * Stand-in for com.github.mikephil.charting.components.Description (MPAndroidChart 3.0.x API plus the 2.x calls of
 * manager/LineChartManager2), written from this app's callers. The chart's description; it has no text unless given one, so nothing is drawn.
 */
package com.github.mikephil.charting.components;

public class Description extends ComponentBase {
}
