/*
 * Stand-in for lib_zxing's CaptureFragment (com.uuzuche.lib_zxing, not served). The camera is a
 * device, so the preview is a plain dark frame; the picture the camera would see is handed to
 * decodeFrame, which reads it with the served zxing core and tells the callback its text, as the
 * real scanner does with a camera frame.
 */
package com.uuzuche.lib_zxing.activity;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.NotFoundException;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;

import java.util.Collections;

public class CaptureFragment extends Fragment {

    private CodeUtils.AnalyzeCallback analyzeCallback;

    public void setAnalyzeCallback(CodeUtils.AnalyzeCallback analyzeCallback) {
        this.analyzeCallback = analyzeCallback;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        FrameLayout preview = new FrameLayout(inflater.getContext());
        preview.setBackgroundColor(Color.DKGRAY);
        return preview;
    }

    /** A camera frame: decoded with zxing core; its text, or the failure, goes to the callback. */
    public void decodeFrame(Bitmap frame) {
        int width = frame.getWidth(), height = frame.getHeight();
        int[] pixels = new int[width * height];
        frame.getPixels(pixels, 0, width, 0, 0, width, height);
        BinaryBitmap bitmap = new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(width, height, pixels)));
        try {
            String text;
            try {
                text = new MultiFormatReader().decode(bitmap).getText();
            } catch (NotFoundException e) {
                // A camera keeps reading frames until one decodes; this one frame is read once
                // more as a picture of the code alone, which some codes need.
                text = new MultiFormatReader().decode(bitmap, Collections.singletonMap(DecodeHintType.PURE_BARCODE, Boolean.TRUE)).getText();
            }
            if (analyzeCallback != null) analyzeCallback.onAnalyzeSuccess(frame, text);
        } catch (NotFoundException e) {
            if (analyzeCallback != null) analyzeCallback.onAnalyzeFailed();
        }
    }
}
