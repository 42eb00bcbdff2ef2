// Stand-in for GalleryFinal (cn.finalteam.galleryfinal): GalleryFinal.openGalleryMuti. The user's choice is
// what the device holds (standin.device.DevicePictures): its newest pictures, up to the config's
// setMutiSelectMaxSize, go to onHanlderSuccess on the main thread. It answers onHanlderFailure when
// GalleryFinal.init was not called, when nothing more may be picked, or when the device holds no picture
// (as when the user backs out of the gallery).
package cn.finalteam.galleryfinal;

import android.os.Handler;
import android.os.Looper;

import cn.finalteam.galleryfinal.model.PhotoInfo;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import standin.device.DevicePictures;

public class GalleryFinal {

    private static CoreConfig sCoreConfig;

    private GalleryFinal() {
    }

    public static void init(CoreConfig coreConfig) {
        sCoreConfig = coreConfig;
    }

    /** 多选照片；选中的照片（设备上最新的几张）交给 callback */
    public static void openGalleryMuti(final int requestCode, final FunctionConfig config,
                                       final OnHanlderResultCallback callback) {
        if (callback == null) {
            return;
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (sCoreConfig == null) {
                    callback.onHanlderFailure(requestCode, "GalleryFinal.init was not called");
                    return;
                }
                if (config == null || config.getMaxSize() <= 0) {
                    callback.onHanlderFailure(requestCode, "nothing more can be picked");
                    return;
                }
                List<PhotoInfo> picked = new ArrayList<>();
                for (File picture : DevicePictures.newest(config.getMaxSize())) {
                    PhotoInfo photo = new PhotoInfo();
                    photo.setPhotoPath(picture.getPath());
                    picked.add(photo);
                }
                if (picked.isEmpty()) {
                    callback.onHanlderFailure(requestCode, "no picture picked");
                } else {
                    callback.onHanlderSuccess(requestCode, picked);
                }
            }
        });
    }

    public interface OnHanlderResultCallback {
        void onHanlderSuccess(int reqeustCode, List<PhotoInfo> resultList);

        void onHanlderFailure(int requestCode, String errorMsg);
    }
}
