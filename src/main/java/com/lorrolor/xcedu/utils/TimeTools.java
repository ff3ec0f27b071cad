/*
 * Formats durations for display: milliseconds as compact Chinese units or zero-padded HH:mm:ss,
 * and seconds as HH:mm:ss. Every method splits the total the same way, first whole hours, then
 * minutes, with the remainder as seconds. Hours are not wrapped at 24: 90000 s gives "25:00:00".
 * Negative totals skip both splits and are clamped to zero seconds.
 */
package com.lorrolor.xcedu.utils;

public class TimeTools {


    /**
     * 毫秒转化为 时分秒
     * @param count 毫秒数
     * @return 如“1小时2分3秒”，为零的部分省略
     */
    public static String getCountTimeStringByLong(long count){
        int hour = 0;
        int minute = 0;
        int second = 0;

        // Sub-second milliseconds are truncated. Example: 3723500 ms gives 3723 s, which splits
        // into 1 h, then 123 s into 2 min, leaving 3 s.
        int appCount = (int) (count / 1000);
        if(3600<=appCount){
            hour = appCount/3600;
            appCount -= hour*3600;
        }
        if(60<=appCount){
            minute = appCount/60;
            appCount -= minute*60;
        }
        second = appCount;
        if(second<0){
            second = 0;
        }
        StringBuilder builder = new StringBuilder();

        // Zero parts are omitted, so 60000 ms gives "1分" and anything under one second gives an
        // empty string.
        if (hour!=0){
            builder.append(hour);
            builder.append("小时");
        }
        if (minute!=0){
            builder.append(minute);
            builder.append("分");
        }
        if (second!=0){
            builder.append(second);
            builder.append("秒");
        }

        return builder.toString();
    }

    /**
     * 毫秒转换为时分秒
     * @param count 毫秒数
     * @return 格式 HH:mm:ss
     */
    public  static String getCountTimeByLong(long count){

        int hour = 0;
        int minute = 0;
        int second = 0;

        int appCount = (int) (count / 1000);
        if(3600<=appCount){
            hour = appCount/3600;
            appCount -= hour*3600;
        }
        if(60<=appCount){
            minute = appCount/60;
            appCount -= minute*60;
        }
        second = appCount;
        if(second<0){
            second = 0;
        }
        StringBuilder builder = new StringBuilder();
        // Values under 10 get a leading zero; larger hours print every digit, so 360000 s gives
        // "100:00:00".
        if(hour<10){
            builder.append("0");
            builder.append(hour);
            builder.append(":");
        }else{
            builder.append(hour);
            builder.append(":");
        }

        if(minute<10){
            builder.append("0");
            builder.append(minute);
            builder.append(":");
        }else{
            builder.append(minute);
            builder.append(":");
        }

        if(second<10){
            builder.append("0");
            builder.append(second);
        }else{
            builder.append(second);
        }

        return builder.toString();
    }


    /**
     * 秒转换为时分秒
     * @param count 秒数
     * @return 格式 HH:mm:ss
     */
    public static  String getCountTimeByLongOne(int count) {
        int hour = 0;
        int minute = 0;
        int second = 0;

        // The input is already in seconds, so there is no division; otherwise the code matches
        // getCountTimeByLong, and 3661 gives "01:01:01".
        int appCount = count;
        if(3600<=appCount){
            hour = appCount/3600;
            appCount -= hour*3600;
        }
        if(60<=appCount){
            minute = appCount/60;
            appCount -= minute*60;
        }
        second = appCount;
        if(second<0){
            second = 0;
        }
        StringBuilder builder = new StringBuilder();
        if(hour<10){
            builder.append("0");
            builder.append(hour);
            builder.append(":");
        }else{
            builder.append(hour);
            builder.append(":");
        }

        if(minute<10){
            builder.append("0");
            builder.append(minute);
            builder.append(":");
        }else{
            builder.append(minute);
            builder.append(":");
        }

        if(second<10){
            builder.append("0");
            builder.append(second);
        }else{
            builder.append(second);
        }

        return builder.toString();
    }
}
