/*
 * Writes a bitmap as a PNG into the app's external pictures folder, or into internal files when
 * that folder is unavailable, then broadcasts a media scan so galleries can list the file.
 */
package com.lorrolor.xcedu.utils;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * 图片工具
 */
public class ImageUtil {

    /**
     * 把图片存进相册（应用的图片目录），并通知媒体库；返回存下的文件，失败时为 null
     */
    public static File saveBitmap(Context context, Bitmap bitmap) {
        File dir = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        // getExternalFilesDir returns null when shared storage is not available, so the app's
        // internal files directory is used instead.
        if (dir == null) {
            dir = context.getFilesDir();
        }
        dir.mkdirs();
        // Each name is "xcedu_" plus the current time in milliseconds with a ".png" ending.
        File file = new File(dir, "xcedu_" + System.currentTimeMillis() + ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the quality value of 100 has no effect on the output.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (IOException e) {
            // On a write error, the scan broadcast is skipped and the caller gets null.
            return null;
        }
        // The scan request is sent only after the stream is closed, so the file is complete when
        // it is scanned.
        context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(file)));
        return file;
    }
}
