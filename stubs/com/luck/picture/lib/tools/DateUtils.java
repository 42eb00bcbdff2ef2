// Stand-in for PictureSelector 2.x (com.luck.picture.lib): DateUtils.formatDurationTime, a media duration
// in milliseconds as "mm:ss".
package com.luck.picture.lib.tools;

import java.util.Locale;

public final class DateUtils {

    private DateUtils() {
    }

    /** 毫秒时长格式化为 "分:秒"，两位补零，如 65000 → "01:05" */
    public static String formatDurationTime(long duration) {
        long seconds = Math.max(0, duration) / 1000;
        return String.format(Locale.getDefault(), "%02d:%02d", seconds / 60, seconds % 60);
    }
}
