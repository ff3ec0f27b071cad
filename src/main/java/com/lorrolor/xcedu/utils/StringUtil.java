/*
 * Holds string helpers: an empty check used across the utilities, and keyword highlighting for
 * search results.
 */
package com.lorrolor.xcedu.utils;

import android.graphics.Color;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;

/**
 * 字符串工具
 */
public class StringUtil {

    /**
     * 关键字默认的高亮颜色
     */
    private static final String DEFAULT_KEY_COLOR = "#F8895C";

    /**
     * null 或长度为 0 时为空
     */
    public static boolean isEmpty(CharSequence str) {
        return str == null || str.length() == 0;
    }

    /**
     * 把 str 中出现的每个关键字标成彩色（搜索结果高亮）
     *
     * @param str   原文
     * @param key   关键字，空时原样返回
     * @param color 颜色，如 "#F8895C"；为空时用默认高亮色
     */
    public static Spanned repaceStr(String str, String key, String color) {
        SpannableString spannable = new SpannableString(str == null ? "" : str);
        if (isEmpty(str) || isEmpty(key)) {
            return spannable;
        }
        // Color.parseColor throws IllegalArgumentException on a colour string it cannot read.
        int textColor = Color.parseColor(isEmpty(color) ? DEFAULT_KEY_COLOR : color);
        // Matches are case-sensitive and do not overlap, because the next search starts at the end
        // of the last match: in "abab" the key "ab" colours 0–2 and 2–4, while in "aaa" the key
        // "aa" colours only 0–2.
        int index = str.indexOf(key);
        while (index >= 0) {
            spannable.setSpan(new ForegroundColorSpan(textColor), index, index + key.length(),
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            index = str.indexOf(key, index + key.length());
        }
        return spannable;
    }
}
