/*
 * Reads and writes typed values in a named private SharedPreferences file, with an int type code
 * choosing the getter or putter. readConfig returns the caller's default for absent keys.
 * saveConfig turns any value into text and parses it back to the chosen type. Both go through the
 * application context, so the Context passed in is not retained.
 */
package com.cn.rendavan.util;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * 本机键值存储：fileName 为存储文件名，key 为键，type 为值的类型
 */
public class AppsLocalConfig {

    /**
     * Any type code outside 1–4 is handled as a string.
     */
    public static final int TYPE_INT = 1;
    public static final int TYPE_LONG = 2;
    public static final int TYPE_FLOAT = 3;
    public static final int TYPE_BOOLEAN = 4;
    public static final int TYPE_STRING = 5;

    /**
     * 读取；没存过时返回 defaultValue
     */
    public static Object readConfig(Context context, String fileName, String key, Object defaultValue, int type) {
        SharedPreferences sp = context.getApplicationContext().getSharedPreferences(fileName, Context.MODE_PRIVATE);
        // Checking contains first lets defaultValue be any object, because the typed getters below
        // only receive zero defaults.
        if (!sp.contains(key)) {
            return defaultValue;
        }
        switch (type) {
            case TYPE_INT:
                // If the stored value has a different type from the one requested,
                // SharedPreferences throws ClassCastException.
                return sp.getInt(key, 0);
            case TYPE_LONG:
                return sp.getLong(key, 0L);
            case TYPE_FLOAT:
                return sp.getFloat(key, 0f);
            case TYPE_BOOLEAN:
                return sp.getBoolean(key, false);
            default:
                return sp.getString(key, defaultValue == null ? null : String.valueOf(defaultValue));
        }
    }

    /**
     * 保存
     *
     * @param commit true 时立即写入磁盘，否则异步写入
     */
    public static void saveConfig(Context context, String fileName, String key, Object value, int type, boolean commit) {
        SharedPreferences.Editor editor = context.getApplicationContext()
                .getSharedPreferences(fileName, Context.MODE_PRIVATE).edit();
        switch (type) {
            case TYPE_INT:
                // Example: "15" and Integer 15 both store 15, while "abc" throws
                // NumberFormatException; for booleans, anything other than "true" in any case
                // stores false.
                editor.putInt(key, Integer.parseInt(String.valueOf(value)));
                break;
            case TYPE_LONG:
                editor.putLong(key, Long.parseLong(String.valueOf(value)));
                break;
            case TYPE_FLOAT:
                editor.putFloat(key, Float.parseFloat(String.valueOf(value)));
                break;
            case TYPE_BOOLEAN:
                editor.putBoolean(key, Boolean.parseBoolean(String.valueOf(value)));
                break;
            default:
                // putString with null acts as a remove, so a later read returns the default.
                editor.putString(key, value == null ? null : String.valueOf(value));
                break;
        }
        if (commit) {
            // commit blocks until the write finishes and reports success, but the result is
            // ignored here; apply queues the write in the background.
            editor.commit();
        } else {
            editor.apply();
        }
    }
}
