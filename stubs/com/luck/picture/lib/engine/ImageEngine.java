// Stand-in for PictureSelector 2.x (com.luck.picture.lib): ImageEngine, the image loader the app hands to
// the selector (its GlideEngine); the preview loads each picture through it.
package com.luck.picture.lib.engine;

import android.content.Context;
import android.widget.ImageView;

public interface ImageEngine {
    /** 把 url（本地路径或网络地址）的图片显示到 imageView */
    void loadImage(Context context, String url, ImageView imageView);
}
