/*
 * Reads a string-array resource into a new ArrayList, which callers can grow or shrink, unlike the
 * fixed-size view from Arrays.asList.
 */
package com.lorrolor.xcedu.utils;

import android.content.Context;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * 字符串数组资源转成列表
 */
public class ArrayToListUtil {

    public static ArrayList<String> arraytoList(Context context, int arrayId) {
        return new ArrayList<>(Arrays.asList(context.getResources().getStringArray(arrayId)));
    }
}
