/*
 * Glide bitmap transformation that center-crops the image to the target size and draws it with
 * rounded corners, with chosen corners left square. transform first paints the whole cropped
 * bitmap as a rounded rectangle through a shader. It then repaints a radius-sized square at each
 * excepted corner with the same shader, which puts the original pixels back there. equals,
 * hashCode and updateDiskCacheKey all derive from one key string built from the radius and the
 * four flags, so Glide's memory and disk caches treat instances with the same settings as the same
 * transformation.
 */
package com.cn.rendavan.tools;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.TransformationUtils;

import java.nio.charset.Charset;
import java.security.MessageDigest;

/**
 * Glide 圆角变换：先居中裁剪，再把四个角画成半径 radius（像素）的圆角；
 * setExceptCorner 指定的角保持直角。
 */
public class CornerTransform extends BitmapTransformation {

    private static final String ID = "com.cn.rendavan.tools.CornerTransform";

    private final float radius;
    /**
     * Set through setExceptCorner after construction; they feed key(), so they must be final
     * before the transform is handed to Glide.
     */
    private boolean exceptLeftTop;
    private boolean exceptRightTop;
    private boolean exceptLeftBottom;
    private boolean exceptRightBottom;

    /**
     * context is not used; radius is in pixels and is kept as a float for drawing.
     */
    public CornerTransform(Context context, int radius) {
        this.radius = radius;
    }

    /**
     * 为 true 的角不画圆角
     */
    public void setExceptCorner(boolean leftTop, boolean rightTop, boolean leftBottom, boolean rightBottom) {
        this.exceptLeftTop = leftTop;
        this.exceptRightTop = rightTop;
        this.exceptLeftBottom = leftBottom;
        this.exceptRightBottom = rightBottom;
    }

    @Override
    protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
        Bitmap source = TransformationUtils.centerCrop(pool, toTransform, outWidth, outHeight);
        int width = source.getWidth();
        int height = source.getHeight();
        Bitmap result = pool.get(width, height, Bitmap.Config.ARGB_8888);
        // A pooled bitmap may be flagged opaque; alpha must be on so the corners left undrawn stay
        // transparent.
        result.setHasAlpha(true);

        Canvas canvas = new Canvas(result);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        // The shader is anchored at 0,0, so each canvas pixel maps to the same source pixel; this
        // lets the corner squares below refill exact source content.
        paint.setShader(new BitmapShader(source, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
        canvas.drawRoundRect(new RectF(0, 0, width, height), radius, radius, paint);
        if (exceptLeftTop) {
            // With radius 20 this repaints the 20×20 square at the top left, covering the curve
            // that drawRoundRect cut there.
            canvas.drawRect(0, 0, radius, radius, paint);
        }
        if (exceptRightTop) {
            canvas.drawRect(width - radius, 0, width, radius, paint);
        }
        if (exceptLeftBottom) {
            canvas.drawRect(0, height - radius, radius, height, paint);
        }
        if (exceptRightBottom) {
            canvas.drawRect(width - radius, height - radius, width, height, paint);
        }
        return result;
    }

    private String key() {
        // Example: radius 12 with only the top-left flag set gives ID followed by
        // "12.0truefalsefalsefalse".
        return ID + radius + exceptLeftTop + exceptRightTop + exceptLeftBottom + exceptRightBottom;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof CornerTransform && ((CornerTransform) o).key().equals(key());
    }

    @Override
    public int hashCode() {
        return key().hashCode();
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        messageDigest.update(key().getBytes(Charset.forName("UTF-8")));
    }
}
