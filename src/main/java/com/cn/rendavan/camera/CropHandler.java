package com.cn.rendavan.camera;

import android.content.Intent;
import android.net.Uri;

/**
 * 拍照 / 相册选图 / 裁剪的结果回调，由 PhotoCropUtil.handleResult 调用。
 */
public interface CropHandler {

    /** 得到了（裁剪后的）图片，uri 为 file:// 地址 */
    void onPhotoCropped(Uri uri);

    /** 得到了压缩后的图片（CropParams.compress 为 true 时），uri 为 file:// 地址 */
    void onCompressed(Uri uri);

    void onCancel();

    void onFailed(String message);

    /** 需要再启动一个页面（裁剪），由页面用 startActivityForResult 启动 */
    void handleIntent(Intent intent, int requestCode);

    CropParams getCropParams();
}
