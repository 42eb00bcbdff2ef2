/*
 * Turns a count of seconds into readable durations and two-digit countdown fields, and compares
 * two millisecond instants by calendar day; every method is static and keeps no state.
 */
package com.cn.rendavan.util;

import java.util.Calendar;
import java.util.Locale;

/**
 * 时长与日期
 */
public class TimeUtil {

    /**
     * 秒数转为"X小时Y分钟"/"Y分钟"
     */
    public static String getTimestr(int seconds) {
        // Integer division drops remainders: 3725 seconds gives 62 minutes, then 1 hour and 2
        // minutes, so "1小时2分钟"; anything under 60 seconds gives "0分钟".
        int minutes = seconds / 60;
        int hours = minutes / 60;
        minutes = minutes % 60;
        if (hours > 0) {
            return hours + "小时" + minutes + "分钟";
        }
        return minutes + "分钟";
    }

    /** 倒计时的小时部分（两位），参数为秒 */
    public static String hours(long seconds) {
        return String.format(Locale.getDefault(), "%02d", seconds / 3600);
    }

    /** 倒计时的分钟部分（两位），参数为秒 */
    public static String minutes(long seconds) {
        // The remainder within the hour is taken before dividing, so 3725 seconds gives "02".
        return String.format(Locale.getDefault(), "%02d", seconds % 3600 / 60);
    }

    /** 倒计时的秒部分（两位），参数为秒 */
    public static String seconds(long seconds) {
        return String.format(Locale.getDefault(), "%02d", seconds % 60);
    }

    /** 两个毫秒时间是否在同一天 */
    public static boolean isSameDayOfMillis(long ms1, long ms2) {
        Calendar c1 = Calendar.getInstance();
        c1.setTimeInMillis(ms1);
        Calendar c2 = Calendar.getInstance();
        c2.setTimeInMillis(ms2);
        // Both calendars use the default time zone; checking the year as well keeps the same day
        // number in different years apart.
        return c1.get(Calendar.YEAR) == c2.get(Calendar.YEAR)
                && c1.get(Calendar.DAY_OF_YEAR) == c2.get(Calendar.DAY_OF_YEAR);
    }
}
