/*
 * Scans a code with the camera inside a CaptureFragment from the zxing library and hands the
 * outcome back to the page that opened it. The fragment reports through analyzeCallback, which
 * passes both success and failure to back. back puts the result type and text into a Bundle under
 * CodeUtils.RESULT_TYPE and RESULT_STRING, sets the result and finishes.
 */
package com.lorrolor.xcedu.ui;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;

import com.lorrolor.xcedu.R;
import com.lorrolor.xcedu.base.BaseActivity;
import com.uuzuche.lib_zxing.activity.CaptureFragment;
import com.uuzuche.lib_zxing.activity.CodeUtils;

/**
 * 扫一扫：相机扫码，扫到的文字（或失败）交回打开它的页面（RESULT_TYPE、RESULT_STRING）
 */
public class SecondActivity extends BaseActivity {

    private CaptureFragment captureFragment;

    @Override
    protected void initContentView(Bundle savedInstanceState) {
        setContentView(R.layout.second_activity);
        setActivityTitle(getString(R.string.home_scan));
        captureFragment = new CaptureFragment();
        // analyzeCallback is a field set at construction, so it is already non-null here although
        // it is declared further down.
        captureFragment.setAnalyzeCallback(analyzeCallback);
        getSupportFragmentManager().beginTransaction().replace(R.id.second_activity_container, captureFragment).commit();
    }

    private final CodeUtils.AnalyzeCallback analyzeCallback = new CodeUtils.AnalyzeCallback() {
        @Override
        public void onAnalyzeSuccess(Bitmap mBitmap, String result) {
            back(CodeUtils.RESULT_SUCCESS, result);
        }

        @Override
        public void onAnalyzeFailed() {
            // A failed scan returns an empty string as its text.
            back(CodeUtils.RESULT_FAILED, "");
        }
    };

    private void back(int type, String result) {
        Intent resultIntent = new Intent();
        Bundle bundle = new Bundle();
        bundle.putInt(CodeUtils.RESULT_TYPE, type);
        bundle.putString(CodeUtils.RESULT_STRING, result);
        resultIntent.putExtras(bundle);
        // The result code is RESULT_OK even after a failed scan, so the caller must read
        // RESULT_TYPE to tell success from failure.
        setResult(RESULT_OK, resultIntent);
        finish();
    }
}
