/*
 * A stand-in for the Polyv VOD SDK (com.easefun.polyvsdk): PolyvVideoView, the player view that
 * plays a Polyv video by its id (vid). The real one loads the video from Polyv's server and decodes
 * it natively; here Video plays the part of that service and IjkVideoView the part of the decoder:
 * setVid checks what the app gave it (an empty vid, a definition the video does not offer, a
 * local-only play without a downloaded copy are errors reported to the app's error listener), shows
 * the app's custom teaser picture first when the app set one, then prepares the video and plays it
 * with the position advancing on the main looper, firing the app's listeners as the player goes
 * (prepared, info, mode, play / pause / completion, status, current position), and the buffer
 * timeout when the app turned it on and a remote video waits longer than it allows for a network.
 * Touches on the view become
 * the gesture callbacks the app set (click, double click, vertical drags on the left and right
 * half, horizontal swipes, long press). Brightness, volume and screen capture act on the real
 * window and audio manager. Adverts, questions, subtitles, slides and status codes are configured
 * per video on Polyv's server, which is not reachable here: none of them is ever reported.
 */
package com.easefun.polyvsdk.video;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.media.AudioManager;
import android.provider.Settings;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.WindowManager;

import com.easefun.polyvsdk.PolyvBitRate;
import com.easefun.polyvsdk.PolyvLocalVideoFiles;
import com.easefun.polyvsdk.Video;
import com.easefun.polyvsdk.danmaku.StringUtils;
import com.easefun.polyvsdk.marquee.PolyvMarqueeItem;
import com.easefun.polyvsdk.marquee.PolyvMarqueeView;
import com.easefun.polyvsdk.video.auxiliary.PolyvAuxiliaryVideoView;
import com.easefun.polyvsdk.video.listener.IPolyvOnGetCurrentPositionListener;

import java.util.HashMap;
import java.util.Map;

public class PolyvVideoView extends PolyvVideoViewListenerEvent {
    /** Distance in px a drag must cover for one gesture step. */
    static final int GESTURE_STEP_PX = 20;
    /** Last positions of vids left unfinished, for setAutoContinue. */
    private static final Map<String, Integer> lastPositions = new HashMap<>();

    private String vid;
    private int bitrate;
    private String viewerId;
    private Video video;
    private boolean localPlay;
    private int route = 1;
    private String priorityMode = "video";
    private String playingMode;
    private boolean autoPlay = true;
    private boolean autoContinue;
    private boolean needGestureDetector;
    private boolean openAd;
    private boolean openTeaser;
    private boolean openTeaserWhenLocalPlay;
    private boolean openQuestion;
    private boolean openSRT;
    private boolean openMarquee;
    private boolean openPreload;
    private int preloadSeconds;
    private int seekType;
    private boolean loadTimeoutOn;
    private int loadTimeoutSecond;
    private boolean bufferTimeoutOn;
    private int bufferTimeoutSecond;
    private String customTeaser;
    private int customTeaserSeconds;
    private boolean disableScreenCAP;
    private boolean pausedByActivityStop;
    private PolyvMarqueeView marqueeView;
    private PolyvAuxiliaryVideoView auxiliaryVideoView;
    private IPolyvOnGetCurrentPositionListener onGetCurrentPositionListener;
    private int currentPositionInterval = 1000;
    private boolean currentPositionTaskRunning;
    private Runnable pendingTeaserEnd;

    private final GestureDetector gestureDetector;
    private int scrollMode;
    private static final int SCROLL_NONE = 0, SCROLL_HORIZONTAL = 1, SCROLL_VERTICAL_LEFT = 2, SCROLL_VERTICAL_RIGHT = 3;
    private float scrollAccumulated;
    private boolean scrollFirstStep;
    private boolean lastStepForward;
    private boolean longPressing;

    public PolyvVideoView(Context context) {
        super(context);
        gestureDetector = new GestureDetector(context, gestureListener);
        PolyvLocalVideoFiles.init(context);
    }

    public PolyvVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        gestureDetector = new GestureDetector(context, gestureListener);
        PolyvLocalVideoFiles.init(context);
    }

    public PolyvVideoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        gestureDetector = new GestureDetector(context, gestureListener);
        PolyvLocalVideoFiles.init(context);
    }

    // ---- playing a vid ----

    /** Plays vid in the definition bitrate (0: the player chooses); mustFromLocal: only a downloaded copy. */
    public void setVid(String vid, int bitrate, boolean mustFromLocal) {
        playVid(vid, bitrate, mustFromLocal, null);
    }

    /** As setVid, for the viewer viewerId. */
    public void setVidWithViewerId(String vid, int bitrate, boolean mustFromLocal, String viewerId) {
        playVid(vid, bitrate, mustFromLocal, viewerId);
    }

    private void playVid(final String vid, int bitrate, boolean mustFromLocal, String viewerId) {
        release();
        this.vid = vid;
        this.bitrate = bitrate;
        this.viewerId = viewerId;
        this.video = Video.of(vid);
        if (StringUtils.isEmpty(vid)) {
            onPlayError(PolyvPlayErrorReason.VID_ERROR);
            return;
        }
        if (PolyvBitRate.getBitRate(bitrate) == null || bitrate > video.getDfNum()) {
            onPlayError(PolyvPlayErrorReason.BITRATE_ERROR);
            return;
        }
        PolyvValidateLocalVideoVO local = PolyvVideoUtil.validateLocalVideo(vid, bitrate);
        if (mustFromLocal && !local.hasLocalVideo()) {
            onPlayError(PolyvPlayErrorReason.NOT_LOCAL_VIDEO);
            return;
        }
        localPlay = local.hasLocalVideo();
        final String path = localPlay ? local.getFile().getPath()
                : "vod:" + vid + "?bitrate=" + bitrate + "&route=" + route;
        final int startAt = autoContinue && lastPositions.containsKey(vid) ? lastPositions.get(vid) : 0;
        boolean teaser = openTeaser && !StringUtils.isEmpty(customTeaser) && (!localPlay || openTeaserWhenLocalPlay);
        if (!teaser) {
            openVideo(path, video.getDurationMillis(), startAt, autoPlay);
            return;
        }
        // The teaser picture is shown first; the video is opened when it ends.
        final String teaserUrl = customTeaser;
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (onTeaserOutListener != null) {
                    onTeaserOutListener.onOut(teaserUrl);
                }
            }
        });
        pendingTeaserEnd = new Runnable() {
            @Override
            public void run() {
                pendingTeaserEnd = null;
                if (onTeaserCountDownListener != null) {
                    onTeaserCountDownListener.onEnd();
                }
                openVideo(path, video.getDurationMillis(), startAt, autoPlay);
            }
        };
        handler.postDelayed(pendingTeaserEnd, customTeaserSeconds * 1000L);
    }

    /** Plays the stream again from the line (route) given, at the current position. */
    public void changeRoute(int route) {
        this.route = route;
        if (video == null) {
            return;
        }
        boolean resume = isPlaying() || getCurrentState() == STATE_PREPARING || isExceptionCompleted();
        int at = getCurrentPosition();
        String path = localPlay && getVideoPath() != null ? getVideoPath()
                : "vod:" + vid + "?bitrate=" + bitrate + "&route=" + route;
        openVideo(path, video.getDurationMillis(), at, resume);
    }

    @Override
    protected boolean isAutoStart() {
        return autoPlay;
    }

    /** The information of the vid being played, null when playing a path or nothing. */
    public Video getVideo() {
        return video;
    }

    public boolean isLocalPlay() {
        return localPlay;
    }

    public boolean isCompletedState() {
        return getCurrentState() == STATE_PLAYBACK_COMPLETED;
    }

    /** Whether playback ended with an error. */
    public boolean isExceptionCompleted() {
        return getCurrentState() == STATE_ERROR;
    }

    /** Whether the video has slides (PPT); slides come from Polyv's server, so none here. */
    public boolean isPPTEnabled() {
        return false;
    }

    public void pause(boolean isFromUser) {
        pause();
    }

    @Override
    public void setVideoPath(String path) {
        vid = null;
        video = null;
        localPlay = path != null && !path.contains("://");
        super.setVideoPath(path);
    }

    @Override
    public void release() {
        rememberPosition();
        if (pendingTeaserEnd != null) {
            handler.removeCallbacks(pendingTeaserEnd);
            pendingTeaserEnd = null;
        }
        super.release();
        if (marqueeView != null) {
            marqueeView.stop();
        }
    }

    /** Releases the player and stops its tasks; the view can be set up again afterwards. */
    public void destroy() {
        release();
        currentPositionTaskRunning = false;
        handler.removeCallbacks(currentPositionTask);
    }

    private void rememberPosition() {
        if (!StringUtils.isEmpty(vid) && isInPlaybackState()) {
            if (isCompletedState()) {
                lastPositions.remove(vid);
            } else {
                lastPositions.put(vid, getCurrentPosition());
            }
        }
    }

    /** Resumes what onActivityStop paused. */
    public void onActivityResume() {
        if (pausedByActivityStop) {
            pausedByActivityStop = false;
            start();
        }
    }

    /** Pauses when playing; returns whether it was playing. */
    public boolean onActivityStop() {
        boolean wasPlaying = isPlaying();
        if (wasPlaying) {
            pause();
            pausedByActivityStop = true;
        }
        return wasPlaying;
    }

    @Override
    protected void onLoadWaiting(long waitedMs) {
        long limit = bufferTimeoutSecond * 1000L;
        if (bufferTimeoutOn && onVideoTimeoutListener != null && waitedMs >= limit && waitedMs - PREPARE_MS < limit) {
            onVideoTimeoutListener.onBufferTimeout((int) (waitedMs / 1000), bufferTimeoutSecond);
        }
    }

    @Override
    protected void onVideoPrepared() {
        super.onVideoPrepared();
        String mode = "audio".equals(priorityMode) && video != null && video.isMp3Source() ? "audio" : "video";
        if (!mode.equals(playingMode)) {
            playingMode = mode;
            if (onChangeModeListener != null) {
                onChangeModeListener.onChangeMode(mode);
            }
        }
    }

    @Override
    protected void onVideoPlay() {
        super.onVideoPlay();
        if (openMarquee && marqueeView != null) {
            marqueeView.start();
        }
    }

    @Override
    protected void onVideoPause() {
        super.onVideoPause();
        if (marqueeView != null) {
            marqueeView.pause();
        }
    }

    @Override
    protected void onVideoCompletion() {
        if (!StringUtils.isEmpty(vid)) {
            lastPositions.remove(vid);
        }
        if (marqueeView != null) {
            marqueeView.stop();
        }
        super.onVideoCompletion();
    }

    // ---- current position task ----

    /** The listener is given the position (in seconds) every intervalMs once the task is started. */
    public void setOnGetCurrentPositionListener(int intervalMs, IPolyvOnGetCurrentPositionListener listener) {
        currentPositionInterval = Math.max(1, intervalMs);
        onGetCurrentPositionListener = listener;
    }

    public void startGetCurrentPositionTask() {
        if (!currentPositionTaskRunning) {
            currentPositionTaskRunning = true;
            handler.postDelayed(currentPositionTask, currentPositionInterval);
        }
    }

    private final Runnable currentPositionTask = new Runnable() {
        @Override
        public void run() {
            if (!currentPositionTaskRunning) {
                return;
            }
            if (onGetCurrentPositionListener != null && isInPlaybackState()) {
                onGetCurrentPositionListener.onGet(vid, getCurrentPosition() / 1000);
            }
            handler.postDelayed(this, currentPositionInterval);
        }
    };

    // ---- settings ----

    public void setPriorityMode(String mode) {
        priorityMode = mode;
    }

    public String getPriorityMode() {
        return priorityMode;
    }

    public void setAutoPlay(boolean autoPlay) {
        this.autoPlay = autoPlay;
    }

    public void setAutoContinue(boolean autoContinue) {
        this.autoContinue = autoContinue;
    }

    public void setNeedGestureDetector(boolean need) {
        needGestureDetector = need;
    }

    public void setOpenAd(boolean open) {
        openAd = open;
    }

    public void setOpenTeaser(boolean open) {
        openTeaser = open;
    }

    public void setOpenTeaserWhenLocalPlay(boolean open) {
        openTeaserWhenLocalPlay = open;
    }

    /** A teaser picture shown for seconds before each video (when teasers are open). */
    public void setCustomTeaser(String teaser, int seconds) {
        customTeaser = teaser;
        customTeaserSeconds = Math.max(0, seconds);
    }

    public void setOpenQuestion(boolean open) {
        openQuestion = open;
    }

    public void setOpenSRT(boolean open) {
        openSRT = open;
    }

    public void setOpenMarquee(boolean open) {
        openMarquee = open;
        if (!open && marqueeView != null) {
            marqueeView.stop();
        }
    }

    public void setOpenPreload(boolean open, int seconds) {
        openPreload = open;
        preloadSeconds = seconds;
    }

    public void setSeekType(int seekType) {
        this.seekType = seekType;
    }

    public void setLoadTimeoutSecond(boolean on, int seconds) {
        loadTimeoutOn = on;
        loadTimeoutSecond = seconds;
    }

    public void setBufferTimeoutSecond(boolean on, int seconds) {
        bufferTimeoutOn = on;
        bufferTimeoutSecond = seconds;
    }

    public void setMarqueeView(PolyvMarqueeView view, PolyvMarqueeItem item) {
        marqueeView = view;
        if (view != null) {
            view.setMarqueeItem(item);
            if (openMarquee && isPlaying()) {
                view.start();
            }
        }
    }

    public void setAuxiliaryVideoView(PolyvAuxiliaryVideoView view) {
        auxiliaryVideoView = view;
    }

    // ---- window, brightness, volume ----

    /** Forbids (true) or allows (false) screenshots and screen recording of the window. */
    public void disableScreenCAP(Activity activity, boolean disable) {
        disableScreenCAP = disable;
        if (disable) {
            activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_SECURE);
        } else {
            activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_SECURE);
        }
    }

    public boolean isDisableScreenCAP() {
        return disableScreenCAP;
    }

    /** The window's brightness, 0..100 (the system's while the window sets none). */
    public int getBrightness(Activity activity) {
        float value = activity.getWindow().getAttributes().screenBrightness;
        if (value >= 0) {
            return Math.round(value * 100);
        }
        int system = Settings.System.getInt(activity.getContentResolver(), Settings.System.SCREEN_BRIGHTNESS, 127);
        return system * 100 / 255;
    }

    public void setBrightness(Activity activity, int brightness) {
        int value = Math.max(0, Math.min(100, brightness));
        WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
        lp.screenBrightness = Math.max(0.01f, value / 100f);
        activity.getWindow().setAttributes(lp);
    }

    /** The media volume, 0..100. */
    public int getVolume() {
        AudioManager am = (AudioManager) getContext().getSystemService(Context.AUDIO_SERVICE);
        int max = am.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
        return max <= 0 ? 0 : am.getStreamVolume(AudioManager.STREAM_MUSIC) * 100 / max;
    }

    public void setVolume(int volume) {
        AudioManager am = (AudioManager) getContext().getSystemService(Context.AUDIO_SERVICE);
        int max = am.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
        int value = Math.max(0, Math.min(100, volume));
        am.setStreamVolume(AudioManager.STREAM_MUSIC, Math.round(value * max / 100f), 0);
    }

    // ---- gestures ----

    private boolean isLandscape() {
        return getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE;
    }

    private boolean hasMenuShowing() {
        return getMediaController() != null && getMediaController().isShowing();
    }

    private final GestureDetector.SimpleOnGestureListener gestureListener = new GestureDetector.SimpleOnGestureListener() {
        @Override
        public boolean onDown(MotionEvent e) {
            scrollMode = SCROLL_NONE;
            scrollAccumulated = 0;
            scrollFirstStep = true;
            return true;
        }

        @Override
        public boolean onSingleTapConfirmed(MotionEvent e) {
            if (onGestureClickListener != null) {
                onGestureClickListener.callback(isLandscape(), hasMenuShowing());
            }
            return true;
        }

        @Override
        public boolean onDoubleTap(MotionEvent e) {
            if (onGestureDoubleClickListener != null) {
                onGestureDoubleClickListener.callback();
            }
            return true;
        }

        @Override
        public void onLongPress(MotionEvent e) {
            if (scrollMode != SCROLL_NONE) {
                return;
            }
            longPressing = true;
            if (onGestureLongTouchListener != null) {
                onGestureLongTouchListener.callback(needGestureDetector, true, isLandscape());
            }
        }

        @Override
        public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
            if (scrollMode == SCROLL_NONE) {
                if (Math.abs(distanceX) >= Math.abs(distanceY)) {
                    scrollMode = SCROLL_HORIZONTAL;
                } else {
                    float x = e1 != null ? e1.getX() : e2.getX();
                    scrollMode = x < getWidth() / 2f ? SCROLL_VERTICAL_LEFT : SCROLL_VERTICAL_RIGHT;
                }
            }
            // distances are from the last event to this one: positive X is leftwards, positive Y upwards
            scrollAccumulated += scrollMode == SCROLL_HORIZONTAL ? -distanceX : distanceY;
            while (Math.abs(scrollAccumulated) >= GESTURE_STEP_PX) {
                boolean forward = scrollAccumulated > 0;
                scrollAccumulated -= forward ? GESTURE_STEP_PX : -GESTURE_STEP_PX;
                gestureStep(forward, false);
            }
            return true;
        }
    };

    /** One step of a drag (forward: rightwards or upwards), or its end. */
    private void gestureStep(boolean forward, boolean end) {
        boolean start = scrollFirstStep && !end;
        if (!end) {
            scrollFirstStep = false;
            lastStepForward = forward;
        }
        switch (scrollMode) {
            case SCROLL_HORIZONTAL:
                if (forward) {
                    if (onGestureSwipeRightListener != null) {
                        onGestureSwipeRightListener.callback(start, end ? 0 : 1, end);
                    }
                } else if (onGestureSwipeLeftListener != null) {
                    onGestureSwipeLeftListener.callback(start, end ? 0 : 1, end);
                }
                break;
            case SCROLL_VERTICAL_LEFT:
                if (forward) {
                    if (onGestureLeftUpListener != null) {
                        onGestureLeftUpListener.callback(start, end);
                    }
                } else if (onGestureLeftDownListener != null) {
                    onGestureLeftDownListener.callback(start, end);
                }
                break;
            case SCROLL_VERTICAL_RIGHT:
                if (forward) {
                    if (onGestureRightUpListener != null) {
                        onGestureRightUpListener.callback(start, end);
                    }
                } else if (onGestureRightDownListener != null) {
                    onGestureRightDownListener.callback(start, end);
                }
                break;
            default:
                break;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!needGestureDetector) {
            return super.onTouchEvent(event);
        }
        gestureDetector.onTouchEvent(event);
        int action = event.getActionMasked();
        if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            if (scrollMode != SCROLL_NONE && !scrollFirstStep) {
                gestureStep(lastStepForward, true);
            }
            scrollMode = SCROLL_NONE;
            if (longPressing) {
                longPressing = false;
                if (onGestureLongTouchListener != null) {
                    onGestureLongTouchListener.callback(needGestureDetector, false, isLandscape());
                }
            }
        }
        return true;
    }

    /** The line (route) the video plays from. */
    public int getRoute() {
        return route;
    }
}
