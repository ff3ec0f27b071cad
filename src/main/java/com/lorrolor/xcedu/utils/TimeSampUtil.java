/*
 * Turns time strings into display labels. getStringTimeStamp normalizes the input with
 * TimeUtil.getCommonDateStr, takes the elapsed milliseconds from TimeUtil.intervalNow and buckets
 * them into a relative label. getTimeStampTip instead compares yyyy-MM-dd strings with today's and
 * yesterday's dates. All date parsing and formatting share one static SimpleDateFormat.
 */
package com.lorrolor.xcedu.utils;

import java.math.BigDecimal;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

/**计算发布时间与系统时间差，格式如下
 * （1）1分钟内发布的发布时间为“刚刚”
 （2）1小时内发布的发布时间为“xx分钟前”
 （3）24小时内发布的发布时间为“xx小时前”
 （4）1个月（30天）内发布的发布时间为“xx天前”
 （5）6个月内的发布时间为“xx月前”
 （6）6个月以上的发布时间为“6个月前”
 */
public class TimeSampUtil {

    public static String getStringTimeStamp(String time) {
        if (StringUtil.isEmpty(time)) {
            return "";
        }
        String s = TimeUtil.getCommonDateStr(time);
        long ss = TimeUtil.intervalNow(s);//计算时间差；
        // Integer division truncates to whole seconds.
        ss = ss / 1000;
        BigDecimal b2 = new BigDecimal( ss );
        ss = b2.setScale( 0, BigDecimal.ROUND_HALF_UP ).longValue();
        long ii = 0;
        // Each level integer-divides the previous unit, so remainders are dropped: 7500 s gives
        // 125 min, then 2 h, so "2小时前". Months are 30-day blocks: 200 days gives 6 months and
        // falls through to "6个月前".
        if (ss < 60) {
            return "刚刚";
        } else {
            ii = ss / 60;
            if (ii < 60) {
                return ii + "分钟前";
            } else {
                ii = ii / 60;
                if (ii < 24) {
                    return ii + "小时前";
                } else {
                    ii = ii / 24;
                    if (ii < 30) {
                        return ii + "天前";
                    } else {
                        ii = ii / 30;
                        if (ii < 6) {
                            return ii + "月前";
                        } else {
                            return "6个月前";
                        }
                    }
                }
            }
        }

    }

    /**
     * Pattern covers only the date, so time-of-day is ignored wherever this is used.
     */
    private static SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");


    /**
     * An input that cannot be parsed formats to "", which never equals today or yesterday, so ""
     * is returned.
     */
    public static String getTimeStampTip(String time) {
        if (StringUtil.isEmpty(time)) {
            return "";
        }
        String formatDateStr = formatDateStr(time);
        String today = formatDateStr(new Date());

        if (formatDateStr.equals(today)) {
            return "今天";

        }


        // getYesterday already returns a String, so this resolves to the String overload and
        // re-parses it into the same form.
        String yesterday = formatDateStr(getYesterday());
        if (formatDateStr.equals(yesterday)) {
            return "昨天";

        }

        return formatDateStr;

    }
    //获取昨天的日期
    public static String getYesterday() {
        Calendar cal = Calendar.getInstance();
        // Calendar.add rolls across month and year boundaries, so the first of a month yields the
        // previous month's last day.
        cal.add( Calendar.DATE, -1 );
        Date time = cal.getTime();
        String s = formatDateStr(time);
        return s;
    }



    /**
     * Parsing reads a leading yyyy-MM-dd and ignores any trailing text, so "2020-01-02 10:00"
     * formats to "2020-01-02". On failure it prints the stack trace and returns "".
     */
    public static String formatDateStr(String time) {
        try {
            Date parse = sdf.parse(time);
            String s = formatDateStr(parse);
            return s;
        } catch (ParseException e) {
            e.printStackTrace();
        }

        return "";


    }

    public static String formatDateStr(Date time) {

        String format = sdf.format(time);

        return format;
    }


}
