package com.lorrolor.xcedu.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 时间字符串工具，统一格式为 yyyy-MM-dd HH:mm:ss
 */
public class TimeUtil {

    private static final String COMMON_PATTERN = "yyyy-MM-dd HH:mm:ss";

    /**
     * 把服务器给的时间转成 yyyy-MM-dd HH:mm:ss：
     * 纯数字按时间戳（10 位为秒，否则为毫秒）；"/" 分隔、带 "T" 或缺少时分秒的日期补齐。
     * 解析不了时原样返回。
     */
    public static String getCommonDateStr(String time) {
        if (StringUtil.isEmpty(time)) {
            return "";
        }
        String value = time.trim();
        if (value.matches("\\d+")) {
            long stamp = Long.parseLong(value);
            if (value.length() <= 10) {
                stamp = stamp * 1000;
            }
            return format().format(new Date(stamp));
        }
        value = value.replace('/', '-').replace('T', ' ');
        String[] patterns = {COMMON_PATTERN, "yyyy-MM-dd HH:mm", "yyyy-MM-dd"};
        for (String pattern : patterns) {
            try {
                Date date = new SimpleDateFormat(pattern, Locale.CHINA).parse(value);
                return format().format(date);
            } catch (ParseException ignored) {
            }
        }
        return time;
    }

    /**
     * 现在距 time（yyyy-MM-dd HH:mm:ss）过去的毫秒数；解析不了时为 0
     */
    public static long intervalNow(String time) {
        try {
            return System.currentTimeMillis() - format().parse(time).getTime();
        } catch (Exception e) {
            return 0;
        }
    }

    private static SimpleDateFormat format() {
        return new SimpleDateFormat(COMMON_PATTERN, Locale.CHINA);
    }
}
