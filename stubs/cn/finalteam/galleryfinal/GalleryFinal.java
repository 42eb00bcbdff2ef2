// Stand-in for GalleryFinal (cn.finalteam.galleryfinal): GalleryFinal.openGalleryMuti. There is no photo
// gallery here, so every call answers onHanlderFailure (on the main thread) with the reason; nothing is
// ever reported as picked.
package cn.finalteam.galleryfinal;

import android.os.Handler;
import android.os.Looper;

import cn.finalteam.galleryfinal.model.PhotoInfo;

import java.util.List;

public class GalleryFinal {

    private static CoreConfig sCoreConfig;

    private GalleryFinal() {
    }

    public static void init(CoreConfig coreConfig) {
        sCoreConfig = coreConfig;
    }

    /** 多选照片；结果（这里总是失败）交给 callback */
    public static void openGalleryMuti(final int requestCode, FunctionConfig config,
                                       final OnHanlderResultCallback callback) {
        final String reason;
        if (sCoreConfig == null) {
            reason = "GalleryFinal.init was not called";
        } else if (config == null || config.getMaxSize() <= 0) {
            reason = "nothing more can be picked";
        } else {
            reason = "no photo gallery on this device";
        }
        if (callback == null) {
            return;
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                callback.onHanlderFailure(requestCode, reason);
            }
        });
    }

    public interface OnHanlderResultCallback {
        void onHanlderSuccess(int reqeustCode, List<PhotoInfo> resultList);

        void onHanlderFailure(int requestCode, String errorMsg);
    }
}
