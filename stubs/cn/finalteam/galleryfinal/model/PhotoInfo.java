// Stand-in for GalleryFinal (cn.finalteam.galleryfinal): PhotoInfo, one picked photo (its file path).
package cn.finalteam.galleryfinal.model;

import java.io.Serializable;

public class PhotoInfo implements Serializable {

    private String photoPath;

    public PhotoInfo() {
    }

    public String getPhotoPath() {
        return photoPath;
    }

    public void setPhotoPath(String photoPath) {
        this.photoPath = photoPath;
    }
}
