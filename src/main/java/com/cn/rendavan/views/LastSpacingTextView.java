/*
 * Text view that, after normal measuring, trims the extra space that line spacing leaves below the
 * last line, unless the parent fixed the height exactly.
 */
package com.cn.rendavan.views;

import android.content.Context;
import android.graphics.Paint;
import android.text.Layout;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * 设了行间距的 TextView 在最后一行下面也会多出一段行间距，这里量完之后把它去掉，
 * 让文字底部和旁边的控件对齐。
 */
public class LastSpacingTextView extends AppCompatTextView {

    public LastSpacingTextView(Context context) {
        super(context);
    }

    public LastSpacingTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LastSpacingTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // An EXACTLY height is the parent's choice and is left as it is.
        if (MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.EXACTLY) {
            return;
        }
        int extra = lastLineExtraSpace();
        if (extra > 0) {
            setMeasuredDimension(getMeasuredWidth(), getMeasuredHeight() - extra);
        }
    }

    /**
     * 最后一行的行底减去文字实际的下沿（基线加 descent）就是多出来的行间距
     */
    private int lastLineExtraSpace() {
        Layout layout = getLayout();
        // With no layout or no lines, nothing is trimmed.
        if (layout == null || layout.getLineCount() == 0) {
            return 0;
        }
        int last = layout.getLineCount() - 1;
        Paint.FontMetricsInt fm = getPaint().getFontMetricsInt();
        // Text bottom is the baseline plus the paint's descent; e.g. baseline 50, descent 8, line
        // bottom 66 leaves 8 pixels to trim. A negative gap is clamped to 0.
        int textBottom = layout.getLineBaseline(last) + fm.descent;
        int lineBottom = layout.getLineBottom(last);
        return Math.max(0, lineBottom - textBottom);
    }
}
