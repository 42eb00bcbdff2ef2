/*
 * A stand-in for the Polyv VOD SDK (com.easefun.polyvsdk): the base View of a media controller that
 * the app's own controllers extend and hand to IjkVideoView.setMediaController. The player tells
 * its controller about itself and about each change of its play state.
 */
package com.easefun.polyvsdk.video;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.easefun.polyvsdk.ijk.IjkVideoView;

public class PolyvBaseMediaController extends FrameLayout {
    private IjkVideoView mediaPlayer;

    public PolyvBaseMediaController(Context context) {
        super(context);
    }

    public PolyvBaseMediaController(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PolyvBaseMediaController(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /** Called by IjkVideoView.setMediaController: the player this controller controls. */
    public void setMediaPlayer(IjkVideoView player) {
        this.mediaPlayer = player;
    }

    public IjkVideoView getMediaPlayer() {
        return mediaPlayer;
    }

    public void show() {
        setVisibility(VISIBLE);
    }

    public void hide() {
        setVisibility(GONE);
    }

    public boolean isShowing() {
        return getVisibility() == VISIBLE;
    }

    /**
     * Called by the player with its state (IjkVideoView.STATE_*) on each change, and every half
     * second while it plays. The controller shows itself once a video is prepared; subclasses also
     * update their views (play button, position).
     */
    public void onPlayerStateChanged(int state) {
        if (state == IjkVideoView.STATE_PREPARED) {
            show();
        }
    }
}
