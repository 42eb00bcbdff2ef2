/*
 * Reads the playback quality choice from the private "video" preferences file and wraps it in a
 * small value object.
 */
package com.cn.rendavan.box;

import android.content.Context;

/**
 * 视频播放设置
 */
public class VideoInfo {

    private static final String PREFS_NAME = "video";
    private static final String BIT_RATE = "bitRate";

    /**
     * 用户选择的清晰度，默认 0（自动）
     */
    public static BitRateEnumBean getBitRateEnum(Context context) {
        // Each call reads the preference again and returns a new object, so a later change is seen
        // only by later calls.
        int num = context.getApplicationContext().getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)
                .getInt(BIT_RATE, 0);
        return new BitRateEnumBean(num);
    }

    /**
     * 清晰度：0 自动，1 流畅，2 高清，3 超清
     */
    public static class BitRateEnumBean {

        private final int num;

        BitRateEnumBean(int num) {
            this.num = num;
        }

        public int getNum() {
            return num;
        }
    }
}
