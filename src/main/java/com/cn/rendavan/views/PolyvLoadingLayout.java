/*
 * Builds, in code, a centered vertical column of a spinner and a white 12sp label, and starts
 * hidden. Showing and hiding afterwards are left to the player it is bound to as a buffering
 * indicator.
 */
package com.cn.rendavan.views;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.easefun.polyvsdk.video.PolyvVideoView;

/**
 * 视频加载中的提示（转圈和文字）。作为播放器的缓冲指示：播放器准备视频时显示，准备好后隐藏。
 */
public class PolyvLoadingLayout extends LinearLayout {

    public PolyvLoadingLayout(Context context) {
        super(context);
        init();
    }

    public PolyvLoadingLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public PolyvLoadingLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    /**
     * Runs from every constructor, so a view inflated from XML also gets the two child views.
     */
    private void init() {
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER);
        addView(new ProgressBar(getContext()));
        TextView text = new TextView(getContext());
        text.setText("加载中…");
        text.setTextColor(Color.WHITE);
        text.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        addView(text);
        setVisibility(GONE);
    }

    /** 绑定播放器：由播放器控制本视图的显示（setPlayerBufferingIndicator） */
    public void bindVideoView(PolyvVideoView videoView) {
        // A null player is ignored, and the view then stays hidden.
        if (videoView != null) {
            videoView.setPlayerBufferingIndicator(this);
        }
    }
}
