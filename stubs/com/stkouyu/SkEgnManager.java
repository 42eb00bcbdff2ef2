/*
 * A stand-in for the SkEgn speech-scoring SDK (com.stkouyu): the engine that records the learner
 * from the microphone and scores the pronunciation against a reference text with native code.
 * No native scorer exists here, so this plain stand-in records through the device's
 * android.media.AudioRecord (under a test, the sound the test hands the recorder) and scores the
 * recording itself, calling the app's listeners in the engine's order, on the main thread:
 * - initCloudEngine: onStartInitEngine, then onInitEngineSuccess when an app key and secret key
 *   are given (onInitEngineFailed when one is empty);
 * - startRecord: onStartRecordFail when the engine is not started or the recorder can't start; else
 *   onStart, then onRecording and onTick every TICK_MS with the elapsed time and the volume heard,
 *   until stopRecord, which gives onRecordEnd and then onScore; cancel ends a recording with neither;
 *   the recording is kept as a WAV file (recordFilePath / recordName of the setting, when given);
 * - existsAudioTrans (score an existing WAV file): onStartRecordFail when the file is missing, else
 *   onStart, onRecordEnd, onScore;
 * - onScore carries a plain score for the reference text, made from the recording: the share of
 *   the recording that is voiced (louder than silence) gives each word of the reference text, in
 *   order over the recording's length, its score, and their mean the overall score:
 *   {"recordId","refText","coreType","audioUrl","result":{"overall","pronunciation","fluency",
 *   "integrity","duration","words":[{"word","scores":{"overall","pronunciation"}}]}}; a missing or
 *   empty (silent) recording gives the engine's error result {"errId":..,"error":..} instead;
 * - playback plays the last recording for as long as it was recorded: onPlayStart, then onPlayEnd
 *   (stopPlay ends it early with onPlayEnd); onPlayStartFail when nothing was recorded.
 */
package com.stkouyu;

import android.content.Context;
import android.media.AudioFormat;
import android.media.AudioRecord;
import android.media.MediaRecorder;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.text.TextUtils;

import com.stkouyu.listener.OnInitEngineListener;
import com.stkouyu.listener.OnPlayerListener;
import com.stkouyu.listener.OnRecorderListener;
import com.stkouyu.setting.EngineSetting;
import com.stkouyu.setting.RecordSetting;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.file.Files;

public class SkEgnManager {
    static final long TICK_MS = 100;
    /** errId of the result: the recording is missing or holds no voice. */
    static final int ERR_NO_VOICE = 60010;
    static final int RATE = 16000;
    /** A 10 ms frame louder than this (16-bit peak) counts as voiced. */
    static final int VOICED = 1000;

    private static SkEgnManager instance;
    private final File cacheDir;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private boolean engineReady;
    private OnRecorderListener recorderListener;
    private RecordSetting recordSetting;
    private boolean recording;
    private long recordStartedAt;
    private long lastRecordMs = -1;
    private OnPlayerListener playerListener;
    private boolean playing;
    private AudioRecord recorder;
    private Thread reader;
    private final ByteArrayOutputStream pcm = new ByteArrayOutputStream();
    private volatile int level;

    private SkEgnManager(File cacheDir) {
        this.cacheDir = cacheDir;
    }

    public static synchronized SkEgnManager getInstance(Context context) {
        if (instance == null) {
            instance = new SkEgnManager(context.getApplicationContext().getCacheDir());
        }
        return instance;
    }

    /** Starts the engine; the outcome goes to the listener set on setting. */
    public void initCloudEngine(final String appKey, final String secretKey, String provider, final EngineSetting setting) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                OnInitEngineListener listener = setting != null ? setting.getOnInitEngineListener() : null;
                if (listener != null) {
                    listener.onStartInitEngine();
                }
                engineReady = !TextUtils.isEmpty(appKey) && !TextUtils.isEmpty(secretKey);
                if (listener != null) {
                    if (engineReady) {
                        listener.onInitEngineSuccess();
                    } else {
                        listener.onInitEngineFailed();
                    }
                }
            }
        });
    }

    public void startRecord(RecordSetting setting, final OnRecorderListener listener) {
        stopPlay();
        if (recording) {
            cancel();
        }
        if (!engineReady) {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    if (listener != null) {
                        listener.onStartRecordFail("engine is not initialized");
                    }
                }
            });
            return;
        }
        final AudioRecord rec;
        try {
            rec = new AudioRecord(MediaRecorder.AudioSource.MIC, RATE, AudioFormat.CHANNEL_IN_MONO,
                    AudioFormat.ENCODING_PCM_16BIT, RATE / 5);
            rec.startRecording();
        } catch (RuntimeException e) {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    if (listener != null) {
                        listener.onStartRecordFail("recorder can't start: " + e.getMessage());
                    }
                }
            });
            return;
        }
        recorder = rec;
        recorderListener = listener;
        recordSetting = setting;
        recording = true;
        level = 0;
        synchronized (pcm) {
            pcm.reset();
        }
        recordStartedAt = SystemClock.uptimeMillis();
        reader = new Thread(new Runnable() {
            @Override
            public void run() {
                byte[] buf = new byte[RATE / 50];
                while (recording) {
                    int n = rec.read(buf, 0, buf.length);
                    if (n <= 0) {
                        try {
                            Thread.sleep(5);
                        } catch (InterruptedException e) {
                            return;
                        }
                        continue;
                    }
                    synchronized (pcm) {
                        pcm.write(buf, 0, n);
                    }
                    level = peak(buf, 0, n) * 100 / 32768;
                }
            }
        }, "skegn-recorder");
        reader.start();
        if (listener != null) {
            listener.onStart();
        }
        handler.postDelayed(recordTick, TICK_MS);
    }

    /** Stops the recorder and its reading thread; the samples read so far. */
    private byte[] endRecorder() {
        recording = false;
        handler.removeCallbacks(recordTick);
        if (reader != null) {
            try {
                reader.join(1000);
            } catch (InterruptedException ignored) {
                Thread.currentThread().interrupt();
            }
            reader = null;
        }
        if (recorder != null) {
            recorder.stop();
            recorder.release();
            recorder = null;
        }
        synchronized (pcm) {
            return pcm.toByteArray();
        }
    }

    private final Runnable recordTick = new Runnable() {
        @Override
        public void run() {
            if (!recording) {
                return;
            }
            long elapsed = SystemClock.uptimeMillis() - recordStartedAt;
            if (recorderListener != null) {
                recorderListener.onRecording((int) elapsed, level);
                recorderListener.onTick(elapsed, level);
            }
            handler.postDelayed(this, TICK_MS);
        }
    };

    /** Ends the recording; it is then scored. */
    public void stopRecord() {
        if (!recording) {
            return;
        }
        final byte[] samples = endRecorder();
        lastRecordMs = SystemClock.uptimeMillis() - recordStartedAt;
        final OnRecorderListener listener = recorderListener;
        final RecordSetting setting = recordSetting;
        final File file = recordFile(setting);
        try {
            writeWav(file, samples);
        } catch (IOException e) {
            e.printStackTrace();
        }
        if (listener != null) {
            listener.onRecordEnd();
        }
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onScore(score(setting, samples, file));
                }
            }
        });
    }

    /** Drops the recording: it is not scored. */
    public void cancel() {
        if (recording) {
            endRecorder();
        }
    }

    /** Scores an existing audio file (recordFilePath / recordName of the setting). */
    public void existsAudioTrans(final RecordSetting setting, final OnRecorderListener listener) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (listener == null) {
                    return;
                }
                String dir = setting.getRecordFilePath();
                String name = setting.getRecordName();
                File file = name == null ? null : (dir == null ? new File(name) : new File(dir, name));
                if (!engineReady) {
                    listener.onStartRecordFail("engine is not initialized");
                    return;
                }
                if (file == null || !file.isFile()) {
                    listener.onStartRecordFail("audio file not found: " + file);
                    return;
                }
                byte[] samples;
                try {
                    byte[] wav = Files.readAllBytes(file.toPath());
                    samples = wav.length > 44 ? java.util.Arrays.copyOfRange(wav, 44, wav.length) : new byte[0];
                } catch (IOException e) {
                    listener.onStartRecordFail("audio file can't be read: " + file);
                    return;
                }
                listener.onStart();
                listener.onRecordEnd();
                listener.onScore(score(setting, samples, file));
            }
        });
    }

    private File recordFile(RecordSetting setting) {
        String dir = setting != null ? setting.getRecordFilePath() : null;
        String name = setting != null ? setting.getRecordName() : null;
        if (name == null) {
            name = "skegn-" + System.currentTimeMillis() + ".wav";
        }
        return dir == null ? new File(cacheDir, name) : new File(dir, name);
    }

    private static int peak(byte[] b, int from, int to) {
        int max = 0;
        for (int i = from; i + 1 < to; i += 2) {
            max = Math.max(max, Math.abs((short) ((b[i] & 0xff) | (b[i + 1] << 8))));
        }
        return max;
    }

    /** The score of a recording (16-bit mono PCM at RATE) for the setting's reference text. */
    static String score(RecordSetting setting, byte[] samples, File file) {
        String refText = setting != null && setting.getRefText() != null ? setting.getRefText().trim() : "";
        int frame = RATE / 100 * 2;
        int frames = samples.length / frame;
        int voiced = 0;
        for (int f = 0; f < frames; f++) {
            if (peak(samples, f * frame, (f + 1) * frame) > VOICED) {
                voiced++;
            }
        }
        try {
            JSONObject json = new JSONObject();
            json.put("recordId", file.getName().replaceAll("\\.wav$", ""));
            json.put("refText", refText);
            json.put("coreType", setting != null ? setting.getCoreType() : null);
            if (voiced == 0 || refText.isEmpty()) {
                json.put("errId", ERR_NO_VOICE);
                json.put("error", refText.isEmpty() ? "no reference text" : "no voice in the recording");
                return json.toString();
            }
            json.put("audioUrl", file.getAbsolutePath().replaceAll("\\.wav$", ""));
            String[] words = refText.split("\\s+");
            JSONArray scored = new JSONArray();
            int sum = 0;
            for (int w = 0; w < words.length; w++) {
                int from = frames * w / words.length;
                int to = Math.max(from + 1, frames * (w + 1) / words.length);
                int heard = 0;
                for (int f = from; f < to && f < frames; f++) {
                    heard += peak(samples, f * frame, (f + 1) * frame) > VOICED ? 1 : 0;
                }
                int s = 100 * heard / (to - from);
                sum += s;
                JSONObject scores = new JSONObject();
                scores.put("overall", s);
                scores.put("pronunciation", s);
                scored.put(new JSONObject().put("word", words[w]).put("scores", scores));
            }
            int overall = sum / words.length;
            JSONObject result = new JSONObject();
            result.put("overall", overall);
            result.put("pronunciation", overall);
            result.put("fluency", 100 * voiced / frames);
            result.put("integrity", 100 * voiced / frames);
            result.put("duration", frames * 10);
            result.put("words", scored);
            json.put("result", result);
            return json.toString();
        } catch (JSONException e) {
            return "{\"errId\":" + ERR_NO_VOICE + "}";
        }
    }

    private static void writeWav(File file, byte[] samples) throws IOException {
        ByteBuffer h = ByteBuffer.allocate(44).order(ByteOrder.LITTLE_ENDIAN);
        h.put("RIFF".getBytes()).putInt(36 + samples.length).put("WAVEfmt ".getBytes()).putInt(16)
                .putShort((short) 1).putShort((short) 1).putInt(RATE).putInt(RATE * 2)
                .putShort((short) 2).putShort((short) 16).put("data".getBytes()).putInt(samples.length);
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(h.array());
            out.write(samples);
        }
    }

    public void setPlayerListener(OnPlayerListener listener) {
        playerListener = listener;
    }

    /** Plays back the last recording. */
    public void playback() {
        stopPlay();
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (lastRecordMs < 0) {
                    if (playerListener != null) {
                        playerListener.onPlayStartFail("no recording to play");
                    }
                    return;
                }
                playing = true;
                if (playerListener != null) {
                    playerListener.onPlayStart();
                }
                handler.postDelayed(playEnd, lastRecordMs);
            }
        });
    }

    private final Runnable playEnd = new Runnable() {
        @Override
        public void run() {
            if (playing) {
                playing = false;
                if (playerListener != null) {
                    playerListener.onPlayEnd();
                }
            }
        }
    };

    public void stopPlay() {
        handler.removeCallbacks(playEnd);
        if (playing) {
            playEnd.run();
        }
    }

    /** Releases the engine; it must be started again before the next recording. */
    public void recycle() {
        cancel();
        handler.removeCallbacks(playEnd);
        playing = false;
        engineReady = false;
    }
}
