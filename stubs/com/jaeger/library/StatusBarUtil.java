// Stand-in for StatusBarUtil (com.jaeger.library): sets the status bar's colour, translucency and icon mode
// through the Window API (status bar colour, system UI visibility flags, fitsSystemWindows).
package com.jaeger.library;

import android.app.Activity;
import android.graphics.Color;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import java.util.Collections;
import java.util.Set;
import java.util.WeakHashMap;

public class StatusBarUtil {

    /** 已经下移过状态栏高度的 View，不再重复下移 */
    private static final Set<View> OFFSET_VIEWS = Collections.newSetFromMap(new WeakHashMap<View, Boolean>());

    private StatusBarUtil() {
    }

    /** 状态栏为 color，按 statusBarAlpha（0~255）加深；内容在状态栏下方 */
    public static void setColor(Activity activity, int color, int statusBarAlpha) {
        // There is no API-level check here. Window.setStatusBarColor exists only from API 21, so
        // this fails on older systems, while the library tints a view of its own on API 19-20 and
        // does nothing below that.
        Window window = activity.getWindow();
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.setStatusBarColor(darken(color, statusBarAlpha));
        View decor = window.getDecorView();
        decor.setSystemUiVisibility(decor.getSystemUiVisibility() & ~View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
    }

    /** 状态栏半透明（半透明的黑色），内容不进入状态栏 */
    public static void setTranslucent(Activity activity) {
        drawUnderStatusBar(activity, Color.argb(128, 0, 0, 0));
        fitRootView(activity);
    }

    /** 用半透明状态栏标志，内容根布局留出状态栏 */
    public static void setTranslucentDiff(Activity activity) {
        Window window = activity.getWindow();
        window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        fitRootView(activity);
    }

    /** 内容（如顶部图片）延伸到状态栏下；needOffsetView 下移一个状态栏高度 */
    public static void setTranslucentForImageView(Activity activity, int statusBarAlpha, View needOffsetView) {
        drawUnderStatusBar(activity, Color.argb(clampAlpha(statusBarAlpha), 0, 0, 0));
        offset(activity, needOffsetView);
    }

    /** 同 setTranslucentForImageView，用于 Fragment 所在的 Activity */
    public static void setTranslucentForImageViewInFragment(Activity activity, int statusBarAlpha, View needOffsetView) {
        setTranslucentForImageView(activity, statusBarAlpha, needOffsetView);
    }

    /** 状态栏文字、图标为深色（浅色背景用） */
    public static void setLightMode(Activity activity) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            View decor = activity.getWindow().getDecorView();
            decor.setSystemUiVisibility(decor.getSystemUiVisibility() | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
    }

    /** 状态栏文字、图标为浅色（深色背景用） */
    public static void setDarkMode(Activity activity) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            View decor = activity.getWindow().getDecorView();
            decor.setSystemUiVisibility(decor.getSystemUiVisibility() & ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
    }

    /**
     * The same API 21 requirement holds here, so it also applies to setTranslucent and
     * setTranslucentForImageView.
     */
    private static void drawUnderStatusBar(Activity activity, int statusBarColor) {
        Window window = activity.getWindow();
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.setStatusBarColor(statusBarColor);
        View decor = window.getDecorView();
        decor.setSystemUiVisibility(decor.getSystemUiVisibility()
                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
    }

    private static void fitRootView(Activity activity) {
        ViewGroup content = activity.findViewById(android.R.id.content);
        if (content != null && content.getChildCount() > 0) {
            View root = content.getChildAt(0);
            root.setFitsSystemWindows(true);
            if (root instanceof ViewGroup) {
                ((ViewGroup) root).setClipToPadding(true);
            }
        }
    }

    private static void offset(Activity activity, View view) {
        if (view == null || OFFSET_VIEWS.contains(view)) {
            return;
        }
        ViewGroup.LayoutParams lp = view.getLayoutParams();
        if (lp instanceof ViewGroup.MarginLayoutParams) {
            ((ViewGroup.MarginLayoutParams) lp).topMargin += statusBarHeight(activity);
            view.setLayoutParams(lp);
            OFFSET_VIEWS.add(view);
        }
    }

    private static int statusBarHeight(Activity activity) {
        int id = activity.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? activity.getResources().getDimensionPixelSize(id) : 0;
    }

    private static int clampAlpha(int alpha) {
        return Math.max(0, Math.min(255, alpha));
    }

    /** 按 alpha 把颜色向黑色加深：0 为原色，255 为黑色 */
    private static int darken(int color, int alpha) {
        float keep = 1 - clampAlpha(alpha) / 255f;
        int r = Math.round(Color.red(color) * keep);
        int g = Math.round(Color.green(color) * keep);
        int b = Math.round(Color.blue(color) * keep);
        return Color.argb(255, r, g, b);
    }
}
