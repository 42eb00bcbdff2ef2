/*
 * Stand-in for the Umeng analytics MobclickAgent (a remote analytics service; the served
 * jar fails the JVM's bytecode verifier, see UMConfigure). It keeps the page session and
 * the signed-in profile the app reports, and sends nothing.
 */
package com.umeng.analytics;

import android.content.Context;

public class MobclickAgent {

    private static Context resumed;
    private static String provider;
    private static String userId;

    public static void onResume(Context context) {
        resumed = context;
    }

    public static void onPause(Context context) {
        if (resumed == context) {
            resumed = null;
        }
    }

    public static void onProfileSignIn(String id) {
        onProfileSignIn("_adhoc", id);
    }

    public static void onProfileSignIn(String providerName, String id) {
        provider = providerName;
        userId = id;
    }

    public static void onProfileSignOff() {
        provider = null;
        userId = null;
    }
}
