/*
 * Template for popups. The constructor inflates the layout, runs initView and initEvent, then
 * wraps the view in a focusable PopupWindow and calls initWindow. Both abstract hooks run from the
 * superclass constructor, so subclass field initialisers have not run yet and mInstance is still
 * null; initWindow is the first hook where mInstance can be used.
 */
package com.lorrolor.xcedu.weight;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.PopupWindow;

/**
 * 通用弹窗：子类在 initView 里取视图，在 initEvent 里设置监听，可在 initWindow 里改弹窗属性。
 */
public abstract class CommonPopupWindow {

    protected Context context;
    protected View contentView;
    protected PopupWindow mInstance;

    public CommonPopupWindow(Context context, int layoutRes, int width, int height) {
        this.context = context;
        // Inflating with no parent drops the root's layout_width and layout_height, so the width
        // and height arguments size the popup instead.
        contentView = LayoutInflater.from(context).inflate(layoutRes, null, false);
        initView();
        initEvent();
        // true makes the window focusable, so it receives key input such as the back key.
        mInstance = new PopupWindow(contentView, width, height, true);
        initWindow();
    }

    protected abstract void initView();

    protected abstract void initEvent();

    protected void initWindow() {
        mInstance.setBackgroundDrawable(new ColorDrawable(0));
        mInstance.setOutsideTouchable(true);
        mInstance.setTouchable(true);
    }

    public View getContentView() {
        return contentView;
    }

    public PopupWindow getPopupWindow() {
        return mInstance;
    }

    public void showAsDropDown(View anchor) {
        mInstance.showAsDropDown(anchor);
    }

    public void showAtLocation(View parent, int gravity, int x, int y) {
        mInstance.showAtLocation(parent, gravity, x, y);
    }

    /**
     * 设置页面背景的透明度，弹窗时变暗
     */
    public void setBackgroundAlpha(float alpha) {
        // context must be an Activity, or this cast throws ClassCastException; an alpha of 1.0
        // makes the page fully opaque again.
        Activity activity = (Activity) context;
        WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
        lp.alpha = alpha;
        activity.getWindow().setAttributes(lp);
    }
}
