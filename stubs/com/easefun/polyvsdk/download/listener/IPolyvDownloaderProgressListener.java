/*
 * A stand-in for the Polyv VOD SDK (com.easefun.polyvsdk): the progress callback of
 * PolyvDownloader, called on the main thread.
 */
package com.easefun.polyvsdk.download.listener;

import com.easefun.polyvsdk.PolyvDownloaderErrorReason;

public interface IPolyvDownloaderProgressListener {
    /** current and total are in bytes. */
    void onDownload(long current, long total);

    void onDownloadSuccess();

    void onDownloadFail(PolyvDownloaderErrorReason reason);
}
