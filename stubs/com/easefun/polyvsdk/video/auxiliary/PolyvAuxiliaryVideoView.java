/*
 * A stand-in for the Polyv VOD SDK (com.easefun.polyvsdk): the second player view the SDK uses for
 * video adverts and teasers. Those come from Polyv's server, which is not reachable here, so this
 * player is never given anything to play; the app hides it and gives it a buffering indicator.
 */
package com.easefun.polyvsdk.video.auxiliary;

import android.content.Context;
import android.util.AttributeSet;

import com.easefun.polyvsdk.ijk.IjkVideoView;

public class PolyvAuxiliaryVideoView extends IjkVideoView {

    public PolyvAuxiliaryVideoView(Context context) {
        super(context);
    }

    public PolyvAuxiliaryVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PolyvAuxiliaryVideoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /** Stops what it plays and hides. */
    public void hide() {
        release();
        setVisibility(GONE);
    }
}
