/*
 * Four equal-width toggle buttons for bold, italic, underline and strikethrough, each drawn in its
 * own style. A click flips the matching flag on the current FontStyle and colours that button red
 * when on or COLOR_OFF when off. It then reports the new state to the listener, if one is set.
 * initFontStyle swaps in another FontStyle and repaints all four buttons without calling the
 * listener, so refreshing from the cursor sends no changes back.
 */
package com.cn.rendavan.views.richEditText;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.cn.rendavan.R;
import com.cn.rendavan.views.bean.FontStyle;

/**
 * 加粗、斜体、下划线、删除线四个开关按钮：点一下切换，打开的按钮显示红色，并把变化交给 FontStylePanel。
 */
public class FontStyleSelectView extends LinearLayout {
    private static final int COLOR_OFF = Color.parseColor("#ff545454");

    Button btn_bold;
    Button btn_italic;
    Button btn_underline;
    Button btn_streak;

    private FontStyle fontStyle = new FontStyle();
    private OnFontStyleSelectListener listener;

    /**
     * 开关变化的回调（给 FontStylePanel 用）
     */
    interface OnFontStyleSelectListener {
        void setBold(boolean is);

        void setItalic(boolean is);

        void setUnderline(boolean is);

        void setStreak(boolean is);
    }

    public FontStyleSelectView(Context context) {
        this(context, null);
    }

    public FontStyleSelectView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        // The order of adding gives B, I, U, S from left to right. The ids are set before
        // ButterKnife.bind runs.
        addView(button(R.id.btn_bold, "B", Typeface.BOLD, 0));
        addView(button(R.id.btn_italic, "I", Typeface.ITALIC, 0));
        addView(button(R.id.btn_underline, "U", Typeface.NORMAL, Paint.UNDERLINE_TEXT_FLAG));
        addView(button(R.id.btn_streak, "S", Typeface.NORMAL, Paint.STRIKE_THRU_TEXT_FLAG));
        ButterKnife.bind(this);
    }

    private Button button(int id, String text, int style, int paintFlags) {
        Button button = new Button(getContext());
        button.setId(id);
        button.setText(text);
        button.setAllCaps(false);
        button.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        button.setTypeface(Typeface.DEFAULT, style);
        button.setPaintFlags(button.getPaintFlags() | paintFlags);
        button.setTextColor(COLOR_OFF);
        button.setBackgroundColor(Color.TRANSPARENT);
        // Zero width with weight 1 gives each of the four buttons an equal share of the row.
        button.setLayoutParams(new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        return button;
    }

    void setOnFontStyleSelectListener(OnFontStyleSelectListener listener) {
        this.listener = listener;
    }

    /**
     * 按光标处的样式显示四个开关
     */
    void initFontStyle(FontStyle fontStyle) {
        // Keeps a reference, so later toggles mutate the caller's object directly.
        this.fontStyle = fontStyle;
        btn_bold.setTextColor(fontStyle.isBold ? Color.RED : COLOR_OFF);
        btn_italic.setTextColor(fontStyle.isItalic ? Color.RED : COLOR_OFF);
        btn_underline.setTextColor(fontStyle.isUnderline ? Color.RED : COLOR_OFF);
        btn_streak.setTextColor(fontStyle.isStreak ? Color.RED : COLOR_OFF);
    }

    public void btn_bold_click(View view) {
        // Flips the shared flag first, so the listener and the FontStyle always agree.
        fontStyle.isBold = !fontStyle.isBold;
        btn_bold.setTextColor(fontStyle.isBold ? Color.RED : COLOR_OFF);
        if (listener != null) {
            listener.setBold(fontStyle.isBold);
        }
    }

    public void btn_italic_click(View view) {
        fontStyle.isItalic = !fontStyle.isItalic;
        btn_italic.setTextColor(fontStyle.isItalic ? Color.RED : COLOR_OFF);
        if (listener != null) {
            listener.setItalic(fontStyle.isItalic);
        }
    }

    public void btn_underline_click(View view) {
        fontStyle.isUnderline = !fontStyle.isUnderline;
        btn_underline.setTextColor(fontStyle.isUnderline ? Color.RED : COLOR_OFF);
        if (listener != null) {
            listener.setUnderline(fontStyle.isUnderline);
        }
    }

    public void btn_streak_click(View view) {
        fontStyle.isStreak = !fontStyle.isStreak;
        btn_streak.setTextColor(fontStyle.isStreak ? Color.RED : COLOR_OFF);
        if (listener != null) {
            listener.setStreak(fontStyle.isStreak);
        }
    }
}
