/*
 * Reports whether the app runs as a 64-bit or a 32-bit process, as the string "64" or "32".
 */
package com.cn.rendavan.util;

import android.content.Context;
import android.os.Build;
import android.os.Process;

/**
 * 运行架构
 */
public class MacTool {

    /**
     * @return 应用以 64 位运行时为 "64"，否则为 "32"（决定下载哪个安装包）
     */
    public static String getArchType(Context context) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            return Process.is64Bit() ? "64" : "32";
        }
        // Below Android 6.0 this reports whether the device supports any 64-bit ABI, not how the
        // process itself runs.
        return Build.SUPPORTED_64_BIT_ABIS.length > 0 ? "64" : "32";
    }
}
