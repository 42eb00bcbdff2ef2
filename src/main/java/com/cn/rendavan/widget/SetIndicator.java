/*
 * Reaches into the TabLayout's first child, the strip that holds the tab views, and gives each tab
 * equal weight with left and right margins, which narrows each tab and the indicator drawn under
 * it.
 */
package com.cn.rendavan.widget;

import android.util.TypedValue;
import android.view.View;
import android.widget.LinearLayout;

import com.google.android.material.tabs.TabLayout;

/**
 * 调整 TabLayout 下划线宽度：给每个标签左右留出给定的边距（dp），下划线随标签宽度变短。
 */
public class SetIndicator {

    public static void setIndicator(final TabLayout tabs, final int leftDip, final int rightDip) {
        // Posted so it runs after the current layout pass; tabs added after it runs are not
        // adjusted.
        tabs.post(new Runnable() {
            @Override
            public void run() {
                // Returns without changes if there is no strip or the first child is not a
                // LinearLayout.
                if (tabs.getChildCount() == 0 || !(tabs.getChildAt(0) instanceof LinearLayout)) {
                    return;
                }
                LinearLayout tabStrip = (LinearLayout) tabs.getChildAt(0);
                int left = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, leftDip,
                        tabs.getResources().getDisplayMetrics());
                int right = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, rightDip,
                        tabs.getResources().getDisplayMetrics());
                for (int i = 0; i < tabStrip.getChildCount(); i++) {
                    View child = tabStrip.getChildAt(i);
                    child.setPadding(0, 0, 0, 0);
                    // Width 0 with weight 1 shares the space left after margins: 4 tabs with 10 px
                    // on each side in a 1080 px strip get (1080 - 80) / 4 = 250 px each.
                    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1);
                    params.leftMargin = left;
                    params.rightMargin = right;
                    child.setLayoutParams(params);
                    child.invalidate();
                }
            }
        });
    }
}
