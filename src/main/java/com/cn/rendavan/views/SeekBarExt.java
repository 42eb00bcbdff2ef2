/*
 * Draws its own track: a gray background bar, a buffered area kept as a Region of rectangles, the
 * played part up to the thumb's left edge, and a bitmap at the thumb. Each onDraw reads the
 * current size. When the width has changed since the last frame, the stored buffered region is
 * stretched horizontally to match. drawCachProgress grows one segment while the secondary progress
 * advances steadily and starts a new segment after a jump. Each segment is merged into the region,
 * so earlier buffered segments stay drawn.
 */
package com.cn.rendavan.views;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Region;
import android.graphics.RegionIterator;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.SeekBar;

import com.cn.rendavan.R;

/**
* 同时显示播放进度，缓冲进度的SeekBar
*/
public class SeekBarExt extends SeekBar {
    /**
     * Track height in pixels; the bar is centred vertically in the view.
     */
    int seekBarBgHeight = 12;
    int progressBarWidth = 0;
    int progressBarHeight = 0;
    private Bitmap controlPointBitmap;
    Paint bgPaint;// 背景画笔
    Paint progressPaint;// 进度画笔
    Paint cachPaint;// 缓冲画笔

    public SeekBarExt(Context context) {
        super(context);
        init(context);
    }

    public SeekBarExt(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    public SeekBarExt(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private void init(Context context) {
        controlPointBitmap = BitmapFactory.decodeResource(getResources(),
                R.drawable.fmjindutiaoyuandiannew);
        progressPaint = new Paint();
        progressPaint.setColor(getResources().getColor(R.color.prcolor));
        bgPaint = new Paint();
        bgPaint.setColor(getResources().getColor(R.color.gray_aa));
        cachPaint = new Paint();
        cachPaint.setColor(getResources().getColor(R.color.gray_aa));
    }

    @Override
    protected synchronized void onDraw(Canvas canvas) {
        // Skipped on the first frame, since the width is still 0. For example, going from 400 to
        // 600 pixels gives a scale of 1.5, which the next drawCachProgress applies once and then
        // resets to 0.
        if (progressBarWidth != 0 && progressBarWidth != getWidth()) {
            changeSizeScale = (float) getWidth() / (float) progressBarWidth;
        }
        progressBarWidth = getWidth();
        progressBarHeight = getHeight();
        // 绘制背景
        int off_y_top = (progressBarHeight - seekBarBgHeight) / 2;
        // For a view 40 pixels high: top = 14 and bottom = 26.
        int off_y_bottom = (progressBarHeight - seekBarBgHeight) / 2 + seekBarBgHeight;
        Drawable thumb = getThumb();
        Rect bgRect = new Rect(0, off_y_top, progressBarWidth, off_y_bottom);
        canvas.drawRect(bgRect, bgPaint);

        // 绘制缓冲部分
        drawCachProgress(canvas, progressBarWidth, off_y_top, off_y_bottom);

        // 绘制进度
        Rect progressRect = new Rect(0, off_y_top, thumb.getBounds().left, off_y_bottom);
        // The played part ends at the thumb's left bound, not at a value computed from
        // getProgress.
        canvas.drawRect(progressRect, progressPaint);
        canvas.drawBitmap(controlPointBitmap, thumb.getBounds().left, progressBarHeight / 2 - controlPointBitmap.getWidth() / 2, null);
    }

    /**
     * The secondary progress seen on the previous draw, used to tell a steady advance from a jump.
     */
    private int lastCachProg = 0;
    /**
     * The buffered segment currently being extended; it stays null until the first steady advance.
     */
    private Rect currentRect;

    private void drawCachProgress(Canvas canvas, int progressBarWidth, int barTop, int barBottom) {
        if (changeSizeScale != 0) {
            // Every stored rectangle has its left and right scaled, while top and bottom are kept.
            // The rectangles are unioned into a fresh one-pixel seed region that replaces the old
            // one.
            Region cachRegion_before_scale = getCachRegion(barTop, barBottom);
            cachRegion = new Region(0, barTop, 1, barBottom);
            RegionIterator it = new RegionIterator(cachRegion_before_scale);
            Rect rect = new Rect();
            while (it.next(rect)) {
                rect.set((int) (rect.left * changeSizeScale), rect.top, (int) (rect.right * changeSizeScale), rect.bottom);
                cachRegion.op(rect, Region.Op.UNION);
            }
            changeSizeScale = 0;
        }
        int secworyProgress = getSecondaryProgress();
        float cp_per = (float) secworyProgress / getMax();// 进度百分比
        // With lastCachProg = 3000: a new value of 4500 (difference 1500) extends the segment. A
        // new value of 1000 (difference -2000) moves the segment to 1000/max of the width, one
        // pixel wide.
        if (secworyProgress - lastCachProg >= 0 && secworyProgress - lastCachProg <= 2000) {// 读入流
            if (currentRect == null) {
                currentRect = new Rect(0, barTop,// currentRect.left
                        (int) (cp_per * progressBarWidth),// currentRect.right
                        barBottom);
            }
            currentRect.right = (int) (cp_per * progressBarWidth);
        } else {// 需要定位
            if (currentRect != null) {
                currentRect.left = (int) (cp_per * progressBarWidth);
                currentRect.right = currentRect.left + 1;
            }
        }
        lastCachProg = secworyProgress;
        if (currentRect != null) {
            // A union, so segments from earlier positions stay in the region.
            getCachRegion(barTop, barBottom).op(currentRect, Region.Op.UNION);
        }
        // 绘制
        drawRegion(canvas, getCachRegion(barTop, barBottom), cachPaint);
    }

    /**
     * 0 means no rescale is pending.
     */
    private float changeSizeScale;
    private Region cachRegion;

    /**
     * Lazily creates a seed one pixel wide at x = 0, so the region is never empty.
     */
    private Region getCachRegion(int barTop, int barBottom) {
        if (cachRegion == null) {
            cachRegion = new Region(0, barTop, 1, barBottom);
        }
        return cachRegion;
    }

    /**
    * 绘制区域内的所有矩形
    */
    private void drawRegion(Canvas canvas, Region r, Paint paint) {
        // Fills each rectangle the region breaks down into.
        RegionIterator it = new RegionIterator(r);
        Rect rect = new Rect();
        while (it.next(rect)) {
            canvas.drawRect(rect, paint);
        }
    }

}
