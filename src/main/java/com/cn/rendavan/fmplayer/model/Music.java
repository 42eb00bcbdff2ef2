package com.cn.rendavan.fmplayer.model;

/**
 * FM 播放列表里的一首音频（FmMainActivity.mMusics 的元素类型；代码里只用到这个类型本身）。
 */
public class Music {
}
