/*
 * Rounded-rectangle background that leaves room for a drop shadow. It is built only through
 * setShadowDrawable, which also switches the view to a software layer. Each bounds change
 * recomputes the shape rectangle. Each draw fills that one rectangle twice: first with a
 * transparent paint that carries the shadow layer, then with the background colour. Alpha and
 * colour filters are applied to both paints together.
 */
package com.cn.rendavan.views;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.core.view.ViewCompat;

/**
 * 带阴影的圆角背景：四周留出阴影宽度，中间画圆角矩形，阴影由 Paint 的 shadowLayer 画出。
 */
public class ShadowDrawable extends Drawable {
    /**
     * Fill colour is transparent, so only the shadow layer set on this paint is meant to show
     * around the shape.
     */
    private final Paint mShadowPaint;
    private final Paint mBgPaint;
    private final int mShadowRadius;
    private final int mShapeRadius;
    private final int mOffsetX;
    private final int mOffsetY;
    private RectF mRect;

    private ShadowDrawable(int bgColor, int shapeRadius, int shadowColor, int shadowRadius, int offsetX, int offsetY) {
        mShapeRadius = shapeRadius;
        mShadowRadius = shadowRadius;
        mOffsetX = offsetX;
        mOffsetY = offsetY;

        mShadowPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mShadowPaint.setColor(android.graphics.Color.TRANSPARENT);
        mShadowPaint.setShadowLayer(shadowRadius, offsetX, offsetY, shadowColor);

        mBgPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mBgPaint.setColor(bgColor);
    }

    @Override
    protected void onBoundsChange(Rect bounds) {
        super.onBoundsChange(bounds);
        // The shape is inset by the shadow width on every side and moved against the shadow
        // offset, so the offset shadow stays inside the bounds. Example: bounds 0,0,200,100 with
        // width 10 and offset 0,4 gives the rectangle 10,6,190,86, and its shadow is centred on
        // 10,10,190,90.
        mRect = new RectF(bounds.left + mShadowRadius - mOffsetX, bounds.top + mShadowRadius - mOffsetY,
                bounds.right - mShadowRadius - mOffsetX, bounds.bottom - mShadowRadius - mOffsetY);
    }

    @Override
    public void draw(Canvas canvas) {
        // The rectangle is set only by onBoundsChange, so nothing is drawn before the drawable has
        // bounds.
        if (mRect == null) {
            return;
        }
        // The shadow goes first so the background fill, drawn over the same rectangle, covers the
        // shadow under the shape.
        canvas.drawRoundRect(mRect, mShapeRadius, mShapeRadius, mShadowPaint);
        canvas.drawRoundRect(mRect, mShapeRadius, mShapeRadius, mBgPaint);
    }

    @Override
    public void setAlpha(int alpha) {
        mShadowPaint.setAlpha(alpha);
        mBgPaint.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        mShadowPaint.setColorFilter(colorFilter);
        mBgPaint.setColorFilter(colorFilter);
    }

    @Override
    public int getOpacity() {
        // Translucent because the rounded corners and the shadow edges are only partly covered.
        return PixelFormat.TRANSLUCENT;
    }

    /**
     * 给视图设置带阴影的圆角背景（阴影需要软件绘制）
     *
     * @param view         要设置背景的视图
     * @param bgColor      背景色
     * @param shapeRadius  圆角半径（像素）
     * @param shadowColor  阴影颜色
     * @param shadowRadius 阴影宽度（像素）
     * @param offsetX      阴影横向偏移
     * @param offsetY      阴影纵向偏移
     */
    public static void setShadowDrawable(View view, int bgColor, int shapeRadius, int shadowColor,
                                         int shadowRadius, int offsetX, int offsetY) {
        ShadowDrawable drawable = new ShadowDrawable(bgColor, shapeRadius, shadowColor, shadowRadius, offsetX, offsetY);
        // The software layer is what the method's own comment says the shadow needs. It applies to
        // the whole view, not just its background.
        view.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        ViewCompat.setBackground(view, drawable);
    }
}
