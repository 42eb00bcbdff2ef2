/*
 * Adapts the single-callback StopPlayListener declared here to the parent controller's
 * two-callback listener, so a local-video page only has to handle the back press. Title display
 * and everything else are left to the parent class.
 */
package com.cn.rendavan.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

/**
 * 本地（已下载）视频的播放控制栏：同 PolyvPlayerMediaController；竖屏时点返回回调 sure()。
 */
public class NewPolyvPlayerMediaController extends PolyvPlayerMediaController {

    public interface StopPlayListener {
        /** 竖屏时点击返回 */
        void sure();
    }

    public NewPolyvPlayerMediaController(Context context) {
        super(context);
    }

    public NewPolyvPlayerMediaController(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public NewPolyvPlayerMediaController(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Wraps the caller's listener in an anonymous parent listener. A null listener is accepted,
     * because sure() checks it before forwarding.
     */
    public void initConfig(RelativeLayout parentLayout, final StopPlayListener stopPlayListener, LinearLayout titleLayout) {
        super.initConfig(parentLayout, new PolyvPlayerMediaController.StopPlayListener() {
            @Override
            public void sure() {
                if (stopPlayListener != null) {
                    stopPlayListener.sure();
                }
            }

            @Override
            public void changsp(int code) {
                // 本页面不关心横竖屏切换
            }
        }, titleLayout);
    }

    /**
     * Lower-case alias that forwards to the inherited setTitle.
     */
    public void settitle(String title) {
        setTitle(title);
    }
}
