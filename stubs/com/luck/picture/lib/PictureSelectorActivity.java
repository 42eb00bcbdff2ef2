// Stand-in for PictureSelector 2.x (com.luck.picture.lib): the picker screen opened by forResult(requestCode).
// It ends at once with the user's choice, the device's pictures (see PictureSelectionModel.pick), as
// RESULT_OK and the list under PictureConfig.EXTRA_RESULT_SELECTION; with no picture on the device it
// ends as when the user cancels, RESULT_CANCELED and no data.
package com.luck.picture.lib;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.ArrayList;

public class PictureSelectorActivity extends Activity {

    static final String EXTRA_CHOOSE_MODE = "picture_choose_mode";
    static final String EXTRA_CAMERA = "picture_camera";
    static final String EXTRA_MAX_SELECT = "picture_max_select";
    static final String EXTRA_COMPRESS = "picture_compress";
    static final String EXTRA_KEEP_UNDER_KB = "picture_keep_under_kb";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent asked = getIntent();
        ArrayList<LocalMedia> picked = PictureSelectionModel.pick(this,
                asked.getIntExtra(EXTRA_CHOOSE_MODE, 0),
                asked.getBooleanExtra(EXTRA_CAMERA, false) ? 1 : asked.getIntExtra(EXTRA_MAX_SELECT, 1),
                asked.getBooleanExtra(EXTRA_COMPRESS, false),
                asked.getIntExtra(EXTRA_KEEP_UNDER_KB, 0));
        if (picked.isEmpty()) {
            setResult(RESULT_CANCELED);
        } else {
            setResult(RESULT_OK, new Intent().putExtra(PictureConfig.EXTRA_RESULT_SELECTION, picked));
        }
        finish();
    }
}
