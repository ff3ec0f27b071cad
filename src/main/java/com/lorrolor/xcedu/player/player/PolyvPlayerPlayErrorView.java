/*
 * Overlay shown over the video when playback fails. show picks a message from the error reason
 * code and makes the view visible. A tap on retry hides the view and then calls the registered
 * listener. The listener is optional; if none is set, retry only hides the overlay.
 */
package com.lorrolor.xcedu.player.player;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.easefun.polyvsdk.video.PolyvPlayErrorReason;
import com.easefun.polyvsdk.video.PolyvVideoView;
import com.lorrolor.xcedu.R;

/**
 * 播放出错时盖在视频上：说明原因，点“重试”隐藏自己并通知重新播放
 */
public class PolyvPlayerPlayErrorView extends LinearLayout {

    private TextView messageText;
    private IRetryPlayListener retryPlayListener;

    public PolyvPlayerPlayErrorView(Context context) {
        this(context, null);
    }

    public PolyvPlayerPlayErrorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Inflates with this view as parent and attaches it, so the message text and retry button
        // below can be found by id on this view.
        LayoutInflater.from(context).inflate(R.layout.polyv_player_play_error_view, this, true);
        messageText = findViewById(R.id.polyv_player_play_error_text);
        findViewById(R.id.polyv_player_play_error_retry).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The view is hidden before the callback, so the overlay is already gone when the
                // listener starts playing again.
                setVisibility(View.GONE);
                if (retryPlayListener != null) {
                    retryPlayListener.onRetry();
                }
            }
        });
    }

    public void setRetryPlayListener(IRetryPlayListener retryPlayListener) {
        this.retryPlayListener = retryPlayListener;
    }

    public void show(@PolyvPlayErrorReason.PlayErrorReason int playErrorReason, PolyvVideoView videoView) {
        switch (playErrorReason) {
            case PolyvPlayErrorReason.VID_ERROR:
                messageText.setText(R.string.polyv_error_vid);
                break;
            case PolyvPlayErrorReason.NOT_LOCAL_VIDEO:
                messageText.setText(R.string.polyv_error_not_local);
                break;
            default:
                // Any reason other than the two named ones is passed as a format argument to the
                // generic message, so the user still sees the numeric code.
                messageText.setText(getContext().getString(R.string.polyv_error_other, playErrorReason));
                break;
        }
        setVisibility(View.VISIBLE);
    }

    public interface IRetryPlayListener {
        void onRetry();
    }
}
