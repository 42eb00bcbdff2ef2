// Stand-in for PictureSelector 2.x (com.luck.picture.lib): PictureSelector, the entry of the picture
// picker. A picker opened for a result hands back the pictures the device holds as the user's choice, or
// answers as a cancel when it holds none (see PictureSelectionModel). Previews of media the app passes
// itself are shown for real (ExternalPreview).
package com.luck.picture.lib;

import android.app.Activity;
import android.content.Intent;

import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.entity.LocalMedia;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public final class PictureSelector {

    private final Activity mActivity;

    private PictureSelector(Activity activity) {
        mActivity = activity;
    }

    public static PictureSelector create(Activity activity) {
        return new PictureSelector(activity);
    }

    Activity getActivity() {
        return mActivity;
    }

    /** 打开相册选择 chooseMode（PictureMimeType.ofImage() 等）类型的媒体 */
    public PictureSelectionModel openGallery(int chooseMode) {
        return new PictureSelectionModel(this, chooseMode, false);
    }

    /** 打开相机拍摄 */
    public PictureSelectionModel openCamera(int chooseMode) {
        return new PictureSelectionModel(this, chooseMode, true);
    }

    /** 用 themeStyleId 主题（预览等外部调用时用） */
    public PictureSelectionModel themeStyle(int themeStyleId) {
        return new PictureSelectionModel(this, 0, false);
    }

    /** 播放音频 path */
    public void externalPictureAudio(String path) {
        ExternalPreview.playAudio(mActivity, path);
    }

    /** 选择结果：forResult(requestCode) 后 onActivityResult 的 data 里的媒体列表 */
    @SuppressWarnings("unchecked")
    public static List<LocalMedia> obtainMultipleResult(Intent data) {
        if (data != null) {
            Serializable result = data.getSerializableExtra(PictureConfig.EXTRA_RESULT_SELECTION);
            if (result instanceof List) {
                return (List<LocalMedia>) result;
            }
        }
        return new ArrayList<>();
    }
}
