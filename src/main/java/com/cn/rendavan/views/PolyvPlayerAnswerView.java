/*
 * A FrameLayout that starts hidden from every constructor, keeps references to a player and
 * optionally to a collapsing toolbar, and can clear and hide itself.
 */
package com.cn.rendavan.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.easefun.polyvsdk.video.PolyvVideoView;
import com.google.android.material.appbar.CollapsingToolbarLayout;

/**
 * 视频问答（播放到设定位置时弹出的题目）的显示区域。问答随视频配置在视频平台上，播放器没有下发问答时本视图保持隐藏。
 */
public class PolyvPlayerAnswerView extends FrameLayout {
    private PolyvVideoView videoView;
    private CollapsingToolbarLayout collapsingLayout;

    public PolyvPlayerAnswerView(Context context) {
        super(context);
        setVisibility(GONE);
    }

    public PolyvPlayerAnswerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setVisibility(GONE);
    }

    public PolyvPlayerAnswerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setVisibility(GONE);
    }

    /** 绑定播放器 */
    public void setPolyvVideoView(PolyvVideoView videoView) {
        this.videoView = videoView;
    }

    /** 绑定播放器，以及页面的折叠标题栏 */
    public void setPolyvVideoView(PolyvVideoView videoView, CollapsingToolbarLayout collapsingLayout) {
        // The one-argument overload above leaves any earlier collapsingLayout in place.
        this.videoView = videoView;
        this.collapsingLayout = collapsingLayout;
    }

    /** 隐藏问答 */
    public void hide() {
        // Child views are removed before hiding, so showing the view again brings back no old
        // content.
        removeAllViews();
        setVisibility(GONE);
    }
}
