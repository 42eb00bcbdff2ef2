/*
 * Formats millisecond timestamps into fixed date and time patterns using the China locale, and
 * formats a playback duration as a clock string. Every date method goes through format, which
 * builds a new SimpleDateFormat in the device's default time zone on each call.
 */
package com.cn.rendavan.live;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 时间格式化工具：把毫秒时间戳格式化成各页面显示的日期、时间，把播放时长格式化成 mm:ss。
 */
public class PolyvTimeUtils {

    private static String format(String pattern, long millis) {
        // A new formatter per call, because SimpleDateFormat is not thread-safe and a shared
        // instance could give wrong output when used from several threads.
        return new SimpleDateFormat(pattern, Locale.CHINA).format(new Date(millis));
    }

    /**
     * 播放时长（毫秒）转为 mm:ss，满一小时为 HH:mm:ss
     */
    public static String generateVideoTime(int millis) {
        // Negative input clamps to 0, and integer division drops the leftover milliseconds.
        // Example: 3,725,000 ms gives 3725 s, which is 1 h, 2 min and 5 s, printed as 01:02:05.
        int totalSeconds = Math.max(0, millis) / 1000;
        int seconds = totalSeconds % 60;
        int minutes = totalSeconds / 60 % 60;
        int hours = totalSeconds / 3600;
        if (hours > 0) {
            // Locale.US keeps the digits ASCII whatever the device locale is.
            return String.format(Locale.US, "%02d:%02d:%02d", hours, minutes, seconds);
        }
        // Below one hour the minutes are always under 60; for example, 65,000 ms gives 65 s,
        // printed as 01:05.
        return String.format(Locale.US, "%02d:%02d", minutes, seconds);
    }

    /** yyyy-MM-dd */
    public static String parseDate(long millis) {
        return format("yyyy-MM-dd", millis);
    }

    /** yyyy-MM-dd HH:mm */
    public static String parseDate0(long millis) {
        return format("yyyy-MM-dd HH:mm", millis);
    }

    /** yyyy.MM.dd */
    public static String parseDate1(long millis) {
        return format("yyyy.MM.dd", millis);
    }

    /** yyyy年MM月dd日 */
    public static String parseDate2(long millis) {
        return format("yyyy年MM月dd日", millis);
    }

    /** yyyy年MM月（按月分组用） */
    public static String parseDateM(long millis) {
        return format("yyyy年MM月", millis);
    }

    /** yyyy/MM/dd HH:mm:ss（调用处再按此格式解析） */
    public static String parseDateTime(long millis) {
        return format("yyyy/MM/dd HH:mm:ss", millis);
    }

    /** yyyy年MM月dd日 */
    public static String parseDateTime2(long millis) {
        // Gives the same output as parseDate2.
        return format("yyyy年MM月dd日", millis);
    }

    /** yyyy.MM.dd */
    public static String parseDateTime3(long millis) {
        // Gives the same output as parseDate1.
        return format("yyyy.MM.dd", millis);
    }

    /** MM月dd日 HH:mm（课程上线时间） */
    public static String parseDateTime4(long millis) {
        return format("MM月dd日 HH:mm", millis);
    }

    /** MM月dd日 HH:mm（直播时间） */
    public static String parseDateTime8(long millis) {
        return format("MM月dd日 HH:mm", millis);
    }

    /** HH:mm（开始或结束的时刻） */
    public static String parseDateTime9(long millis) {
        return format("HH:mm", millis);
    }

    /** MM月dd日 HH:mm（开始时间，后接 parseDateTime9 的结束时刻） */
    public static String parseDateTime17(long millis) {
        return format("MM月dd日 HH:mm", millis);
    }
}
