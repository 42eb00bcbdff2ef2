/*
 * ListView that measures to the full height of all its items, so an enclosing ScrollView does the
 * scrolling. onMeasure replaces the height spec with AT_MOST and a huge size, so ListView adds up
 * its children instead of clamping to the parent. MAX_VALUE >> 2 keeps the size within the 30 bits
 * a MeasureSpec can hold, because the top two bits carry the mode.
 */
package com.cn.rendavan.tools;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

/**
 * 放在 ScrollView 里的 ListView：高度随内容全部展开，由外层 ScrollView 滚动
 */
public class ListViewForScrollView extends ListView {

    public ListViewForScrollView(Context context) {
        super(context);
    }

    public ListViewForScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ListViewForScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int expandSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST);
        super.onMeasure(widthMeasureSpec, expandSpec);
    }
}
