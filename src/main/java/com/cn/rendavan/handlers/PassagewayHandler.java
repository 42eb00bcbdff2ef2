/*
 * Starts activities: every overload builds its Intent with newIntent, which attaches the optional
 * Bundle and adds FLAG_ACTIVITY_NEW_TASK when the context is not an Activity.
 */
package com.cn.rendavan.handlers;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

/**
 * 页面跳转
 */
public class PassagewayHandler {

    public static void jumpActivity(Context context, Class<?> cls) {
        jumpActivity(context, cls, null);
    }

    /**
     * @param bundle 随 Intent 传给目标页面的参数（可为 null）
     */
    public static void jumpActivity(Context context, Class<?> cls, Bundle bundle) {
        context.startActivity(newIntent(context, cls, bundle));
    }

    /**
     * 以 requestCode 打开目标页面，结果回到 context 所在的 Activity 的 onActivityResult
     */
    public static void jumpActivity(Context context, Class<?> cls, int requestCode) {
        jumpActivity(context, cls, requestCode, null);
    }

    public static void jumpActivity(Context context, Class<?> cls, int requestCode, Bundle bundle) {
        Intent intent = newIntent(context, cls, bundle);
        // Only an Activity can receive a result. From any other context the requestCode is dropped
        // and a plain start is made, so no onActivityResult follows.
        if (context instanceof Activity) {
            ((Activity) context).startActivityForResult(intent, requestCode);
        } else {
            context.startActivity(intent);
        }
    }

    private static Intent newIntent(Context context, Class<?> cls, Bundle bundle) {
        Intent intent = new Intent(context, cls);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        if (!(context instanceof Activity)) {
            // Starting an activity from a non-Activity context, such as the application, requires
            // a new task.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        return intent;
    }
}
