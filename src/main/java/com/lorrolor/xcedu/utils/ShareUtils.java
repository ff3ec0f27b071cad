/*
 * Sends a PNG and a title with ACTION_SEND aimed at the target platform's app package, falling
 * back to the system chooser when no activity in that package can take it.
 */
package com.lorrolor.xcedu.utils;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import com.umeng.socialize.bean.SHARE_MEDIA;

import java.io.File;

/**
 * 分享图片：交给目标平台的应用；没装这个应用时由用户选择分享到哪里。
 */
public class ShareUtils {

    public static void shareImg(Activity activity, String title, String imgPath, SHARE_MEDIA media) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("image/png");
        intent.putExtra(Intent.EXTRA_TITLE, title);
        intent.putExtra(Intent.EXTRA_TEXT, title);
        if (!StringUtil.isEmpty(imgPath)) {
            // The image is attached only when a path is given, as a file Uri.
            intent.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(new File(imgPath)));
        }
        intent.setPackage(media.getPackageName());
        if (intent.resolveActivity(activity.getPackageManager()) == null) {
            // Clearing the package widens the intent to any app that accepts image/png, and the
            // title doubles as the chooser heading.
            intent.setPackage(null);
            activity.startActivity(Intent.createChooser(intent, title));
            return;
        }
        activity.startActivity(intent);
    }
}
