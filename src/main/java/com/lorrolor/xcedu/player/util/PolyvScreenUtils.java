/*
 * Static player screen helpers that share state. generateHeight16_9 must run before getHeight16_9
 * or initTitleBar give a useful height; until then the height is 0 and initTitleBar leaves the
 * info layout's height alone. isWhite is a global flag that initTitleBar reads to choose a white
 * title bar.
 */
package com.lorrolor.xcedu.player.util;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Color;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

/**
 * 播放器的屏幕工具：竖屏时视频区是屏幕宽的 16:9，横屏时铺满屏幕
 */
public class PolyvScreenUtils {

    /**
     * 下一个创建的播放器标题栏是否为白底（播放器创建完后复位）
     */
    public static boolean isWhite = false;

    private static int height16_9;

    /**
     * 按屏幕较短的一边算出 16:9 的视频高度
     */
    public static void generateHeight16_9(Activity activity) {
        DisplayMetrics dm = activity.getResources().getDisplayMetrics();
        // Uses the shorter side so the result is the same in either orientation. For example,
        // 1080x1920 gives 1080 * 9 / 16 = 607 after integer division.
        height16_9 = Math.min(dm.widthPixels, dm.heightPixels) * 9 / 16;
    }

    public static int getHeight16_9() {
        return height16_9;
    }

    /**
     * 封面和视频区一样高；isWhite 时标题栏为白底
     */
    public static void initTitleBar(LinearLayout titleBar, RelativeLayout infoLayout, View other) {
        if (titleBar != null && isWhite) {
            titleBar.setBackgroundColor(Color.WHITE);
        }
        // Skipped while the height is not yet computed, so the layout keeps its own height.
        if (infoLayout != null && height16_9 > 0) {
            ViewGroup.LayoutParams lp = infoLayout.getLayoutParams();
            lp.height = height16_9;
            infoLayout.setLayoutParams(lp);
        }
    }

    /**
     * 播放状态记在 MyAppliction.setIsPlay，这里不保存
     */
    public static void IsPlay(boolean play) {
    }

    public static boolean isLandscape(Context context) {
        return context.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE;
    }

    public static void onDestory() {
    }
}
