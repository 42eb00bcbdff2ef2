/*
 * Returns true from isFocused in every case, so focus-dependent TextView behaviour such as marquee
 * scrolling runs even when the view lacks real focus.
 */
package com.cn.rendavan.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

public class MarqueTextView extends TextView {
    public MarqueTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public MarqueTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MarqueTextView(Context context) {
        super(context);
    }

    //在代码中强制是焦点
    @Override
    public boolean isFocused() {
        return true;
    }
}
