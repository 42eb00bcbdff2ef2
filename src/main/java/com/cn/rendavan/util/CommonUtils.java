/*
 * Small helpers for screen units, the app version and a device description, plus a click throttle
 * that keeps one static timestamp.
 */
package com.cn.rendavan.util;

import android.content.Context;
import android.content.ContextWrapper;
import android.content.pm.PackageInfo;
import android.os.Build;

/**
 * 常用工具
 */
public class CommonUtils {

    private static long lastClickTime;

    public static int dip2px(Context context, float dpValue) {
        float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before truncating rounds positive results to the nearest pixel: 11 dp at
        // density 1.5 gives 16.5 + 0.5 = 17.
        return (int) (dpValue * scale + 0.5f);
    }

    /**
     * 应用版本名，取不到时返回 ""
     */
    public static String getAppVersionName(ContextWrapper context) {
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            return info.versionName == null ? "" : info.versionName;
        } catch (Exception e) {
            // Any lookup failure, such as a missing package, gives "".
            return "";
        }
    }

    /**
     * 手机型号与系统版本，随请求上报（phonetype）
     */
    public static String getHandSetInfo(Context context) {
        return Build.MANUFACTURER + " " + Build.MODEL + ",Android " + Build.VERSION.RELEASE + ",SDK " + Build.VERSION.SDK_INT;
    }

    /**
     * @return 距上次点击不到 1 秒时为 true（本次点击应忽略）
     */
    public static boolean isDoubleClick() {
        long now = System.currentTimeMillis();
        // One timestamp is shared by every caller, so a click on any view within 1000 ms of the
        // previous one counts. The first call compares against 0 and returns false. The time is
        // updated even for ignored clicks.
        boolean fast = now - lastClickTime < 1000;
        lastClickTime = now;
        return fast;
    }
}
