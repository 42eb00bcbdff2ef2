/*
 * Thin wrappers over android.util.Log with a default tag, plus a splitter for messages longer than
 * one logcat entry holds.
 */
package com.cn.rendavan.util;

import android.util.Log;

/**
 * 日志
 */
public class LogUtil {

    private static final String TAG = "RendaVan";
    /** logcat 单条日志的长度上限 */
    private static final int MAX_LENGTH = 3000;

    public static void e(String msg) {
        // String.valueOf turns a null message into "null" instead of failing.
        Log.e(TAG, String.valueOf(msg));
    }

    public static void e(String tag, String msg) {
        Log.e(tag, String.valueOf(msg));
    }

    public static void i(String tag, String msg) {
        Log.i(tag, String.valueOf(msg));
    }

    /**
     * 长日志（如整段 JSON）分段输出
     */
    public static void ee(String tag, String msg) {
        String text = String.valueOf(msg);
        // Splits the text into 3000-character chunks: a 7000-character message logs three entries
        // of 3000, 3000 and 1000. An empty message logs nothing.
        for (int start = 0; start < text.length(); start += MAX_LENGTH) {
            Log.e(tag, text.substring(start, Math.min(text.length(), start + MAX_LENGTH)));
        }
    }
}
