/*
 * Parses and formats server time strings with one fixed pattern, in the China locale and the
 * device's default time zone.
 */
package com.lorrolor.xcedu.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Locale;

/**
 * 时间字符串工具，统一格式为 yyyy-MM-dd HH:mm:ss
 */
public class TimeUtil {

    private static final String COMMON_PATTERN = "yyyy-MM-dd HH:mm:ss";

    /**
     * 把服务器给的时间（yyyy-MM-dd HH:mm:ss）按该格式读出再写回；解析不了时原样返回。
     */
    public static String getCommonDateStr(String time) {
        if (StringUtil.isEmpty(time)) {
            return "";
        }
        try {
            // Parsing reads from the start of the text and formatting writes every field at full
            // width, so unpadded fields come back padded and any text after the seconds is
            // dropped.
            return format().format(format().parse(time));
        } catch (ParseException e) {
            return time;
        }
    }

    /**
     * 现在距 time（yyyy-MM-dd HH:mm:ss）过去的毫秒数；解析不了时为 0
     */
    public static long intervalNow(String time) {
        try {
            // A time in the future gives a negative result; a null time throws inside and also
            // gives 0.
            return System.currentTimeMillis() - format().parse(time).getTime();
        } catch (Exception e) {
            return 0;
        }
    }

    /**
     * A new formatter on each call, because SimpleDateFormat keeps mutable state and is not
     * thread-safe.
     */
    private static SimpleDateFormat format() {
        return new SimpleDateFormat(COMMON_PATTERN, Locale.CHINA);
    }
}
