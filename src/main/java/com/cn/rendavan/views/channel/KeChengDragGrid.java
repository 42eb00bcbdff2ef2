/*
 * A drag-to-reorder grid built on DragGrid's Dragger, like the other channel grids. A drop is
 * applied only when the adapter is an UnchoosesDragAdapter: the two positions are exchanged, then
 * setShowDropItem(true) is called. Position 0 stays fixed and the measured height covers all rows.
 */
package com.cn.rendavan.views.channel;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.GridView;

import com.cn.rendavan.adapters.UnchoosesDragAdapter;

/**
 * 课程分类的格子：高度按全部格子展开，长按一个格子（第一个固定）拖到别的格子上松手，
 * 两者在 UnchoosesDragAdapter 里交换位置。
 */
public class KeChengDragGrid extends GridView {
    private final DragGrid.Dragger dragger;

    public KeChengDragGrid(Context context) {
        super(context);
        dragger = createDragger();
    }

    public KeChengDragGrid(Context context, AttributeSet attrs) {
        super(context, attrs);
        dragger = createDragger();
    }

    private DragGrid.Dragger createDragger() {
        return new DragGrid.Dragger(this, new DragGrid.Exchanger() {
            @Override
            public void exchange(int from, int to) {
                // With any other adapter, the drop leaves the data unchanged.
                if (getAdapter() instanceof UnchoosesDragAdapter) {
                    UnchoosesDragAdapter adapter = (UnchoosesDragAdapter) getAdapter();
                    adapter.exchange(from, to);
                    adapter.setShowDropItem(true);
                }
            }
        });
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // A size that fits the MeasureSpec size bits, combined with AT_MOST, lets GridView report
        // the height of every row.
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST));
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Drag handling comes first; GridView only gets what the Dragger does not claim.
        return dragger.onInterceptTouchEvent(ev) || super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        return dragger.onTouchEvent(ev) || super.onTouchEvent(ev);
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        // Painted after the children, so the floating image covers the cells.
        dragger.draw(canvas);
    }
}
