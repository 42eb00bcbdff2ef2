/*
 * Lays the text out off screen with StaticLayout to count its lines at the current width. If the
 * count exceeds mMaxLines, it builds a shortened copy ending in an ellipsis and a clickable span,
 * and that span flips expanded and calls show again. State lives in originText, mMaxLines and
 * expanded. Call setCloseText once a width is known: getWidth if the view is laid out, otherwise
 * the value from initWidth.
 */
package com.cn.rendavan.widget.Textview;

import android.content.Context;
import android.graphics.Color;
import android.text.Layout;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;

/**
 * 可展开收起的文字（专辑介绍）：超过 setMaxLines 给的行数时截断，末尾加"...展开"，
 * 点"展开"显示全文并在末尾加"收起"，点"收起"恢复截断。行宽按 initWidth 给的宽度减去内边距计算。
 */
public class ExpandTextView extends AppCompatTextView {
    private static final String ELLIPSIS = "...";
    private static final String EXPAND = "展开";
    private static final String CLOSE = "收起";
    private static final int LINK_COLOR = Color.parseColor("#2B7CF6");

    private int mWidth;
    private int mMaxLines;
    private CharSequence originText;
    /**
     * False shows the shortened text and true the full text with a closing link; setCloseText and
     * the link spans set it.
     */
    private boolean expanded;

    public ExpandTextView(Context context) {
        super(context);
        // A super constructor may already have called the overridden setMaxLines from XML; the 0
        // check keeps that value and otherwise defaults to 3.
        if (mMaxLines == 0) mMaxLines = 3;
    }

    public ExpandTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        if (mMaxLines == 0) mMaxLines = 3;
    }

    public ExpandTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        if (mMaxLines == 0) mMaxLines = 3;
    }

    /**
     * 设置计算换行用的宽度（像素），一般是屏幕宽度
     */
    public void initWidth(int width) {
        mWidth = width;
    }

    @Override
    public void setMaxLines(int maxLines) {
        // Stores the count for the next show; text already on screen is not cut again until
        // setCloseText or a link click.
        mMaxLines = maxLines;
        super.setMaxLines(maxLines);
    }

    /**
     * 设置文字并以收起状态显示
     */
    public void setCloseText(String text) {
        originText = text == null ? "" : text;
        expanded = false;
        show();
    }

    private int textWidth() {
        // Before layout getWidth is 0, so the initWidth value is used; 1080 px with 30 px padding
        // on each side gives 1020, and the result never drops below 1 px.
        int width = getWidth() > 0 ? getWidth() : mWidth;
        return Math.max(1, width - getPaddingLeft() - getPaddingRight());
    }

    private Layout makeLayout(CharSequence text) {
        TextPaint paint = getPaint();
        // Uses the view's own paint, spacing and padding settings so the line counts match what
        // setText will show.
        return StaticLayout.Builder.obtain(text, 0, text.length(), paint, textWidth())
                .setLineSpacing(getLineSpacingExtra(), getLineSpacingMultiplier())
                .setIncludePad(getIncludeFontPadding())
                .build();
    }

    private void show() {
        // LinkMovementMethod is needed for ClickableSpan clicks, and the transparent highlight
        // hides the pressed-link background.
        setMovementMethod(LinkMovementMethod.getInstance());
        setHighlightColor(Color.TRANSPARENT);
        if (expanded) {
            // Calls super to bypass the override, so mMaxLines keeps the collapsed limit for
            // later.
            super.setMaxLines(Integer.MAX_VALUE);
            SpannableStringBuilder builder = new SpannableStringBuilder(originText);
            builder.append(" ");
            appendLink(builder, CLOSE, false);
            setText(builder);
            return;
        }
        Layout layout = makeLayout(originText);
        if (layout.getLineCount() <= mMaxLines) {
            super.setMaxLines(mMaxLines);
            setText(originText);
            return;
        }
        // 截到第 mMaxLines 行末尾，再往回删到能放下"...展开"为止
        int end = layout.getLineEnd(mMaxLines - 1);
        String suffix = ELLIPSIS + EXPAND;
        // Each try drops one character and lays the text out again; if it reaches 0, only the
        // ellipsis and link remain.
        while (end > 0) {
            CharSequence candidate = new SpannableStringBuilder(originText.subSequence(0, end)).append(suffix);
            if (makeLayout(candidate).getLineCount() <= mMaxLines) {
                break;
            }
            end--;
        }
        SpannableStringBuilder builder = new SpannableStringBuilder(originText.subSequence(0, end));
        builder.append(ELLIPSIS);
        appendLink(builder, EXPAND, true);
        super.setMaxLines(mMaxLines);
        setText(builder);
    }

    private void appendLink(SpannableStringBuilder builder, String text, final boolean expand) {
        int start = builder.length();
        builder.append(text);
        builder.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                // Each span keeps its own target state, so the link on the shortened text expands
                // and the one on the full text collapses.
                expanded = expand;
                show();
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                ds.setColor(LINK_COLOR);
                ds.setUnderlineText(false);
            }
        }, start, builder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    }
}
