/*
 * One shared CountDownTimer drives a 60-second lockout on a button. startTime saves the label,
 * disables the button, shows the remaining seconds on each tick, and onFinish restores the label
 * and enables the button. Starting a new countdown while one is running finishes the old one
 * first.
 */
package com.lorrolor.xcedu.utils;

import android.content.Context;
import android.os.CountDownTimer;
import android.widget.Button;

import com.lorrolor.xcedu.R;

/**
 * 获取验证码按钮的倒计时：60 秒内按钮不可点，显示剩余秒数，结束后恢复原来的文字
 */
public class CountdownUtil {

    private static final long TOTAL = 60 * 1000L;
    private static final long STEP = 1000L;

    /**
     * Holding a single instance means only one countdown runs at a time across all screens.
     */
    private static CountdownUtil countdownUtil;
    private CountDownTimer timer;

    public static synchronized CountdownUtil getInstance() {
        if (countdownUtil == null) {
            countdownUtil = new CountdownUtil();
        }
        return countdownUtil;
    }

    private CountdownUtil() {
    }

    /**
     * 开始倒计时；上一个还在走时先结束它
     */
    public void startTime(final Context context, final Button button) {
        if (timer != null) {
            CountDownTimer last = timer;
            last.cancel();
            // cancel alone does not call onFinish, so it is called here to restore the previous
            // button; because timer still points to that old timer at this point, onFinish also
            // clears the field.
            last.onFinish();
        }
        // The label is saved before any change so that onFinish puts back the original text and
        // not a countdown value.
        final CharSequence text = button.getText();
        button.setEnabled(false);
        timer = new CountDownTimer(TOTAL, STEP) {
            @Override
            public void onTick(long millisUntilFinished) {
                // This rounds up: with 59,400 ms left, (59400 + 999) / 1000 = 60, so the first
                // tick shows 60 instead of 59.
                button.setText(context.getString(R.string.countdown_text, (millisUntilFinished + STEP - 1) / STEP));
            }

            @Override
            public void onFinish() {
                button.setText(text);
                button.setEnabled(true);
                // The field is cleared only when this timer is still the current one, so an older
                // timer finishing cannot drop the reference to a newer one.
                if (timer == this) {
                    timer = null;
                }
            }
        };
        timer.start();
    }
}
