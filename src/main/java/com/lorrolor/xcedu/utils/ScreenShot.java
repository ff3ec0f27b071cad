/*
 * Draws a view onto a bitmap over a solid background and writes it as a PNG into the app's cache
 * folder. getBitmapByView picks that folder, so it must run before savePic.
 */
package com.lorrolor.xcedu.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * 截图：把一个 View 画成图片并存成文件，用来分享题目。
 */
public class ScreenShot {

    private static File dir;

    /**
     * 把 view 画在 bgColor 的底色上
     */
    public static Bitmap getBitmapByView(Context context, View view, int bgColor) {
        // Prefers the external cache directory and falls back to the internal one when it is
        // unavailable.
        dir = context.getExternalCacheDir() != null ? context.getExternalCacheDir() : context.getCacheDir();
        // Bitmap.createBitmap rejects a zero size, so a view that has not been laid out yields a
        // 1x1 bitmap instead of an exception.
        int width = Math.max(1, view.getWidth()), height = Math.max(1, view.getHeight());
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        // The fill comes first so transparent parts of the view end up in bgColor.
        canvas.drawColor(bgColor);
        view.draw(canvas);
        return bitmap;
    }

    /**
     * 存成 PNG，返回文件路径；存不下时返回空串
     */
    public static String savePic(Bitmap bitmap) {
        // The millisecond timestamp gives each save its own file name.
        File file = new File(dir, "share_" + System.currentTimeMillis() + ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            return file.getAbsolutePath();
        } catch (IOException e) {
            return "";
        }
    }
}
