/*
 * Reads the manufacturer once, lower-cased, and answers brand checks by substring match. A null
 * manufacturer becomes an empty string, so every check returns false.
 */
package com.cn.rendavan.util;

import android.os.Build;

/**
 * 手机厂商（决定权限设置页的打开方式）
 */
public class OSHelper {

    private final String manufacturer;

    public OSHelper() {
        manufacturer = Build.MANUFACTURER == null ? "" : Build.MANUFACTURER.toLowerCase();
    }

    public boolean isXiaomi() {
        return manufacturer.contains("xiaomi");
    }

    public boolean isHuawei() {
        return manufacturer.contains("huawei") || manufacturer.contains("honor");
    }

    public boolean isMeizu() {
        return manufacturer.contains("meizu");
    }
}
