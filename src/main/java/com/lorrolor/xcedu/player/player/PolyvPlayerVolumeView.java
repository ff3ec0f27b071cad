/*
 * Text overlay for the volume gesture: while the gesture moves it shows the given value through a
 * format string, and when isEnd is true it hides.
 */
package com.lorrolor.xcedu.player.player;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import com.lorrolor.xcedu.R;

/**
 * 右侧上下滑动调整音量时显示音量（0 到 100），松手后隐藏
 */
public class PolyvPlayerVolumeView extends TextView {

    public PolyvPlayerVolumeView(Context context) {
        super(context);
    }

    public PolyvPlayerVolumeView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setViewVolumeValue(int volume, boolean isEnd) {
        if (isEnd) {
            // On the end call the text is not updated; only visibility changes.
            hide();
            return;
        }
        setText(getContext().getString(R.string.polyv_volume_value, volume));
        setVisibility(View.VISIBLE);
    }

    public void hide() {
        setVisibility(View.GONE);
    }
}
