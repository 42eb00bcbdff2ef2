/*
 * A title that reports itself as focused at all times, so a single-line marquee TextView keeps
 * scrolling without ever holding real input focus, even while another view has the focus.
 */
package com.cn.rendavan.widget.Textview;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * 一直处于跑马灯状态的标题：设为 marquee 的单行文字不需要真正拿到焦点也会滚动。
 */
public class MyTextView extends AppCompatTextView {

    public MyTextView(Context context) {
        super(context);
    }

    public MyTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MyTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public boolean isFocused() {
        return true;
    }
}
