/*
 * Reads app-wide settings: a first-launch flag kept in the private SharedPreferences file
 * "system", a compile-time debug switch, and the server origin, which a Java system property can
 * override.
 */
package com.cn.rendavan.handlers;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

/**
 * 系统设置：首次启动标记、调试/正式服务器、服务器地址
 */
public class SystemHandle {

    /** 调试包改为 true 时连接测试服务器 */
    private static final boolean DEBUG = false;
    /** Java 系统属性：设置后替换服务器地址的协议和主机部分，例如 http://127.0.0.1:18080 */
    public static final String SERVER_PROPERTY = "rendavan.server";

    private static final String PREFS_NAME = "system";
    private static final String IS_FIRST = "isFirst";

    private static SharedPreferences prefs(Context context) {
        return context.getApplicationContext().getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    /** 是否第一次打开应用（未进入过首页） */
    public static boolean isFirst(Context context) {
        // Defaults to true until setFirst has written false.
        return prefs(context).getBoolean(IS_FIRST, true);
    }

    /** 记录已进入过首页 */
    public static void setFirst(Context context) {
        // apply() writes to disk in the background; the in-memory value changes at once.
        prefs(context).edit().putBoolean(IS_FIRST, false).apply();
    }

    /** 是否连接测试服务器 */
    public static boolean isDubug(Context context) {
        // context is unused; the result is the constant above.
        return DEBUG;
    }

    /**
     * 服务器地址（协议 + 主机[:端口]）：系统属性 rendavan.server 有值时用它，否则用 defaultServer
     */
    public static String getServer(String defaultServer) {
        String server = System.getProperty(SERVER_PROPERTY);
        if (TextUtils.isEmpty(server)) {
            return defaultServer;
        }
        while (server.endsWith("/")) {
            server = server.substring(0, server.length() - 1);
        }
        return server;
    }
}
