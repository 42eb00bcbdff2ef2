// Stand-in for IDCardCamera (com.wildma.idcardcamera): the camera screen. There is no camera here, so it ends
// at once as when the user backs out: RESULT_CANCELED, no image.
package com.wildma.idcardcamera.camera;

import android.app.Activity;
import android.os.Bundle;

public class CameraActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setResult(RESULT_CANCELED);
        finish();
    }
}
