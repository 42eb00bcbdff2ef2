// Stand-in for IDCardCamera (com.wildma.idcardcamera): the camera screen. It ends at once with the photo
// taken, the newest picture the device holds (standin.device.DevicePictures), under the result code the
// app's caller checks; with no picture on the device it ends as when the user backs out: RESULT_CANCELED,
// no image.
package com.wildma.idcardcamera.camera;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import java.io.File;
import java.util.List;

import standin.device.DevicePictures;

public class CameraActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        List<File> photo = DevicePictures.newest(1);
        if (photo.isEmpty()) {
            setResult(RESULT_CANCELED);
        } else {
            setResult(IDCardCamera.PHOTO_TAKEN, new Intent().putExtra(IDCardCamera.IMAGE_PATH, photo.get(0).getPath()));
        }
        finish();
    }
}
