/*
 * Adds voice input to a text field using the platform SpeechRecognizer. clickMethod starts
 * listening, and the first result is appended to a saved prefix and written into the field given
 * to initData. One instance is shared per Context through get_singleton; asking with a different
 * Context replaces it, losing the earlier recognizer and settings. Callers set the field, the
 * listener and the prefix before clickMethod. The listener gets onStart when the recognizer is
 * ready, onEnd after results, and onFail on errors or when no recognition service exists.
 */
package com.lorrolor.xcedu.xunfei.basic;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.speech.RecognitionListener;
import android.speech.RecognizerIntent;
import android.speech.SpeechRecognizer;
import android.widget.EditText;

import java.util.ArrayList;

/**
 * 语音输入：点一下开始听写，识别出的文字接在已输入的内容（setmString）后面填进输入框。
 * 用系统的语音识别；机器上没有识别服务时直接回调 onFail。
 */
public class VideoUitls implements RecognitionListener {

    public interface OnRecordListener {
        void onStart();

        void onEnd();

        void onFail();
    }

    private static VideoUitls singleton;
    private final Context mContext;
    private SpeechRecognizer recognizer;
    private EditText editText;
    private OnRecordListener listener;
    /**
     * Text the next result is appended to. Each result is added to it, so several dictations in a
     * row build on each other until setmString resets it.
     */
    private String mString = "";

    private VideoUitls(Context context) {
        mContext = context;
    }

    public static synchronized VideoUitls get_singleton(Context context) {
        // Contexts are compared by identity, so any other Context object gets a fresh instance
        // with no field, listener or prefix set.
        if (singleton == null || singleton.mContext != context) {
            singleton = new VideoUitls(context);
        }
        return singleton;
    }

    /** 识别结果写进的输入框 */
    public void initData(EditText editText) {
        this.editText = editText;
    }

    public void setOnRecordListener(OnRecordListener listener) {
        this.listener = listener;
    }

    /** 听写开始前已有的文字 */
    public void setmString(String mString) {
        // null is stored as an empty string, so the append in onResults never writes the word
        // null.
        this.mString = mString == null ? "" : mString;
    }

    /** 开始听写 */
    public void clickMethod() {
        if (!SpeechRecognizer.isRecognitionAvailable(mContext)) {
            if (listener != null) listener.onFail();
            return;
        }
        // The recognizer is created once, bound to the Context given to the constructor, and
        // reused on later clicks.
        if (recognizer == null) {
            recognizer = SpeechRecognizer.createSpeechRecognizer(mContext);
            recognizer.setRecognitionListener(this);
        }
        Intent intent = new Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH);
        intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL, RecognizerIntent.LANGUAGE_MODEL_FREE_FORM);
        // Fixed to free-form speech in zh-CN.
        intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE, "zh-CN");
        recognizer.startListening(intent);
    }

    @Override
    public void onReadyForSpeech(Bundle params) {
        if (listener != null) listener.onStart();
    }

    @Override
    public void onResults(Bundle results) {
        ArrayList<String> texts = results.getStringArrayList(SpeechRecognizer.RESULTS_RECOGNITION);
        if (texts != null && !texts.isEmpty() && editText != null) {
            // Only the first hypothesis is used. With prefix 你好 and result 世界, the field shows
            // 你好世界 and the cursor moves to its end.
            mString = mString + texts.get(0);
            editText.setText(mString);
            editText.setSelection(mString.length());
        }
        // onEnd is reported whether or not any text was written.
        if (listener != null) listener.onEnd();
    }

    @Override
    public void onError(int error) {
        // The error code is not passed on, so every recognizer error looks the same to the
        // listener.
        if (listener != null) listener.onFail();
    }

    @Override
    public void onBeginningOfSpeech() {
    }

    @Override
    public void onRmsChanged(float rmsdB) {
    }

    @Override
    public void onBufferReceived(byte[] buffer) {
    }

    @Override
    public void onEndOfSpeech() {
    }

    @Override
    public void onPartialResults(Bundle partialResults) {
    }

    @Override
    public void onEvent(int eventType, Bundle params) {
    }
}
