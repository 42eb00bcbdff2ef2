/*
 * Writes a bitmap as a quality-90 JPEG, named by the current time, into the shared Pictures
 * collection. Android 10 and later use MediaStore; older versions write a file directly and then
 * send a media-scanner broadcast.
 */
package com.cn.rendavan.util;

import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;

/**
 * 保存图片到系统相册
 */
public class ImgUtils {

    /**
     * @return 是否保存成功
     */
    public static boolean saveImageToGallery(Context context, Bitmap bitmap) {
        if (bitmap == null) {
            return false;
        }
        String fileName = System.currentTimeMillis() + ".jpg";
        OutputStream out = null;
        try {
            // From Android 10 the image goes through the content resolver, and RELATIVE_PATH
            // places it under Pictures without direct path access.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                ContentValues values = new ContentValues();
                values.put(MediaStore.Images.Media.DISPLAY_NAME, fileName);
                values.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg");
                values.put(MediaStore.Images.Media.RELATIVE_PATH, Environment.DIRECTORY_PICTURES);
                Uri uri = context.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
                if (uri == null) {
                    return false;
                }
                out = context.getContentResolver().openOutputStream(uri);
                // Returning inside try still runs finally, which closes the stream.
                return out != null && bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
            }
            // Older versions write straight into the public Pictures directory and create it when
            // it is missing.
            File dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
            if (!dir.exists() && !dir.mkdirs()) {
                return false;
            }
            File file = new File(dir, fileName);
            out = new FileOutputStream(file);
            boolean ok = bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
            out.flush();
            // The broadcast asks the media scanner to index the new file so the gallery shows it.
            context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(file)));
            // The result reflects only compress; the scan is requested either way.
            return ok;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        } finally {
            if (out != null) {
                try {
                    out.close();
                } catch (Exception ignored) {
                }
            }
        }
    }
}
