/*
 * Reports storage and memory sizes and turns byte counts into short strings. Each storage method
 * builds a StatFs over either the data directory or the external storage directory and multiplies
 * a block count by the block size. The external methods first check the mount state through
 * externalMemoryAvailable and return -1 when it fails. Total RAM is parsed from the first line of
 * /proc/meminfo, and free RAM comes from ActivityManager. formatFileSize stands apart and shares
 * the two static DecimalFormat instances.
 */
package com.cn.rendavan.fmplayer;

import android.app.ActivityManager;
import android.content.Context;
import android.os.Environment;
import android.os.StatFs;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.text.DecimalFormat;

public class FileSizeUtil {
    /**
     * Returned by the external storage methods when the media is not mounted, so callers must
     * check for -1 before treating the result as a byte count.
     */
    private static final int ERROR = -1;
    /**
     * 定义GB的计算常量
     */
    private static final int GB = 1024 * 1024 * 1024;
    /**
     * 定义MB的计算常量
     */
    private static final int MB = 1024 * 1024;
    /**
     * 格式化为整数
     */
    private static DecimalFormat fileIntegerFormat = new DecimalFormat("#0");
    /**
     * 格式化小数,保留一位
     */
    private static DecimalFormat fileDecimalFormat = new DecimalFormat("#0.#");

    /**
     * 外部存储是否可用
     */
    public static boolean externalMemoryAvailable() {
        // Only the fully mounted state counts, so storage that is mounted read-only returns false
        // here.
        return Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED);
    }

    /**
     * 获取手机内部剩余存储空间
     */
    public static long getAvailableInternalMemorySize() {
        File path = Environment.getDataDirectory();
        StatFs stat = new StatFs(path.getPath());
        long blockSize = stat.getBlockSize();
        long availableBlocks = stat.getAvailableBlocks();
        // Both operands are long, so large volumes do not overflow: 1,000,000 available blocks ×
        // 4096 bytes = 4,096,000,000 bytes.
        return availableBlocks * blockSize;
    }

    /**
     * 获取手机内部总的存储空间
     */
    public static long getTotalInternalMemorySize() {
        File path = Environment.getDataDirectory();
        StatFs stat = new StatFs(path.getPath());
        long blockSize = stat.getBlockSize();
        long totalBlocks = stat.getBlockCount();
        return totalBlocks * blockSize;
    }

    /**
     * Used space on the data partition is total bytes minus available bytes, both read from the
     * same StatFs `stat`. Example: 10,000 blocks, of which 2,500 are free, at 4096 bytes gives
     * 40,960,000 − 10,240,000 = 30,720,000.
     */
    public static long getuserMemorySize() {
        File path = Environment.getDataDirectory();
        StatFs stat = new StatFs(path.getPath());
        long totalBlocks = stat.getBlockCount();
        long blockSize = stat.getBlockSize();

        File path1 = Environment.getDataDirectory();
        StatFs stat1 = new StatFs(path.getPath());
        long availableBlocks = stat.getAvailableBlocks();

        long blockSize1 = stat.getBlockSize();
        long availableMemory = availableBlocks * blockSize1;
        long wholeMemory = totalBlocks * blockSize;
        return wholeMemory - availableMemory;
    }

    /**
     * 获取SDCARD剩余存储空间
     */
    public static long getAvailableExternalMemorySize() {
        if (externalMemoryAvailable()) {
            File path = Environment.getExternalStorageDirectory();
            StatFs stat = new StatFs(path.getPath());
            long blockSize = stat.getBlockSize();
            long availableBlocks = stat.getAvailableBlocks();
            return availableBlocks * blockSize;
        } else {
            return ERROR;
        }
    }

    /**
     * 获取SDCARD总的存储空间
     */
    public static long getTotalExternalMemorySize() {
        if (externalMemoryAvailable()) {
            File path = Environment.getExternalStorageDirectory();
            StatFs stat = new StatFs(path.getPath());
            long blockSize = stat.getBlockSize();
            long totalBlocks = stat.getBlockCount();
            return totalBlocks * blockSize;
        } else {
            return ERROR;
        }
    }

    /**
     * 获取系统总内存 单位byte
     *
     * @param context 可传入应用程序上下文。
     * @return 获取系统总内存
     */
    public static long getTotalMemorySize(Context context) {
        // /proc/meminfo gives its figures in kB, so the parsed number is multiplied by 1024 to get
        // bytes.
        int dataSize = 1024;
        long totalMemorySize = 0;
        String dir = "/proc/meminfo";
        try {
            FileReader fr = new FileReader(dir);
            BufferedReader br = new BufferedReader(fr, 2048);
            String memoryLine = br.readLine();
            // The first line must contain "MemTotal:". Otherwise indexOf returns -1, substring
            // throws, and the exception is not an IOException, so it is not caught below.
            String subMemoryLine = memoryLine.substring(memoryLine.indexOf("MemTotal:"));
            br.close();
            // Removing every non-digit leaves only the number, e.g. "MemTotal: 3809280 kB" →
            // 3809280 × 1024 = 3,900,702,720. The long cast comes before the multiply so the
            // product does not overflow an int. On IOException the method returns 0.
            totalMemorySize = Integer.parseInt(subMemoryLine.replaceAll("\\D+", "")) * (long) dataSize;
        } catch (IOException e) {
            e.printStackTrace();
        }
        return totalMemorySize;
    }

    /**
     * 获取系统剩余内存
     *
     * @param context 可传入应用程序上下文。
     * @return 获取系统剩余内存
     */
    public static long getAvailableMemory(Context context) {
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        ActivityManager.MemoryInfo mi = new ActivityManager.MemoryInfo();
        am.getMemoryInfo(mi);
        return mi.availMem;
    }

    /**
     * 文件大小格式化
     */
    public static String formatFileSize(long size, boolean isInt) {
        // isInt picks "#0" (a whole number) or "#0.#" (at most one decimal, with a trailing zero
        // dropped).
        DecimalFormat df = isInt ? fileIntegerFormat : fileDecimalFormat;
        String fileSizeString = "";
        // Sizes of 0 or below skip this branch and land in the K branch, so 0 gives "0K". Example:
        // 1536 bytes gives 1.5, shown as "1.5K", or as "2K" when isInt is true, because
        // DecimalFormat rounds half-even by default.
        if (size < 1024 && size > 0) {
            fileSizeString = df.format((double) size) + "B";
        } else if (size < 1024 * 1024) {
            fileSizeString = df.format((double) size / 1024) + "K";
        } else if (size < 1024 * 1024 * 1024) {
            fileSizeString = df.format((double) size / MB) + "M";
        } else {
            // Anything from 1 GiB upward is shown in G, e.g. 3,221,225,472 → "3G".
            fileSizeString = df.format((double) size / GB) + "G";
        }
        return fileSizeString;
    }
}
