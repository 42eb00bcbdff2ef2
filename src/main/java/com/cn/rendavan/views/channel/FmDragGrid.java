/*
 * A drag-to-reorder grid that reuses DragGrid's Dragger. As in DragGrid, position 0 stays fixed
 * and the height spans every row. The difference is that a drop is routed to whichever of three
 * adapter types is set. After exchanging, the UnFmDragAdapter and UnHomeDragAdapter cases also
 * call setShowDropItem(true); the FmDragAdapter case only exchanges. With any other adapter, the
 * drop is ignored.
 */
package com.cn.rendavan.views.channel;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.GridView;
import android.widget.ListAdapter;

import com.cn.rendavan.adapters.FmDragAdapter;
import com.cn.rendavan.adapters.UnFmDragAdapter;
import com.cn.rendavan.adapters.RecycleViewAdapter.UnHomeDragAdapter;

/**
 * 电台/首页分类的格子：高度按全部格子展开，长按一个格子（第一个固定）拖到别的格子上松手，
 * 两者在适配器里交换位置（FmDragAdapter、UnFmDragAdapter、UnHomeDragAdapter 的 exchange）。
 */
public class FmDragGrid extends GridView {
    private final DragGrid.Dragger dragger;

    public FmDragGrid(Context context) {
        super(context);
        dragger = createDragger();
    }

    public FmDragGrid(Context context, AttributeSet attrs) {
        super(context, attrs);
        dragger = createDragger();
    }

    /**
     * Both constructors call this, so the grid gets the same drag behaviour whether it is built in
     * code or inflated from XML.
     */
    private DragGrid.Dragger createDragger() {
        return new DragGrid.Dragger(this, new DragGrid.Exchanger() {
            @Override
            public void exchange(int from, int to) {
                ListAdapter adapter = getAdapter();
                // The checks run in this order, so an adapter matching more than one type takes
                // the first matching branch.
                if (adapter instanceof FmDragAdapter) {
                    ((FmDragAdapter) adapter).exchange(from, to);
                } else if (adapter instanceof UnFmDragAdapter) {
                    ((UnFmDragAdapter) adapter).exchange(from, to);
                    ((UnFmDragAdapter) adapter).setShowDropItem(true);
                } else if (adapter instanceof UnHomeDragAdapter) {
                    ((UnHomeDragAdapter) adapter).exchange(from, to);
                    ((UnHomeDragAdapter) adapter).setShowDropItem(true);
                }
            }
        });
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Same AT_MOST height trick as DragGrid, so every row is measured and the grid can sit
        // inside a scrolling parent.
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST));
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // A running drag takes the gesture before GridView sees it.
        return dragger.onInterceptTouchEvent(ev) || super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        return dragger.onTouchEvent(ev) || super.onTouchEvent(ev);
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        // Painted after the cells, so the dragged image appears on top.
        dragger.draw(canvas);
    }
}
