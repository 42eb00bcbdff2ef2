/*
 * A stand-in for the Polyv VOD SDK (com.easefun.polyvsdk): why a download failed, passed to
 * IPolyvDownloaderProgressListener.onDownloadFail.
 */
package com.easefun.polyvsdk;

public class PolyvDownloaderErrorReason {

    public enum ErrorType {
        /** The vid is empty. */
        VID_IS_NULL,
        /** The video does not offer the requested definition. */
        BITRATE_ERROR,
        /** There is no directory to download into. */
        DOWNLOAD_DIR_IS_NULL,
        /** Writing the file failed. */
        WRITE_FILE_ERROR
    }

    private final ErrorType type;
    private final Throwable cause;

    public PolyvDownloaderErrorReason(ErrorType type, Throwable cause) {
        this.type = type;
        this.cause = cause;
    }

    public ErrorType getType() {
        return type;
    }

    public Throwable getCause() {
        return cause;
    }
}
