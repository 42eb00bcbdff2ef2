/*
 * Covers the player with a cover image and a centred 56dp play button until the user starts
 * playback. show looks up the video by vid and loads its first image with Glide when one exists.
 * Otherwise it clears the cover, so an earlier video's image does not remain. Tapping the play
 * button hides the preview and then calls the callback, if one is set.
 */
package com.cn.rendavan.views;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.easefun.polyvsdk.Video;

/**
 * 视频未开始播放时的预览：视频封面和中间的播放按钮。点击播放按钮后隐藏，并回调 onClickStart() 开始播放。
 */
public class PolyvPlayerPreviewView extends FrameLayout {
    private ImageView coverView;
    private ImageView startView;
    private Callback callback;

    public interface Callback {
        void onClickStart();
    }

    public PolyvPlayerPreviewView(Context context) {
        super(context);
        init();
    }

    public PolyvPlayerPreviewView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public PolyvPlayerPreviewView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        setBackgroundColor(Color.BLACK);
        coverView = new ImageView(getContext());
        coverView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        // The cover fills the frame and is center-cropped; the button is added after it, so it
        // draws on top.
        addView(coverView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        startView = new ImageView(getContext());
        startView.setImageResource(android.R.drawable.ic_media_play);
        int size = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 56, getResources().getDisplayMetrics());
        addView(startView, new LayoutParams(size, size, Gravity.CENTER));
        startView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                hide();
                if (callback != null) {
                    callback.onClickStart();
                }
            }
        });
        // Hidden until show is called.
        setVisibility(GONE);
    }

    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    /** 显示视频 vid 的封面和播放按钮 */
    public void show(String vid) {
        // A null result from Video.of is handled the same way as a video with no image.
        Video video = Video.of(vid);
        String image = video != null ? video.getFirstImage() : null;
        if (!TextUtils.isEmpty(image)) {
            // Glide loads the image into the cover view asynchronously; the panel is made visible
            // without waiting for it.
            Glide.with(getContext()).load(image).into(coverView);
        } else {
            coverView.setImageDrawable(null);
        }
        setVisibility(VISIBLE);
    }

    public void hide() {
        setVisibility(GONE);
    }
}
