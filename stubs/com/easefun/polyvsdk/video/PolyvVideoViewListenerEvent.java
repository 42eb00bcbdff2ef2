/*
 * A stand-in for the Polyv VOD SDK (com.easefun.polyvsdk): the layer of the Polyv video view that
 * holds the app's listeners and fires the player's events to them, on the main thread: prepared,
 * info (rendering start), play / pause / completion (each also as a status code to the status
 * listener: STATUS_PLAYING, STATUS_PAUSED, STATUS_COMPLETED; codes below 60 would be errors, which
 * only Polyv's server reports), and play errors. PolyvVideoView adds the
 * video-id playback, gestures and the rest on top of it.
 */
package com.easefun.polyvsdk.video;

import android.content.Context;
import android.media.MediaPlayer;
import android.util.AttributeSet;

import com.easefun.polyvsdk.ijk.IjkVideoView;
import com.easefun.polyvsdk.video.listener.IPolyvOnAdvertisementCountDownListener;
import com.easefun.polyvsdk.video.listener.IPolyvOnAdvertisementEventListener2;
import com.easefun.polyvsdk.video.listener.IPolyvOnAdvertisementOutListener2;
import com.easefun.polyvsdk.video.listener.IPolyvOnChangeModeListener;
import com.easefun.polyvsdk.video.listener.IPolyvOnCompletionListener2;
import com.easefun.polyvsdk.video.listener.IPolyvOnGestureClickListener;
import com.easefun.polyvsdk.video.listener.IPolyvOnGestureDoubleClickListener;
import com.easefun.polyvsdk.video.listener.IPolyvOnGestureLeftDownListener;
import com.easefun.polyvsdk.video.listener.IPolyvOnGestureLeftUpListener;
import com.easefun.polyvsdk.video.listener.IPolyvOnGestureLongTouchListener;
import com.easefun.polyvsdk.video.listener.IPolyvOnGestureRightDownListener;
import com.easefun.polyvsdk.video.listener.IPolyvOnGestureRightUpListener;
import com.easefun.polyvsdk.video.listener.IPolyvOnGestureSwipeLeftListener;
import com.easefun.polyvsdk.video.listener.IPolyvOnGestureSwipeRightListener;
import com.easefun.polyvsdk.video.listener.IPolyvOnInfoListener2;
import com.easefun.polyvsdk.video.listener.IPolyvOnPPTStatusListener;
import com.easefun.polyvsdk.video.listener.IPolyvOnPlayPauseListener;
import com.easefun.polyvsdk.video.listener.IPolyvOnPreparedListener2;
import com.easefun.polyvsdk.video.listener.IPolyvOnTeaserCountDownListener;
import com.easefun.polyvsdk.video.listener.IPolyvOnTeaserOutListener;
import com.easefun.polyvsdk.video.listener.IPolyvOnVideoPlayErrorListener2;
import com.easefun.polyvsdk.video.listener.IPolyvOnVideoSRTListener;
import com.easefun.polyvsdk.video.listener.IPolyvOnVideoSRTPreparedListener;
import com.easefun.polyvsdk.video.listener.IPolyvOnVideoStatusListener;
import com.easefun.polyvsdk.video.listener.IPolyvOnVideoTimeoutListener;

public class PolyvVideoViewListenerEvent extends IjkVideoView {
    public static final int STATUS_PLAYING = 60;
    public static final int STATUS_PAUSED = 61;
    public static final int STATUS_COMPLETED = 62;

    protected IPolyvOnPreparedListener2 onPreparedListener;
    protected IPolyvOnInfoListener2 onInfoListener;
    protected IPolyvOnCompletionListener2 onCompletionListener;
    protected IPolyvOnPlayPauseListener onPolyvPlayPauseListener;
    protected IPolyvOnVideoPlayErrorListener2 onVideoPlayErrorListener;
    protected IPolyvOnChangeModeListener onChangeModeListener;
    protected IPolyvOnVideoStatusListener onVideoStatusListener;
    protected IPolyvOnVideoTimeoutListener onVideoTimeoutListener;
    protected IPolyvOnAdvertisementOutListener2 onAdvertisementOutListener;
    protected IPolyvOnAdvertisementCountDownListener onAdvertisementCountDownListener;
    protected IPolyvOnAdvertisementEventListener2 onAdvertisementEventListener;
    protected IPolyvOnTeaserOutListener onTeaserOutListener;
    protected IPolyvOnTeaserCountDownListener onTeaserCountDownListener;
    protected IPolyvOnPPTStatusListener onPPTStatusListener;
    protected IPolyvOnVideoSRTListener onVideoSRTListener;
    protected IPolyvOnVideoSRTPreparedListener onVideoSRTPreparedListener;
    protected IPolyvOnGestureClickListener onGestureClickListener;
    protected IPolyvOnGestureDoubleClickListener onGestureDoubleClickListener;
    protected IPolyvOnGestureLeftUpListener onGestureLeftUpListener;
    protected IPolyvOnGestureLeftDownListener onGestureLeftDownListener;
    protected IPolyvOnGestureRightUpListener onGestureRightUpListener;
    protected IPolyvOnGestureRightDownListener onGestureRightDownListener;
    protected IPolyvOnGestureSwipeLeftListener onGestureSwipeLeftListener;
    protected IPolyvOnGestureSwipeRightListener onGestureSwipeRightListener;
    protected IPolyvOnGestureLongTouchListener onGestureLongTouchListener;

    public PolyvVideoViewListenerEvent(Context context) {
        super(context);
    }

    public PolyvVideoViewListenerEvent(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PolyvVideoViewListenerEvent(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setOnPreparedListener(IPolyvOnPreparedListener2 listener) {
        onPreparedListener = listener;
    }

    public void setOnInfoListener(IPolyvOnInfoListener2 listener) {
        onInfoListener = listener;
    }

    public void setOnCompletionListener(IPolyvOnCompletionListener2 listener) {
        onCompletionListener = listener;
    }

    public void setOnPlayPauseListener(IPolyvOnPlayPauseListener listener) {
        onPolyvPlayPauseListener = listener;
    }

    public void setOnVideoPlayErrorListener(IPolyvOnVideoPlayErrorListener2 listener) {
        onVideoPlayErrorListener = listener;
    }

    public void setOnChangeModeListener(IPolyvOnChangeModeListener listener) {
        onChangeModeListener = listener;
    }

    public void setOnVideoStatusListener(IPolyvOnVideoStatusListener listener) {
        onVideoStatusListener = listener;
    }

    public void setOnVideoTimeoutListener(IPolyvOnVideoTimeoutListener listener) {
        onVideoTimeoutListener = listener;
    }

    public void setOnAdvertisementOutListener(IPolyvOnAdvertisementOutListener2 listener) {
        onAdvertisementOutListener = listener;
    }

    public void setOnAdvertisementCountDownListener(IPolyvOnAdvertisementCountDownListener listener) {
        onAdvertisementCountDownListener = listener;
    }

    public void setOnAdvertisementEventListener(IPolyvOnAdvertisementEventListener2 listener) {
        onAdvertisementEventListener = listener;
    }

    public void setOnTeaserOutListener(IPolyvOnTeaserOutListener listener) {
        onTeaserOutListener = listener;
    }

    public void setOnTeaserCountDownListener(IPolyvOnTeaserCountDownListener listener) {
        onTeaserCountDownListener = listener;
    }

    public void setOnPPTStatusListener(IPolyvOnPPTStatusListener listener) {
        onPPTStatusListener = listener;
    }

    public void setOnVideoSRTListener(IPolyvOnVideoSRTListener listener) {
        onVideoSRTListener = listener;
    }

    public void setOnVideoSRTPreparedListener(IPolyvOnVideoSRTPreparedListener listener) {
        onVideoSRTPreparedListener = listener;
    }

    public void setOnGestureClickListener(IPolyvOnGestureClickListener listener) {
        onGestureClickListener = listener;
    }

    public void setOnGestureDoubleClickListener(IPolyvOnGestureDoubleClickListener listener) {
        onGestureDoubleClickListener = listener;
    }

    public void setOnGestureLeftUpListener(IPolyvOnGestureLeftUpListener listener) {
        onGestureLeftUpListener = listener;
    }

    public void setOnGestureLeftDownListener(IPolyvOnGestureLeftDownListener listener) {
        onGestureLeftDownListener = listener;
    }

    public void setOnGestureRightUpListener(IPolyvOnGestureRightUpListener listener) {
        onGestureRightUpListener = listener;
    }

    public void setOnGestureRightDownListener(IPolyvOnGestureRightDownListener listener) {
        onGestureRightDownListener = listener;
    }

    public void setOnGestureSwipeLeftListener(IPolyvOnGestureSwipeLeftListener listener) {
        onGestureSwipeLeftListener = listener;
    }

    public void setOnGestureSwipeRightListener(IPolyvOnGestureSwipeRightListener listener) {
        onGestureSwipeRightListener = listener;
    }

    public void setOnGestureLongTouchListener(IPolyvOnGestureLongTouchListener listener) {
        onGestureLongTouchListener = listener;
    }

    @Override
    protected void onVideoPrepared() {
        super.onVideoPrepared();
        if (onPreparedListener != null) {
            onPreparedListener.onPrepared();
        }
        if (onInfoListener != null) {
            onInfoListener.onInfo(MediaPlayer.MEDIA_INFO_VIDEO_RENDERING_START, 0);
        }
    }

    @Override
    protected void onVideoPlay() {
        super.onVideoPlay();
        status(STATUS_PLAYING);
        if (onPolyvPlayPauseListener != null) {
            onPolyvPlayPauseListener.onPlay();
        }
    }

    @Override
    protected void onVideoPause() {
        super.onVideoPause();
        status(STATUS_PAUSED);
        if (onPolyvPlayPauseListener != null) {
            onPolyvPlayPauseListener.onPause();
        }
    }

    @Override
    protected void onVideoCompletion() {
        super.onVideoCompletion();
        if (onPolyvPlayPauseListener != null) {
            onPolyvPlayPauseListener.onCompletion();
        }
        if (onCompletionListener != null) {
            onCompletionListener.onCompletion();
        }
        status(STATUS_COMPLETED);
    }

    private void status(int status) {
        if (onVideoStatusListener != null) {
            onVideoStatusListener.onStatus(status);
        }
    }

    /** Goes to the error state and reports the reason to the app's error listener. */
    @Override
    protected void onPlayError(final int reason) {
        super.onPlayError(reason);
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (onVideoPlayErrorListener != null) {
                    onVideoPlayErrorListener.onVideoPlayError(reason);
                }
            }
        });
    }
}
