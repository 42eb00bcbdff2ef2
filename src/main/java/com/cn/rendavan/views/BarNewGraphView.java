/*
 * A percentage bar chart on a fixed 0..100 scale. It draws a baseline but no grid. The bars in
 * each column are centred with a capped width, each bar has its value written above it, and the
 * column name is written below. setBarGraphData assigns the caller's arrays directly and redraws.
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
 * 完成进度柱状图：数值是百分比（0 到 100），每个名字一根柱子，柱顶写百分比，柱下写名字。
 */
public class BarNewGraphView extends View {
    /**
     * Fixed top of the scale; values are not scaled to the data.
     */
    private static final float MAX = 100f;

    private float[][] data;
    private int[] colors;
    private String[] names;

    private final Paint barPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public BarNewGraphView(Context context) {
        this(context, null);
    }

    public BarNewGraphView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BarNewGraphView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        linePaint.setColor(Color.parseColor("#E5E5E5"));
        linePaint.setStrokeWidth(dp(0.5f));
        textPaint.setColor(Color.parseColor("#999999"));
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 10, getResources().getDisplayMetrics()));
    }

    private float dp(float v) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, v, getResources().getDisplayMetrics());
    }

    /**
     * @param data   data[行][列]，值为百分比
     * @param colors 每行柱子的颜色
     * @param names  每列的名字
     */
    public void setBarGraphData(float[][] data, int[] colors, String[] names) {
        this.data = data;
        this.colors = colors;
        this.names = names;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (data == null || data.length == 0) {
            return;
        }
        int columns = 0;
        // Rows may differ in length; the longest row sets the number of columns, and null rows are
        // skipped.
        for (float[] row : data) {
            if (row != null) {
                columns = Math.max(columns, row.length);
            }
        }
        if (columns == 0) {
            return;
        }
        Paint.FontMetrics fm = textPaint.getFontMetrics();
        float textHeight = fm.descent - fm.ascent;
        float left = getPaddingLeft();
        float right = getWidth() - getPaddingRight();
        // The top leaves one line of text so a 100% bar still has room for its label.
        float top = getPaddingTop() + textHeight + dp(4);
        float bottom = getHeight() - getPaddingBottom() - textHeight - dp(6);
        if (right <= left || bottom <= top) {
            return;
        }
        canvas.drawLine(left, bottom, right, bottom, linePaint);

        float columnWidth = (right - left) / columns;
        int rows = data.length;
        // Bars share half the column width, capped at 24 dp: an 80 px column with 2 rows gives 20
        // px bars, unless 24 dp is smaller.
        float barWidth = Math.min(columnWidth * 0.5f / rows, dp(24));
        for (int c = 0; c < columns; c++) {
            float center = left + columnWidth * c + columnWidth / 2;
            // Shifts the group left by half its total width so it is centred on the column.
            float groupLeft = center - barWidth * rows / 2;
            for (int r = 0; r < rows; r++) {
                if (data[r] == null || c >= data[r].length) continue;
                // Only the bar height is clamped; the label uses the raw value, so 120 draws a
                // full bar labelled "120%".
                float value = Math.max(0, Math.min(data[r][c], MAX));
                float barTop = bottom - (bottom - top) * value / MAX;
                // A row with no colour given is drawn grey.
                barPaint.setColor(colors != null && r < colors.length ? colors[r] : Color.GRAY);
                float l = groupLeft + barWidth * r;
                canvas.drawRect(l, barTop, l + barWidth, bottom, barPaint);
                // The baseline is raised by the descent plus 2 dp so the text sits just above the
                // bar.
                canvas.drawText(formatPercent(data[r][c]), l + barWidth / 2, barTop - dp(2) - fm.descent, textPaint);
            }
            if (names != null && c < names.length && names[c] != null) {
                canvas.drawText(names[c], center, bottom + dp(4) - fm.ascent, textPaint);
            }
        }
    }

    private static String formatPercent(float v) {
        // Whole numbers lose the decimal point: 50.0 gives "50%", and 12.5 gives "12.5%".
        // Locale.US keeps the dot as the decimal separator.
        if (v == (int) v) {
            return (int) v + "%";
        }
        return String.format(java.util.Locale.US, "%.1f%%", v);
    }
}
