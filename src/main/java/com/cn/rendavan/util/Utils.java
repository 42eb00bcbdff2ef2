/*
 * Detects tablet-sized screens from the configuration's screen size class. It also resolves a file
 * or content Uri to a local filesystem path, querying the media DATA column for content Uris.
 */
package com.cn.rendavan.util;

import android.content.ContentResolver;
import android.content.Context;
import android.content.res.Configuration;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

/**
 * 设备与文件
 */
public class Utils {

    /**
     * 是否平板（大屏及以上）
     */
    public static boolean isPad(Context context) {
        // The mask keeps only the size class, so both LARGE and XLARGE screens count.
        return (context.getResources().getConfiguration().screenLayout
                & Configuration.SCREENLAYOUT_SIZE_MASK) >= Configuration.SCREENLAYOUT_SIZE_LARGE;
    }

    /**
     * content:// 或 file:// 地址对应的本地文件路径；查不到时返回 null
     */
    public static String getRealPathFromUri(Context context, Uri uri) {
        if (uri == null) {
            return null;
        }
        String scheme = uri.getScheme();
        // A Uri with no scheme is treated as a plain path.
        if (scheme == null || ContentResolver.SCHEME_FILE.equals(scheme)) {
            return uri.getPath();
        }
        if (ContentResolver.SCHEME_CONTENT.equals(scheme)) {
            String[] projection = {MediaStore.MediaColumns.DATA};
            Cursor cursor = null;
            try {
                // A path is found only when the provider exposes the DATA column. The finally
                // block closes the cursor on every path, including the early return below.
                cursor = context.getContentResolver().query(uri, projection, null, null, null);
                if (cursor != null && cursor.moveToFirst()) {
                    int index = cursor.getColumnIndex(MediaStore.MediaColumns.DATA);
                    if (index >= 0) {
                        return cursor.getString(index);
                    }
                }
            } catch (Exception e) {
                // Query failures are logged, and the method then falls through to null.
                e.printStackTrace();
            } finally {
                if (cursor != null) {
                    cursor.close();
                }
            }
        }
        return null;
    }
}
