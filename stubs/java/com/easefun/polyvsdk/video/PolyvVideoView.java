/*
 * Stand-in for the Polyv player SDK's PolyvVideoView (the SDK is a player and renderer that is not
 * served): it renders nothing. setVid "loads" a vid (letters, digits and "_") on the main looper
 * and tells its listeners as a player does: prepared, status, size; the position then advances
 * with the clock (SystemClock.uptimeMillis) until the duration, when it tells completion. A vid of
 * another form, or one not downloaded when only local files may play, is told to the error
 * listener. The duration of a vid is fixed by the vid: 60 to 659 seconds. Taps and swipes on the
 * view go to the gesture listeners.
 */
package com.easefun.polyvsdk.video;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.media.AudioManager;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;

import com.easefun.polyvsdk.marquee.PolyvMarqueeItem;
import com.easefun.polyvsdk.marquee.PolyvMarqueeView;
import com.easefun.polyvsdk.video.listener.IPolyvOnAdvertisementEventListener2;
import com.easefun.polyvsdk.video.listener.IPolyvOnCompletionListener2;
import com.easefun.polyvsdk.video.listener.IPolyvOnGestureClickListener;
import com.easefun.polyvsdk.video.listener.IPolyvOnGestureDoubleClickListener;
import com.easefun.polyvsdk.video.listener.IPolyvOnGestureLeftDownListener;
import com.easefun.polyvsdk.video.listener.IPolyvOnGestureLeftUpListener;
import com.easefun.polyvsdk.video.listener.IPolyvOnGestureRightDownListener;
import com.easefun.polyvsdk.video.listener.IPolyvOnGestureRightUpListener;
import com.easefun.polyvsdk.video.listener.IPolyvOnGestureSwipeLeftListener;
import com.easefun.polyvsdk.video.listener.IPolyvOnGestureSwipeRightListener;
import com.easefun.polyvsdk.video.listener.IPolyvOnPreparedListener2;
import com.easefun.polyvsdk.video.listener.IPolyvOnVideoPlayErrorListener2;
import com.easefun.polyvsdk.video.listener.IPolyvOnVideoSizeChangedListener2;
import com.easefun.polyvsdk.video.listener.IPolyvOnVideoStatusListener;
import com.easefun.polyvsdk.video.listener.IPolyvOnVideoTimeoutListener;

/**
 * Simulates playback without decoding any media. The position is stored only while paused; while
 * playing it is the stored position plus the uptime since startedAt, capped at the duration. start
 * schedules the completion runnable for the remaining time (duration minus position). pause,
 * seekTo and release cancel it, so a seek while playing pauses, clamps the position to
 * 0..duration, starts again and reschedules completion. watched adds up each playing stretch.
 * setVid calls release first, so every load starts at position 0 and nothing is prepared until the
 * posted load runs. Volume and brightness use a 0 to 100 scale, mapped onto the music stream and
 * the window's screenBrightness, where an unset (negative) brightness reads as 50. Gestures are
 * handled only after setNeedGestureDetector(true). A drag picks horizontal or vertical on its
 * first scroll and keeps that until the finger lifts.
 */
public class PolyvVideoView extends FrameLayout {

    /** The status told once a video is loaded; codes below 60 are errors. */
    public static final int STATUS_PLAY = 60;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable completion = this::complete;

    private IPolyvOnPreparedListener2 onPrepared;
    private IPolyvOnVideoStatusListener onStatus;
    private IPolyvOnVideoPlayErrorListener2 onError;
    private IPolyvOnCompletionListener2 onCompletion;
    private IPolyvOnVideoSizeChangedListener2 onSizeChanged;
    private IPolyvOnGestureClickListener onClick;
    private IPolyvOnGestureDoubleClickListener onDoubleClick;
    private IPolyvOnGestureLeftUpListener onLeftUp;
    private IPolyvOnGestureLeftDownListener onLeftDown;
    private IPolyvOnGestureRightUpListener onRightUp;
    private IPolyvOnGestureRightDownListener onRightDown;
    private IPolyvOnGestureSwipeLeftListener onSwipeLeft;
    private IPolyvOnGestureSwipeRightListener onSwipeRight;

    private View bufferingIndicator;
    private PolyvMarqueeView marqueeView;
    private boolean openMarquee;
    private boolean needGesture;
    private GestureDetector gestures;
    /** 0 none, 1 horizontal, 2 vertical: the swipe in progress. */
    private int swipe;
    /** The swipe's last direction: true forwards (to the right) or upwards. */
    private boolean swipeForward;
    private boolean swipeLeftHalf;

    private String vid;
    private int bitRate;
    private boolean localPlay;
    private boolean prepared;
    private boolean playing;
    private boolean completed;
    private boolean exceptionCompleted;
    private boolean playingAtStop;
    private int duration;
    private int position;
    private long startedAt;
    private long watched;

    public PolyvVideoView(Context context) {
        super(context);
    }

    public PolyvVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setMediaController(IPolyvMediaController controller) {
        controller.setMediaPlayer(this);
    }

    public void setPlayerBufferingIndicator(View indicator) {
        bufferingIndicator = indicator;
    }

    public void setMarqueeView(PolyvMarqueeView view, PolyvMarqueeItem item) {
        marqueeView = view;
        view.setItem(item);
        showState();
    }

    public void setOpenMarquee(boolean open) {
        openMarquee = open;
    }

    // The stand-in has no advertisements, teasers, questions, subtitles, preloading or playlist.
    public void setOpenAd(boolean open) {
    }

    public void setOpenTeaser(boolean open) {
    }

    public void setOpenQuestion(boolean open) {
    }

    public void setOpenSRT(boolean open) {
    }

    public void setOpenPreload(boolean open, int count) {
    }

    public void setAutoContinue(boolean autoContinue) {
    }

    // It loads at once and never buffers, so it never times out.
    public void setLoadTimeoutSecond(boolean open, int seconds) {
    }

    public void setBufferTimeoutSecond(boolean open, int seconds) {
    }

    /** Keeps the window out of screenshots and recordings. */
    public void disableScreenCAP(Activity activity, boolean disable) {
        if (disable) {
            activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_SECURE);
        } else {
            activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_SECURE);
        }
    }

    public void setNeedGestureDetector(boolean need) {
        needGesture = need;
    }

    public void setOnPreparedListener(IPolyvOnPreparedListener2 l) {
        onPrepared = l;
    }

    public void setOnVideoStatusListener(IPolyvOnVideoStatusListener l) {
        onStatus = l;
    }

    public void setOnVideoPlayErrorListener(IPolyvOnVideoPlayErrorListener2 l) {
        onError = l;
    }

    public void setOnCompletionListener(IPolyvOnCompletionListener2 l) {
        onCompletion = l;
    }

    public void setOnVideoSizeChangedListener(IPolyvOnVideoSizeChangedListener2 l) {
        onSizeChanged = l;
    }

    public void setOnVideoTimeoutListener(IPolyvOnVideoTimeoutListener l) {
    }

    public void setOnAdvertisementEventListener(IPolyvOnAdvertisementEventListener2 l) {
    }

    public void setOnGestureClickListener(IPolyvOnGestureClickListener l) {
        onClick = l;
    }

    public void setOnGestureDoubleClickListener(IPolyvOnGestureDoubleClickListener l) {
        onDoubleClick = l;
    }

    public void setOnGestureLeftUpListener(IPolyvOnGestureLeftUpListener l) {
        onLeftUp = l;
    }

    public void setOnGestureLeftDownListener(IPolyvOnGestureLeftDownListener l) {
        onLeftDown = l;
    }

    public void setOnGestureRightUpListener(IPolyvOnGestureRightUpListener l) {
        onRightUp = l;
    }

    public void setOnGestureRightDownListener(IPolyvOnGestureRightDownListener l) {
        onRightDown = l;
    }

    public void setOnGestureSwipeLeftListener(IPolyvOnGestureSwipeLeftListener l) {
        onSwipeLeft = l;
    }

    public void setOnGestureSwipeRightListener(IPolyvOnGestureSwipeRightListener l) {
        onSwipeRight = l;
    }

    /** Loads the vid at the bitrate (0: the best there is) and plays it once loaded. */
    public void setVid(final String vid, int bitrate, boolean mustFromLocal) {
        release();
        this.vid = vid;
        this.bitRate = bitrate;
        final int reason;
        if (vid == null || !vid.matches("[0-9A-Za-z_]+")) {
            reason = PolyvPlayErrorReason.VID_ERROR;
        } else {
            localPlay = (bitrate == 0 ? PolyvVideoUtil.validateLocalVideo(vid) : PolyvVideoUtil.validateLocalVideo(vid, bitrate)).hasLocalVideo();
            reason = mustFromLocal && !localPlay ? PolyvPlayErrorReason.NOT_LOCAL_VIDEO : 0;
        }
        if (bufferingIndicator != null) {
            bufferingIndicator.setVisibility(View.VISIBLE);
        }
        handler.post(() -> {
            if (bufferingIndicator != null) {
                bufferingIndicator.setVisibility(View.GONE);
            }
            if (reason != 0) {
                exceptionCompleted = true;
                if (onError != null) {
                    onError.onVideoPlayError(reason);
                }
                return;
            }
            prepared = true;
            duration = (60 + Math.floorMod(vid.hashCode(), 600)) * 1000;
            if (onPrepared != null) {
                onPrepared.onPrepared();
            }
            if (onStatus != null) {
                onStatus.onStatus(STATUS_PLAY);
            }
            if (onSizeChanged != null) {
                onSizeChanged.onVideoSizeChanged(1280, 720, 0, 0);
            }
            start();
        });
    }

    /** Loads the video again at another bitrate. */
    public void changeBitRate(int bitrate) {
        if (vid != null) {
            setVid(vid, bitrate, false);
        }
    }

    public void start() {
        if (!prepared || playing) {
            return;
        }
        if (completed) {
            completed = false;
            if (position >= duration) {
                position = 0;
            }
        }
        playing = true;
        startedAt = SystemClock.uptimeMillis();
        handler.removeCallbacks(completion);
        handler.postDelayed(completion, duration - position);
        showState();
    }

    public void pause() {
        if (playing) {
            position = getCurrentPosition();
            watched += SystemClock.uptimeMillis() - startedAt;
            playing = false;
            handler.removeCallbacks(completion);
            showState();
        }
    }

    /** Pauses; the SDK's flag tells whether the pause keeps the video's connection. */
    public void pause(boolean keepConnection) {
        pause();
    }

    public void seekTo(long msec) {
        if (!prepared) {
            return;
        }
        boolean wasPlaying = playing;
        pause();
        position = (int) Math.max(0, Math.min(msec, duration));
        if (wasPlaying) {
            start();
        }
    }

    private void complete() {
        pause();
        position = duration;
        completed = true;
        if (onCompletion != null) {
            onCompletion.onCompletion();
        }
    }

    /** Stops and forgets the loaded video. */
    public void release() {
        pause();
        handler.removeCallbacksAndMessages(null);
        prepared = false;
        completed = false;
        exceptionCompleted = false;
        localPlay = false;
        position = 0;
        duration = 0;
        watched = 0;
        showState();
    }

    public void destroy() {
        release();
    }

    /** Pauses for the activity's stop; true when there is a loaded video to go on with. */
    public boolean onActivityStop() {
        playingAtStop = playing;
        pause();
        return prepared;
    }

    public void onActivityResume() {
        if (playingAtStop) {
            start();
        }
    }

    public int getCurrentPosition() {
        if (!playing) {
            return position;
        }
        return (int) Math.min(duration, position + SystemClock.uptimeMillis() - startedAt);
    }

    public int getDuration() {
        return prepared ? duration : 0;
    }

    /** Seconds played since the video was loaded. */
    public int getWatchTimeDuration() {
        long ms = watched + (playing ? SystemClock.uptimeMillis() - startedAt : 0);
        return (int) (ms / 1000);
    }

    public int getBitRate() {
        return bitRate;
    }

    public boolean isPlaying() {
        return playing;
    }

    public boolean isPlayState() {
        return playing;
    }

    public boolean isInPlaybackState() {
        return prepared;
    }

    public boolean isCompletedState() {
        return completed;
    }

    public boolean isExceptionCompleted() {
        return exceptionCompleted;
    }

    public boolean isLocalPlay() {
        return localPlay;
    }

    public int getBrightness(Activity activity) {
        float b = activity.getWindow().getAttributes().screenBrightness;
        return b < 0 ? 50 : Math.round(b * 100);
    }

    public void setBrightness(Activity activity, int brightness) {
        WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
        lp.screenBrightness = brightness / 100f;
        activity.getWindow().setAttributes(lp);
    }

    public int getVolume() {
        AudioManager audio = (AudioManager) getContext().getSystemService(Context.AUDIO_SERVICE);
        return audio.getStreamVolume(AudioManager.STREAM_MUSIC) * 100 / Math.max(1, audio.getStreamMaxVolume(AudioManager.STREAM_MUSIC));
    }

    public void setVolume(int volume) {
        AudioManager audio = (AudioManager) getContext().getSystemService(Context.AUDIO_SERVICE);
        audio.setStreamVolume(AudioManager.STREAM_MUSIC, volume * audio.getStreamMaxVolume(AudioManager.STREAM_MUSIC) / 100, 0);
    }

    private void showState() {
        if (marqueeView != null) {
            marqueeView.setVisibility(openMarquee && playing ? View.VISIBLE : View.GONE);
        }
    }

    // ---- gestures: a tap, a double tap, horizontal swipes (seek) and vertical ones (left half
    // brightness, right half volume); each swipe ends with isEnd true when the finger lifts.

    public void clearGestureInfo() {
        swipe = 0;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!needGesture) {
            return super.onTouchEvent(event);
        }
        if (gestures == null) {
            gestures = new GestureDetector(getContext(), new Gestures());
        }
        gestures.onTouchEvent(event);
        if (event.getAction() == MotionEvent.ACTION_UP && swipe != 0) {
            endSwipe();
        }
        return true;
    }

    private boolean portrait() {
        return getResources().getConfiguration().orientation != Configuration.ORIENTATION_LANDSCAPE;
    }

    private void endSwipe() {
        if (swipe == 1) {
            swipeSeek(0, true);
        } else {
            swipeVertical(true);
        }
        clearGestureInfo();
    }

    private void swipeSeek(int seconds, boolean isEnd) {
        if (swipeForward && onSwipeRight != null) onSwipeRight.callback(portrait(), seconds, isEnd);
        if (!swipeForward && onSwipeLeft != null) onSwipeLeft.callback(portrait(), seconds, isEnd);
    }

    private void swipeVertical(boolean isEnd) {
        if (swipeLeftHalf && swipeForward && onLeftUp != null) onLeftUp.callback(portrait(), isEnd);
        if (swipeLeftHalf && !swipeForward && onLeftDown != null) onLeftDown.callback(portrait(), isEnd);
        if (!swipeLeftHalf && swipeForward && onRightUp != null) onRightUp.callback(portrait(), isEnd);
        if (!swipeLeftHalf && !swipeForward && onRightDown != null) onRightDown.callback(portrait(), isEnd);
    }

    private class Gestures extends GestureDetector.SimpleOnGestureListener {
        @Override
        public boolean onDown(MotionEvent e) {
            return true;
        }

        @Override
        public boolean onSingleTapConfirmed(MotionEvent e) {
            if (onClick != null) onClick.callback(portrait(), true);
            return true;
        }

        @Override
        public boolean onDoubleTap(MotionEvent e) {
            if (onDoubleClick != null) onDoubleClick.callback();
            return true;
        }

        @Override
        public boolean onScroll(MotionEvent down, MotionEvent now, float dx, float dy) {
            if (swipe == 0) {
                swipe = Math.abs(dx) >= Math.abs(dy) ? 1 : 2;
                swipeLeftHalf = down.getX() < getWidth() / 2f;
            }
            if (swipe == 1) {
                // dx is the way back: positive when the finger moves left. One second of video
                // for each 1/100 of the view's width.
                swipeForward = dx < 0;
                swipeSeek(Math.max(1, Math.round(Math.abs(dx) * 100 / Math.max(1, getWidth()))), false);
            } else {
                swipeForward = dy > 0;
                swipeVertical(false);
            }
            return true;
        }
    }
}
