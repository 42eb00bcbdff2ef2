/*
 * Handles a notification-click broadcast by bringing the app to the front. It logs the click, then
 * builds a launcher intent limited to this package. That intent targets whichever activity class
 * ActivityManager reports as current.
 */
package com.cn.rendavan.services;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.cn.rendavan.fmdownlodfile.util.ActivityManager;
import com.cn.rendavan.util.LogUtil;

public class NotificationClickReceiver extends BroadcastReceiver {

    public static final String TAG = "NotificationClickReceiver";

    @Override
    public void onReceive(Context context, Intent intent) {
        LogUtil.e(TAG,"通知栏点击");
        Activity activity = ActivityManager.getCurrentActivity();

        Intent launchIntent = new Intent(Intent.ACTION_MAIN);
        launchIntent.addCategory(Intent.CATEGORY_LAUNCHER);
        launchIntent.setPackage(context.getPackageName());
        // With no tracked activity the intent stays an implicit launcher intent without a target
        // class, limited to this app's package.
        if (activity!=null&&activity.getClass()!=null){
            launchIntent.setClass(context, activity.getClass());
        }
        // A receiver's context is not an activity, so FLAG_ACTIVITY_NEW_TASK is required for
        // startActivity to succeed.
        launchIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
        context.startActivity(launchIntent);

    }
}
