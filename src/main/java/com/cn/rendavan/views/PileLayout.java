/*
 * Lays out visible children left to right in one row, each child after the first starting
 * pileWidth pixels before the previous one's right margin edge. onMeasure stops counting at the
 * first child that would overflow the available width. onLayout runs its own fit test against the
 * laid-out width and gives the child that fails, and every later one, an empty frame. GONE
 * children are skipped by both passes.
 */
package com.cn.rendavan.views;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;

/**
 * 叠放头像的布局：子视图排成一行，后一个压住前一个的一部分（重叠 10dp），
 * 后加入的画在上面。一行放不下的不显示。
 */
public class PileLayout extends ViewGroup {
    /**
     * Overlap in pixels: 10dp rounded to the nearest pixel. At density 2.75, 27.5px plus 0.5
     * truncates to 28.
     */
    private final int pileWidth;

    public PileLayout(Context context) {
        this(context, null);
    }

    public PileLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PileLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        pileWidth = (int) (TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10, getResources().getDisplayMetrics()) + 0.5f);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        // UNSPECIFIED width means no limit, so every visible child is counted.
        int maxWidth = widthMode == MeasureSpec.UNSPECIFIED ? Integer.MAX_VALUE : widthSize - getPaddingLeft() - getPaddingRight();
        int width = 0;
        int height = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            measureChildWithMargins(child, widthMeasureSpec, 0, heightMeasureSpec, 0);
            MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
            int cw = child.getMeasuredWidth() + lp.leftMargin + lp.rightMargin;
            // For example, three 40px children with no margins and a pileWidth of 20 give running
            // widths of 40, 60 and 80.
            int next = width == 0 ? cw : width + cw - pileWidth;
            // Stopping at the first overflow means later, narrower children are not tried either.
            if (next > maxWidth) {
                break;
            }
            width = next;
            // Height is the tallest counted child including its vertical margins. Children past
            // the break add no height.
            height = Math.max(height, child.getMeasuredHeight() + lp.topMargin + lp.bottomMargin);
        }
        // resolveSize lets an EXACTLY spec replace the summed size and an AT_MOST spec cap it.
        setMeasuredDimension(resolveSize(width + getPaddingLeft() + getPaddingRight(), widthMeasureSpec),
                resolveSize(height + getPaddingTop() + getPaddingBottom(), heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int right = r - l - getPaddingRight();
        int x = getPaddingLeft();
        boolean first = true;
        boolean full = false;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
            // x is the previous child's right edge plus its right margin. From the second placed
            // child on, pileWidth is pulled back from it to make the overlap.
            int left = (first ? x : x - pileWidth) + lp.leftMargin;
            int cw = child.getMeasuredWidth();
            if (full || left + cw > right) {
                // 放不下的（和它后面的）都不显示
                full = true;
                // A zero-size frame at the origin keeps the child attached but gives it no area to
                // draw in or be touched.
                child.layout(0, 0, 0, 0);
                continue;
            }
            int top = getPaddingTop() + lp.topMargin;
            child.layout(left, top, left + cw, top + child.getMeasuredHeight());
            x = left + cw + lp.rightMargin;
            first = false;
        }
    }

    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new MarginLayoutParams(getContext(), attrs);
    }

    @Override
    protected LayoutParams generateDefaultLayoutParams() {
        return new MarginLayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
    }

    @Override
    protected LayoutParams generateLayoutParams(LayoutParams p) {
        return new MarginLayoutParams(p);
    }

    @Override
    protected boolean checkLayoutParams(LayoutParams p) {
        // Both layout passes cast child params to MarginLayoutParams. Rejecting other types makes
        // addView convert them through generateLayoutParams(p).
        return p instanceof MarginLayoutParams;
    }
}
