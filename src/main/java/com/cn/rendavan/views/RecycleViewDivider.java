/*
 * Adds a divider after each child of a RecyclerView. getItemOffsets reserves the space, and onDraw
 * paints a filled rectangle of the same thickness into it. With orientation equal to
 * LinearLayoutManager.HORIZONTAL, the gap and line go below each item and span the list's padded
 * width. Any other value puts them to the right of each item, spanning its padded height. Both
 * paths use the thickness in pixels and one shared anti-aliased paint.
 */
package com.cn.rendavan.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * 列表分割线。
 * orientation 为 LinearLayoutManager.HORIZONTAL 时在每个条目下面画一条横线（竖直列表用），
 * 为 VERTICAL 时在每个条目右边画一条竖线（横向列表用）；粗细和颜色由构造参数给出（像素、颜色值）。
 */
public class RecycleViewDivider extends RecyclerView.ItemDecoration {
    /**
     * Compared only against HORIZONTAL; every other value selects the vertical-line path.
     */
    private final int mOrientation;
    private final int mDividerHeight;
    private final Paint mPaint;

    /**
     * @param context       上下文
     * @param orientation   分割线方向：LinearLayoutManager.HORIZONTAL 或 VERTICAL
     * @param dividerHeight 分割线粗细（像素）
     * @param dividerColor  分割线颜色
     */
    public RecycleViewDivider(Context context, int orientation, int dividerHeight, int dividerColor) {
        mOrientation = orientation;
        mDividerHeight = dividerHeight;
        mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mPaint.setColor(dividerColor);
        mPaint.setStyle(Paint.Style.FILL);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        if (mOrientation == LinearLayoutManager.HORIZONTAL) {
            // Reserves dividerHeight pixels under every item, including the last, so the painted
            // line has room and does not overlap the next item.
            outRect.set(0, 0, 0, mDividerHeight);
        } else {
            outRect.set(0, 0, mDividerHeight, 0);
        }
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        super.onDraw(c, parent, state);
        if (mOrientation == LinearLayoutManager.HORIZONTAL) {
            drawHorizontal(c, parent);
        } else {
            drawVertical(c, parent);
        }
    }

    /**
     * 在每个条目下方画横线
     */
    private void drawHorizontal(Canvas canvas, RecyclerView parent) {
        int left = parent.getPaddingLeft();
        // Both ends honour the list's padding, so the line stops inside the left and right
        // padding.
        int right = parent.getMeasuredWidth() - parent.getPaddingRight();
        int childSize = parent.getChildCount();
        for (int i = 0; i < childSize; i++) {
            View child = parent.getChildAt(i);
            RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) child.getLayoutParams();
            // Starts below the child's bottom margin and follows its translation, so the line
            // moves with items during animations. Example: bottom 200, margin 4, translationY 0
            // and thickness 2 draw from 204 to 206.
            int top = child.getBottom() + lp.bottomMargin + Math.round(child.getTranslationY());
            int bottom = top + mDividerHeight;
            canvas.drawRect(left, top, right, bottom, mPaint);
        }
    }

    /**
     * 在每个条目右边画竖线
     */
    private void drawVertical(Canvas canvas, RecyclerView parent) {
        int top = parent.getPaddingTop();
        int bottom = parent.getMeasuredHeight() - parent.getPaddingBottom();
        int childSize = parent.getChildCount();
        for (int i = 0; i < childSize; i++) {
            View child = parent.getChildAt(i);
            RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) child.getLayoutParams();
            // Uses the same placement along the horizontal axis: right edge plus right margin plus
            // translationX, then the thickness to the right.
            int left = child.getRight() + lp.rightMargin + Math.round(child.getTranslationX());
            int right = left + mDividerHeight;
            canvas.drawRect(left, top, right, bottom, mPaint);
        }
    }
}
