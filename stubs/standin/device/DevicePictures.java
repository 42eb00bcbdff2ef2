// Stand-in helper for the picker and camera stand-ins (com.luck.picture.lib, cn.finalteam.galleryfinal,
// com.wildma.idcardcamera): the pictures the device holds, that is the image files in its shared Pictures
// folder, newest first. A picker hands these back as the user's choice; a camera hands back the newest as
// the photo taken. A test puts a picture there first.
package standin.device;

import android.os.Environment;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;

public final class DevicePictures {

    private DevicePictures() {
    }

    /** Up to max pictures, newest first; none when the folder holds none. */
    public static List<File> newest(int max) {
        File[] files = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).listFiles();
        List<File> pictures = new ArrayList<>();
        for (File file : files == null ? new File[0] : files) {
            if (file.isFile() && mimeType(file.getPath()) != null) {
                pictures.add(file);
            }
        }
        Collections.sort(pictures, new Comparator<File>() {
            @Override
            public int compare(File a, File b) {
                return Long.compare(b.lastModified(), a.lastModified());
            }
        });
        return pictures.subList(0, Math.min(Math.max(max, 0), pictures.size()));
    }

    /** image/jpeg, image/png, ... by the file's ending; null for a file that is no picture. */
    public static String mimeType(String path) {
        String name = path.toLowerCase(Locale.ROOT);
        String ending = name.substring(name.lastIndexOf('.') + 1);
        if (ending.equals("jpg")) {
            ending = "jpeg";
        }
        return Arrays.asList("jpeg", "png", "webp", "gif", "bmp").contains(ending) ? "image/" + ending : null;
    }
}
