/*
 * Text overlay for the seek gesture: each move shows "forward" or "back" text with the target and
 * total time, and the end of the gesture hides it. maxValue is a fallback total set by the caller
 * and cleared to 0 by resetMaxValue.
 */
package com.lorrolor.xcedu.player.player;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import com.lorrolor.xcedu.R;

/**
 * 左右滑动调整进度时显示目标位置和总时长，松手后隐藏
 */
public class PolyvPlayerProgressView extends TextView {

    private int maxValue;

    public PolyvPlayerProgressView(Context context) {
        super(context);
    }

    public PolyvPlayerProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setViewMaxValue(int maxValue) {
        this.maxValue = maxValue;
    }

    public void resetMaxValue() {
        maxValue = 0;
    }

    /**
     * @param position  目标位置（毫秒）
     * @param duration  视频时长（毫秒），为 0 时用 setViewMaxValue 的值
     * @param isEnd     手指抬起
     * @param isForward 快进或快退
     */
    public void setViewProgressValue(int position, int duration, boolean isEnd, boolean isForward) {
        if (isEnd) {
            // The end of the gesture only hides the view; the last text is left in place.
            hide();
            return;
        }
        // A positive duration always wins. For example, duration 0 with maxValue 120000 shows
        // 120000 as the total, and with both at 0 the total shows as 0.
        int total = duration > 0 ? duration : maxValue;
        setText(getContext().getString(isForward ? R.string.polyv_progress_forward : R.string.polyv_progress_back,
                PolyvPlayerMediaController.formatTime(Math.max(0, position)), PolyvPlayerMediaController.formatTime(total)));
        setVisibility(View.VISIBLE);
    }

    public void hide() {
        setVisibility(View.GONE);
    }
}
