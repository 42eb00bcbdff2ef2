/*
 * Stand-in for the Umeng common SDK's UMConfigure (an analytics service). The served
 * com.umeng.umsdk:common jars fail the JVM's bytecode verifier (no stack map frames), so
 * they can't load under Robolectric. This keeps the set-up state the app gives it; it
 * reports nothing anywhere.
 */
package com.umeng.commonsdk;

import android.content.Context;

public class UMConfigure {

    public static final int DEVICE_TYPE_PHONE = 1;

    private static String appKey;
    private static String channel;
    private static boolean initialized;
    private static boolean logEnabled;

    public static void setLogEnabled(boolean enabled) {
        logEnabled = enabled;
    }

    public static void preInit(Context context, String key, String channelName) {
        appKey = key;
        channel = channelName;
    }

    public static void init(Context context, String key, String channelName, int deviceType, String pushSecret) {
        preInit(context, key, channelName);
        initialized = true;
    }
}
