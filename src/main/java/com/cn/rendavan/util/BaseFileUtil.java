/*
 * Deletes single files or whole directory trees, and reads text assets through the application
 * context. deleteFile checks the path and passes a File to the recursive delete. getFromAssets
 * copies the asset stream into memory and decodes it as UTF-8.
 */
package com.cn.rendavan.util;

import com.cn.rendavan.RendaVanApplication;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.InputStream;

/**
 * 文件
 */
public class BaseFileUtil {

    /**
     * 删除文件；是目录时连同其中的全部内容一起删除
     */
    public static void deleteFile(String path) {
        if (path == null || path.isEmpty()) {
            return;
        }
        delete(new File(path));
    }

    /**
     * Works depth-first: children are removed before their parent, because File.delete fails on a
     * directory that still has entries. The results of delete are not checked, so a file that
     * cannot be removed stays without notice.
     */
    private static void delete(File file) {
        if (!file.exists()) {
            return;
        }
        if (file.isDirectory()) {
            // listFiles returns null on an I/O error; the directory itself is still tried
            // afterwards.
            File[] children = file.listFiles();
            if (children != null) {
                for (File child : children) {
                    delete(child);
                }
            }
        }
        file.delete();
    }

    /**
     * 读取 assets 下的文本文件（UTF-8）；读不到时返回 ""
     */
    public static String getFromAssets(String fileName) {
        InputStream in = null;
        try {
            in = RendaVanApplication.getContext().getAssets().open(fileName);
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            int len;
            while ((len = in.read(buffer)) != -1) {
                out.write(buffer, 0, len);
            }
            return out.toString("UTF-8");
        } catch (Exception e) {
            // Any failure, such as a missing asset, is printed and turned into an empty result;
            // the finally block still closes the stream.
            e.printStackTrace();
            return "";
        } finally {
            if (in != null) {
                try {
                    in.close();
                } catch (Exception ignored) {
                }
            }
        }
    }
}
