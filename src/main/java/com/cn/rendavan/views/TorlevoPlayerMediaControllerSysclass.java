package com.cn.rendavan.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

/**
 * 体系课的视频播放控制栏：同 TorlevoPlayerMediaController。
 */
public class TorlevoPlayerMediaControllerSysclass extends TorlevoPlayerMediaController {

    public interface StopPlayListener extends TorlevoPlayerMediaController.StopPlayListener {
    }

    public TorlevoPlayerMediaControllerSysclass(Context context) {
        super(context);
    }

    public TorlevoPlayerMediaControllerSysclass(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TorlevoPlayerMediaControllerSysclass(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void initConfig(RelativeLayout parentLayout, StopPlayListener stopPlayListener, LinearLayout titleLayout) {
        super.initConfig(parentLayout, stopPlayListener, titleLayout);
    }
}
