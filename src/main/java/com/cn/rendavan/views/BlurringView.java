/*
 * Produces a frosted-glass background. Each time it draws, it renders the target ImageView into a
 * bitmap one eighth of its own size, offset by the difference between the two views' window
 * positions. It then box-blurs that bitmap horizontally and vertically, stretches it to fill
 * itself, and covers it with translucent white. The small bitmap and its canvas are reused while
 * the view size stays the same; it is only drawn again when invalidated.
 */
package com.cn.rendavan.views;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.Nullable;

/**
 * 毛玻璃视图：把 setBlurredView 给的图片视图缩小后做模糊，再放大画在自己身上，
 * 盖在那张图上就成了模糊的背景。
 */
public class BlurringView extends View {
    /**
     * 缩小倍数，越大越模糊也越快
     */
    private static final int DOWNSAMPLE = 8;
    /**
     * 模糊半径（缩小后的像素）
     */
    private static final int RADIUS = 3;
    /**
     * 模糊后再蒙一层半透明白色
     */
    private static final int OVERLAY_COLOR = Color.argb(0x55, 0xFF, 0xFF, 0xFF);

    /**
     * The view whose pixels are blurred; setting it triggers a redraw.
     */
    private ImageView blurredView;
    /**
     * Scaled-down working bitmap, reused across draws while the size stays the same.
     */
    private Bitmap bitmap;
    private Canvas bitmapCanvas;
    private final Paint paint = new Paint(Paint.FILTER_BITMAP_FLAG);
    private final Rect dst = new Rect();

    public BlurringView(Context context) {
        super(context);
    }

    public BlurringView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public BlurringView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * 设置要模糊的图片视图
     */
    public void setBlurredView(ImageView blurredView) {
        this.blurredView = blurredView;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Nothing is drawn until both views have a size.
        if (blurredView == null || blurredView.getWidth() <= 0 || blurredView.getHeight() <= 0
                || getWidth() <= 0 || getHeight() <= 0) {
            return;
        }
        // For example, a 360x200 view gives a 45x25 bitmap; each side is at least 1 px.
        int w = Math.max(1, getWidth() / DOWNSAMPLE);
        int h = Math.max(1, getHeight() / DOWNSAMPLE);
        if (bitmap == null || bitmap.getWidth() != w || bitmap.getHeight() != h) {
            bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
            bitmapCanvas = new Canvas(bitmap);
        }
        // Clearing the bitmap keeps transparent parts of the target from showing the previous
        // frame.
        bitmap.eraseColor(Color.TRANSPARENT);
        // 把被模糊视图相对本视图的位置画进缩小的位图
        int[] mine = new int[2];
        int[] other = new int[2];
        getLocationInWindow(mine);
        blurredView.getLocationInWindow(other);
        bitmapCanvas.save();
        // Because the scale is applied before the translate, the offset is in full-size pixels.
        // For example, a target at y 100 and this view at y 150 gives -50, so row 50 of the target
        // lands at the top.
        bitmapCanvas.scale(1f / DOWNSAMPLE, 1f / DOWNSAMPLE);
        bitmapCanvas.translate(other[0] - mine[0], other[1] - mine[1]);
        // draw renders the whole target view, including its background, into the scaled canvas.
        blurredView.draw(bitmapCanvas);
        bitmapCanvas.restore();

        boxBlur(bitmap, RADIUS);

        dst.set(0, 0, getWidth(), getHeight());
        canvas.drawBitmap(bitmap, null, dst, paint);
        // The white overlay goes over the stretched blur to lighten it.
        canvas.drawColor(OVERLAY_COLOR);
    }

    /**
     * 横竖各做一遍均值模糊
     */
    private static void boxBlur(Bitmap bmp, int radius) {
        int w = bmp.getWidth();
        int h = bmp.getHeight();
        // Two buffers let each pass read one array and write the other.
        int[] src = new int[w * h];
        int[] tmp = new int[w * h];
        bmp.getPixels(src, 0, w, 0, 0, w, h);
        blurPass(src, tmp, w, h, radius, true);
        // The vertical pass reads the horizontal result and writes back into src, which is then
        // copied into the bitmap.
        blurPass(tmp, src, w, h, radius, false);
        bmp.setPixels(src, 0, w, 0, 0, w, h);
    }

    private static void blurPass(int[] in, int[] out, int w, int h, int radius, boolean horizontal) {
        int lines = horizontal ? h : w;
        int len = horizontal ? w : h;
        for (int line = 0; line < lines; line++) {
            for (int i = 0; i < len; i++) {
                int a = 0, r = 0, g = 0, b = 0, n = 0;
                for (int k = i - radius; k <= i + radius; k++) {
                    // Indices past the edge are clamped to the edge pixel, so n is always 2 *
                    // radius + 1, which is 7 here.
                    int kk = Math.max(0, Math.min(len - 1, k));
                    int p = horizontal ? in[line * w + kk] : in[kk * w + line];
                    // The unsigned shift keeps the alpha byte from carrying the sign bit.
                    a += (p >>> 24);
                    r += (p >> 16) & 0xFF;
                    g += (p >> 8) & 0xFF;
                    b += p & 0xFF;
                    n++;
                }
                int idx = horizontal ? line * w + i : i * w + line;
                // Each channel average stays in 0..255, so shifting it back into place cannot
                // overlap the other channels.
                out[idx] = ((a / n) << 24) | ((r / n) << 16) | ((g / n) << 8) | (b / n);
            }
        }
    }
}
