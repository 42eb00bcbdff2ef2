/*
 * Lays out one horizontal row of two labels: a question-type text and a single-line bank name
 * padded 8dp to its right. initQuestion shows null values as empty text and hides the bank name
 * entirely when it is null or empty.
 */
package com.cn.rendavan.views.paper.v2.views;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * 题目上方的一行：题型名称（蓝色）和所属题库名称（灰色）。
 */
public class PaperTypeView extends LinearLayout {
    private final TextView typeText;
    private final TextView bankText;

    public PaperTypeView(Context context) {
        this(context, null);
    }

    public PaperTypeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        // 8dp converted to pixels, truncated rather than rounded.
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8, getResources().getDisplayMetrics());
        typeText = new TextView(context);
        typeText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        typeText.setTextColor(Color.parseColor("#2B7CF6"));
        addView(typeText);
        bankText = new TextView(context);
        bankText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        bankText.setTextColor(Color.parseColor("#999999"));
        bankText.setSingleLine(true);
        bankText.setPadding(padding, 0, 0, 0);
        addView(bankText);
    }

    /**
     * @param questionType 题型名称
     * @param qbname       题库名称
     */
    public void initQuestion(String questionType, String qbname) {
        typeText.setText(questionType == null ? "" : questionType);
        bankText.setText(qbname == null ? "" : qbname);
        // Hidden rather than left empty, so no stray padding shows beside the type label.
        bankText.setVisibility(qbname == null || qbname.isEmpty() ? GONE : VISIBLE);
    }
}
