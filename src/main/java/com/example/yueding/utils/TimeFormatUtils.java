/*
 * Static helpers that turn a Date into text with a caller-supplied SimpleDateFormat pattern, and a
 * number of seconds into zero-padded mm:ss or HH:mm:ss clock text.
 */
package com.example.yueding.utils;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * 日期时间格式化工具类
 */
public final class TimeFormatUtils {
    /**
     * 将时间戳转为字符串
     *
     * @param date    时间戳
     * @param pattern 要转换成的字符串格式
     * @return 转形成的字符串
     */
    public static String formatDate(final Date date, final String pattern) {
        // Each call builds its own formatter in the default locale, so no formatter state is
        // shared between calls.
        SimpleDateFormat df = new SimpleDateFormat(pattern);
        return df.format(date);
    }

    // 将秒数格式化为 mm:ss 或 HH:mm:ss
    public static String formatDuration(final int duration) {
        // Under ten seconds the single digit is padded, e.g. 7 gives "00:07"; from 10 to 59 the
        // value is used as-is.
        if (duration < 10) return "00:0" + duration;
        if (duration < 60) return "00:" + duration;
        if (duration < 3600) {
            // E.g. 754 gives minute 12 and second 34, so "12:34", and 65 gives "01:05".
            int minute = duration / 60;
            int second = duration - minute * 60;
            if (minute < 10) {
                if (second < 10) return "0" + minute + ":0" + second;
                else return "0" + minute + ":" + second;
            } else {
                if (second < 10) return minute + ":0" + second;
                else return minute + ":" + second;
            }
        }
        // E.g. 3725 gives hour 1, minute 2 and second 5, so "01:02:05"; hours are not capped, so
        // 360000 gives "100:00:00".
        int hour = duration / 3600;
        int minute = (duration - hour * 3600) / 60;
        int second = duration - hour * 3600 - minute * 60;
        if (hour < 10) {
            if (minute < 10) {
                if (second < 10) return "0" + hour + ":0" + minute + ":0" + second;
                else return "0" + hour + ":0" + minute + ":" + second;
            } else {
                if (second < 10) return "0" + hour + ":" + minute + ":0" + second;
                else return "0" + hour + ":" + minute + ":" + second;
            }
        } else {
            if (minute < 10) {
                if (second < 10) return hour + ":0" + minute + ":0" + second;
                else return hour + ":0" + minute + ":" + second;
            } else {
                if (second < 10) return hour + ":" + minute + ":0" + second;
                else return hour + ":" + minute + ":" + second;
            }
        }
    }


}
