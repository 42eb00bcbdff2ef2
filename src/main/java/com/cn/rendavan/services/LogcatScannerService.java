/*
 * Background service that copies this process's logcat output, one line at a time, into a file it
 * overwrites each time capture starts. onStartCommand starts a single reader thread; scan runs the
 * logcat command and writes each line with an immediate flush; onDestroy interrupts the thread and
 * kills the logcat process, which ends the blocking read.
 */
package com.cn.rendavan.services;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import android.os.Process;

import com.cn.rendavan.util.LogUtil;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileWriter;
import java.io.InputStreamReader;

/**
 * 运行期间把本进程的 logcat 日志写到应用外部文件目录的 log/logcat.txt，便于排查问题
 */
public class LogcatScannerService extends Service {

    private Thread scanThread;
    /**
     * Volatile because the reader thread sets it and onDestroy reads it on the main thread.
     */
    private volatile java.lang.Process logcat;

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // Repeated start commands keep the running thread instead of starting a second reader.
        if (scanThread == null) {
            File baseDir = getExternalFilesDir(null);
            if (baseDir == null) {
                // Falls back to internal storage when external storage is unavailable.
                baseDir = getFilesDir();
            }
            final File dir = new File(baseDir, "log");
            scanThread = new Thread(new Runnable() {
                @Override
                public void run() {
                    scan(dir);
                }
            }, "LogcatScanner");
            scanThread.start();
        }
        // START_STICKY asks the system to recreate the service if it is killed, which then starts
        // a new capture.
        return START_STICKY;
    }

    private void scan(File dir) {
        FileWriter writer = null;
        BufferedReader reader = null;
        try {
            if (!dir.exists() && !dir.mkdirs()) {
                return;
            }
            // Append is false, so the file is truncated and each capture replaces the previous
            // one.
            writer = new FileWriter(new File(dir, "logcat.txt"), false);
            // --pid limits output to this process, and -v time puts the date and time on each
            // line.
            logcat = Runtime.getRuntime().exec(new String[]{"logcat", "-v", "time", "--pid=" + Process.myPid()});
            reader = new BufferedReader(new InputStreamReader(logcat.getInputStream()));
            String line;
            // readLine blocks, so the interrupt check alone cannot stop the loop; killing the
            // logcat process in onDestroy ends the stream.
            while (!Thread.currentThread().isInterrupted() && (line = reader.readLine()) != null) {
                writer.write(line);
                writer.write('\n');
                // Flushing each line keeps the file up to date if the process dies.
                writer.flush();
            }
        } catch (Exception e) {
            LogUtil.e("LogcatScannerService", "无法读取 logcat：" + e);
        } finally {
            try {
                // Kills logcat on every exit path, whether the loop ended, failed or was
                // interrupted.
                if (logcat != null) {
                    logcat.destroy();
                }
                if (reader != null) {
                    reader.close();
                }
                if (writer != null) {
                    writer.close();
                }
            } catch (Exception ignored) {
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (scanThread != null) {
            scanThread.interrupt();
            // Cleared so a later start command, which reaches the same instance only before it is
            // destroyed, would create a new thread.
            scanThread = null;
        }
        if (logcat != null) {
            logcat.destroy();
        }
    }
}
