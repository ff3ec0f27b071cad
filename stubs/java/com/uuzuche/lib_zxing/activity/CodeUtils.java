/*
 * Stand-in for lib_zxing's CodeUtils (com.uuzuche.lib_zxing, not served): only the members the app
 * calls, the keys of the scan result that the scanning screen hands back and the scanner's callback.
 */
package com.uuzuche.lib_zxing.activity;

import android.graphics.Bitmap;

public class CodeUtils {

    public static final String RESULT_TYPE = "result_type";
    public static final String RESULT_STRING = "result_string";
    public static final int RESULT_SUCCESS = 1;
    public static final int RESULT_FAILED = 2;

    public interface AnalyzeCallback {
        void onAnalyzeSuccess(Bitmap mBitmap, String result);

        void onAnalyzeFailed();
    }
}
