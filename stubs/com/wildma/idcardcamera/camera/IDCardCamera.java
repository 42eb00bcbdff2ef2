// Stand-in for IDCardCamera (com.wildma.idcardcamera): opens the ID-card camera screen for a result.
// CameraActivity hands back the newest picture the device holds as the photo taken (or RESULT_CANCELED
// when it holds none); getImagePath reads its path from the result.
package com.wildma.idcardcamera.camera;

import android.app.Activity;
import android.content.Intent;

public class IDCardCamera {

    /** 身份证正面（人像面），也是 onActivityResult 的 requestCode */
    public static final int TYPE_IDCARD_FRONT = 1;
    /** 身份证反面（国徽面） */
    public static final int TYPE_IDCARD_BACK = 2;

    static final String TAKE_TYPE = "take_type";
    static final String IMAGE_PATH = "image_path";
    /** The result code of a photo taken, the one the app's caller (FmTakePhotoActivity) checks. */
    static final int PHOTO_TAKEN = 17;

    private final Activity mActivity;

    private IDCardCamera(Activity activity) {
        mActivity = activity;
    }

    public static IDCardCamera create(Activity activity) {
        return new IDCardCamera(activity);
    }

    /** 打开相机拍 type 面，结果回到 onActivityResult(type, ...) */
    public void openCamera(int type) {
        Intent intent = new Intent(mActivity, CameraActivity.class);
        intent.putExtra(TAKE_TYPE, type);
        mActivity.startActivityForResult(intent, type);
    }

    /** 结果里照片的路径；没有照片时为空串 */
    public static String getImagePath(Intent data) {
        if (data != null) {
            String path = data.getStringExtra(IMAGE_PATH);
            if (path != null) {
                return path;
            }
        }
        return "";
    }
}
