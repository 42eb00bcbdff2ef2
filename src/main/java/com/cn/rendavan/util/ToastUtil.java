/*
 * Shows short or long toasts, optionally centred, through the private make method, and filters
 * repeated clicks using three independent timestamps. The click checks keep their timestamps in
 * static fields, so they are shared across the whole process: callers of the same check throttle
 * one another.
 */
package com.cn.rendavan.util;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.widget.Toast;

/**
 * 吐司提示与防连点
 */
public class ToastUtil {

    /**
     * Time of the last isFastClick call in milliseconds; it starts at 0, so the first call reports
     * false.
     */
    private static long lastClickTime;
    private static long lastClickTimeOne;
    private static long lastClickTimeTwo;

    public static void show(Context context, String message) {
        showShort(context, message);
    }

    public static void showShort(Context context, String message) {
        make(context, message, Toast.LENGTH_SHORT, false);
    }

    public static void showLong(Context context, String message) {
        make(context, message, Toast.LENGTH_LONG, false);
    }

    public static void showCenterShort(Context context, String message) {
        make(context, message, Toast.LENGTH_SHORT, true);
    }

    public static void showCenterLong(Context context, String message) {
        make(context, message, Toast.LENGTH_LONG, true);
    }

    /**
     * 暂未开放的功能
     */
    public static void showTip(Context context) {
        showCenterShort(context, "该功能暂未开放，敬请期待");
    }

    private static void make(Context context, String message, int duration, boolean center) {
        // A null context or a null or empty message shows nothing.
        if (context == null || TextUtils.isEmpty(message)) {
            return;
        }
        // The application context is used so the toast does not hold a reference to the calling
        // Activity.
        Toast toast = Toast.makeText(context.getApplicationContext(), message, duration);
        if (center) {
            toast.setGravity(Gravity.CENTER, 0, 0);
        }
        toast.show();
    }

    /**
     * @return 距上次点击不到 1 秒时为 true（本次点击应忽略）
     */
    public static boolean isFastClick() {
        long now = System.currentTimeMillis();
        // The timestamp is updated even when the click counts as fast, so taps every 600 ms keep
        // being rejected after the first one, because each tap restarts the window.
        boolean fast = now - lastClickTime < 1000;
        lastClickTime = now;
        return fast;
    }

    /**
     * The same one-second check as isFastClick, but with its own timestamp, so the two checks do
     * not block each other.
     */
    public static boolean isFastClickOne() {
        long now = System.currentTimeMillis();
        boolean fast = now - lastClickTimeOne < 1000;
        lastClickTimeOne = now;
        return fast;
    }

    /**
     * @return 距上次点击不到 0.5 秒时为 true
     */
    public static boolean isFastClickTwo() {
        long now = System.currentTimeMillis();
        boolean fast = now - lastClickTimeTwo < 500;
        lastClickTimeTwo = now;
        return fast;
    }
}
