// Stand-in for PictureSelector 2.x (com.luck.picture.lib): LocalMedia, one picked image, video or audio file
// with its paths (original, compressed, cropped, Android Q copy), MIME type and duration.
package com.luck.picture.lib.entity;

import java.io.Serializable;

public class LocalMedia implements Serializable {

    private String path;
    private String compressPath;
    private String cutPath;
    private String androidQToPath;
    private String originalPath;
    private String mimeType;
    private long duration;
    private int chooseModel;
    private boolean compressed;
    private boolean cut;
    private boolean original;

    public LocalMedia(String path, long duration, int chooseModel, String mimeType) {
        this.path = path;
        this.duration = duration;
        this.chooseModel = chooseModel;
        this.mimeType = mimeType;
    }

    public String getPath() {
        return path;
    }

    public String getCompressPath() {
        return compressPath;
    }

    /** The compressed copy the picker made (isCompressed is true from then on). */
    public void setCompressPath(String compressPath) {
        this.compressPath = compressPath;
        this.compressed = true;
    }

    public String getCutPath() {
        return cutPath;
    }

    public String getAndroidQToPath() {
        return androidQToPath;
    }

    public String getOriginalPath() {
        return originalPath;
    }

    public String getMimeType() {
        return mimeType;
    }

    public long getDuration() {
        return duration;
    }

    public int getChooseModel() {
        return chooseModel;
    }

    public boolean isCompressed() {
        return compressed;
    }

    public boolean isCut() {
        return cut;
    }

    public boolean isOriginal() {
        return original;
    }
}
