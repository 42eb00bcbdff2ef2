// Stand-in for PictureSelector 2.x (com.luck.picture.lib): PictureSelectionModel, the picker's settings
// chain. The user's choice is what the device holds (standin.device.DevicePictures): the gallery hands back
// its newest pictures, up to maxSelectNum, the camera the newest one as the photo taken; compressed copies
// when the app asks for compression. forResult(listener) calls onResult with them, forResult(requestCode)
// starts PictureSelectorActivity, which answers the caller's onActivityResult; with no picture on the device
// both answer as a cancel. openExternalPreview / externalPictureVideo show the media the app passes. The
// settings of the gallery screens (style, columns, crop, ...) are accepted for the chain; with no gallery
// shown they have nothing to act on.
package com.luck.picture.lib;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;

import com.luck.picture.lib.engine.ImageEngine;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.listener.OnResultCallbackListener;
import com.luck.picture.lib.style.PictureParameterStyle;
import com.luck.picture.lib.style.PictureWindowAnimationStyle;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

import standin.device.DevicePictures;

public class PictureSelectionModel {

    private final PictureSelector selector;
    private final int chooseMode;
    private final boolean camera;

    private ImageEngine imageEngine;
    private int maxSelectNum = 9;
    private boolean compress;
    private int keepUnderKb;

    PictureSelectionModel(PictureSelector selector, int chooseMode, boolean camera) {
        this.selector = selector;
        this.chooseMode = chooseMode;
        this.camera = camera;
    }

    public PictureSelectionModel setPictureStyle(PictureParameterStyle style) {
        return this;
    }

    public PictureSelectionModel setPictureWindowAnimationStyle(PictureWindowAnimationStyle style) {
        return this;
    }

    public PictureSelectionModel imageEngine(ImageEngine engine) {
        this.imageEngine = engine;
        return this;
    }

    public PictureSelectionModel setRequestedOrientation(int requestedOrientation) {
        return this;
    }

    public PictureSelectionModel selectionMode(int selectionMode) {
        return this;
    }

    public PictureSelectionModel maxSelectNum(int maxSelectNum) {
        this.maxSelectNum = maxSelectNum;
        return this;
    }

    public PictureSelectionModel minSelectNum(int minSelectNum) {
        return this;
    }

    public PictureSelectionModel maxVideoSelectNum(int maxVideoSelectNum) {
        return this;
    }

    public PictureSelectionModel imageSpanCount(int imageSpanCount) {
        return this;
    }

    public PictureSelectionModel setLanguage(int language) {
        return this;
    }

    public PictureSelectionModel setRecyclerAnimationMode(int mode) {
        return this;
    }

    public PictureSelectionModel withAspectRatio(int x, int y) {
        return this;
    }

    public PictureSelectionModel cutOutQuality(int quality) {
        return this;
    }

    public PictureSelectionModel minimumCompressSize(int kb) {
        keepUnderKb = kb;
        return this;
    }

    public PictureSelectionModel glideOverride(int width, int height) {
        return this;
    }

    public PictureSelectionModel isWeChatStyle(boolean value) {
        return this;
    }

    public PictureSelectionModel isUseCustomCamera(boolean value) {
        return this;
    }

    public PictureSelectionModel isPageStrategy(boolean value) {
        return this;
    }

    public PictureSelectionModel isWithVideoImage(boolean value) {
        return this;
    }

    public PictureSelectionModel isMaxSelectEnabledMask(boolean value) {
        return this;
    }

    public PictureSelectionModel isReturnEmpty(boolean value) {
        return this;
    }

    public PictureSelectionModel closeAndroidQChangeWH(boolean value) {
        return this;
    }

    public PictureSelectionModel closeAndroidQChangeVideoWH(boolean value) {
        return this;
    }

    public PictureSelectionModel isOriginalImageControl(boolean value) {
        return this;
    }

    public PictureSelectionModel isSingleDirectReturn(boolean value) {
        return this;
    }

    public PictureSelectionModel isPreviewImage(boolean value) {
        return this;
    }

    public PictureSelectionModel previewImage(boolean value) {
        return isPreviewImage(value);
    }

    public PictureSelectionModel isPreviewVideo(boolean value) {
        return this;
    }

    public PictureSelectionModel isEnablePreviewAudio(boolean value) {
        return this;
    }

    public PictureSelectionModel isCamera(boolean value) {
        return this;
    }

    public PictureSelectionModel isZoomAnim(boolean value) {
        return this;
    }

    public PictureSelectionModel isEnableCrop(boolean value) {
        return this;
    }

    public PictureSelectionModel enableCrop(boolean value) {
        return isEnableCrop(value);
    }

    public PictureSelectionModel isCompress(boolean value) {
        compress = value;
        return this;
    }

    public PictureSelectionModel compress(boolean value) {
        return isCompress(value);
    }

    public PictureSelectionModel synOrAsy(boolean value) {
        return this;
    }

    public PictureSelectionModel hideBottomControls(boolean value) {
        return this;
    }

    public PictureSelectionModel isGif(boolean value) {
        return this;
    }

    public PictureSelectionModel freeStyleCropEnabled(boolean value) {
        return this;
    }

    public PictureSelectionModel circleDimmedLayer(boolean value) {
        return this;
    }

    public PictureSelectionModel showCropFrame(boolean value) {
        return this;
    }

    public PictureSelectionModel showCropGrid(boolean value) {
        return this;
    }

    public PictureSelectionModel isOpenClickSound(boolean value) {
        return this;
    }

    public PictureSelectionModel isNotPreviewDownload(boolean value) {
        return this;
    }

    public PictureSelectionModel rotateEnabled(boolean value) {
        return this;
    }

    public PictureSelectionModel selectionData(List<LocalMedia> selection) {
        return this;
    }

    /** 打开选择界面，结果回到调用方的 onActivityResult(requestCode, ...)（PictureSelectorActivity 给出） */
    public void forResult(int requestCode) {
        Activity activity = selector.getActivity();
        Intent intent = new Intent(activity, PictureSelectorActivity.class);
        intent.putExtra(PictureSelectorActivity.EXTRA_CHOOSE_MODE, chooseMode);
        intent.putExtra(PictureSelectorActivity.EXTRA_CAMERA, camera);
        intent.putExtra(PictureSelectorActivity.EXTRA_MAX_SELECT, maxSelectNum);
        intent.putExtra(PictureSelectorActivity.EXTRA_COMPRESS, compress);
        intent.putExtra(PictureSelectorActivity.EXTRA_KEEP_UNDER_KB, keepUnderKb);
        activity.startActivityForResult(intent, requestCode);
    }

    /** 打开选择界面，选中的媒体交给 listener.onResult；设备上没有图片时 onCancel */
    public void forResult(final OnResultCallbackListener<LocalMedia> listener) {
        final Activity activity = selector.getActivity();
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                List<LocalMedia> picked = pick(activity, chooseMode, camera ? 1 : maxSelectNum, compress, keepUnderKb);
                if (picked.isEmpty()) {
                    listener.onCancel();
                } else {
                    listener.onResult(picked);
                }
            }
        });
    }

    /** The user's choice: the device's newest pictures, up to max, compressed when asked. */
    static ArrayList<LocalMedia> pick(Context context, int chooseMode, int max, boolean compress, int keepUnderKb) {
        ArrayList<LocalMedia> picked = new ArrayList<>();
        for (File picture : DevicePictures.newest(max)) {
            LocalMedia media = new LocalMedia(picture.getPath(), 0, chooseMode, DevicePictures.mimeType(picture.getPath()));
            if (compress) {
                media.setCompressPath(compressed(context, picture, keepUnderKb));
            }
            picked.add(media);
        }
        return picked;
    }

    /** A JPEG copy in the cache; a picture of at most keepUnderKb KB (or one that does not decode) as it is. */
    private static String compressed(Context context, File picture, int keepUnderKb) {
        // Compression is one JPEG re-encode at quality 80 of the full-size decoded bitmap, whereas
        // PictureSelector 2.x compresses through Luban, which also downsamples; as with
        // minimumCompressSize in the library, a file at or under keepUnderKb KB is kept as it is.
        Bitmap bitmap = picture.length() <= keepUnderKb * 1024L ? null : BitmapFactory.decodeFile(picture.getPath());
        if (bitmap == null) {
            return picture.getPath();
        }
        File copy = new File(context.getCacheDir(), "picked-" + System.nanoTime() + ".jpg");
        try (OutputStream out = new FileOutputStream(copy)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 80, out);
            return copy.getPath();
        } catch (IOException e) {
            return picture.getPath();
        }
    }

    /** 预览 app 给出的媒体，从 position 开始 */
    public void openExternalPreview(int position, List<LocalMedia> medias) {
        List<String> paths = new ArrayList<>();
        for (LocalMedia media : medias) {
            String path = media.isCompressed() ? media.getCompressPath()
                    : media.isCut() ? media.getCutPath() : media.getPath();
            paths.add(path);
        }
        ExternalPreview.showImages(selector.getActivity(), imageEngine, paths, position);
    }

    /** 播放视频 path */
    public void externalPictureVideo(String path) {
        ExternalPreview.playVideo(selector.getActivity(), path);
    }
}
