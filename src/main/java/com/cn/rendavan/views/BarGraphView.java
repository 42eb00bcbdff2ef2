/*
 * A grouped bar chart: one group per column of data, with one bar per row in each group.
 * setBarGraphData assigns the caller's arrays directly and redraws, so later changes to those
 * arrays show up on the next draw. onDraw takes the group count from the longest row and rounds
 * the axis top up to a multiple of Y_STEPS. It then lays out the axes around the text sizes and
 * draws the grid lines with their values, the bars and the group names.
 */
package com.cn.rendavan.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

import androidx.annotation.Nullable;

/**
 * 分组柱状图：每天一组，每组里按行画几根柱子（背单词每日进度里是错词、不知道、知道三根）。
 * 纵轴从 0 到给定的最大值，分 5 格画刻度线和刻度值，横轴下面写每组的名字（日期）。
 */
public class BarGraphView extends View {
    /**
     * Number of intervals on the vertical axis; Y_STEPS + 1 grid lines are drawn.
     */
    private static final int Y_STEPS = 5;

    private float[][] data;
    private int[] colors;
    private String[] names;
    /**
     * The axis maximum from the caller; 0 or less means it is taken from the data.
     */
    private int maxValue;

    private final Paint barPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public BarGraphView(Context context) {
        this(context, null);
    }

    public BarGraphView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BarGraphView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        linePaint.setColor(Color.parseColor("#E5E5E5"));
        linePaint.setStrokeWidth(dp(0.5f));
        textPaint.setColor(Color.parseColor("#999999"));
        textPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 10, getResources().getDisplayMetrics()));
    }

    private float dp(float v) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, v, getResources().getDisplayMetrics());
    }

    /**
     * 设置数据并重画
     *
     * @param data   data[行][组]：每行一种数据，每组（列）一天
     * @param colors 每行柱子的颜色
     * @param names  每组的名字，画在横轴下面
     * @param max    纵轴最大值；小于等于 0 时按数据里的最大值
     */
    public void setBarGraphData(float[][] data, int[] colors, String[] names, int max) {
        this.data = data;
        this.colors = colors;
        this.names = names;
        this.maxValue = max;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (data == null || data.length == 0) {
            return;
        }
        int groups = 0;
        // Rows may differ in length; the longest row sets the number of groups, and null rows are
        // skipped.
        for (float[] row : data) {
            if (row != null) {
                groups = Math.max(groups, row.length);
            }
        }
        if (groups == 0) {
            return;
        }
        float max = maxValue;
        if (max <= 0) {
            for (float[] row : data) {
                if (row == null) continue;
                for (float v : row) {
                    max = Math.max(max, v);
                }
            }
        }
        // When every value is 0 or less, the scale falls back to 0..5.
        if (max <= 0) {
            max = Y_STEPS;
        }
        // 刻度取整，保证每格是整数
        int step = (int) Math.ceil(max / Y_STEPS);
        if (step <= 0) step = 1;
        // For example, a maximum of 23 gives step ceil(4.6) = 5 and top 25, with labels 0, 5, 10,
        // 15, 20, 25.
        float top = step * Y_STEPS;

        Paint.FontMetrics fm = textPaint.getFontMetrics();
        float textHeight = fm.descent - fm.ascent;
        // The left margin is wide enough for the widest label, which is the top value.
        float axisLeft = getPaddingLeft() + textPaint.measureText(String.valueOf((int) top)) + dp(6);
        float axisRight = getWidth() - getPaddingRight() - dp(4);
        float axisTop = getPaddingTop() + textHeight / 2;
        // The bottom leaves room for a line of names below the axis.
        float axisBottom = getHeight() - getPaddingBottom() - textHeight - dp(6);
        // A view too small for the axes draws nothing beyond the background.
        if (axisRight <= axisLeft || axisBottom <= axisTop) {
            return;
        }

        // 刻度线和刻度值
        textPaint.setTextAlign(Paint.Align.RIGHT);
        for (int i = 0; i <= Y_STEPS; i++) {
            // i = 0 is the bottom line; each step moves up one fifth of the plot height.
            float y = axisBottom - (axisBottom - axisTop) * i / Y_STEPS;
            canvas.drawLine(axisLeft, y, axisRight, y, linePaint);
            canvas.drawText(String.valueOf(step * i), axisLeft - dp(4), y - (fm.ascent + fm.descent) / 2, textPaint);
        }

        // 柱子：每组宽度平分，组内留 1/4 空隙
        float groupWidth = (axisRight - axisLeft) / groups;
        int rows = data.length;
        // For example, 300 px across 5 groups is 60 px per group; 0.75 of that is shared by 3
        // rows, so each bar is 15 px wide. groupLeft below adds a 7.5 px gap on each side.
        float barWidth = groupWidth * 0.75f / rows;
        textPaint.setTextAlign(Paint.Align.CENTER);
        for (int g = 0; g < groups; g++) {
            float groupLeft = axisLeft + groupWidth * g + groupWidth * 0.125f;
            for (int r = 0; r < rows; r++) {
                if (data[r] == null || g >= data[r].length) continue;
                // Values are clamped to 0..top so a bar never runs past the axis.
                float value = Math.max(0, Math.min(data[r][g], top));
                float barTop = axisBottom - (axisBottom - axisTop) * value / top;
                // A row with no colour given is drawn grey.
                barPaint.setColor(colors != null && r < colors.length ? colors[r] : Color.GRAY);
                float l = groupLeft + barWidth * r;
                canvas.drawRect(l, barTop, l + barWidth, axisBottom, barPaint);
            }
            if (names != null && g < names.length && names[g] != null) {
                // Each name is centred under its group, one line below the axis.
                canvas.drawText(names[g], axisLeft + groupWidth * g + groupWidth / 2,
                        axisBottom + dp(4) - fm.ascent, textPaint);
            }
        }
    }
}
