/*
 * Stacks an optional audio bar above a scroll area that holds a PaperTitlesView, and fills both
 * from a ReadingQuestion. The scroll area takes all remaining height. Each initQuestion call
 * creates, reuses or removes the audio bar depending on whether the question has a non-blank audio
 * URL.
 */
package com.cn.rendavan.views.paper.v2.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import com.cn.rendavan.box.question.ReadingQuestion;

/**
 * 大题上方的材料区：有音频（听力）时上面是播放条，下面是可上下滚动的材料原文和题目图片
 * （用 PaperTitlesView 显示，可长按选词翻译）。高度由页面拖动分隔条调整。
 */
public class PaperTitleView extends LinearLayout {
    private final PaperTitlesView titlesView;
    private final ScrollView scrollView;
    private PaperAudioView audioView;
    /**
     * Forwarded to the titles view on each initQuestion, so it must be set before that call to
     * take effect.
     */
    private int type = 1;

    public PaperTitleView(Context context) {
        this(context, null);
    }

    public PaperTitleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        scrollView = new ScrollView(context);
        titlesView = new PaperTitlesView(context);
        scrollView.addView(titlesView, new ScrollView.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        // Zero height with weight 1 lets the scroll area fill whatever the audio bar leaves.
        addView(scrollView, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1));
    }

    /**
     * 1 显示题目图片，其它显示答案图片；在 initQuestion 之前设置
     */
    public void setType(int type) {
        this.type = type;
    }

    /**
     * 按大题填材料：材料原文、图片，有音频地址时加播放条
     */
    public void initQuestion(ReadingQuestion question, int position) {
        titlesView.settitletype(1);
        titlesView.setType(type);
        titlesView.initQuestion(question, position);
        String audio = question.getVideourl();
        if (audio != null && !audio.trim().isEmpty()) {
            // The bar is created once and inserted at index 0 so it sits above the scroll area;
            // later calls reuse it.
            if (audioView == null) {
                audioView = new PaperAudioView(getContext(), null);
                addView(audioView, 0, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
            }
            audioView.initQuestion(question);
        } else if (audioView != null) {
            removeView(audioView);
            audioView = null;
        }
    }

    public void setTitle(String title) {
        // A null title is shown as empty text.
        titlesView.setTitle(title == null ? "" : title);
    }

    /**
     * 按设置里的字号重设文字大小
     */
    public void setTextSize() {
        titlesView.setTextSize();
    }
}
