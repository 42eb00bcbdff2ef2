/*
 * A stand-in for the Polyv live-scenes common module (com.easefun.polyv.livecommon): the manager of
 * the floating (small window) player a live room leaves behind. clear() closes it.
 */
package com.easefun.polyv.livecommon.module.modules.player.floating;

import android.view.View;
import android.view.ViewGroup;

public class PLVFloatingPlayerManager {
    private static final PLVFloatingPlayerManager INSTANCE = new PLVFloatingPlayerManager();
    private View floatingView;

    public static PLVFloatingPlayerManager getInstance() {
        return INSTANCE;
    }

    /** Shows view as the floating player (a live room does this when it goes to a small window). */
    public void show(View view) {
        clear();
        floatingView = view;
    }

    /** Closes the floating player, if there is one. */
    public void clear() {
        if (floatingView != null && floatingView.getParent() instanceof ViewGroup) {
            ((ViewGroup) floatingView.getParent()).removeView(floatingView);
        }
        floatingView = null;
    }
}
