/*
 * Flow layout of tappable text chips. setLabels builds one styled TextView per data item and tags
 * each with its index. Measure and layout place the labels left to right with fixed gaps, wrapping
 * to new lines or, in single-line mode, hiding whatever does not fit. Selection lives both in each
 * label's selected flag and in the mSelects index list, and the private helpers keep the two in
 * step. Clicks change selection by the current select type and then report the original data item
 * to the listener.
 */
package com.cn.rendavan.views;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * 标签组：每个数据一个 TextView 标签，从左到右排，排满一行换行。
 * 标签文字由 LabelTextProvider 给出；可设为单选、多选或不可选，点击时回调 OnLabelClickListener。
 */
public class LabelsView extends ViewGroup implements View.OnClickListener {

    /**
     * 标签的选择方式
     */
    public enum SelectType {
        /**
         * 不可选中
         */
        NONE,
        /**
         * 单选：选中一个时取消其它
         */
        SINGLE,
        /**
         * 多选
         */
        MULTI
    }

    /**
     * 给出每个标签显示的文字
     */
    public interface LabelTextProvider<T> {
        /**
         * Receives the label already created, so a provider can also style it before its text is
         * set.
         */
        CharSequence getLabelText(TextView label, int position, T data);
    }

    public interface OnLabelClickListener {
        /**
         * data is the item at position from the last setLabels call, or null if the index is out
         * of range.
         */
        void onLabelClick(TextView label, Object data, int position);
    }

    private final List<Object> mLabels = new ArrayList<>();
    /**
     * Indices of selected labels in selection order; getSelectLabels hands out a sorted copy.
     */
    private final List<Integer> mSelects = new ArrayList<>();
    private SelectType mSelectType = SelectType.NONE;
    private OnLabelClickListener mLabelClickListener;
    /**
     * 为 true 时只排一行，放不下的标签不显示
     */
    private boolean mSingleLine;

    /**
     * Pixel sizes fixed at construction: 8dp between labels and between lines, 8dp by 3dp padding
     * inside each label, 12sp text.
     */
    private final int mWordMargin;
    private final int mLineMargin;
    private final int mPaddingH;
    private final int mPaddingV;
    private final float mTextSizePx;

    public LabelsView(Context context) {
        this(context, null);
    }

    public LabelsView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LabelsView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mWordMargin = dp(8);
        mLineMargin = dp(8);
        mPaddingH = dp(8);
        mPaddingV = dp(3);
        mTextSizePx = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 12, getResources().getDisplayMetrics());
    }

    private int dp(float v) {
        // Adding 0.5 before truncation rounds to the nearest pixel; e.g. at density 1.5, 8dp gives
        // 12 and 3dp gives 4.5, which becomes 5.
        return (int) (TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, v, getResources().getDisplayMetrics()) + 0.5f);
    }

    /**
     * 设置标签
     *
     * @param labels     标签数据
     * @param singleLine 是否只排一行
     * @param provider   取每个标签的文字
     */
    public <T> void setLabels(List<T> labels, boolean singleLine, LabelTextProvider<T> provider) {
        mSingleLine = singleLine;
        // Everything is rebuilt, so any earlier selection is lost; the select type is kept.
        mLabels.clear();
        mSelects.clear();
        removeAllViews();
        if (labels != null) {
            for (int i = 0; i < labels.size(); i++) {
                T data = labels.get(i);
                mLabels.add(data);
                TextView label = createLabel();
                // Without a provider the text is String.valueOf(data), so a null item shows as
                // "null".
                CharSequence text = provider != null ? provider.getLabelText(label, i, data) : String.valueOf(data);
                label.setText(text);
                label.setTag(i);
                label.setOnClickListener(this);
                addView(label);
            }
        }
        requestLayout();
    }

    private TextView createLabel() {
        TextView label = new TextView(getContext());
        label.setGravity(Gravity.CENTER);
        label.setTextSize(TypedValue.COMPLEX_UNIT_PX, mTextSizePx);
        label.setTextColor(Color.parseColor("#666666"));
        label.setPadding(mPaddingH, mPaddingV, mPaddingH, mPaddingV);
        label.setSingleLine(true);
        GradientDrawable bg = new GradientDrawable();
        bg.setCornerRadius(dp(3));
        bg.setColor(Color.parseColor("#F5F5F5"));
        label.setBackground(bg);
        // Explicit wrap-content params make measureChild measure each label at its natural size.
        label.setLayoutParams(new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        return label;
    }

    /**
     * 设置某个标签的文字颜色
     */
    public void setLabelTextColor(ColorStateList color, int position) {
        if (position >= 0 && position < getChildCount()) {
            ((TextView) getChildAt(position)).setTextColor(color);
        }
    }

    public void setSelectType(SelectType selectType) {
        // Null falls back to NONE, and any change of type clears the current selection.
        mSelectType = selectType == null ? SelectType.NONE : selectType;
        clearAllSelect();
    }

    /**
     * 选中给定位置的标签；单选时只取第一个
     */
    public void setSelects(int... positions) {
        // In NONE mode nothing can be selected this way either; a null array leaves the current
        // selection untouched.
        if (mSelectType == SelectType.NONE || positions == null) {
            return;
        }
        clearAllSelect();
        for (int position : positions) {
            if (position >= 0 && position < getChildCount()) {
                // Invalid positions are skipped, and in SINGLE mode the first valid one wins;
                // duplicates in MULTI do no harm because setLabelSelect ignores a label already in
                // that state.
                setLabelSelect((TextView) getChildAt(position), true);
                if (mSelectType == SelectType.SINGLE) {
                    break;
                }
            }
        }
    }

    /**
     * 已选中标签的位置（从小到大）
     */
    public List<Integer> getSelectLabels() {
        List<Integer> result = new ArrayList<>(mSelects);
        java.util.Collections.sort(result);
        return result;
    }

    public void setOnLabelClickListener(OnLabelClickListener listener) {
        mLabelClickListener = listener;
    }

    private void clearAllSelect() {
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).setSelected(false);
        }
        mSelects.clear();
    }

    private void setLabelSelect(TextView label, boolean select) {
        // Returning early when nothing changes keeps mSelects free of duplicate indices.
        if (label.isSelected() == select) {
            return;
        }
        label.setSelected(select);
        Integer position = (Integer) label.getTag();
        if (select) {
            mSelects.add(position);
        } else {
            // The boxed Integer makes this remove(Object), deleting that value rather than the
            // element at that index.
            mSelects.remove(position);
        }
    }

    @Override
    public void onClick(View v) {
        TextView label = (TextView) v;
        int position = (Integer) label.getTag();
        // SINGLE: tapping the selected label unselects it, and tapping another moves the selection
        // there. MULTI toggles the tapped label. NONE changes nothing, but the listener is still
        // notified.
        if (mSelectType == SelectType.SINGLE) {
            if (label.isSelected()) {
                setLabelSelect(label, false);
            } else {
                clearAllSelect();
                setLabelSelect(label, true);
            }
        } else if (mSelectType == SelectType.MULTI) {
            setLabelSelect(label, !label.isSelected());
        }
        if (mLabelClickListener != null) {
            mLabelClickListener.onLabelClick(label, position < mLabels.size() ? mLabels.get(position) : null, position);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        // With an unspecified width nothing wraps, and every label goes on one line.
        int maxLineWidth = widthMode == MeasureSpec.UNSPECIFIED ? Integer.MAX_VALUE : widthSize - getPaddingLeft() - getPaddingRight();

        int lineWidth = 0;
        int lineHeight = 0;
        int contentWidth = 0;
        int contentHeight = 0;
        boolean firstLine = true;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            measureChild(child, widthMeasureSpec, heightMeasureSpec);
            int cw = child.getMeasuredWidth();
            int ch = child.getMeasuredHeight();
            int needed = lineWidth == 0 ? cw : lineWidth + mWordMargin + cw;
            // A label wider than the whole line still goes alone on a line, since wrapping needs a
            // non-empty line; e.g. max 100, gap 8, widths 40, 40, 30: 40, then 88, then 126 > 100,
            // so the third starts line two at 30.
            if (needed > maxLineWidth && lineWidth > 0) {
                if (mSingleLine) {
                    // Measuring stops here, so the height covers only the first line, matching the
                    // labels layout hides.
                    break;
                }
                contentWidth = Math.max(contentWidth, lineWidth);
                contentHeight += (firstLine ? 0 : mLineMargin) + lineHeight;
                firstLine = false;
                lineWidth = cw;
                lineHeight = ch;
            } else {
                lineWidth = needed;
                lineHeight = Math.max(lineHeight, ch);
            }
        }
        // Adds the unfinished last line; with no children both sizes stay 0 and only padding is
        // measured.
        if (lineWidth > 0) {
            contentWidth = Math.max(contentWidth, lineWidth);
            contentHeight += (firstLine ? 0 : mLineMargin) + lineHeight;
        }
        // resolveSize caps the content size at an AT_MOST limit and takes an EXACTLY size as
        // given.
        int w = resolveSize(contentWidth + getPaddingLeft() + getPaddingRight(), widthMeasureSpec);
        int h = resolveSize(contentHeight + getPaddingTop() + getPaddingBottom(), heightMeasureSpec);
        setMeasuredDimension(w, h);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // Layout repeats the measure pass's wrapping with the final width, so the two rules must
        // stay in agreement.
        int maxRight = r - l - getPaddingRight();
        int x = getPaddingLeft();
        int y = getPaddingTop();
        int lineHeight = 0;
        boolean hideRest = false;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            int cw = child.getMeasuredWidth();
            int ch = child.getMeasuredHeight();
            if (!hideRest && x + cw > maxRight && x > getPaddingLeft()) {
                if (mSingleLine) {
                    // From the first overflow on, every later label is laid out as an empty box,
                    // even one that would fit.
                    hideRest = true;
                } else {
                    x = getPaddingLeft();
                    y += lineHeight + mLineMargin;
                    lineHeight = 0;
                }
            }
            if (hideRest) {
                child.layout(0, 0, 0, 0);
                continue;
            }
            child.layout(x, y, x + cw, y + ch);
            x += cw + mWordMargin;
            lineHeight = Math.max(lineHeight, ch);
        }
    }

    @Override
    protected LayoutParams generateDefaultLayoutParams() {
        return new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
    }
}
