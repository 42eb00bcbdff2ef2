/*
 * Opens a settings screen where the user can grant this app's permissions. jumpPermissionPage
 * picks a vendor-specific intent based on OSHelper's checks. It falls back to the standard
 * app-details page when no vendor matches or when the vendor screen cannot be started. start
 * reports that failure by returning false instead of letting the exception escape.
 */
package com.cn.rendavan.tools;

import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

import com.cn.rendavan.util.OSHelper;

/**
 * 打开本应用的权限设置页：各厂商系统有自己的权限管理页，打不开时退回系统的应用详情页
 */
public class PermissionPageUtils {

    private final Context context;
    private final String packageName;

    public PermissionPageUtils(Context context) {
        this.context = context;
        this.packageName = context.getPackageName();
    }

    public void jumpPermissionPage() {
        OSHelper os = new OSHelper();
        Intent intent = null;
        if (os.isXiaomi()) {
            intent = new Intent("miui.intent.action.APP_PERM_EDITOR");
            intent.putExtra("extra_pkgname", packageName);
        } else if (os.isHuawei()) {
            intent = new Intent();
            intent.setComponent(new ComponentName("com.huawei.systemmanager",
                    "com.huawei.permissionmanager.ui.MainActivity"));
        } else if (os.isMeizu()) {
            intent = new Intent("com.meizu.safe.security.SHOW_APPSEC");
            intent.putExtra("packageName", packageName);
        }
        // start returns false when no activity handles the intent or the vendor screen refuses the
        // launch; either case leads to the fallback below.
        if (intent != null && start(intent)) {
            return;
        }
        goAppDetail();
    }

    private void goAppDetail() {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        intent.setData(Uri.fromParts("package", packageName, null));
        // The result is ignored: if even the details page cannot open, nothing further happens.
        start(intent);
    }

    private boolean start(Intent intent) {
        try {
            // NEW_TASK lets this launch from a non-activity context, such as the application
            // context.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
            return true;
        } catch (ActivityNotFoundException | SecurityException e) {
            return false;
        }
    }
}
