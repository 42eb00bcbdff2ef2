package com.cn.rendavan.tools;

import android.content.Context;
import android.os.Build;
import android.os.Environment;

import androidx.core.content.ContextCompat;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;

/**
 * Actual implementation depends on API level.
 */
public class PolyvStorageUtils {

    private static final String MOUNTED = "mounted";

    /**
     * 获得多个 外部存储 例如 sdcard 和 外部 sdcard (需要要android API >= 4.4)
     */
    public static ArrayList<File> getExternalFilesDirs(Context context) {
        File[] dirs;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            dirs = context.getExternalFilesDirs(null); // android api >= 4.4
        } else {
            dirs = ContextCompat.getExternalFilesDirs(context, null); // android api < 4.4
        }
        ArrayList<File> dirsCanWrite = new ArrayList<>();
        // Per-directory storage state can only be checked from API 21. Below that every entry is
        // returned unfiltered, null entries included.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            for (File dir : dirs) {
                // Null entries stand for volumes that are not currently available.
                if (dir != null && MOUNTED.equals(Environment.getExternalStorageState(dir))) { // is mounted and can read/write
                    dirsCanWrite.add(dir);
                }
            }
        } else {
            dirsCanWrite.addAll(Arrays.asList(dirs));
        }
        return dirsCanWrite;
    }
}
