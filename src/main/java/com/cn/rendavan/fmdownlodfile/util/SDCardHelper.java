/*
 * Reports the space this app can use on the volume that holds the root folder, in whole megabytes,
 * rounded down.
 */
package com.cn.rendavan.fmdownlodfile.util;

import java.io.File;

/**
 * 存储卡信息
 */
public class SDCardHelper {

    /** 下载所在存储（FileUtils 的根目录所在的卷）的可用空间，单位 MB */
    public static int getSDCardAvailableSize() {
        File dir = new File(FileUtils.getRootDir());
        return (int) (dir.getUsableSpace() / (1024 * 1024));
    }
}
