/*
 * Stand-in for the Weibo SDK's LogUtil (the SDK is not served): only the member that
 * XceuAppliciton/MsqtOperationException calls, writing to android.util.Log.
 */
package com.sina.weibo.sdk.utils;

import android.util.Log;

public class LogUtil {

    public static void i(String tag, String msg) {
        Log.i(tag, String.valueOf(msg));
    }
}
