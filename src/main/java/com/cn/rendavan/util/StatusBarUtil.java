/*
 * Makes the status bar overlay the content and tint it black at a chosen alpha. The offset view is
 * pushed down by the status bar height once, and a tag prevents the margin from being added again.
 */
package com.cn.rendavan.util;

import android.app.Activity;
import android.graphics.Color;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

/**
 * 状态栏
 */
public class StatusBarUtil {

    /**
     * 沉浸式状态栏：内容（如顶部大图）延伸到状态栏下面，状态栏盖一层 alpha 透明度的黑色。
     *
     * @param alpha            0～255，0 为全透明
     * @param needOffsetView   需要下移一个状态栏高度的控件（如标题栏），可为 null
     */
    public static void setTranslucentForImageViewInFragment(Activity activity, int alpha, View needOffsetView) {
        Window window = activity.getWindow();
        // The translucent flag is cleared and bar backgrounds are enabled so setStatusBarColor
        // takes effect. The layout flags let content draw under the status bar.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        View decorView = window.getDecorView();
        decorView.setSystemUiVisibility(decorView.getSystemUiVisibility()
                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // The alpha is the opacity of the black bar: 0 is fully clear, 255 is solid black, and
            // 128 is about half black.
            window.setStatusBarColor(Color.argb(alpha, 0, 0, 0));
        }
        if (needOffsetView != null) {
            // The tag, keyed by the view's id, records that the offset was applied, so calling
            // this again does not add the margin twice.
            Object tag = needOffsetView.getTag(needOffsetView.getId());
            // Only views whose layout params support margins are moved.
            if (tag == null && needOffsetView.getLayoutParams() instanceof ViewGroup.MarginLayoutParams) {
                ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) needOffsetView.getLayoutParams();
                lp.topMargin += getStatusBarHeight(activity);
                needOffsetView.setLayoutParams(lp);
                needOffsetView.setTag(needOffsetView.getId(), true);
            }
        }
    }

    private static int getStatusBarHeight(Activity activity) {
        // Reads the platform dimen status_bar_height. If it is not found, 0 is returned and no
        // offset is added.
        int id = activity.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? activity.getResources().getDimensionPixelSize(id) : 0;
    }
}
