/*
 * A stand-in for the Polyv VOD SDK (com.easefun.polyvsdk): IjkVideoView, the player view the SDK's
 * video views are built on. The real one decodes and renders media with native code that does not
 * run here; this one is a plain player that decodes nothing: a source is prepared shortly after it
 * is set, and while playing the position advances with the clock of the main looper (times the
 * speed) until it reaches the duration, with the play-state callbacks the app set fired on the
 * main thread as a player fires them (play, pause, completion). The duration of a local file is
 * read from the file when Android can read it; otherwise a source plays for
 * Video.SIMULATED_DURATION_SECONDS. An empty path, or a local path with no file, is an error. A
 * remote source (a URL or a Polyv vid) is prepared only while the device has a network: without
 * one it stays loading, and onLoadWaiting tells the subclass how long it has waited.
 */
package com.easefun.polyvsdk.ijk;

import android.content.Context;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.media.MediaMetadataRetriever;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import com.easefun.polyvsdk.Video;
import com.easefun.polyvsdk.video.PolyvBaseMediaController;
import com.easefun.polyvsdk.video.PolyvPlayErrorReason;

import java.io.File;

public class IjkVideoView extends FrameLayout {

    public interface OnPlayPauseListener {
        void onPause();

        void onPlay();

        void onCompletion();
    }

    public static final int STATE_ERROR = -1;
    public static final int STATE_IDLE = 0;
    public static final int STATE_PREPARING = 1;
    public static final int STATE_PREPARED = 2;
    public static final int STATE_PLAYING = 3;
    public static final int STATE_PAUSED = 4;
    public static final int STATE_PLAYBACK_COMPLETED = 5;

    /** Time from setting a source to its being prepared, and between position updates. */
    protected static final long PREPARE_MS = 200;
    static final long TICK_MS = 500;

    protected final Handler handler = new Handler(Looper.getMainLooper());
    private int currentState = STATE_IDLE;
    private boolean startWhenPrepared;
    private String videoPath;
    private int duration = -1;
    private int position;
    private int pendingSeek;
    private float speed = 1f;
    private int aspectRatio;
    private long lastTickAt;
    private long loadWaitedMs;
    private PolyvBaseMediaController mediaController;
    private View bufferingIndicator;
    private OnPlayPauseListener onPlayPauseListener;

    public IjkVideoView(Context context) {
        super(context);
        setBackgroundColor(Color.BLACK);
    }

    public IjkVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(Color.BLACK);
    }

    public IjkVideoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setBackgroundColor(Color.BLACK);
    }

    /** Sets a file path or URL to play; playback starts when prepared if isAutoStart() says so. */
    public void setVideoPath(String path) {
        release();
        if (path == null || path.trim().isEmpty()) {
            onPlayError(PolyvPlayErrorReason.VIDEO_PATH_ERROR);
            return;
        }
        boolean local = !path.contains("://") || path.startsWith("file://");
        File file = new File(path.startsWith("file://") ? path.substring("file://".length()) : path);
        if (local && !file.isFile()) {
            onPlayError(PolyvPlayErrorReason.VIDEO_PATH_ERROR);
            return;
        }
        openVideo(path, local ? readDuration(file) : Video.SIMULATED_DURATION_SECONDS * 1000, 0, isAutoStart());
    }

    /** Whether a source set with setVideoPath starts by itself once prepared. */
    protected boolean isAutoStart() {
        return false;
    }

    /** Opens a source of the given length; it is prepared after PREPARE_MS. */
    protected void openVideo(String path, int durationMs, int startAtMs, boolean autoStart) {
        handler.removeCallbacks(prepareTask);
        handler.removeCallbacks(tickTask);
        videoPath = path;
        duration = durationMs;
        position = 0;
        pendingSeek = Math.max(0, startAtMs);
        startWhenPrepared = autoStart;
        loadWaitedMs = 0;
        setState(STATE_PREPARING);
        handler.postDelayed(prepareTask, PREPARE_MS);
    }

    private final Runnable prepareTask = new Runnable() {
        @Override
        public void run() {
            if (!reachable()) {
                loadWaitedMs += PREPARE_MS;
                onLoadWaiting(loadWaitedMs);
                handler.postDelayed(this, PREPARE_MS);
                return;
            }
            position = Math.min(pendingSeek, duration);
            setState(STATE_PREPARED);
            onVideoPrepared();
            if (startWhenPrepared && currentState == STATE_PREPARED) {
                start();
            }
        }
    };

    private final Runnable tickTask = new Runnable() {
        @Override
        public void run() {
            if (currentState != STATE_PLAYING) {
                return;
            }
            advance();
            if (position >= duration) {
                position = duration;
                setState(STATE_PLAYBACK_COMPLETED);
                onVideoCompletion();
                return;
            }
            onVideoTick();
            handler.postDelayed(this, TICK_MS);
        }
    };

    private void advance() {
        if (currentState == STATE_PLAYING) {
            long now = SystemClock.uptimeMillis();
            position = (int) Math.min(duration, position + (now - lastTickAt) * speed);
            lastTickAt = now;
        }
    }

    private void setState(int state) {
        currentState = state;
        if (bufferingIndicator != null) {
            bufferingIndicator.setVisibility(state == STATE_PREPARING ? VISIBLE : GONE);
        }
        if (mediaController != null) {
            mediaController.onPlayerStateChanged(state);
        }
    }

    /** Whether the source can be loaded now: a remote one needs the device's network. */
    private boolean reachable() {
        boolean remote = videoPath != null && (videoPath.startsWith("vod:")
                || (videoPath.contains("://") && !videoPath.startsWith("file://")));
        if (!remote) {
            return true;
        }
        ConnectivityManager cm = (ConnectivityManager) getContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo network = cm == null ? null : cm.getActiveNetworkInfo();
        return network != null && network.isConnected();
    }

    /** A remote source has been loading for waitedMs without a network. */
    protected void onLoadWaiting(long waitedMs) {
    }

    private static int readDuration(File file) {
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(file.getAbsolutePath());
            String value = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
            if (value != null && Integer.parseInt(value) > 0) {
                return Integer.parseInt(value);
            }
        } catch (RuntimeException ignored) {
            // not a file Android can read: the plain length below
        } finally {
            try {
                retriever.release();
            } catch (Exception ignored) {
                // nothing held
            }
        }
        return Video.SIMULATED_DURATION_SECONDS * 1000;
    }

    public void start() {
        if (currentState == STATE_PREPARING) {
            startWhenPrepared = true;
            return;
        }
        if (currentState != STATE_PREPARED && currentState != STATE_PAUSED
                && currentState != STATE_PLAYBACK_COMPLETED) {
            return;
        }
        if (currentState == STATE_PLAYBACK_COMPLETED && position >= duration) {
            position = 0;
        }
        lastTickAt = SystemClock.uptimeMillis();
        setState(STATE_PLAYING);
        handler.removeCallbacks(tickTask);
        handler.postDelayed(tickTask, TICK_MS);
        onVideoPlay();
    }

    public void pause() {
        if (currentState == STATE_PREPARING) {
            startWhenPrepared = false;
            return;
        }
        if (currentState != STATE_PLAYING) {
            return;
        }
        advance();
        handler.removeCallbacks(tickTask);
        setState(STATE_PAUSED);
        onVideoPause();
    }

    public void seekTo(int msec) {
        if (currentState == STATE_PREPARING) {
            pendingSeek = Math.max(0, msec);
            return;
        }
        if (!isInPlaybackState()) {
            return;
        }
        advance();
        position = Math.max(0, Math.min(msec, duration));
    }

    /** Stops playback and forgets the source; the listeners stay set. */
    public void release() {
        handler.removeCallbacks(prepareTask);
        handler.removeCallbacks(tickTask);
        videoPath = null;
        duration = -1;
        position = 0;
        pendingSeek = 0;
        startWhenPrepared = false;
        setState(STATE_IDLE);
    }

    public void stopPlayback() {
        release();
    }

    public boolean isPlaying() {
        return currentState == STATE_PLAYING;
    }

    public boolean isInPlaybackState() {
        return currentState == STATE_PREPARED || currentState == STATE_PLAYING
                || currentState == STATE_PAUSED || currentState == STATE_PLAYBACK_COMPLETED;
    }

    /** The length in ms, -1 while no source is prepared. */
    public int getDuration() {
        return isInPlaybackState() ? duration : -1;
    }

    /** The play position in ms. */
    public int getCurrentPosition() {
        if (!isInPlaybackState()) {
            return 0;
        }
        advance();
        return position;
    }

    /** How much of the source is buffered, in percent: all of it once prepared. */
    public int getBufferPercentage() {
        return isInPlaybackState() ? 100 : 0;
    }

    public void setSpeed(float speed) {
        if (speed > 0) {
            advance();
            this.speed = speed;
        }
    }

    public float getSpeed() {
        return speed;
    }

    public void setAspectRatio(int aspectRatio) {
        this.aspectRatio = aspectRatio;
        requestLayout();
    }

    public void setMediaController(PolyvBaseMediaController controller) {
        if (mediaController != null && mediaController != controller) {
            mediaController.setMediaPlayer(null);
        }
        mediaController = controller;
        if (controller != null) {
            controller.setMediaPlayer(this);
            controller.onPlayerStateChanged(currentState);
        }
    }

    public PolyvBaseMediaController getMediaController() {
        return mediaController;
    }

    /** A view shown while a source is being prepared. */
    public void setPlayerBufferingIndicator(View indicator) {
        bufferingIndicator = indicator;
        if (indicator != null) {
            indicator.setVisibility(currentState == STATE_PREPARING ? VISIBLE : GONE);
        }
    }

    public void setOnPlayPauseListener(OnPlayPauseListener listener) {
        onPlayPauseListener = listener;
    }

    /** The path or URL being played, null when none. */
    public String getVideoPath() {
        return videoPath;
    }

    protected int getCurrentState() {
        return currentState;
    }

    /** The source has been prepared. */
    protected void onVideoPrepared() {
        if (bufferingIndicator != null) {
            bufferingIndicator.setVisibility(GONE);
        }
    }

    protected void onVideoPlay() {
        if (onPlayPauseListener != null) {
            onPlayPauseListener.onPlay();
        }
    }

    protected void onVideoPause() {
        if (onPlayPauseListener != null) {
            onPlayPauseListener.onPause();
        }
    }

    protected void onVideoCompletion() {
        if (onPlayPauseListener != null) {
            onPlayPauseListener.onCompletion();
        }
    }

    /** Called every TICK_MS while playing. */
    protected void onVideoTick() {
        if (mediaController != null) {
            mediaController.onPlayerStateChanged(currentState);
        }
    }

    /** The source cannot be played: the player goes to its error state. */
    protected void onPlayError(int reason) {
        handler.removeCallbacks(prepareTask);
        handler.removeCallbacks(tickTask);
        setState(STATE_ERROR);
    }
}
