/*
 * Computes the size of a file or a whole directory tree and converts it to B, KB, MB or GB with
 * two decimals. getFolderSize sums the lengths recursively, and getFileOrFilesSize picks the
 * divisor.
 */
package com.cn.rendavan.util;

import java.io.File;
import java.math.BigDecimal;

/**
 * 文件大小
 */
public class FileSizeUtil {

    public static final int SIZETYPE_B = 1;
    public static final int SIZETYPE_KB = 2;
    public static final int SIZETYPE_MB = 3;
    public static final int SIZETYPE_GB = 4;

    /**
     * 文件或目录（含全部子文件）的大小
     *
     * @param sizeType 1 B，2 KB，3 MB，4 GB
     * @return 保留两位小数的大小；出错时为 0
     */
    public static double getFileOrFilesSize(String filePath, int sizeType) {
        File file = new File(filePath);
        // A missing path is not a directory, and File.length gives 0 for it, so the result is 0.
        long size = file.isDirectory() ? getFolderSize(file) : file.length();
        double value;
        switch (sizeType) {
            case SIZETYPE_B:
                value = size;
                break;
            case SIZETYPE_KB:
                value = size / 1024d;
                break;
            case SIZETYPE_MB:
                value = size / 1048576d;
                break;
            case SIZETYPE_GB:
                value = size / 1073741824d;
                break;
            // An unknown sizeType gives 0.
            default:
                value = 0;
                break;
        }
        // Rounds half-up to two places: 1536 bytes in KB is 1.5, giving 1.50; 1,500,000 bytes in
        // MB is 1.4305…, giving 1.43.
        return new BigDecimal(value).setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
    }

    private static long getFolderSize(File dir) {
        long size = 0;
        // An unreadable directory makes listFiles return null and counts as 0.
        File[] files = dir.listFiles();
        if (files != null) {
            for (File f : files) {
                size += f.isDirectory() ? getFolderSize(f) : f.length();
            }
        }
        return size;
    }
}
