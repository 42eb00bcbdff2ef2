/*
 * Formats and parses dates and times with SimpleDateFormat in the default locale, and measures
 * gaps between them. A new formatter is built on every call through format, so no formatter
 * instance is shared between callers. Date text that cannot be parsed falls back to the epoch
 * instant through parseDate, and string2Millis falls back to 0, so callers get a value instead of
 * an exception. getGapCount, getTimesmorning and getFriendlyTimeSpanByNow all use clearTime to
 * move a calendar to local midnight before working with whole days.
 */
package com.cn.rendavan.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * 时间格式与计算。日期字符串统一为 yyyy-MM-dd，时间字符串为 yyyy-MM-dd HH:mm:ss
 */
public class TimeUtils {

    private static final String DATE_PATTERN = "yyyy-MM-dd";
    private static final String DEFAULT_PATTERN = "yyyy-MM-dd HH:mm:ss";

    /**
     * A new instance is returned each time because SimpleDateFormat holds mutable parsing state
     * and is not thread-safe.
     */
    private static SimpleDateFormat format(String pattern) {
        return new SimpleDateFormat(pattern, Locale.getDefault());
    }

    public static long getNowTimeMills() {
        return System.currentTimeMillis();
    }

    /** 今天的日期 */
    public static String getNowTimeDate() {
        return format(DATE_PATTERN).format(new Date());
    }

    /** 日期转为保存用的 yyyy-MM-dd 字符串 */
    public static String date2String(String date) {
        // The text is parsed and formatted again, so any time text after the date is dropped, and
        // input that cannot be parsed comes out as the epoch date.
        return format(DATE_PATTERN).format(parseDate(date));
    }

    /** 保存的日期字符串转回 yyyy-MM-dd；无法解析（如未保存过的 "0"）时为 1970-01-01 */
    public static String string2Date(String text) {
        return format(DATE_PATTERN).format(parseDate(text));
    }

    private static Date parseDate(String text) {
        try {
            return format(DATE_PATTERN).parse(text);
        } catch (Exception e) {
            return new Date(0);
        }
    }

    /**
     * 两个日期相差的天数（end - start）
     */
    public static int getGapCount(String startDate, String endDate) {
        Calendar from = Calendar.getInstance();
        from.setTime(parseDate(startDate));
        clearTime(from);
        Calendar to = Calendar.getInstance();
        to.setTime(parseDate(endDate));
        clearTime(to);
        // The gap is divided as a double and rounded so that a daylight-saving hour does not cut
        // off a day. For example, 2020-03-01 to 2020-03-03 is 172800000 / 86400000 = 2; a 23-hour
        // day gives 0.958, which rounds to 1. The result is negative when the end date comes
        // before the start date.
        return (int) Math.round((to.getTimeInMillis() - from.getTimeInMillis()) / 86400000d);
    }

    /**
     * Zeroes the time-of-day fields in place and leaves the date fields as they are, so two
     * calendars set to the same day hold equal milliseconds.
     */
    private static void clearTime(Calendar c) {
        c.set(Calendar.HOUR_OF_DAY, 0);
        c.set(Calendar.MINUTE, 0);
        c.set(Calendar.SECOND, 0);
        c.set(Calendar.MILLISECOND, 0);
    }

    public static String millis2Date(long millis) {
        return format(DATE_PATTERN).format(new Date(millis));
    }

    public static String millis2String(long millis) {
        return format(DEFAULT_PATTERN).format(new Date(millis));
    }

    public static String millis2String(long millis, String pattern) {
        return format(pattern).format(new Date(millis));
    }

    /** 精确到分钟：yyyy-MM-dd HH:mm */
    public static String millis2Strings(long millis) {
        return format("yyyy-MM-dd HH:mm").format(new Date(millis));
    }

    /** 按 pattern 解析为毫秒；无法解析时为 0 */
    public static long string2Millis(String time, String pattern) {
        // Only ParseException is caught; the 0 returned on failure cannot be told apart from the
        // epoch instant itself.
        try {
            return format(pattern).parse(time).getTime();
        } catch (ParseException e) {
            return 0;
        }
    }

    /** 秒级时间戳 */
    public static long getSecondTimestampTwo(Date date) {
        // A null date maps to 0, the same value the epoch gives.
        if (date == null) {
            return 0;
        }
        return date.getTime() / 1000;
    }

    /** 今天零点的秒级时间戳 */
    public static long getTimesmorning() {
        Calendar c = Calendar.getInstance();
        clearTime(c);
        // Seconds since the epoch at local midnight today.
        return c.getTimeInMillis() / 1000;
    }

    /**
     * 两个毫秒时间之差（millis1 - millis0），按 unit 换算
     */
    public static long getTimeSpan(long millis0, long millis1, ConstUtils.TimeUnit unit) {
        // Each division truncates toward zero, so 90000 ms is 1 MIN. A negative span comes out
        // when millis1 is earlier than millis0, and any unit not listed returns raw milliseconds.
        long span = millis1 - millis0;
        switch (unit) {
            case SEC:
                return span / 1000;
            case MIN:
                return span / 60000;
            case HOUR:
                return span / 3600000;
            case DAY:
                return span / 86400000;
            default:
                return span;
        }
    }

    /**
     * 与现在相比的友好时间：刚刚、N分钟前、今天 HH:mm、昨天 HH:mm、yyyy-MM-dd
     */
    public static String getFriendlyTimeSpanByNow(long millis) {
        long now = System.currentTimeMillis();
        long span = now - millis;
        // A time in the future is shown only as its date.
        if (span < 0) {
            return millis2Date(millis);
        }
        if (span < 60000) {
            return "刚刚";
        }
        if (span < 3600000) {
            // For example, a span of 150000 ms gives "2分钟前". The one-hour check runs before the
            // day checks, so a time 30 minutes before midnight still reads as minutes ago.
            return span / 60000 + "分钟前";
        }
        Calendar today = Calendar.getInstance();
        clearTime(today);
        // wee is local midnight today, in milliseconds.
        long wee = today.getTimeInMillis();
        if (millis >= wee) {
            return "今天" + format("HH:mm").format(new Date(millis));
        }
        // Yesterday starts a fixed 86400000 ms before today's midnight; anything earlier falls
        // through to the plain date.
        if (millis >= wee - 86400000) {
            return "昨天" + format("HH:mm").format(new Date(millis));
        }
        return millis2Date(millis);
    }
}
