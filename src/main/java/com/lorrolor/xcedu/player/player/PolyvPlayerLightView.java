/*
 * TextView that shows the current brightness as formatted text while a brightness gesture is in
 * progress, and hides itself when the gesture ends.
 */
package com.lorrolor.xcedu.player.player;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import com.lorrolor.xcedu.R;

/**
 * 左侧上下滑动调整亮度时显示亮度（0 到 100），松手后隐藏
 */
public class PolyvPlayerLightView extends TextView {

    public PolyvPlayerLightView(Context context) {
        super(context);
    }

    public PolyvPlayerLightView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setViewLightValue(int brightness, boolean isEnd) {
        // On the ending call the value is ignored and the view is hidden.
        if (isEnd) {
            hide();
            return;
        }
        // The number is formatted through a string resource with no range check here.
        setText(getContext().getString(R.string.polyv_light_value, brightness));
        setVisibility(View.VISIBLE);
    }

    public void hide() {
        setVisibility(View.GONE);
    }
}
