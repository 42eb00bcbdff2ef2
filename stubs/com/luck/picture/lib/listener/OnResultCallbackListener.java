// Stand-in for PictureSelector 2.x (com.luck.picture.lib): OnResultCallbackListener, told the picked media
// or that the picker was cancelled.
package com.luck.picture.lib.listener;

import java.util.List;

public interface OnResultCallbackListener<T> {
    void onResult(List<T> result);

    void onCancel();
}
