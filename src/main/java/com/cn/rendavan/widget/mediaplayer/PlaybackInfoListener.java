package com.cn.rendavan.widget.mediaplayer;

/**
 * MediaPlayerHolder 的播放状态回调。
 * onStateChanged 的状态：0 开始播放，1 暂停，2 重置，3 播放完，4 加载完成可以播放。
 */
public interface PlaybackInfoListener {

    /**
     * 音频加载完成，duration 为总时长（毫秒）
     */
    void onTotalDuration(int duration);

    /**
     * 播放中每隔一段时间回调当前位置和总时长（毫秒）
     */
    void onPositionChanged(int position, int duration);

    void onStateChanged(int state);

    void onPlaybackCompleted();
}
