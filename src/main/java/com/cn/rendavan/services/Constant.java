/*
 * String constants shared across the program: three names for locally stored music data and seven
 * "tj_"-prefixed keys for playback actions and state. Any code matching these by exact string
 * breaks if a value changes.
 */
package com.cn.rendavan.services;

public class Constant {
    // 数据库相关
    public static final String LOCAL_MUSIC_DB = "local_music_db";
    public static final String LOCAL_MUSIC_DATA = "localMusicData";
    public static final String LOCAL_MUSIC_NUM = "localMusicNum";

    // 音乐播放服务相关
    public static final String PROGRESS = "tj_progress";
    public static final String PLAY = "tj_play";
    public static final String PAUSE = "tj_pause";
    public static final String PREV = "tj_prev";
    public static final String NEXT = "tj_next";
    public static final String CLOSE = "tj_close";
    public static final String IS_CHANGE = "tj_isChange";
}
