/*
 * Supplies an empty, full-size FrameLayout as the danmu layer and remembers the video id and
 * player passed to setVid. When the id changes, any child views already added to the layer are
 * removed.
 */
package com.cn.rendavan.fragments.video;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.easefun.polyvsdk.video.PolyvVideoView;

/**
 * 播放器上的弹幕层：一个铺在播放区域上、不拦截触摸的透明层。setVid 绑定当前视频和播放器，换视频时清空已显示的弹幕。
 * 弹幕内容来自视频平台，平台没有下发弹幕时本层为空。
 */
public class PolyvPlayerDanmuFragment extends Fragment {
    private FrameLayout danmuLayout;
    private String vid;
    private PolyvVideoView videoView;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        danmuLayout = new FrameLayout(inflater.getContext());
        danmuLayout.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        return danmuLayout;
    }

    /** 绑定视频 vid 和播放器；换了视频时清空弹幕 */
    public void setVid(String vid, PolyvVideoView videoView) {
        // Null-safe comparison: null to null, or "a" to "a", counts as unchanged, while null to
        // "a", "a" to null, or "a" to "b" counts as changed.
        boolean changed = vid == null ? this.vid != null : !vid.equals(this.vid);
        this.vid = vid;
        this.videoView = videoView;
        // Before onCreateView runs, the layer does not exist, so a change is only recorded in vid
        // and nothing is cleared.
        if (changed && danmuLayout != null) {
            danmuLayout.removeAllViews();
        }
    }
}
