/*
 * Builds a black frame with a centered 120dp square image and an endless rotation animator on that
 * image, and starts hidden. Callers show it with onlyShowCover or changeModeFitCover, drive the
 * spin with startAnimation and stopAnimation, and reset it with hide.
 */
package com.cn.rendavan.views;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.easefun.polyvsdk.video.PolyvVideoView;

/**
 * 音频播放时代替画面显示的封面：视频的封面图，播放时转动。
 */
public class PolyvPlayerAudioCoverView extends FrameLayout {
    private ImageView coverView;
    private ObjectAnimator animator;

    public PolyvPlayerAudioCoverView(Context context) {
        super(context);
        init();
    }

    public PolyvPlayerAudioCoverView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public PolyvPlayerAudioCoverView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        setBackgroundColor(Color.BLACK);
        coverView = new ImageView(getContext());
        coverView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        int size = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 120, getResources().getDisplayMetrics());
        addView(coverView, new LayoutParams(size, size, Gravity.CENTER));
        // One full turn every 20000 ms, repeated forever. The linear interpolator keeps the speed
        // constant across the jump from 360 back to 0.
        animator = ObjectAnimator.ofFloat(coverView, "rotation", 0f, 360f);
        animator.setDuration(20000);
        animator.setRepeatCount(ValueAnimator.INFINITE);
        animator.setInterpolator(new LinearInterpolator());
        setVisibility(GONE);
    }

    /** 只显示封面（音频播放） */
    public void onlyShowCover(PolyvVideoView videoView) {
        // Every step of the lookup is null-checked. With no image, the previous or empty cover
        // stays and the view is still shown over the black background.
        String image = videoView != null && videoView.getVideo() != null ? videoView.getVideo().getFirstImage() : null;
        if (!TextUtils.isEmpty(image)) {
            Glide.with(getContext()).load(image).into(coverView);
        }
        setVisibility(VISIBLE);
    }

    /** 播放模式改变："audio" 显示封面，其余隐藏 */
    public void changeModeFitCover(PolyvVideoView videoView, String mode) {
        if ("audio".equals(mode)) {
            onlyShowCover(videoView);
        } else {
            hide();
        }
    }

    /** 封面开始转动 */
    public void startAnimation() {
        // Resuming continues from the current angle. start is called only when the animator is not
        // started, so repeated calls don't jump back to 0 degrees.
        if (animator.isPaused()) {
            animator.resume();
        } else if (!animator.isStarted()) {
            animator.start();
        }
    }

    /** 封面停止转动 */
    public void stopAnimation() {
        if (animator.isRunning()) {
            // Pausing keeps the current angle, so the next startAnimation continues from it.
            animator.pause();
        }
    }

    public void hide() {
        // Cancelling and resetting the rotation means the next start begins upright at 0 degrees.
        animator.cancel();
        coverView.setRotation(0f);
        setVisibility(GONE);
    }
}
