/*
 * Returns the current time in milliseconds and formats a millisecond timestamp as a date-time
 * string.
 */
package com.chat.assistant.util;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 时间工具
 */
public class TimeUtils {

    /**
     * 当前时间戳（毫秒）
     */
    public static long getCurrTime() {
        return System.currentTimeMillis();
    }

    /**
     * 时间戳（毫秒）转为 yyyy-MM-dd HH:mm:ss
     */
    public static String getDate(long time) {
        // The device's default time zone applies: 0 formats as 1970-01-01 08:00:00 under UTC+8.
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date(time));
    }
}
