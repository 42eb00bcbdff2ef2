/*
 * Builds paths under one root folder and creates each folder on the way when it is requested, so
 * callers can open the returned path directly. getRootDir prefers the app's external files folder
 * and falls back to internal storage. Every path getter goes through it, so each call queries the
 * Context again. The remaining helpers delete a folder tree recursively and copy a file, with a
 * choice about overwriting.
 */
package com.cn.rendavan.fmdownlodfile.util;

import android.content.Context;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * 应用文件的位置与文件操作。根目录是应用的外部文件目录（没有外部存储时用内部文件目录），其下：
 * download/ 下载和录音文件，download/audio|video|courseware/ 加密或拷贝后的音频、视频、课件，
 * picture/ 图片，temp/ 临时文件（如解密后供播放的文件）。取路径时目录不存在会先建好。
 */
public class FileUtils {

    /**
     * Package-private; SDCardHelper in the same package reads it to measure free space.
     * getExternalFilesDir returns null when external storage is unavailable.
     */
    static String getRootDir() {
        Context context = UiUtil.getContext();
        File root = context.getExternalFilesDir(null);
        if (root == null) {
            root = context.getFilesDir();
        }
        return ensureDir(root).getAbsolutePath();
    }

    /** download 目录下名为 fileName 的文件路径 */
    public static String getDownloadFile(String fileName) {
        // Only the download folder is created, not the file itself; the caller opens or creates
        // the file.
        return new File(ensureDir(new File(getRootDir(), "download")), fileName).getAbsolutePath();
    }

    /** download 下某类文件（audio、video、courseware）的目录 */
    public static String getDownloadFolder(String type) {
        // type is used as given as a subfolder name, so "audio" gives root/download/audio.
        return ensureDir(new File(new File(getRootDir(), "download"), type)).getAbsolutePath();
    }

    public static String getDownloadAudioFilePath(String fileName) {
        return new File(getDownloadFolder("audio"), fileName).getAbsolutePath();
    }

    public static String getDownloadVideoFilePath(String fileName) {
        return new File(getDownloadFolder("video"), fileName).getAbsolutePath();
    }

    public static String getDownloadCoursewareFilePath(String fileName) {
        return new File(getDownloadFolder("courseware"), fileName).getAbsolutePath();
    }

    public static String getPicturePath() {
        return ensureDir(new File(getRootDir(), "picture")).getAbsolutePath();
    }

    public static String getTempDir() {
        return ensureDir(new File(getRootDir(), "temp")).getAbsolutePath();
    }

    /** temp 目录下名为 fileName 的文件路径 */
    public static String getTempFilePath(String fileName) {
        return new File(getTempDir(), fileName).getAbsolutePath();
    }

    /**
     * 删除目录里的全部内容；deleteThisPath 为 true 时连目录本身一起删除。
     * filePath 是文件时，deleteThisPath 为 true 才删除它。
     */
    public static void deleteFolderFile(String filePath, boolean deleteThisPath) {
        if (filePath == null || filePath.isEmpty()) {
            return;
        }
        File file = new File(filePath);
        // Recurses with deleteThisPath true for every child, so nested files and folders are
        // removed bottom-up before the folder itself.
        if (file.isDirectory()) {
            File[] children = file.listFiles();
            // listFiles returns null on an I/O error or for an unreadable folder. In that case the
            // children are left alone.
            if (children != null) {
                for (File child : children) {
                    deleteFolderFile(child.getAbsolutePath(), true);
                }
            }
        }
        if (deleteThisPath) {
            // The result of delete is not checked. A folder whose children could not all be
            // removed stays in place.
            file.delete();
        }
    }

    /**
     * 拷贝文件；目标已存在且 overwrite 为 false 时不拷贝。
     *
     * @return 拷贝成功为 true
     */
    public static boolean copyFile(String srcPath, String destPath, boolean overwrite) {
        File src = new File(srcPath);
        File dest = new File(destPath);
        if (!src.isFile()) {
            return false;
        }
        if (dest.exists()) {
            if (!overwrite) {
                return false;
            }
            // When overwriting, the existing target is removed first; the parent folder is then
            // created if it is missing.
            dest.delete();
        }
        File parent = dest.getParentFile();
        if (parent != null) {
            ensureDir(parent);
        }
        try (InputStream in = new FileInputStream(src); OutputStream out = new FileOutputStream(dest)) {
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
            return true;
        } catch (IOException e) {
            e.printStackTrace();
            // A failed copy deletes the partial target and returns false.
            dest.delete();
            return false;
        }
    }

    /**
     * Whether mkdirs succeeds is not checked. The folder is returned either way, and later file
     * operations report any problem.
     */
    private static File ensureDir(File dir) {
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return dir;
    }
}
