/*
 * Status-bar helpers. An instance bound to an Activity sets or clears the translucent-status flag
 * on that activity's window, and a static method reads the platform's status bar height in pixels.
 */
package com.lorrolor.xcedu.ui.toolbar;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.view.WindowManager;

/**
 * 沉浸式状态栏
 */
public class ToolBarUtils {

    private Activity mActivity;

    public ToolBarUtils(Activity activity) {
        this.mActivity = activity;
    }

    /**
     * 状态栏透明，内容延伸到状态栏下
     */
    public void setTranslucentStatus(boolean on) {
        if (on) {
            // With this flag set, layout content is drawn under the status bar, so views may need
            // top padding of getBarHeight.
            mActivity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        } else {
            mActivity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
    }

    /**
     * 状态栏高度（像素）
     */
    public static int getBarHeight(Context context) {
        Resources res = context.getResources();
        // The framework's "status_bar_height" dimen is looked up by name; an id of 0 means it was
        // not found, and 0 pixels is returned instead of throwing.
        int id = res.getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? res.getDimensionPixelSize(id) : 0;
    }
}
