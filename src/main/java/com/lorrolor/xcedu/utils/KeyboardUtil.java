/*
 * Turns an EditText's keyboard action key into a single-line Send key and forwards each Send press
 * to one listener held by a shared singleton. Every EditText set up through this instance reports
 * to whichever listener was set last.
 */
package com.lorrolor.xcedu.utils;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

/**
 * 输入框软键盘的“发送”键：按下时通知 setSendClickListener 设置的监听
 */
public class KeyboardUtil {

    private static final KeyboardUtil INSTANCE = new KeyboardUtil();

    private onKeySendClickListener sendClickListener;

    public static KeyboardUtil getInstance() {
        return INSTANCE;
    }

    public void setEditTextSendKey(EditText editText) {
        editText.setImeOptions(EditorInfo.IME_ACTION_SEND);
        editText.setSingleLine(true);
        editText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Other action ids, or a press before any listener is set, return false so the
                // default editor handling still runs.
                if (actionId == EditorInfo.IME_ACTION_SEND && sendClickListener != null) {
                    sendClickListener.onSendClickListener();
                    return true;
                }
                return false;
            }
        });
    }

    public void setSendClickListener(onKeySendClickListener sendClickListener) {
        this.sendClickListener = sendClickListener;
    }

    public interface onKeySendClickListener {
        void onSendClickListener();
    }
}
