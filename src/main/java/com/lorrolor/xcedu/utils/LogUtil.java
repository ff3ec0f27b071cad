/*
 * Writes messages to Android's Log at five levels, splitting long text into pieces of at most
 * LOG_MAXLENGTH characters so each piece is logged whole. Each level has a one-argument form that
 * uses "LogUtil" as the tag and a two-argument form where TAG is the tag and the parameter tag
 * holds the message. isPrintLog switches all output on or off.
 */
package com.lorrolor.xcedu.utils;

import android.util.Log;

/**
 * 日志输出类，分级输出，长日志分段输出避免被截取
 */
public class LogUtil {
    private static boolean isPrintLog = true; // 是否开打日志

    /**
     * Chunk size for every level; the loops stop after 100 chunks, so at most 200,000 characters
     * are printed.
     */
    private static int LOG_MAXLENGTH = 2000; // 每行日志最大长度

    public static void v(String tag) {
        v("LogUtil", tag);
    }

    /**
     * The chunk index is appended to the tag: a 4500-character message logs as TAG0 (0–2000), TAG1
     * (2000–4000) and TAG2 (4000–4500), while exactly 2000 characters gives a single TAG0 line. An
     * empty message still logs one empty TAG0 line, and a null message throws NullPointerException
     * at length().
     */
    public static void v(String TAG, String tag) {
        if (isPrintLog) {
            int strLength = tag.length();
            int start = 0;
            int end = LOG_MAXLENGTH;
            for (int i = 0; i < 100; i++) {
                if (strLength > end) {
                    Log.v(TAG + i, tag.substring(start, end));
                    start = end;
                    end = end + LOG_MAXLENGTH;
                } else {
                    Log.v(TAG + i, tag.substring(start, strLength));
                    break;
                }
            }
        }
    }

    public static void d(String tag) {
        d("LogUtil", tag);
    }

    /**
     * Same splitting and numbered tags as v, written with Log.d.
     */
    public static void d(String TAG, String tag) {
        if (isPrintLog) {
            int strLength = tag.length();
            int start = 0;
            int end = LOG_MAXLENGTH;
            for (int i = 0; i < 100; i++) {
                if (strLength > end) {
                    Log.d(TAG + i, tag.substring(start, end));
                    start = end;
                    end = end + LOG_MAXLENGTH;
                } else {
                    Log.d(TAG + i, tag.substring(start, strLength));
                    break;
                }
            }
        }
    }

    public static void i(String tag) {
        i("LogUtil", tag);
    }

    public static void i(String TAG, String tag) {
        if (isPrintLog) {
            int strLength = tag.length();
            int start = 0;
            int end = LOG_MAXLENGTH;
            for (int i = 0; i < 100; i++) {
                if (strLength > end) {
                    Log.i(TAG + i, tag.substring(start, end));
                    start = end;
                    end = end + LOG_MAXLENGTH;
                } else {
                    Log.i(TAG + i, tag.substring(start, strLength));
                    break;
                }
            }
        }
    }


    public static void w(String tag) {
        w("LogUtil", tag);
    }

    public static void w(String TAG, String tag) {
        if (isPrintLog) {
            int strLength = tag.length();
            int start = 0;
            int end = LOG_MAXLENGTH;
            for (int i = 0; i < 100; i++) {
                if (strLength > end) {
                    Log.w(TAG + i, tag.substring(start, end));
                    start = end;
                    end = end + LOG_MAXLENGTH;
                } else {
                    Log.w(TAG + i, tag.substring(start, strLength));
                    break;
                }
            }
        }
    }

    public static void e(String tag) {
        e("LogUtil", tag);
    }

    public static void e(String TAG, String tag) {
        if (isPrintLog) {
            int strLength = tag.length();
            int start = 0;
            int end = LOG_MAXLENGTH;
            for (int i = 0; i < 100; i++) {
                if (strLength > end) {
                    Log.e(TAG + i, tag.substring(start, end));
                    start = end;
                    end = end + LOG_MAXLENGTH;
                } else {
                    Log.e(TAG + i, tag.substring(start, strLength));
                    break;
                }
            }
        }
    }

}
