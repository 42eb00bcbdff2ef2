/*
 * A stand-in for the Polyv VOD SDK (com.easefun.polyvsdk): screen size helper.
 */
package com.easefun.polyvsdk.util;

import android.app.Activity;
import android.util.DisplayMetrics;

public class ScreenTool {

    /**
     * The screen size as the portrait ("normal") orientation sees it: {width, height}, width the
     * shorter side, whatever the current orientation is.
     */
    public static int[] getNormalWH(Activity activity) {
        DisplayMetrics metrics = activity.getResources().getDisplayMetrics();
        int w = Math.min(metrics.widthPixels, metrics.heightPixels);
        int h = Math.max(metrics.widthPixels, metrics.heightPixels);
        return new int[]{w, h};
    }
}
