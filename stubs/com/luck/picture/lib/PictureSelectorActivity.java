// Stand-in for PictureSelector 2.x (com.luck.picture.lib): the picker screen. There is no gallery or camera
// here, so it ends at once as when the user cancels: RESULT_CANCELED, no data.
package com.luck.picture.lib;

import android.app.Activity;
import android.os.Bundle;

public class PictureSelectorActivity extends Activity {

    static final String EXTRA_CHOOSE_MODE = "picture_choose_mode";
    static final String EXTRA_CAMERA = "picture_camera";
    static final String EXTRA_MAX_SELECT = "picture_max_select";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setResult(RESULT_CANCELED);
        finish();
    }
}
