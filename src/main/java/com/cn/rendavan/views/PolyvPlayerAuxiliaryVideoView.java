package com.cn.rendavan.views;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.easefun.polyvsdk.video.PolyvVideoView;
import com.easefun.polyvsdk.vo.PolyvADMatterVO;

/**
 * 片头图片和图片广告的显示区域：show(图片地址) 显示片头图片，show(广告) 显示广告，点击广告打开它的链接。
 * 视频暂停时显示的广告为暂停广告（isPauseAdvert）。
 */
public class PolyvPlayerAuxiliaryVideoView extends FrameLayout {
    private ImageView imageView;
    private PolyvVideoView videoView;
    private PolyvADMatterVO advert;
    private boolean pauseAdvert;

    public PolyvPlayerAuxiliaryVideoView(Context context) {
        super(context);
        init();
    }

    public PolyvPlayerAuxiliaryVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public PolyvPlayerAuxiliaryVideoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        imageView = new ImageView(getContext());
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        addView(imageView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        imageView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (advert != null && !TextUtils.isEmpty(advert.getAddrUrl())) {
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(advert.getAddrUrl()));
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    getContext().startActivity(intent);
                }
            }
        });
        setVisibility(GONE);
    }

    public void setPolyvVideoView(PolyvVideoView videoView) {
        this.videoView = videoView;
    }

    /** 显示广告；视频暂停中显示的为暂停广告 */
    public void show(PolyvADMatterVO advert) {
        this.advert = advert;
        pauseAdvert = videoView != null && videoView.isInPlaybackState() && !videoView.isPlaying();
        imageView.setImageDrawable(null);
        if (!TextUtils.isEmpty(advert.getMatterUrl())) {
            Glide.with(getContext()).load(advert.getMatterUrl()).into(imageView);
        }
        setVisibility(VISIBLE);
    }

    /** 显示片头图片 */
    public void show(String imageUrl) {
        advert = null;
        pauseAdvert = false;
        if (!TextUtils.isEmpty(imageUrl)) {
            Glide.with(getContext()).load(imageUrl).into(imageView);
        }
        setVisibility(VISIBLE);
    }

    public boolean isPauseAdvert() {
        return pauseAdvert && getVisibility() == VISIBLE;
    }

    public void hide() {
        advert = null;
        pauseAdvert = false;
        setVisibility(GONE);
    }
}
