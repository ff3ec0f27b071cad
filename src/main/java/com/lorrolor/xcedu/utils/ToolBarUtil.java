/*
 * Switches the status-bar text and icon colour of one Activity by editing its decor view's system
 * UI flags.
 */
package com.lorrolor.xcedu.utils;

import android.app.Activity;
import android.os.Build;
import android.view.View;
import android.view.WindowManager;

/**
 * 状态栏文字颜色
 */
public class ToolBarUtil {

    private Activity mActivity;

    public ToolBarUtil(Activity activity) {
        this.mActivity = activity;
    }

    /**
     * 状态栏文字设为深色（true）或浅色（false）
     */
    public void setStatusTextColor(boolean isDark) {
        // The light-status-bar flag exists only from Android 6.0 (API 23); older versions keep
        // their default.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return;
        }
        View decor = mActivity.getWindow().getDecorView();
        // Only this one flag is changed, so other system UI flags already set stay as they are.
        int flags = decor.getSystemUiVisibility();
        if (isDark) {
            flags |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        } else {
            flags &= ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        }
        decor.setSystemUiVisibility(flags);
    }

    /**
     * 退出全屏后恢复状态栏，并设置其文字颜色
     */
    public void setToolbarTextColor(boolean isDark) {
        // Fullscreen is cleared first so the status bar is visible again when its colour is set.
        mActivity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setStatusTextColor(isDark);
    }
}
