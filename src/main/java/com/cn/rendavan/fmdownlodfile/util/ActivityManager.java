/*
 * Finds the current screen by walking the application's activity list from its last entry
 * backwards. It returns the first activity that is neither finishing nor destroyed, or null when
 * none qualifies.
 */
package com.cn.rendavan.fmdownlodfile.util;

import android.app.Activity;

import com.cn.rendavan.RendaVanApplication;

import java.util.List;

/**
 * 当前页面：BaseActivity 打开时登记到 RendaVanApplication.activityStack，最后登记且未结束的就是当前页面。
 */
public class ActivityManager {

    /** 最上层的未结束页面，没有时为 null */
    public static Activity getCurrentActivity() {
        List<Activity> stack = RendaVanApplication.activityStack;
        for (int i = stack.size() - 1; i >= 0; i--) {
            Activity activity = stack.get(i);
            if (activity != null && !activity.isFinishing() && !activity.isDestroyed()) {
                return activity;
            }
        }
        return null;
    }
}
