// Stand-in for PictureSelector 2.x (com.luck.picture.lib): OnItemClickListener, a click on one picked item
// (the app's picture grid adapters use it).
package com.luck.picture.lib.listener;

import android.view.View;

public interface OnItemClickListener {
    void onItemClick(View v, int position);
}
