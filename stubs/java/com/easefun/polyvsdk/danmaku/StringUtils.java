/*
 * Stand-in for the Polyv player SDK's StringUtils (the SDK is not served): the empty check the app
 * calls.
 */
package com.easefun.polyvsdk.danmaku;

public class StringUtils {

    public static boolean isEmpty(CharSequence s) {
        return s == null || s.length() == 0;
    }
}
