/*
 * Reads screen width and height in pixels from the context's display metrics, returned as double.
 * dipToPx multiplies by density without rounding, so 10 dp at density 2.75 gives 27.5.
 */
package com.cn.rendavan.handlers;

import android.content.Context;
import android.util.DisplayMetrics;

/**
 * 屏幕尺寸（像素）
 */
public class WinHandler {

    public static double getWinWidth(Context context) {
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        return dm.widthPixels;
    }

    public static double getWinHeight(Context context) {
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        return dm.heightPixels;
    }

    public static double dipToPx(Context context, float dip) {
        return dip * context.getResources().getDisplayMetrics().density;
    }
}
