/*
 * Opens this app's page in an app store chosen from the device's Build.BRAND. Each listed brand
 * maps to one or two store packages. If a store is installed, SysUtils.launchAppDetail receives
 * this app's package name and that store's package; otherwise SysUtils.launchAppScore is called.
 * Every branch uses the application context from RendaVanApplication.
 */
package com.cn.rendavan.util;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;

import com.cn.rendavan.RendaVanApplication;

public class AppStoreUtils {
    public static void openAppScore() {
        Context context= RendaVanApplication.getContext();
        // String switch matching is exact and case-sensitive; e.g. a device reporting "Honor"
        // instead of "HONOR" falls to the default store.
        switch (Build.BRAND) {
            case "xiaomi":
            case "Redmi":
                String pkName = "com.xiaomi.market";
                if (isAppInstalled(context,pkName)) {
                    SysUtils.launchAppDetail(context,context.getPackageName(), pkName);
                } else {
                    SysUtils.launchAppScore(context);
                }
                break;
            case "Huawei":
            case "HUAWEI":
            case "HONOR":
            case "nova":
                String pkName_GP = "com.huawei.appmarket";
                String pkName_YYB = "com.hihonor.appmarket";
                // The hihonor store is checked before the huawei one, so a device with both
                // installed opens the hihonor store.
                if (isAppInstalled(RendaVanApplication.context,pkName_YYB)) {
                    SysUtils.launchAppDetail(context,context.getPackageName(), pkName_YYB);

                } else if (isAppInstalled(context,pkName_GP)) {
                    SysUtils.launchAppDetail(context,context.getPackageName(), pkName_GP);
                }else {
                    SysUtils.launchAppScore(context);
                }

                break;

            case "vivo":
                String pkName_vivo = "com.bbk.appstore";
                if (isAppInstalled(context,pkName_vivo)) {
                    SysUtils.launchAppDetail(context,context.getPackageName(), pkName_vivo);
                } else {
                    SysUtils.launchAppScore(context);
                }
                break;
            case "OPPO":
                String pkName_OPPO= "com.heytap.market";
                if (isAppInstalled(context,pkName_OPPO)) {
                    SysUtils.launchAppDetail(context,context.getPackageName(), pkName_OPPO);
                } else {
                    SysUtils.launchAppScore(context);
                }
                break;
            default:
                String pkName_def = "com.tencent.android.qqdownloader";
                if (isAppInstalled(context,pkName_def)) {
                    SysUtils.launchAppDetail(context,context.getPackageName(), pkName_def);
                } else {
                    SysUtils.launchAppScore(context);
                }
                break;
        }

    }

    /**
     * A package counts as installed when getPackageInfo finds it. Null or empty names return false
     * without asking the PackageManager.
     */
    private static boolean isAppInstalled(Context context,String packagename) {
        if(packagename == null || "".equals(packagename))
            return false;
        try {
            context.getPackageManager().getPackageInfo(packagename,0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

}
