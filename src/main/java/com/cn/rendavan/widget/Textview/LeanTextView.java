/*
 * Draws its text rotated by a set angle about the view's center, and grows its measured size to
 * the bounding box of the rotated content. setmDegrees stores the angle and asks for both a new
 * measure and a redraw, so onMeasure and onDraw read the same angle.
 */
package com.cn.rendavan.widget.Textview;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * 倾斜的角标文字（课程卡片右上角）：绘制时绕视图中心旋转 setmDegrees 给的角度；
 * 视图量成文字转过该角度后的外接框大小，居中（gravity center）的文字整个落在视图内。
 */
public class LeanTextView extends AppCompatTextView {
    private int mDegrees;

    public LeanTextView(Context context) {
        super(context);
    }

    public LeanTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LeanTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * 设置倾斜角度（顺时针，度）
     */
    public void setmDegrees(int degrees) {
        mDegrees = degrees;
        requestLayout();
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Absolute values keep the box positive in every quadrant. For example, 45 degrees on a
        // 100 by 20 view gives about 0.707 for both, so each side becomes ceil(120 × 0.707) = 85.
        double cos = Math.abs(Math.cos(Math.toRadians(mDegrees))), sin = Math.abs(Math.sin(Math.toRadians(mDegrees)));
        int w = getMeasuredWidth(), h = getMeasuredHeight();
        // The second super call with EXACTLY specs fixes the final size to the rotated box, and
        // ceil rounds up so no fractional pixel is cut off.
        super.onMeasure(MeasureSpec.makeMeasureSpec((int) Math.ceil(w * cos + h * sin), MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec((int) Math.ceil(w * sin + h * cos), MeasureSpec.EXACTLY));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.save();
        canvas.rotate(mDegrees, getWidth() / 2f, getHeight() / 2f);
        super.onDraw(canvas);
        canvas.restore();
    }
}
