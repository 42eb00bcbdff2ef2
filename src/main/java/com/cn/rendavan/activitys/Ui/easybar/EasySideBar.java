/*
 * Touch handling and drawing share two fields, currentIndex and touchY. onTouchEvent writes them
 * and calls invalidate, and onDraw reads them. A negative touchY means no finger is down, which
 * turns the wave off, while currentIndex picks the one label drawn bold at full alpha. Items are
 * laid out in equal-height slots across the padded height. setIndexItems resets the selection and
 * requests a new layout.
 */
package com.cn.rendavan.activitys.Ui.easybar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

/**
 * 列表右侧的字母索引条：竖着排出索引项，手指按住或滑动时选中手指处的一项，
 * 手指附近的几项向左凸出（最大凸出 setMaxOffset 像素），并回调 OnSelectIndexItemListener。
 * setLazyRespond(true) 时只在松手时回调一次。
 */
public class EasySideBar extends View {

    public interface OnSelectIndexItemListener {
        void onSelectIndexItem(int index, String value);
    }

    /**
     * 手指上下这么多项受凸出影响
     */
    private static final int WAVE_RANGE = 3;

    /**
     * Never null, because setIndexItems replaces null with an empty array; the drawing and touch
     * code rely on that.
     */
    private String[] indexItems = new String[0];
    private OnSelectIndexItemListener listener;
    private boolean lazyRespond;
    private int maxOffset;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * -1 means nothing is selected. After a touch, it is always a valid position in indexItems.
     */
    private int currentIndex = -1;
    /**
     * Negative while no finger is down, which makes onDraw skip the offset calculation.
     */
    private float touchY = -1;

    public EasySideBar(Context context) {
        this(context, null);
    }

    public EasySideBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public EasySideBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        paint.setColor(Color.GRAY);
        paint.setTextAlign(Paint.Align.CENTER);
        // The defaults are gray, centered 12sp text and a 40dp maximum offset, both converted to
        // pixels with the display metrics.
        paint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 12, getResources().getDisplayMetrics()));
        maxOffset = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 40, getResources().getDisplayMetrics());
    }

    public void setIndexItems(String... indexItems) {
        this.indexItems = indexItems == null ? new String[0] : indexItems;
        currentIndex = -1;
        requestLayout();
        invalidate();
    }

    public void setOnSelectIndexItemListener(OnSelectIndexItemListener listener) {
        this.listener = listener;
    }

    /**
     * 为 true 时滑动中不回调，松手时回调一次
     */
    public void setLazyRespond(boolean lazyRespond) {
        this.lazyRespond = lazyRespond;
    }

    public void setTextColor(int color) {
        paint.setColor(color);
        invalidate();
    }

    /**
     * 选中项向左凸出的最大距离（像素）
     */
    public void setMaxOffset(int offset) {
        this.maxOffset = offset;
        invalidate();
    }

    private float itemHeight() {
        // Divides the padded height evenly. For example, a 520px view with 10px top and bottom
        // padding and 25 items gives 20px per item. With no items it returns 0, so callers can
        // skip their work.
        return indexItems.length == 0 ? 0 : (getHeight() - getPaddingTop() - getPaddingBottom()) / (float) indexItems.length;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float itemHeight = itemHeight();
        if (itemHeight <= 0) {
            return;
        }
        Paint.FontMetrics fm = paint.getFontMetrics();
        // Label centers sit one text size in from the right padding edge, which leaves room on the
        // left for the offset.
        float x = getWidth() - getPaddingRight() - paint.getTextSize();
        int baseAlpha = paint.getAlpha();
        for (int i = 0; i < indexItems.length; i++) {
            float centerY = getPaddingTop() + itemHeight * i + itemHeight / 2;
            float offset = 0;
            if (touchY >= 0) {
                // 越靠近手指凸出越多
                float distance = Math.abs(touchY - centerY) / itemHeight;
                if (distance < WAVE_RANGE) {
                    offset = maxOffset * (1 - distance / WAVE_RANGE);
                }
            }
            // Only the selected label is forced to full alpha and fake bold. Every other label
            // uses the paint's own alpha, which is restored after the loop so the alpha set
            // through setTextColor is kept.
            paint.setAlpha(i == currentIndex ? 255 : baseAlpha);
            paint.setFakeBoldText(i == currentIndex);
            // Subtracting half of ascent plus descent puts the text's vertical middle on centerY.
            canvas.drawText(indexItems[i], x - offset, centerY - (fm.ascent + fm.descent) / 2, paint);
        }
        paint.setAlpha(baseAlpha);
        paint.setFakeBoldText(false);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (indexItems.length == 0) {
            // With no items, returning false lets the touch reach the views underneath.
            return false;
        }
        float itemHeight = itemHeight();
        // A Y position above or below the items is clamped to the first or last index, so dragging
        // past either end keeps that end item selected.
        int index = (int) ((event.getY() - getPaddingTop()) / itemHeight);
        index = Math.max(0, Math.min(indexItems.length - 1, index));
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
                touchY = event.getY();
                // The callback fires only when the slot changes, so moving inside one slot does
                // not repeat it.
                if (index != currentIndex) {
                    currentIndex = index;
                    if (!lazyRespond && listener != null) {
                        listener.onSelectIndexItem(index, indexItems[index]);
                    }
                }
                // Stops parent views such as a scroll view from taking over the drag.
                getParent().requestDisallowInterceptTouchEvent(true);
                invalidate();
                return true;
            case MotionEvent.ACTION_UP:
                touchY = -1;
                // On release, the slot under the finger becomes the selection. In lazy mode this
                // is the only callback, because none were made during the drag.
                currentIndex = index;
                if (lazyRespond && listener != null) {
                    listener.onSelectIndexItem(index, indexItems[index]);
                }
                invalidate();
                return true;
            case MotionEvent.ACTION_CANCEL:
                // A cancel clears the wave but keeps the selection and makes no callback.
                touchY = -1;
                invalidate();
                return true;
            default:
                return true;
        }
    }
}
