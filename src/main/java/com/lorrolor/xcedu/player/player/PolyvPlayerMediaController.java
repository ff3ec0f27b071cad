/*
 * Control bar for a Polyv video view. It inflates its own layout, wires the play, quality and
 * orientation buttons, and refreshes the play state and position/duration text once a second while
 * shown. The host must call setMediaPlayer before the controls do anything. It also calls
 * initConfig to supply the view whose height changes with orientation, and may supply a title bar,
 * a network detector and a quality listener. resume, pause and disable follow the page lifecycle;
 * the bar starts hidden and preparedView shows it once the video is ready.
 */
package com.lorrolor.xcedu.player.player;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.pm.ActivityInfo;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.easefun.polyvsdk.video.IPolyvMediaController;
import com.easefun.polyvsdk.video.PolyvVideoView;
import com.lorrolor.xcedu.R;
import com.lorrolor.xcedu.player.util.PolyvNetworkDetection;
import com.lorrolor.xcedu.player.util.PolyvScreenUtils;

import java.util.Locale;

/**
 * 播放控制栏：标题、播放/暂停、进度时间、清晰度、横竖屏切换。
 * 竖屏时视频区高为屏幕宽的 16:9，横屏时铺满屏幕并隐藏页面标题栏。
 */
public class PolyvPlayerMediaController extends FrameLayout implements IPolyvMediaController {

    /**
     * Interval of the progress refresh. The tick posts itself again after each update until
     * removeCallbacks stops it.
     */
    private static final int TICK_MS = 1000;

    private PolyvVideoView videoView;
    private ViewGroup rootView;
    private LinearLayout titleBar;

    private final TextView titleText;
    private final ImageView playImage;
    private final TextView playText;
    private final TextView timeText;
    private final TextView bitText;
    private final ImageView ivLand;
    private final ImageView ivPort;
    private final ImageView ivFinish;

    /**
     * true 时横竖屏按钮由控制栏自己切换；false 时由调用方重新设置它们的点击
     */
    private boolean changeScreenSelf = true;
    /**
     * Set by disable and never cleared; after that, show does nothing.
     */
    private boolean disabled;
    private VideoPlayChangeBitRateListener bitRateListener;
    private PolyvNetworkDetection networkDetection;
    private LinearLayout flowPlayLayout;
    private TextView cancelFlowPlayButton;

    /**
     * Reschedules itself on every run, so each start must first remove any pending post or two
     * loops would run.
     */
    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            updateProgress();
            postDelayed(this, TICK_MS);
        }
    };

    public PolyvPlayerMediaController(Context context) {
        this(context, null);
    }

    public PolyvPlayerMediaController(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Attaches the inflated layout to this view, so the findViewById calls below search inside
        // it.
        LayoutInflater.from(context).inflate(R.layout.polyv_player_media_controller, this, true);
        titleText = findViewById(R.id.polyv_controller_title);
        playImage = findViewById(R.id.polyv_controller_play);
        playText = findViewById(R.id.polyv_controller_play_text);
        timeText = findViewById(R.id.polyv_controller_time);
        bitText = findViewById(R.id.polyv_controller_bitrate);
        ivLand = findViewById(R.id.polyv_controller_land);
        ivPort = findViewById(R.id.polyv_controller_port);
        ivFinish = findViewById(R.id.polyv_controller_finish);

        playImage.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                playOrPause();
            }
        });
        bitText.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                changeBitRate();
            }
        });
        // When changeScreenSelf is false these clicks do nothing, and the buttons respond only to
        // listeners the caller sets through the getters.
        ivLand.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (changeScreenSelf) {
                    changeToLandscape();
                }
            }
        });
        OnClickListener toPortrait = new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (changeScreenSelf) {
                    changeToPortrait();
                }
            }
        };
        ivPort.setOnClickListener(toPortrait);
        // The finish button also returns to portrait, using the same listener.
        ivFinish.setOnClickListener(toPortrait);
        // Starts hidden; preparedView or show makes it visible.
        setVisibility(View.GONE);
    }

    /** 00:00 from milliseconds. */
    public static String formatTime(int ms) {
        // Integer division drops the sub-second part, and minutes never roll over into hours. For
        // example, 3725000 ms gives s 3725, shown as 62:05.
        int s = ms / 1000;
        return String.format(Locale.US, "%02d:%02d", s / 60, s % 60);
    }

    @Override
    public void setMediaPlayer(PolyvVideoView player) {
        // playOrPause, changeBitRate and updateProgress do nothing until this is set.
        videoView = player;
    }

    /**
     * @param rootView 视频区，横竖屏切换时改变它的高度
     */
    public void initConfig(ViewGroup rootView) {
        this.rootView = rootView;
    }

    /**
     * @param titleBar 页面标题栏，横屏时隐藏（可为 null）
     */
    public void initTitltBar(LinearLayout titleBar, RelativeLayout infoLayout, View other) {
        // Hidden in landscape and shown again in portrait.
        this.titleBar = titleBar;
    }

    public void setChangeScreenStatus(boolean changeScreenSelf) {
        this.changeScreenSelf = changeScreenSelf;
    }

    public ImageView getIv_land() {
        return ivLand;
    }

    public ImageView getIv_port() {
        return ivPort;
    }

    public ImageView getIv_finish() {
        return ivFinish;
    }

    public void setVideoPlayChangeBitRateListener(VideoPlayChangeBitRateListener listener) {
        bitRateListener = listener;
    }

    public void setPolyvNetworkDetetion(PolyvNetworkDetection networkDetection, LinearLayout flowPlayLayout, TextView flowPlayButton, TextView cancelFlowPlayButton) {
        // flowPlayLayout and cancelFlowPlayButton are shown by playOrPause when mobile data is not
        // allowed.
        this.networkDetection = networkDetection;
        this.flowPlayLayout = flowPlayLayout;
        this.cancelFlowPlayButton = cancelFlowPlayButton;
    }

    public void setVideoTitle(String title) {
        titleText.setText(title);
    }

    public void setBitViewVisibi(int visibility) {
        bitText.setVisibility(visibility);
    }

    public void setIsPlay(boolean isPlay) {
        playImage.setSelected(isPlay);
        playText.setText(isPlay ? R.string.video_pause : R.string.video_play);
    }

    /**
     * 视频加载完成：显示清晰度和控制栏
     */
    public void preparedView() {
        String[] names = getResources().getStringArray(R.array.polyv_bitrate_names);
        int bit = videoView.getBitRate();
        // An out-of-range bit rate falls back to the first name. For example, with three names, a
        // bit rate of 3 shows names[0].
        bitText.setText(names[bit >= 0 && bit < names.length ? bit : 0]);
        show();
    }

    public boolean isShowing() {
        return getVisibility() == View.VISIBLE;
    }

    public void show() {
        if (disabled) {
            return;
        }
        setVisibility(View.VISIBLE);
        // Removing any queued tick before running one keeps a single refresh loop, even when show
        // is called repeatedly.
        removeCallbacks(tick);
        tick.run();
    }

    public void hide() {
        setVisibility(View.GONE);
        removeCallbacks(tick);
    }

    /**
     * 播放中则暂停；暂停中则继续，移动网络下未允许流量且不是本地视频时先显示流量提示
     */
    public void playOrPause() {
        if (videoView == null) {
            return;
        }
        if (videoView.isPlaying()) {
            videoView.pause();
        } else if (networkDetection != null && networkDetection.isMobileType() && !networkDetection.isAllowMobile() && !videoView.isLocalPlay()) {
            // Playback is held back only on a mobile network that is not yet allowed, and only for
            // a video that is not local. The flow prompt appears instead and the video stays
            // paused.
            flowPlayLayout.setVisibility(View.VISIBLE);
            cancelFlowPlayButton.setVisibility(View.VISIBLE);
        } else {
            videoView.start();
        }
        // Refreshes the button and the time at once instead of waiting for the next tick.
        updateProgress();
    }

    private void changeBitRate() {
        if (videoView == null || !videoView.isInPlaybackState()) {
            return;
        }
        // The listener is told before the change is requested.
        if (bitRateListener != null) {
            bitRateListener.changeBitRate();
        }
        // Cycles the level 1 to 2 to 3 and back to 1. For example, 3 gives 3 % 3 + 1 = 1, and 1
        // gives 2; a current value of 0 also gives 1.
        videoView.changeBitRate(videoView.getBitRate() % 3 + 1);
    }

    private void updateProgress() {
        if (videoView == null) {
            return;
        }
        setIsPlay(videoView.isPlaying());
        timeText.setText(formatTime(videoView.getCurrentPosition()) + "/" + formatTime(videoView.getDuration()));
    }

    /** The screen the controller is in (its context may wrap it, as a themed one does). */
    private Activity activity() {
        Context context = getContext();
        // Unwraps ContextWrapper layers until an Activity is found. If a context with no activity
        // underneath ends the loop, the cast below fails.
        while (!(context instanceof Activity) && context instanceof ContextWrapper) {
            context = ((ContextWrapper) context).getBaseContext();
        }
        return (Activity) context;
    }

    public void changeToLandscape() {
        Activity activity = activity();
        activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // The video area takes the full height in landscape, and portrait restores the 16:9
        // height.
        setRootHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        if (titleBar != null) {
            titleBar.setVisibility(View.GONE);
        }
        ((View) ivLand.getParent()).setVisibility(View.GONE);
        ((View) ivPort.getParent()).setVisibility(View.VISIBLE);
        ((View) ivFinish.getParent()).setVisibility(View.VISIBLE);
    }

    public void changeToPortrait() {
        Activity activity = activity();
        activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // The height is restored only when the utility has a positive 16:9 value; otherwise the
        // landscape MATCH_PARENT height stays.
        if (PolyvScreenUtils.getHeight16_9() > 0) {
            setRootHeight(PolyvScreenUtils.getHeight16_9());
        }
        if (titleBar != null) {
            titleBar.setVisibility(View.VISIBLE);
        }
        ((View) ivLand.getParent()).setVisibility(View.VISIBLE);
        ((View) ivPort.getParent()).setVisibility(View.GONE);
        ((View) ivFinish.getParent()).setVisibility(View.GONE);
    }

    private void setRootHeight(int height) {
        // Does nothing until initConfig has supplied a view with layout params. setLayoutParams is
        // called again so the new height takes effect.
        if (rootView != null && rootView.getLayoutParams() != null) {
            ViewGroup.LayoutParams lp = rootView.getLayoutParams();
            lp.height = height;
            rootView.setLayoutParams(lp);
        }
    }

    /**
     * 页面回到前台
     */
    public void resume() {
        // Restarts the tick only if the bar was visible when the page paused; a hidden bar stays
        // hidden.
        if (isShowing()) {
            show();
        }
    }

    /**
     * 页面进入后台：停止刷新进度
     */
    public void pause() {
        // Stops the loop but leaves the bar visible, which is what lets resume restart it.
        removeCallbacks(tick);
        updateProgress();
    }

    /**
     * 页面销毁：不再显示
     */
    public void disable() {
        // The flag is set before hiding, so no later show call can bring the bar back.
        disabled = true;
        hide();
    }

    public interface VideoPlayChangeBitRateListener {
        void changeBitRate();
    }
}
