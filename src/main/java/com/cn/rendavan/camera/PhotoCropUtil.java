/*
 * Turns activity results from the camera, the gallery picker and the system crop screen into calls
 * on a CropHandler. handleResult first screens the result code and the handler's CropParams, then
 * dispatches on the request code. deliver optionally runs compress, which decodes at a
 * power-of-two sample size and then scales to an exact long side; exists and copy handle the
 * files.
 */
package com.cn.rendavan.camera;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.provider.MediaStore;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * 拍照、相册选图与裁剪。页面用 128（buildCameraIntent）和 129（buildGalleryIntent）启动，
 * 裁剪用 127（经 CropHandler.handleIntent 启动），三个请求码的结果都交给 handleResult：
 * 需要裁剪时先启动裁剪，否则（或裁剪完成后）把图片放到 CropParams.uri，
 * compress 为 true 时压缩后调 onCompressed，否则调 onPhotoCropped。
 */
public class PhotoCropUtil {

    private static final int REQUEST_CROP = 127;
    private static final int REQUEST_CAMERA = 128;
    private static final int REQUEST_GALLERY = 129;

    /** 拍照，照片写到 params.uri */
    public static Intent buildCameraIntent(CropParams params) {
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // With EXTRA_OUTPUT the camera writes the full-size photo to this file instead of
        // returning a small bitmap in the result.
        intent.putExtra(MediaStore.EXTRA_OUTPUT, params.uri);
        return intent;
    }

    /** 从相册选一张图片 */
    public static Intent buildGalleryIntent(CropParams params) {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType("image/*");
        // CATEGORY_OPENABLE limits results to URIs that ContentResolver.openInputStream can read,
        // which copy relies on.
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        return intent;
    }

    /** 裁剪 source，结果写到 params.uri */
    private static Intent buildCropIntent(CropParams params, Uri source) {
        Intent intent = new Intent("com.android.camera.action.CROP");
        intent.setDataAndType(source, "image/*");
        intent.putExtra("crop", "true");
        intent.putExtra("aspectX", params.aspectX);
        intent.putExtra("aspectY", params.aspectY);
        intent.putExtra("outputX", params.outputX);
        intent.putExtra("outputY", params.outputY);
        intent.putExtra("scale", true);
        // return-data false makes the crop screen write to EXTRA_OUTPUT rather than pass a bitmap
        // back through the intent.
        intent.putExtra("return-data", false);
        intent.putExtra("noFaceDetection", true);
        intent.putExtra("outputFormat", Bitmap.CompressFormat.JPEG.toString());
        intent.putExtra(MediaStore.EXTRA_OUTPUT, params.uri);
        // Grants the crop screen access to the source URI, which for gallery picks is a content
        // URI.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        return intent;
    }

    public static void handleResult(CropHandler handler, int requestCode, int resultCode, Intent data) {
        if (handler == null) {
            return;
        }
        // The result code is checked before the request code, so callers should pass only results
        // for requests 127 to 129; a cancel on any other request would still call onCancel.
        if (resultCode == Activity.RESULT_CANCELED) {
            handler.onCancel();
            return;
        }
        if (resultCode != Activity.RESULT_OK) {
            handler.onFailed("resultCode " + resultCode);
            return;
        }
        CropParams params = handler.getCropParams();
        if (params == null) {
            handler.onFailed("CropParams is null");
            return;
        }
        switch (requestCode) {
            case REQUEST_CAMERA: {
                // Success is judged by the output file being non-empty, not by the returned
                // intent.
                if (!exists(params.uri)) {
                    handler.onFailed("Camera returned no photo");
                    return;
                }
                if (params.enable) {
                    Uri photo = params.uri;
                    // 裁剪结果写到新文件，不覆盖原照片
                    params.refreshUri();
                    handler.handleIntent(buildCropIntent(params, photo), REQUEST_CROP);
                } else {
                    deliver(handler, params, params.uri);
                }
                break;
            }
            case REQUEST_GALLERY: {
                // A gallery pick arrives as a URI in data; a null intent or a null URI counts as
                // failure.
                Uri picked = data == null ? null : data.getData();
                if (picked == null) {
                    handler.onFailed("Gallery returned no picture");
                    return;
                }
                if (params.enable) {
                    handler.handleIntent(buildCropIntent(params, picked), REQUEST_CROP);
                } else if (copy(params, picked, params.uri)) {
                    deliver(handler, params, params.uri);
                } else {
                    handler.onFailed("Cannot read " + picked);
                }
                break;
            }
            case REQUEST_CROP: {
                // 有的裁剪程序不写 EXTRA_OUTPUT，而是把结果放在 data 里
                if (!exists(params.uri) && data != null && data.getData() != null) {
                    // The copy result is not checked here; the exists test below decides success.
                    copy(params, data.getData(), params.uri);
                }
                if (exists(params.uri)) {
                    deliver(handler, params, params.uri);
                } else {
                    handler.onFailed("Crop returned no picture");
                }
                break;
            }
            // Any other request code falls through without a callback.
            default:
                break;
        }
    }

    private static void deliver(CropHandler handler, CropParams params, Uri uri) {
        // Without compression the handler gets the URI it passed in; with compression a new
        // compress_ file is made and the uncompressed file stays where it was.
        if (!params.compress) {
            handler.onPhotoCropped(uri);
            return;
        }
        Uri compressed = compress(params, uri);
        if (compressed != null) {
            handler.onCompressed(compressed);
        } else {
            handler.onFailed("Cannot compress " + uri);
        }
    }

    /** 长边缩到 compressMaxSide 以内，按 compressQuality 存为 JPEG */
    private static Uri compress(CropParams params, Uri uri) {
        String path = uri.getPath();
        if (path == null) {
            return null;
        }
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        // This first pass reads only width and height without allocating pixels; a file that
        // cannot be decoded leaves them at 0 or less, so null is returned.
        bounds.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, bounds);
        int longSide = Math.max(bounds.outWidth, bounds.outHeight);
        if (longSide <= 0) {
            return null;
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inSampleSize = 1;
        // Doubles the sample size while the halved side still reaches compressMaxSide, so the
        // decoded long side stays at or above the target. Example with max side 1080: a 4000 px
        // side gives 4000/2=2000, so size 2; then 4000/4=1000 stops the loop. The decode is about
        // 2000 px and is scaled by 1080/2000=0.54 to 1080. A 1000 px side keeps size 1 and is not
        // scaled.
        while (longSide / (options.inSampleSize * 2) >= params.compressMaxSide) {
            options.inSampleSize *= 2;
        }
        Bitmap bitmap = BitmapFactory.decodeFile(path, options);
        if (bitmap == null) {
            return null;
        }
        int side = Math.max(bitmap.getWidth(), bitmap.getHeight());
        if (side > params.compressMaxSide) {
            float scale = (float) params.compressMaxSide / side;
            // Math.max(1, …) keeps each dimension at least one pixel, since createScaledBitmap
            // rejects zero sizes.
            Bitmap scaled = Bitmap.createScaledBitmap(bitmap, Math.max(1, Math.round(bitmap.getWidth() * scale)),
                    Math.max(1, Math.round(bitmap.getHeight() * scale)), true);
            // createScaledBitmap can return the same object when the size is unchanged; recycling
            // it then would destroy the bitmap still in use.
            if (scaled != bitmap) {
                bitmap.recycle();
                bitmap = scaled;
            }
        }
        File out = params.newImageFile("compress_");
        try (OutputStream os = new FileOutputStream(out)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, params.compressQuality, os);
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        } finally {
            // Recycled on both the success and the failure path; on failure null is returned.
            bitmap.recycle();
        }
        return Uri.fromFile(out);
    }

    private static boolean exists(Uri uri) {
        // File.length is 0 for a missing file, so missing files and empty files both count as
        // absent.
        return uri != null && uri.getPath() != null && new File(uri.getPath()).length() > 0;
    }

    private static boolean copy(CropParams params, Uri from, Uri to) {
        // Both streams close automatically. The output file is created before the null check, so a
        // null input leaves an empty file, which exists treats as absent.
        try (InputStream in = params.context.getContentResolver().openInputStream(from);
             OutputStream out = new FileOutputStream(new File(to.getPath()))) {
            if (in == null) {
                return false;
            }
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
            return true;
        } catch (IOException | RuntimeException e) {
            e.printStackTrace();
            return false;
        }
    }
}
