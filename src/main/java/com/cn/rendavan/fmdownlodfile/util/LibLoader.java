/*
 * Checks whether an activity of an exact class is still live in the application's list. It also
 * shuts the app down by finishing every registered activity and then killing the process.
 */
package com.cn.rendavan.fmdownlodfile.util;

import android.app.Activity;
import android.os.Process;

import com.cn.rendavan.RendaVanApplication;

import java.util.ArrayList;

/**
 * 页面栈查询与退出应用，页面栈为 RendaVanApplication.activityStack（BaseActivity 登记）。
 */
public class LibLoader {

    /** 栈里是否有该类的未结束页面 */
    public static boolean isExist(Class<? extends Activity> activityClass) {
        // Iterates over a copy, so changes to the list during the loop do not break iteration.
        // Classes are compared with ==, so subclasses do not match.
        for (Activity activity : new ArrayList<>(RendaVanApplication.activityStack)) {
            if (activity != null && activity.getClass() == activityClass
                    && !activity.isFinishing() && !activity.isDestroyed()) {
                return true;
            }
        }
        return false;
    }

    /** 关闭全部页面并结束进程 */
    public static void exitAPP() {
        RendaVanApplication.getActivityManager().finishAll();
        Process.killProcess(Process.myPid());
    }
}
