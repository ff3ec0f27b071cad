package com.uuzuche.lib_zxing;

import android.content.Context;
import android.content.res.Resources;

/**
 * Stand-in for lib_zxing's DisplayUtil (the library is not served): only the members the app
 * calls, the screen width in pixels and dp to px.
 */
public class DisplayUtil {

    public static int screenWidthPx = Resources.getSystem().getDisplayMetrics().widthPixels;

    public static int dip2px(Context context, float dpValue) {
        return (int) (dpValue * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
