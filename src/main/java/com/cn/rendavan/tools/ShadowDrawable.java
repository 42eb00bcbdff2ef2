/*
 * Background drawable that draws a rounded rectangle in bgColor with a soft drop shadow around it.
 * The shadow comes from a paint shadow layer, which needs software rendering. setShadowDrawable
 * therefore switches the view to a software layer before installing the drawable. setBounds
 * shrinks the drawn rectangle by shadowRadius on each side and shifts it against the offset, so
 * the blurred shadow fits inside the view. draw paints the shadowed shape, then the plain shape
 * over it.
 */
package com.cn.rendavan.tools;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.LinearLayout;

import androidx.core.view.ViewCompat;

/**
 * 带阴影的圆角背景
 */
public class ShadowDrawable extends Drawable {

    private final Paint shadowPaint;
    private final Paint bgPaint;
    private final int shapeRadius;
    private final int shadowRadius;
    private final int offsetX;
    private final int offsetY;
    /**
     * Computed in setBounds; null until the first bounds arrive.
     */
    private RectF rect;

    private ShadowDrawable(int bgColor, int shapeRadius, int shadowColor, int shadowRadius, int offsetX, int offsetY) {
        this.shapeRadius = shapeRadius;
        this.shadowRadius = shadowRadius;
        this.offsetX = offsetX;
        this.offsetY = offsetY;
        shadowPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        shadowPaint.setColor(bgColor);
        // The shadow paint fills with the background colour too, so the shape is drawn along with
        // its shadow; bgPaint then redraws the shape without a shadow layer.
        shadowPaint.setShadowLayer(shadowRadius, offsetX, offsetY, shadowColor);
        bgPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        bgPaint.setColor(bgColor);
    }

    @Override
    public void setBounds(int left, int top, int right, int bottom) {
        super.setBounds(left, top, right, bottom);
        // Example: bounds 0,0,200,100 with shadowRadius 10, offsetX 0 and offsetY 4 give
        // 10,6,190,86, leaving 10 px at each side, 6 px above and 14 px below, where the shadow
        // moved down by 4 fits.
        rect = new RectF(left + shadowRadius - offsetX, top + shadowRadius - offsetY,
                right - shadowRadius - offsetX, bottom - shadowRadius - offsetY);
    }

    @Override
    public void draw(Canvas canvas) {
        // Builds rect from the current bounds if draw runs before any setBounds call.
        if (rect == null) {
            Rect b = getBounds();
            setBounds(b.left, b.top, b.right, b.bottom);
        }
        canvas.drawRoundRect(rect, shapeRadius, shapeRadius, shadowPaint);
        canvas.drawRoundRect(rect, shapeRadius, shapeRadius, bgPaint);
    }

    @Override
    public void setAlpha(int alpha) {
        shadowPaint.setAlpha(alpha);
        bgPaint.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        shadowPaint.setColorFilter(colorFilter);
        bgPaint.setColorFilter(colorFilter);
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }

    /**
     * 给控件设置带阴影的圆角背景
     *
     * @param bgColor      背景色
     * @param shapeRadius  圆角半径（像素）
     * @param shadowColor  阴影颜色
     * @param shadowRadius 阴影宽度（像素）
     * @param offsetX      阴影 x 偏移
     * @param offsetY      阴影 y 偏移
     */
    public static void setShadowDrawable(LinearLayout view, int bgColor, int shapeRadius, int shadowColor,
                                         int shadowRadius, int offsetX, int offsetY) {
        ShadowDrawable drawable = new ShadowDrawable(bgColor, shapeRadius, shadowColor, shadowRadius, offsetX, offsetY);
        // Before API 28, hardware acceleration does not draw shadow layers on shapes, so the view
        // is rendered in software.
        view.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        ViewCompat.setBackground(view, drawable);
    }
}
