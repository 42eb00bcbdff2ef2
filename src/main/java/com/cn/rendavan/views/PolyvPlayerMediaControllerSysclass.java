/*
 * Control bar identical to PolyvPlayerMediaController except that initConfig accepts only this
 * class's own StopPlayListener subtype.
 */
package com.cn.rendavan.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

/**
 * 体系课的视频播放控制栏：同 PolyvPlayerMediaController。
 */
public class PolyvPlayerMediaControllerSysclass extends PolyvPlayerMediaController {

    /**
     * Declares no methods of its own. It narrows the listener type that the initConfig overload
     * below accepts.
     */
    public interface StopPlayListener extends PolyvPlayerMediaController.StopPlayListener {
    }

    public PolyvPlayerMediaControllerSysclass(Context context) {
        super(context);
    }

    public PolyvPlayerMediaControllerSysclass(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PolyvPlayerMediaControllerSysclass(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void initConfig(RelativeLayout parentLayout, StopPlayListener stopPlayListener, LinearLayout titleLayout) {
        super.initConfig(parentLayout, stopPlayListener, titleLayout);
    }
}
