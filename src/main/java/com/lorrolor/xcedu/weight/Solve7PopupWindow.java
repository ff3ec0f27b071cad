/*
 * Before showing a drop-down on Android N and later, limits the popup's height to the screen space
 * below its anchor; older versions show it unchanged.
 */
package com.lorrolor.xcedu.weight;

import android.graphics.Rect;
import android.os.Build;
import android.view.View;
import android.widget.PopupWindow;

/**
 * 解决 Android 7.0 起 showAsDropDown 在高度为 MATCH_PARENT 或过高时盖住锚点的问题：
 * 弹出前把高度限制为锚点下方的可见区域。
 */
public class Solve7PopupWindow extends PopupWindow {

    public Solve7PopupWindow(View contentView, int width, int height, boolean focusable) {
        super(contentView, width, height, focusable);
    }

    @Override
    public void showAsDropDown(View anchor) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            Rect rect = new Rect();
            anchor.getGlobalVisibleRect(rect);
            // Screen height minus the anchor's bottom edge in screen coordinates, e.g. 1920 - 400
            // = 1520 px. The new height stays set for later shows as well.
            int height = anchor.getResources().getDisplayMetrics().heightPixels - rect.bottom;
            setHeight(height);
        }
        super.showAsDropDown(anchor);
    }
}
