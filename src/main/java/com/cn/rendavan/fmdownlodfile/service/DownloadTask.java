/*
 * Each call to download() starts a new round. The ranges are computed only on the first call, the
 * generation counter is bumped, and a thread is started for every range whose start + finished has
 * not passed end. Before recording a buffer, each thread compares its captured generation under
 * the task's lock, so threads from an earlier round stop without counting their data. The same
 * lock guards the byte total, the broadcast throttle timestamp and the all-done check, and the
 * thread that finishes last sends the finished broadcast.
 */
package com.cn.rendavan.fmdownlodfile.service;

import android.content.Context;
import android.content.Intent;

import com.cn.rendavan.fmdownlodfile.entitis.FileInfo;
import com.cn.rendavan.fmdownlodfile.entitis.ThreadInfo;
import com.cn.rendavan.util.LogUtil;

import java.io.File;
import java.io.InputStream;
import java.io.RandomAccessFile;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

/**
 * 分段多线程下载一个文件：把 FileInfo 的长度分成 threadCount 段，每段一个线程用 Range 请求下载，
 * 写进 DownloadService.DownloadPath 下 InitThread 预先分配好长度的文件。
 * 下载中每 500 ms 发一次 ACTION_UPDATE 广播（finished 为百分比，id 为文件 id），
 * 全部线程完成后发 ACTION_FINISHED 广播（带 fileInfo）。mIsPause 置为 true 后各线程停下，
 * 已下载的字节数留在各自的 ThreadInfo 里，再次 download() 从那里接着下。
 */
public class DownloadTask {

    private static final String TAG = "DownloadTask";

    private final Context mContext;
    private final FileInfo mFileInfo;
    private final int mThreadCount;
    private final List<ThreadInfo> mThreadInfos = new ArrayList<>();
    private final List<DownloadThread> mThreads = new ArrayList<>();
    /** 所有线程已下载的总字节数 */
    private long mFinished;
    /**
     * Time in ms of the last ACTION_UPDATE broadcast. Because it starts at 0, the first recorded
     * buffer triggers a broadcast.
     */
    private long mLastUpdate;
    /** 每次 download() 加一，旧一轮的线程据此停下 */
    private int mGeneration;

    /**
     * Read by each thread after every buffer. It is volatile so a write from another thread is
     * seen without taking the lock.
     */
    public volatile boolean mIsPause = false;

    public DownloadTask(Context context, FileInfo fileInfo, int threadCount) {
        this.mContext = context;
        this.mFileInfo = fileInfo;
        // Clamped to at least 1 so the block division in download() never divides by zero.
        this.mThreadCount = Math.max(1, threadCount);
    }

    /** 开始（或暂停后继续）下载 */
    public void download() {
        mIsPause = false;
        // Ranges are built only once. Later calls reuse them, so each range resumes from its saved
        // finished count.
        if (mThreadInfos.isEmpty()) {
            int length = mFileInfo.getLength();
            int block = length / mThreadCount;
            for (int i = 0; i < mThreadCount; i++) {
                int start = i * block;
                // Example: length 10 with 3 threads gives block 3 and ranges 0-2, 3-5 and 6-9, so
                // the last range takes the remainder. With length 2 and 3 threads, block is 0 and
                // the first two ranges become 0 to -1, which the skip check below treats as done.
                int end = i == mThreadCount - 1 ? length - 1 : (i + 1) * block - 1;
                mThreadInfos.add(new ThreadInfo(i, mFileInfo.getUrl(), start, end, 0));
            }
        }
        synchronized (this) {
            // Bumped under the same lock the threads hold when they compare generations, so every
            // older thread sees the change before it records its next buffer.
            mGeneration++;
        }
        // Only this round's threads are tracked, so checkAllFinished ignores threads of earlier
        // rounds.
        mThreads.clear();
        for (ThreadInfo info : mThreadInfos) {
            if (info.getStart() + info.getFinished() > info.getEnd()) {
                continue;
            }
            DownloadThread thread = new DownloadThread(info);
            mThreads.add(thread);
            thread.start();
        }
        // Every range was already complete, so no thread will report back and the finished
        // broadcast is sent at once.
        if (mThreads.isEmpty()) {
            sendFinished();
        }
    }

    /**
     * Runs inside a thread's locked block. Bytes that arrive within 500 ms of the last broadcast
     * are added to the total but reported only by a later call.
     */
    private synchronized void addFinished(int bytes) {
        mFinished += bytes;
        long now = System.currentTimeMillis();
        if (now - mLastUpdate > 500) {
            mLastUpdate = now;
            Intent intent = new Intent(DownloadService.ACTION_UPDATE);
            intent.putExtra("finished", percent());
            intent.putExtra("id", mFileInfo.getId());
            mContext.sendBroadcast(intent);
        }
    }

    private int percent() {
        int length = mFileInfo.getLength();
        // Multiplies before dividing, in long, so 2500 of 10000 bytes gives 25 rather than 0.
        return length <= 0 ? 0 : (int) (mFinished * 100 / length);
    }

    /** 某个线程下完后检查是否全部下完 */
    private synchronized void checkAllFinished() {
        // Returns at the first thread still running. Only the thread that sets its flag last sees
        // every flag set and sends the broadcast.
        for (DownloadThread thread : mThreads) {
            if (!thread.isFinished) {
                return;
            }
        }
        sendFinished();
    }

    private void sendFinished() {
        // Forces the shared FileInfo to 100 before it is placed in the intent.
        mFileInfo.setFinished(100);
        Intent intent = new Intent(DownloadService.ACTION_FINISHED);
        intent.putExtra("fileInfo", mFileInfo);
        mContext.sendBroadcast(intent);
    }

    class DownloadThread extends Thread {
        private final ThreadInfo mThreadInfo;
        volatile boolean isFinished = false;
        /**
         * Captured when the thread object is created, which download() does after bumping the
         * counter, so it holds that round's number.
         */
        private final int mGen = mGeneration;

        DownloadThread(ThreadInfo threadInfo) {
            this.mThreadInfo = threadInfo;
        }

        @Override
        public void run() {
            HttpURLConnection conn = null;
            RandomAccessFile raf = null;
            InputStream input = null;
            try {
                URL url = new URL(mThreadInfo.getUrl());
                conn = (HttpURLConnection) url.openConnection();
                conn.setConnectTimeout(5 * 1000);
                conn.setRequestMethod("GET");
                // Resumes at the first byte of this range not yet written.
                int start = mThreadInfo.getStart() + mThreadInfo.getFinished();
                conn.setRequestProperty("Range", "bytes=" + start + "-" + mThreadInfo.getEnd());
                File file = new File(DownloadService.DownloadPath, mFileInfo.getFileName());
                // Mode rwd writes content through to storage on each write. The seek places output
                // at this range's offset, so threads writing different ranges do not overlap.
                raf = new RandomAccessFile(file, "rwd");
                raf.seek(start);
                int code = conn.getResponseCode();
                // 206 为分段内容；服务器不支持 Range 时回 200 整个文件，只有从头下的那段能用
                if (code == HttpURLConnection.HTTP_PARTIAL
                        || (code == HttpURLConnection.HTTP_OK && start == 0 && mThreadCount == 1)) {
                    input = conn.getInputStream();
                    byte[] buffer = new byte[1024 * 4];
                    int len;
                    while ((len = input.read(buffer)) != -1) {
                        raf.write(buffer, 0, len);
                        // The generation check and both progress updates sit in one locked block,
                        // so a thread from an older round cannot add to the totals after a new
                        // round has begun.
                        synchronized (DownloadTask.this) {
                            if (mGen != mGeneration) {
                                return;
                            }
                            mThreadInfo.setFinished(mThreadInfo.getFinished() + len);
                            addFinished(len);
                        }
                        // Pause is checked after the buffer is counted, so the saved finished
                        // value matches what was written to the file.
                        if (mIsPause) {
                            return;
                        }
                    }
                    // Only a thread of the current round may mark itself done and run the all-done
                    // check.
                    synchronized (DownloadTask.this) {
                        if (mGen == mGeneration) {
                            isFinished = true;
                            checkAllFinished();
                        }
                    }
                } else {
                    // Any other status, such as 200 for a range not starting at 0, ends the thread
                    // without marking it done. The finished broadcast is then not sent for this
                    // round.
                    LogUtil.e(TAG, "download " + mThreadInfo.getUrl() + " got HTTP " + code);
                }
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                // Cleanup runs on every exit path, including the early returns for pause and for
                // an older generation.
                if (conn != null) {
                    conn.disconnect();
                }
                try {
                    if (input != null) {
                        input.close();
                    }
                    if (raf != null) {
                        raf.close();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }
}
