/*
 * Builds a device identifier string. getIMEI tries the telephony device id first and falls back to
 * the secure ANDROID_ID setting.
 */
package com.cn.rendavan.util;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.provider.Settings;
import android.telephony.TelephonyManager;

import androidx.core.content.ContextCompat;

/**
 * 设备信息
 */
public class PhoneInfoUtils {

    private final Context context;

    public PhoneInfoUtils(Context context) {
        this.context = context;
    }

    /**
     * 设备标识：能读 IMEI 时（有电话权限且系统低于 Android 10）用 IMEI，否则用 ANDROID_ID；取不到时为 ""
     */
    @SuppressLint({"MissingPermission", "HardwareIds"})
    public static String getIMEI(Context context) {
        String id = null;
        // Both conditions gate the IMEI path because getDeviceId needs READ_PHONE_STATE and is
        // unavailable to ordinary apps from Android 10 on.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q
                && ContextCompat.checkSelfPermission(context, Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED) {
            // Any exception here, such as a SecurityException, is only logged and leaves id null,
            // so the ANDROID_ID fallback below still runs.
            try {
                TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
                if (tm != null) {
                    id = tm.getDeviceId();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // An empty device id is treated the same as a missing one.
        if (id == null || id.isEmpty()) {
            id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        }
        return id == null ? "" : id;
    }
}
