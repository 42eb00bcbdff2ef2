/*
 * Checks whether an app with a given package name is installed by asking PackageManager for its
 * package info.
 */
package com.cn.rendavan.util;

import android.content.Context;
import android.content.pm.PackageManager;

/**
 * 应用安装情况
 */
public class InstallUtil {

    /** 手机上是否安装了包名为 packageName 的应用 */
    public static boolean hasApp(Context context, String packageName) {
        try {
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            // Only NameNotFoundException means not installed; other exceptions propagate to the
            // caller.
            return false;
        }
    }
}
