/*
 * A stand-in for the SkEgn speech-scoring SDK (com.stkouyu): the engine that records the learner
 * from the microphone and scores the pronunciation against a reference text with native code.
 * Neither the native scorer nor a microphone exists here, so this plain stand-in goes through the
 * engine's steps and calls the app's listeners in the engine's order, on the main thread:
 * - initCloudEngine: onStartInitEngine, then onInitEngineSuccess when an app key and secret key
 *   are given (onInitEngineFailed when one is empty);
 * - startRecord: onStartRecordFail when the engine is not started; else onStart, then onRecording
 *   and onTick every TICK_MS with the elapsed time and volume 0 (nothing is captured), until
 *   stopRecord, which gives onRecordEnd and then onScore; cancel ends a recording with neither;
 * - existsAudioTrans (score an existing file): onStartRecordFail when the file is missing, else
 *   onStart, onRecordEnd, onScore;
 * - onScore carries the engine's error result, {"errId":..,"error":".."}, because no scorer can
 *   run here; it carries no "result" object and so no scores;
 * - playback plays the last recording for as long as it was recorded: onPlayStart, then onPlayEnd
 *   (stopPlay ends it early with onPlayEnd); onPlayStartFail when nothing was recorded.
 */
package com.stkouyu;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.text.TextUtils;

import com.stkouyu.listener.OnInitEngineListener;
import com.stkouyu.listener.OnPlayerListener;
import com.stkouyu.listener.OnRecorderListener;
import com.stkouyu.setting.EngineSetting;
import com.stkouyu.setting.RecordSetting;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;

public class SkEgnManager {
    static final long TICK_MS = 100;
    /** errId of the result: no scoring module can run on this device. */
    static final int ERR_NO_SCORER = 60010;

    private static SkEgnManager instance;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private boolean engineReady;
    private OnRecorderListener recorderListener;
    private RecordSetting recordSetting;
    private boolean recording;
    private long recordStartedAt;
    private long lastRecordMs = -1;
    private OnPlayerListener playerListener;
    private boolean playing;

    private SkEgnManager() {
    }

    public static synchronized SkEgnManager getInstance(Context context) {
        if (instance == null) {
            instance = new SkEgnManager();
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
        recorderListener = listener;
        recordSetting = setting;
        recording = true;
        recordStartedAt = SystemClock.uptimeMillis();
        if (listener != null) {
            listener.onStart();
        }
        handler.postDelayed(recordTick, TICK_MS);
    }

    private final Runnable recordTick = new Runnable() {
        @Override
        public void run() {
            if (!recording) {
                return;
            }
            long elapsed = SystemClock.uptimeMillis() - recordStartedAt;
            if (recorderListener != null) {
                recorderListener.onRecording((int) elapsed, 0);
                recorderListener.onTick(elapsed, 0);
            }
            handler.postDelayed(this, TICK_MS);
        }
    };

    /** Ends the recording; it is then scored. */
    public void stopRecord() {
        if (!recording) {
            return;
        }
        recording = false;
        handler.removeCallbacks(recordTick);
        lastRecordMs = SystemClock.uptimeMillis() - recordStartedAt;
        final OnRecorderListener listener = recorderListener;
        final RecordSetting setting = recordSetting;
        if (listener != null) {
            listener.onRecordEnd();
        }
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onScore(errorResult(setting));
                }
            }
        });
    }

    /** Drops the recording: it is not scored. */
    public void cancel() {
        recording = false;
        handler.removeCallbacks(recordTick);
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
                listener.onStart();
                listener.onRecordEnd();
                listener.onScore(errorResult(setting));
            }
        });
    }

    private static String errorResult(RecordSetting setting) {
        try {
            JSONObject json = new JSONObject();
            json.put("errId", ERR_NO_SCORER);
            json.put("error", "no scoring module for core type " + (setting != null ? setting.getCoreType() : null));
            json.put("refText", setting != null ? setting.getRefText() : null);
            return json.toString();
        } catch (JSONException e) {
            return "{\"errId\":" + ERR_NO_SCORER + "}";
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
