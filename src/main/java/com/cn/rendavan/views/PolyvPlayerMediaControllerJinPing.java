/*
 * Control bar that behaves as PolyvPlayerMediaController and adds initSpeedView. Its initConfig
 * narrows the listener to the nested StopPlayListener, so callers must pass an implementation of
 * that subtype.
 */
package com.cn.rendavan.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

/**
 * 精品课、定制课的视频播放控制栏：同 PolyvPlayerMediaController，另可按倍速状态值显示当前倍速。
 */
public class PolyvPlayerMediaControllerJinPing extends PolyvPlayerMediaController {

    /**
     * Adds no methods. It exists so that initConfig here can require a listener type declared by
     * this class.
     */
    public interface StopPlayListener extends PolyvPlayerMediaController.StopPlayListener {
    }

    public PolyvPlayerMediaControllerJinPing(Context context) {
        super(context);
    }

    public PolyvPlayerMediaControllerJinPing(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PolyvPlayerMediaControllerJinPing(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void initConfig(RelativeLayout parentLayout, StopPlayListener stopPlayListener, LinearLayout titleLayout) {
        super.initConfig(parentLayout, stopPlayListener, titleLayout);
    }

    /** 显示倍速：status 为倍速乘 10（75 表示 0.75 倍） */
    public void initSpeedView(int status) {
        // Converts the status through the inherited speedOfStatus and routes it through
        // onSpeedChanged, so any subclass override of that hook also runs.
        onSpeedChanged(speedOfStatus(status));
    }
}
