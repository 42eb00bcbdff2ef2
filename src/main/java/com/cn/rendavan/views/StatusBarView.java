/*
 * Empty view whose height is the system status-bar height and whose width follows the normal
 * measure spec. Placed at the top of a layout, it keeps the content below the status bar.
 */
package com.cn.rendavan.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * 占位视图，高度等于系统状态栏高度：沉浸式页面顶部用它把内容让到状态栏下面。
 */
public class StatusBarView extends View {

    public StatusBarView(Context context) {
        super(context);
    }

    public StatusBarView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public StatusBarView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    private int getStatusBarHeight() {
        // The height is looked up by resource name in the platform package. A missing resource
        // returns id 0, which makes the view 0 px tall.
        int resourceId = getResources().getIdentifier("status_bar_height", "dimen", "android");
        return resourceId > 0 ? getResources().getDimensionPixelSize(resourceId) : 0;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The parent's height spec is ignored, so layout_height in XML has no effect on this view.
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec), getStatusBarHeight());
    }
}
