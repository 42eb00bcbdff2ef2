/*
 * A stand-in for the Polyv VOD SDK (com.easefun.polyvsdk): the downloader of one video (vid) in one
 * definition. The real one fetches the video from Polyv's server; that is not reachable here, so
 * this one writes the local file that the server would have sent, with the size Video gives for
 * that definition, in steps on the main looper, and reports progress and success (or the failure
 * its input leads to) to the listener the app set. The file is what PolyvVideoUtil and
 * PolyvVideoView then find as the local copy.
 */
package com.easefun.polyvsdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.easefun.polyvsdk.danmaku.StringUtils;
import com.easefun.polyvsdk.download.listener.IPolyvDownloaderProgressListener;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class PolyvDownloader {
    /** Bytes written per step, and the pause between steps. */
    static final int CHUNK_BYTES = 64 * 1024;
    static final long STEP_MS = 100;

    private final String vid;
    private final int bitrate;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private IPolyvDownloaderProgressListener listener;
    private FileOutputStream out;
    private File partFile;
    private long written;
    private long total;
    private boolean downloading;

    PolyvDownloader(String vid, int bitrate) {
        this.vid = vid;
        this.bitrate = bitrate;
    }

    public String getVid() {
        return vid;
    }

    public int getBitrate() {
        return bitrate;
    }

    public void setPolyvDownloadProressListener(IPolyvDownloaderProgressListener listener) {
        this.listener = listener;
    }

    public boolean isDownloading() {
        return downloading;
    }

    /** Starts (or resumes) the download; progress is reported on the main thread. */
    public void start(Context context) {
        PolyvLocalVideoFiles.init(context);
        if (downloading) {
            return;
        }
        if (StringUtils.isEmpty(vid)) {
            fail(PolyvDownloaderErrorReason.ErrorType.VID_IS_NULL, null);
            return;
        }
        Video video = Video.of(vid);
        total = video.getFileSizeMatchVideoType(bitrate);
        if (total <= 0) {
            fail(PolyvDownloaderErrorReason.ErrorType.BITRATE_ERROR, null);
            return;
        }
        File target = PolyvLocalVideoFiles.videoFile(vid, bitrate);
        if (target == null) {
            fail(PolyvDownloaderErrorReason.ErrorType.DOWNLOAD_DIR_IS_NULL, null);
            return;
        }
        if (target.isFile() && target.length() == total) {
            written = total;
            handler.post(new Runnable() {
                @Override
                public void run() {
                    if (listener != null) {
                        listener.onDownload(total, total);
                        listener.onDownloadSuccess();
                    }
                }
            });
            return;
        }
        partFile = new File(target.getPath() + ".part");
        written = partFile.isFile() ? Math.min(partFile.length(), total) : 0;
        try {
            out = new FileOutputStream(partFile, true);
        } catch (IOException e) {
            fail(PolyvDownloaderErrorReason.ErrorType.WRITE_FILE_ERROR, e);
            return;
        }
        downloading = true;
        handler.post(step);
    }

    /** Stops the download; what was written stays and a later start() resumes from it. */
    public void stop() {
        if (!downloading) {
            return;
        }
        downloading = false;
        handler.removeCallbacks(step);
        closeQuietly();
    }

    /** Stops the download and deletes the video's file and any partial file. */
    public boolean deleteVideo() {
        stop();
        boolean deleted = false;
        File target = PolyvLocalVideoFiles.videoFile(vid, bitrate);
        if (target != null) {
            deleted = target.delete();
            File part = new File(target.getPath() + ".part");
            deleted = part.delete() || deleted;
        }
        written = 0;
        return deleted;
    }

    private final Runnable step = new Runnable() {
        @Override
        public void run() {
            if (!downloading) {
                return;
            }
            int n = (int) Math.min(CHUNK_BYTES, total - written);
            try {
                out.write(new byte[n]);
                written += n;
            } catch (IOException e) {
                downloading = false;
                closeQuietly();
                fail(PolyvDownloaderErrorReason.ErrorType.WRITE_FILE_ERROR, e);
                return;
            }
            if (listener != null) {
                listener.onDownload(written, total);
            }
            if (written < total) {
                handler.postDelayed(this, STEP_MS);
                return;
            }
            downloading = false;
            closeQuietly();
            File target = PolyvLocalVideoFiles.videoFile(vid, bitrate);
            if (target == null || !partFile.renameTo(target)) {
                fail(PolyvDownloaderErrorReason.ErrorType.WRITE_FILE_ERROR, null);
                return;
            }
            if (listener != null) {
                listener.onDownloadSuccess();
            }
        }
    };

    private void fail(final PolyvDownloaderErrorReason.ErrorType type, final Throwable cause) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onDownloadFail(new PolyvDownloaderErrorReason(type, cause));
                }
            }
        });
    }

    private void closeQuietly() {
        if (out != null) {
            try {
                out.close();
            } catch (IOException ignored) {
                // nothing more to write
            }
            out = null;
        }
    }
}
