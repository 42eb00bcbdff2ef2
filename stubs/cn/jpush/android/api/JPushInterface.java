/*
 * A stand-in for the JPush SDK (cn.jpush.android): the push service's entry points. There is no
 * push server here: init starts the SDK, which cannot connect and tells the app's
 * JPushMessageReceiver so (onConnected(false), through a broadcast to the app's own package with
 * ACTION_CONNECTION_CHANGE); the device is never registered, so getRegistrationID answers "" as the
 * real one does before registration. The badge number is kept for the launcher icon; opened
 * notifications are counted (the real SDK reports them to the server).
 */
package cn.jpush.android.api;

import android.content.Context;
import android.content.Intent;
import android.util.Log;

public class JPushInterface {
    static final String TAG = "JPushInterface";
    /** Broadcast actions JPushMessageReceiver understands, and their extras. */
    public static final String ACTION_CONNECTION_CHANGE = "cn.jpush.android.intent.CONNECTION";
    public static final String ACTION_REGISTRATION_ID = "cn.jpush.android.intent.REGISTRATION";
    public static final String ACTION_MESSAGE_RECEIVED = "cn.jpush.android.intent.MESSAGE_RECEIVED";
    public static final String ACTION_NOTIFICATION_RECEIVED = "cn.jpush.android.intent.NOTIFICATION_RECEIVED";
    public static final String ACTION_NOTIFICATION_DISMISSED = "cn.jpush.android.intent.NOTIFICATION_DISMISSED";
    public static final String ACTION_NOTIFICATION_CLICK_ACTION = "cn.jpush.android.intent.NOTIFICATION_CLICK_ACTION";
    public static final String EXTRA_CONNECTION_CHANGE = "cn.jpush.android.CONNECTION_CHANGE";
    public static final String EXTRA_REGISTRATION_ID = "cn.jpush.android.REGISTRATION_ID";
    public static final String EXTRA_MSG_ID = "cn.jpush.android.MSG_ID";
    public static final String EXTRA_TITLE = "cn.jpush.android.TITLE";
    public static final String EXTRA_MESSAGE = "cn.jpush.android.MESSAGE";
    public static final String EXTRA_EXTRA = "cn.jpush.android.EXTRA";
    public static final String EXTRA_NOTIFICATION_ID = "cn.jpush.android.NOTIFICATION_ID";
    public static final String EXTRA_ALERT = "cn.jpush.android.ALERT";

    private static boolean debugMode;
    private static boolean initialized;
    private static int badgeNumber;
    private static int openedReports;

    public static void setDebugMode(boolean debug) {
        debugMode = debug;
    }

    /** Starts the SDK; it tries to reach the push server, cannot, and reports onConnected(false). */
    public static void init(Context context) {
        initialized = true;
        if (debugMode) {
            Log.d(TAG, "init " + context.getPackageName());
        }
        Intent intent = new Intent(ACTION_CONNECTION_CHANGE);
        intent.setPackage(context.getPackageName());
        intent.putExtra(EXTRA_CONNECTION_CHANGE, false);
        context.sendBroadcast(intent);
    }

    /** The registration id: "" until the push server has registered the device, which it never does here. */
    public static String getRegistrationID(Context context) {
        return "";
    }

    /** Sets the number shown on the launcher icon. */
    public static void setBadgeNumber(Context context, int number) {
        badgeNumber = Math.max(0, number);
    }

    /** Records that the notification msgId was opened (for the push statistics). */
    public static void reportNotificationOpened(Context context, String msgId, byte whichPushSDK) {
        openedReports++;
        if (debugMode) {
            Log.d(TAG, "notification opened: " + msgId + " from " + whichPushSDK);
        }
    }
}
