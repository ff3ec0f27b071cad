package com.lorrolor.xcedu.utils;

/**
 * 日志输出的简写：L.d、L.e 即 LogUtil 的分级输出
 */
public class L extends LogUtil {
}
