/*
 * Records microphone audio as 16 kHz mono 16-bit PCM through one shared instance. Each chunk goes
 * to a listener while a background thread writes it to a .pcm file, which is then wrapped in a WAV
 * header. The call order is createDefaultAudio, startRecord, then stopRecord or canel. The status
 * and audioRecord fields are shared with the recording thread, which stops reading once status
 * leaves STATUS_START or audioRecord no longer matches the record it captured. That thread owns
 * the started AudioRecord and releases it; on a normal stop it converts to WAV, deletes the PCM
 * and posts recordFilePath to the main thread, while for a cancelled record it only deletes the
 * PCM.
 */
package com.cn.rendavan.activitys.orallanguage.audiorecorder;

import android.media.AudioFormat;
import android.media.AudioRecord;
import android.media.MediaRecorder;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * AI 口语的录音（单例）：用 AudioRecord 录 16kHz、单声道、16 位的 PCM，边录边把数据交给
 * RecordStreamListener.recordOfByte 并写进 pcm 文件；stopRecord 后转成 wav，在主线程回调
 * recordFilePath(wav 所在目录, wav 文件名)。canel 放弃这次录音，不生成 wav。
 */
public class AudioRecorder {
    private static final String TAG = "AudioRecorder";
    private static final int AUDIO_INPUT = MediaRecorder.AudioSource.MIC;
    private static final int AUDIO_SAMPLE_RATE = 16000;
    private static final int AUDIO_CHANNEL = AudioFormat.CHANNEL_IN_MONO;
    private static final int AUDIO_ENCODING = AudioFormat.ENCODING_PCM_16BIT;

    /**
     * 录音状态
     */
    public enum Status {
        //未开始
        STATUS_NO_READY,
        //预备
        STATUS_READY,
        //录音
        STATUS_START
    }

    /**
     * Lazily created singleton; getInstance is synchronized, so concurrent first calls still share
     * one instance.
     */
    private static AudioRecorder audioRecorder;

    /**
     * Volatile because the recording thread polls it: stopRecord sets it to null, which ends that
     * thread's read loop.
     */
    private volatile AudioRecord audioRecord;
    private int bufferSizeInBytes;
    private volatile Status status = Status.STATUS_NO_READY;
    private String fileName;
    private volatile boolean cancelled;
    /**
     * Identity of the record that canel or release abandoned; the recording thread compares its
     * own record against it to decide between deleting the PCM and converting it to WAV.
     */
    private volatile AudioRecord cancelledRecord;
    private Thread recordThread;

    private AudioRecorder() {
    }

    public static synchronized AudioRecorder getInstance() {
        if (audioRecorder == null) {
            audioRecorder = new AudioRecorder();
        }
        return audioRecorder;
    }

    public Status getStatus() {
        return status;
    }

    /**
     * 按默认参数准备录音，fileName 为这次录音的文件名（不带扩展名）
     */
    public void createDefaultAudio(String fileName) {
        bufferSizeInBytes = AudioRecord.getMinBufferSize(AUDIO_SAMPLE_RATE, AUDIO_CHANNEL, AUDIO_ENCODING);
        // When getMinBufferSize reports an error (zero or negative), fall back to 16000 * 2 / 10 =
        // 3200 bytes, which is 100 ms of 16-bit mono samples at 16 kHz.
        if (bufferSizeInBytes <= 0) {
            bufferSizeInBytes = AUDIO_SAMPLE_RATE * 2 / 10;
        }
        // A prepared but never started record is released here; a started one belongs to its
        // recording thread, which releases it.
        if (audioRecord != null && status == Status.STATUS_READY) {
            audioRecord.release();
        }
        audioRecord = new AudioRecord(AUDIO_INPUT, AUDIO_SAMPLE_RATE, AUDIO_CHANNEL, AUDIO_ENCODING, bufferSizeInBytes);
        this.fileName = fileName;
        status = Status.STATUS_READY;
    }

    /**
     * 开始录音
     */
    public void startRecord(final RecordStreamListener listener) {
        // Requires createDefaultAudio first; a second call while recording throws instead of
        // starting another thread.
        if (status == Status.STATUS_NO_READY || audioRecord == null || fileName == null) {
            throw new IllegalStateException("录音尚未初始化，请先调用 createDefaultAudio");
        }
        if (status == Status.STATUS_START) {
            throw new IllegalStateException("正在录音");
        }
        cancelled = false;
        audioRecord.startRecording();
        status = Status.STATUS_START;
        final String pcmPath = FileUtil.getPcmFileAbsolutePath(fileName);
        final String wavPath = FileUtil.getWavFileAbsolutePath(fileName);
        // Captured locally so the thread keeps working on this exact record even after stopRecord
        // nulls the field or createDefaultAudio installs a new one.
        final AudioRecord record = audioRecord;
        recordThread = new Thread(new Runnable() {
            @Override
            public void run() {
                writeDataToFile(record, pcmPath, listener);
                File pcm = new File(pcmPath);
                // canel and release store the record in cancelledRecord before stopping, so when
                // the read loop exits the thread sees it and skips the WAV.
                if (cancelledRecord == record) {
                    pcm.delete();
                    return;
                }
                try {
                    pcmToWav(pcmPath, wavPath);
                    pcm.delete();
                    File wav = new File(wavPath);
                    if (listener != null) {
                        // The directory is passed with a trailing separator and the name
                        // separately; posting to the main looper lets the listener touch UI.
                        new Handler(Looper.getMainLooper()).post(() -> listener.recordFilePath(wav.getParent() + File.separator, wav.getName()));
                    }
                } catch (IOException e) {
                    Log.e(TAG, "pcm 转 wav 失败", e);
                }
            }
        }, "AudioRecorder");
        recordThread.start();
    }

    /**
     * 录音数据写入 pcm 文件，同时交给监听者
     */
    private void writeDataToFile(AudioRecord record, String pcmPath, RecordStreamListener listener) {
        // One buffer is reused for every read, so the listener must copy any bytes it keeps after
        // recordOfByte returns.
        byte[] audiodata = new byte[bufferSizeInBytes];
        OutputStream out = null;
        try {
            out = new FileOutputStream(pcmPath);
            while (status == Status.STATUS_START && audioRecord == record) {
                // A zero-length read just loops again; a negative value is an AudioRecord error
                // code and ends recording.
                int readsize = record.read(audiodata, 0, bufferSizeInBytes);
                if (readsize > 0) {
                    out.write(audiodata, 0, readsize);
                    if (listener != null) {
                        listener.recordOfByte(audiodata, 0, readsize);
                    }
                } else if (readsize < 0) {
                    break;
                }
            }
        } catch (IOException e) {
            Log.e(TAG, "写录音文件失败", e);
        } finally {
            if (out != null) {
                try {
                    out.close();
                } catch (IOException ignored) {
                }
            }
            // stop throws IllegalStateException if the record never reached the recording state;
            // it is ignored so release still runs.
            try {
                record.stop();
            } catch (IllegalStateException ignored) {
            }
            record.release();
        }
    }

    /**
     * 停止录音，生成 wav 后回调 recordFilePath；不在录音时不处理
     */
    public void stopRecord() {
        if (status != Status.STATUS_START) {
            return;
        }
        // 录音线程看到状态变化后结束，收尾（转 wav）在录音线程里做，回调交给主线程
        audioRecord = null;
        status = Status.STATUS_NO_READY;
    }

    /**
     * 取消录音：不生成 wav
     */
    public void canel() {
        if (status != Status.STATUS_START) {
            throw new IllegalStateException("没有在录音");
        }
        // Throws when not recording, unlike stopRecord; cancelledRecord must be set before
        // stopRecord clears audioRecord.
        cancelled = true;
        cancelledRecord = audioRecord;
        stopRecord();
    }

    /**
     * 释放资源
     */
    public void release() {
        if (status == Status.STATUS_START) {
            cancelled = true;
            cancelledRecord = audioRecord;
        }
        // While recording, the thread releases the started record itself, so only an unstarted
        // READY record is released here.
        if (audioRecord != null && status == Status.STATUS_READY) {
            audioRecord.release();
        }
        audioRecord = null;
        status = Status.STATUS_NO_READY;
    }

    /**
     * 给 pcm 数据加上 44 字节的 wav 头
     */
    private static void pcmToWav(String pcmPath, String wavPath) throws IOException {
        File pcm = new File(pcmPath);
        long dataLength = pcm.length();
        int channels = 1;
        int bitsPerSample = 16;
        // With one channel and 16 bits this is 16000 * 1 * 16 / 8 = 32000 bytes per second; the
        // block align written at offset 32 is 2.
        long byteRate = (long) AUDIO_SAMPLE_RATE * channels * bitsPerSample / 8;
        InputStream in = new FileInputStream(pcm);
        OutputStream out;
        try {
            out = new FileOutputStream(wavPath);
        } catch (IOException e) {
            in.close();
            throw e;
        }
        try {
            byte[] header = new byte[44];
            writeString(header, 0, "RIFF");
            // The RIFF chunk size counts everything after this field: the 36 remaining header
            // bytes plus the data, e.g. 32036 for one second of audio.
            writeInt(header, 4, 36 + dataLength);
            writeString(header, 8, "WAVE");
            writeString(header, 12, "fmt ");
            // fmt chunk length 16, followed by audio format 1 (PCM).
            writeInt(header, 16, 16);
            writeShort(header, 20, 1);
            writeShort(header, 22, channels);
            writeInt(header, 24, AUDIO_SAMPLE_RATE);
            writeInt(header, 28, byteRate);
            writeShort(header, 32, channels * bitsPerSample / 8);
            writeShort(header, 34, bitsPerSample);
            writeString(header, 36, "data");
            writeInt(header, 40, dataLength);
            out.write(header);
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
        } finally {
            in.close();
            out.close();
        }
    }

    /**
     * Each char becomes one byte, which matches only for ASCII tags such as RIFF and fmt.
     */
    private static void writeString(byte[] b, int offset, String s) {
        for (int i = 0; i < s.length(); i++) {
            b[offset + i] = (byte) s.charAt(i);
        }
    }

    /**
     * Writes the low 32 bits little-endian, as WAV requires; e.g. 32000 (0x7D00) becomes 00 7D 00
     * 00.
     */
    private static void writeInt(byte[] b, int offset, long v) {
        b[offset] = (byte) (v & 0xff);
        b[offset + 1] = (byte) ((v >> 8) & 0xff);
        b[offset + 2] = (byte) ((v >> 16) & 0xff);
        b[offset + 3] = (byte) ((v >> 24) & 0xff);
    }

    private static void writeShort(byte[] b, int offset, int v) {
        b[offset] = (byte) (v & 0xff);
        b[offset + 1] = (byte) ((v >> 8) & 0xff);
    }
}
