/*
 * A stand-in for the Polyv VOD SDK (com.easefun.polyvsdk): the result of looking for a downloaded
 * copy of a video.
 */
package com.easefun.polyvsdk.video;

import java.io.File;

public class PolyvValidateLocalVideoVO {
    private final File file;

    public PolyvValidateLocalVideoVO(File file) {
        this.file = file;
    }

    public boolean hasLocalVideo() {
        return file != null;
    }

    /** The local file, or null. */
    public File getFile() {
        return file;
    }
}
