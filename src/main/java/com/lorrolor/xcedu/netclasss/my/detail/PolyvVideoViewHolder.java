/*
 * Embeds a Polyv player in a caller-supplied layout and reports watch progress to the server. The
 * constructor binds the child views with ButterKnife, then initView wires the controller, marquee,
 * gesture and error handlers, and initUtil selects portrait mode and starts network detection. A
 * host calls setVideoInfo and setClassInfo, then startPlay or play, and forwards its onResume,
 * onPause, onStop, onDestroy and back-key events here. The videoProgress field (seconds) feeds the
 * seek in onPrepared, isPlayafter decides between a fresh load and a resume, and hasPlay gates
 * submitProgress. Results go out as EventBus events: RefreshNetClassVideoEvent codes 2, 3 and 4,
 * RefreshVideoNetEvent and RefreshQuestionVideoEvent.
 */
package com.lorrolor.xcedu.netclasss.my.detail;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.easefun.polyvsdk.PolyvSDKUtil;
import com.easefun.polyvsdk.marquee.PolyvMarqueeItem;
import com.easefun.polyvsdk.marquee.PolyvMarqueeView;
import com.easefun.polyvsdk.video.PolyvPlayErrorReason;
import com.easefun.polyvsdk.video.PolyvVideoUtil;
import com.easefun.polyvsdk.video.PolyvVideoView;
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
import com.easefun.polyvsdk.vo.PolyvADMatterVO;
import com.google.gson.Gson;
import com.lorrolor.xcedu.R;
import com.lorrolor.xcedu.XceuAppliciton.MyAppliction;
import com.lorrolor.xcedu.base.DataMessageVo;
import com.lorrolor.xcedu.event.RefreshNetClassVideoEvent;
import com.lorrolor.xcedu.event.RefreshQuestionVideoEvent;
import com.lorrolor.xcedu.event.RefreshVideoNetEvent;
import com.lorrolor.xcedu.net.NetService;
import com.lorrolor.xcedu.net.view.StringCallBackView;
import com.lorrolor.xcedu.netclasss.player.VideoPlayOneActivity;
import com.lorrolor.xcedu.player.player.PolyvPlayerLightView;
import com.lorrolor.xcedu.player.player.PolyvPlayerMediaController;
import com.lorrolor.xcedu.player.player.PolyvPlayerPlayErrorView;
import com.lorrolor.xcedu.player.player.PolyvPlayerProgressView;
import com.lorrolor.xcedu.player.player.PolyvPlayerVolumeView;
import com.lorrolor.xcedu.player.util.PolyvNetworkDetection;
import com.lorrolor.xcedu.player.util.PolyvScreenUtils;
import com.lorrolor.xcedu.ui.toolbar.ToolBarUtils;
import com.lorrolor.xcedu.utils.L;
import com.lorrolor.xcedu.utils.SharedUserPhoneUtil;
import com.lorrolor.xcedu.utils.StringUtil;
import com.lorrolor.xcedu.utils.T;
import com.lorrolor.xcedu.vo.ResultVo;
import com.lorrolor.xcedu.vo.VideoSettingVo;

import java.net.MalformedURLException;
import java.net.URL;

import org.greenrobot.eventbus.EventBus;

/**
 * Description: 视频播放Holder
 */

public class PolyvVideoViewHolder {
    //屏幕模式（横屏、竖屏）
    public enum PlayMode {
        /**
         * Each constant carries a numeric code, 3 for landscape and 4 for portrait, which
         * getPlayMode maps back to the constant.
         */
        landScape(3), portrait(4);
        private final int code;

        private PlayMode(int code) {
            this.code = code;
        }

        public int getCode() {
            return code;
        }

        /**
         * Returns null for any index other than 3 or 4, so callers must check the result before
         * passing it to setPlayMode, because a switch on a null enum throws NullPointerException.
         */
        public static PlayMode getPlayMode(int index) {
            switch (index) {
                case 3:
                    return landScape;
                case 4:
                    return portrait;
            }
            return null;
        }
    }

    private static final String TAG = PolyvVideoViewHolder.class.getSimpleName();

    /* PolyvPlayerMediaController控件 */
    @BindView(R.id.common_polyv_video_video_view)
    PolyvVideoView videoView;
    @BindView(R.id.common_polyv_video_controller)
    PolyvPlayerMediaController mediaController;
    /* 跑马灯布局 */
    @BindView(R.id.common_polyv_video_marquee_view)
    PolyvMarqueeView marqueeView;
    /* 视频图标、标题、加载进度条、播放错误界面展示控件 */
    @BindView(R.id.common_polyv_video_info_layout)
    RelativeLayout infoLayout;
    @BindView(R.id.common_polyv_video_info_image)
    ImageView infoImage;
    @BindView(R.id.common_polyv_video_info_play_image)
    ImageView playImage;

    @BindView(R.id.common_polyv_video_loading_progress)
    ProgressBar loadingProgress;
    @BindView(R.id.common_polyv_video_play_error_view)
    PolyvPlayerPlayErrorView playErrorView;

    /* 流量播放提示控件 */
    @BindView(R.id.common_polyv_video_flow_play_layout)
    LinearLayout flowPlayLayout;
    @BindView(R.id.common_polyv_video_flow_play_button)
    TextView flowPlayButton;
    @BindView(R.id.common_polyv_video_cancel_flow_play_button)
    TextView cancelFlowPlayButton;

    /* 手势滑动显示视频进度、音量以及亮度控件 */
    @BindView(R.id.common_polyv_video_progress_view)
    PolyvPlayerProgressView progressView;
    @BindView(R.id.common_polyv_video_volume_view)
    PolyvPlayerVolumeView volumeView;
    @BindView(R.id.common_polyv_video_light_view)
    PolyvPlayerLightView lightView;

    /**
     * Becomes true once play(String, int, boolean) hands a vid to the view, and is then
     * overwritten by onPause with the result of onActivityStop; startPlay and onResume read it to
     * choose between loading and resuming.
     */
    private boolean isPlayafter = false;

    private Activity mActivity;
    private Context mContext;
    private DataMessageVo mMessageVo;

    private RelativeLayout rootView;
    /**
     * Seek target in milliseconds built up during a horizontal swipe; 0 means no swipe is in
     * progress, and -1 is the floor a left swipe clamps to while it is still moving.
     */
    private int fastForwardPos;
    private boolean isMustFromLocal = false;
    private String mVideoid, mVid, mTitle, mClassid;
    /**
     * Start position in seconds; onPrepared multiplies it by 1000 before seeking, and a value of 0
     * means no seek.
     */
    private long videoProgress;
    /**
     * Set by play() before loading, and submitProgress returns at once while it is false.
     */
    private boolean hasPlay = false; // 表示是否开始播放
    /**
     * When true, a successful progress submission also posts RefreshNetClassVideoEvent code 4.
     */
    private boolean hasChangePlay = false;//标记是否切换了数据源
    private PolyvNetworkDetection networkDetection;
    private boolean isAutoContinue = false;
    private LinearLayout titleBar;

    public void setHasChangePlay(boolean hasChangePlay) {
        this.hasChangePlay = hasChangePlay;
    }

    /**
     * Same as the four-argument constructor, with automatic continuation to the next cached video
     * turned off.
     */
    public PolyvVideoViewHolder(Activity mActivity, LinearLayout titlebar, RelativeLayout rootView) {
        this(mActivity, titlebar, rootView, false);
    }

    /**
     * ButterKnife.bind must run before initView and initUtil, because both dereference the bound
     * fields. networkDetection is created in initUtil after initListener has run, which works
     * because the flow-play button reads it only when clicked.
     */
    public PolyvVideoViewHolder(Activity mActivity, LinearLayout titlebar, RelativeLayout rootView, boolean isAutoContinue) {
        this.mActivity = mActivity;
        this.mContext = this.mActivity;
        this.rootView = rootView;
        this.titleBar = titlebar;
        this.isAutoContinue = isAutoContinue;

        /* 初始化控件 */
        ButterKnife.bind(this, this.rootView);

        initView();
        initUtil();

        // isWhite is a static field, so this assignment affects every user of PolyvScreenUtils,
        // not just this holder.
        PolyvScreenUtils.isWhite = false;
    }

    /**
     * 初始化界面
     */
    public void initView() {
        // The controller is configured with the root layout and title bar before it is attached to
        // the video view.
        mediaController.initConfig(rootView);
        /* 设置播放顶端标题栏 */
        mediaController.initTitltBar(titleBar, infoLayout, null);
        /* 将控件与videoView绑定 */
        videoView.setMediaController(mediaController);
        /* 设置加载percent的进度条控件 */
        videoView.setPlayerBufferingIndicator(loadingProgress);


        initMarquee(); //初始化跑马灯
        initListener();//初始化监听器方法
        initPlayErrorView();

    }

    private void initUtil() {
        // submitProgress reads the watch time held by this object, and play and onDestroy reset it
        // to 0.
        mMessageVo = DataMessageVo.get_Instance();
        PolyvScreenUtils.generateHeight16_9(mActivity);
        PolyvScreenUtils.initTitleBar(titleBar, infoLayout, null);
        // Portrait is the starting mode; this call needs mediaController to be bound already.
        setPlayMode(PolyvVideoViewHolder.PlayMode.portrait);
        /* 初始化流量监听功能 */
        initNetworkDetection();
    }

    /**
     * 设置跑马灯
     */
    private void initMarquee() {
        // These defaults apply when the application holds no video setting; the times are in
        // milliseconds, per the duration comment below.
        int style = 1;
        int duration = 10000;
        int textSize = 18;
        String color = "#DC143C";
        int alpha = 70;
        int tweenTime = 10000;
        int lifeTime = 10000;
        int interval = 10000;

        VideoSettingVo.DataBean.PolyvideosettingBean polyvsetting = MyAppliction.getInstance().getVideoSet();

        // When a setting exists, every value below replaces its default. The style switch copies
        // only 1, 2 or 3, so any other style, such as 5, leaves style at 1.
        if (polyvsetting != null) {
            VideoSettingVo.DataBean.PolyvideosettingBean bean = MyAppliction.getInstance().getVideoSet();
            switch ((int) bean.getStyle()) {
                case 1:
                    style = 1;
                    break;
                case 2:
                    style = 2;
                    break;
                case 3:
                    style = 3;
                    break;
            }

            // The casts narrow the bean's values to int before they reach the marquee item.
            duration = (int) bean.getDuration();
            textSize = (int) bean.getTextsize();
            // This string goes straight to Color.parseColor below, which throws
            // IllegalArgumentException for text it cannot parse.
            color = bean.getTextcolor();
            alpha = (int) bean.getTextalpha();
            interval = (int) bean.getInterval();
            lifeTime = (int) bean.getLifetime();
            tweenTime = (int) bean.getTweentime();

        }

        // The marquee shows the stored user phone.
        String phone = SharedUserPhoneUtil.getInstance().getUserPhone();
        videoView.setMarqueeView(marqueeView, new PolyvMarqueeItem()
        /* 设置播放器跑马灯样式 */
                .setStyle(style)
                /* 设置跑马灯的持续时间，毫秒 */
                .setDuration(duration)
                /* 跑马灯文本 */
                .setText(phone)
                /* 跑马灯字体大小 */
                .setSize(textSize)
                /* 跑马灯颜色 */
                .setColor(Color.parseColor(color))
                /* 跑马灯文本透明度 */
                .setTextAlpha(alpha)
                /* 跑马灯时间间隔 */
                .setInterval(interval)
                /* 跑马灯生命时间 */
                .setLifeTime(lifeTime)
                /* 跑马灯移动时间 */
                .setTweenTime(tweenTime)
                /* 是否有描边 */
                .setHasStroke(true)
                /* 是否加速模糊描边 */
                .setBlurStroke(true)
                /* 描边宽度 */
                .setStrokeWidth(3)
                /* 描边颜色 */
                .setStrokeColor(0xFFFF00FF)
                /* 描边透明度 */
                .setStrokeAlpha(70));
    }

    /**
     * 设置横竖屏
     */
    public void setChangeLand() {
        // Turns off the controller's own screen switching and sends the landscape button to
        // VideoPlayOneActivity instead. The current clip is paused first so that it does not keep
        // playing behind the new screen.
        mediaController.setChangeScreenStatus(false);
        mediaController.getIv_land().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                boolean isPlay = isPlay();
                onPause();
                // The position in milliseconds is divided by 1000 to give seconds, so 83500 ms
                // becomes 83.
                VideoPlayOneActivity.newIntent(mContext, mVid, mTitle, videoView.getCurrentPosition() / 1000, isPlay);
            }
        });
    }

    public void sendEventVideoInfo() {
        // Posts the vid, the position in whole seconds and the playing flag, so a subscriber can
        // continue the same clip elsewhere.
        EventBus.getDefault().post(new RefreshQuestionVideoEvent(mVid, videoView.getCurrentPosition() / 1000, isPlay()));

    }

    /**
     * Disables the controller's built-in switching and hands the portrait button to the caller,
     * which must attach its own handler.
     */
    public ImageView getChangePortView() {
        mediaController.setChangeScreenStatus(false);
        return mediaController.getIv_port();
    }

    public ImageView getLandBack() {
        return mediaController.getIv_finish();
    }

    /**
     * 设置监听器
     */
    private void initListener() {
        /* 开启广告 */
        videoView.setOpenAd(true);
        /* 开启片头 */
        videoView.setOpenTeaser(true);
        /* 开启问答 */
        videoView.setOpenQuestion(true);
        /* 开启字幕 */
        videoView.setOpenSRT(false);
        /* 设置开启下载后预加载的视频数量 */
        videoView.setOpenPreload(true, 2);
        /* 开启跑马灯 */
        videoView.setOpenMarquee(true);
        /* 开始播放一个视频后是否自动继续播放已经缓存好的下一个视频 */
        videoView.setAutoContinue(isAutoContinue);
        /* 需要手势操作，如：调整亮度、音量、进度 */
        videoView.setNeedGestureDetector(true);
        /* 设置加载多长时间(单位：秒)后提示加载时间过长 */
        videoView.setLoadTimeoutSecond(false, 60);
        /* 设置缓冲多长时间(单位：秒)后提示缓冲时间过长 */
        videoView.setBufferTimeoutSecond(false, 30);
        /* 禁止截屏录屏组件 */
        videoView.disableScreenCAP(mActivity, true);

        // A bitrate change stores the position in seconds, so the next onPrepared seeks back to
        // where the viewer was.
        mediaController.setVideoPlayChangeBitRateListener(new PolyvPlayerMediaController.VideoPlayChangeBitRateListener() {
            @Override
            public void changeBitRate() {
                videoProgress = videoView.getCurrentPosition() / 1000;
            }
        });
        /* 视频加载成功操作 */
        videoView.setOnPreparedListener(new IPolyvOnPreparedListener2() {
            @Override
            public void onPrepared() {
                /* seekTo在prepared后才有效 */
                if (videoProgress != 0)
                    videoView.seekTo(videoProgress * 1000);

                mediaController.preparedView();
                /* 视频的初始进度 */
                progressView.setViewMaxValue(videoView.getDuration());
            }
        });
        /* 加载多久或者缓冲多久超时的提示 */
        videoView.setOnVideoTimeoutListener(new IPolyvOnVideoTimeoutListener() {
            @Override
            public void onBufferTimeout(int timeout, int count) {
                // Only buffer timeouts get a message here; the two timeout setters above pass
                // false with 60 and 30 seconds.
                Toast.makeText(mContext,
                        "视频加载速度缓慢，请切换到低清晰度的视频或调整网络",
                        Toast.LENGTH_LONG).show();
            }
        });

        /* 视频状态回调 */
        videoView.setOnVideoStatusListener(new IPolyvOnVideoStatusListener() {
            @Override
            public void onStatus(int status) {
                // Any status below 60 shows its raw code in a toast; all other statuses are only
                // logged.
                if (status < 60) {
                    Toast.makeText(mContext, "状态错误 " + status, Toast.LENGTH_SHORT).show();
                } else {
                    Log.d(TAG, String.format("状态正常 %d", status));
                }
            }
        });
        /* 视频播放错误回调 */
        videoView.setOnVideoPlayErrorListener(new IPolyvOnVideoPlayErrorListener2() {
            @Override
            public boolean onVideoPlayError(@PolyvPlayErrorReason.PlayErrorReason int playErrorReason) {
                // The error view's retry button calls goOnPlay, which is set up in
                // initPlayErrorView.
                playErrorView.show(playErrorReason, videoView);
                return true;
            }
        });
        /* 开始播放广告 */
        videoView.setOnAdvertisementEventListener(new IPolyvOnAdvertisementEventListener2() {
            /* 开始播放广告，传入了用于广告的部分参数 */
            @Override
            public void onShow(PolyvADMatterVO data) {
                Log.i(TAG, "开始播放视频广告");
            }

            /* 用户点击了广告，传入了用于广告的部分参数 */
            @Override
            public void onClick(PolyvADMatterVO data) {
                // The ad address opens in an ACTION_VIEW activity only when it is non-empty and
                // java.net.URL accepts it; a malformed address is logged and ignored.
                if (!TextUtils.isEmpty(data.getAddrUrl())) {
                    try {
                        /* 判断广告的地址是否是URL的格式 */
                        new URL(data.getAddrUrl());
                    } catch (MalformedURLException e) {
                        Log.e(TAG, PolyvSDKUtil.getExceptionFullMessage(e, -1));
                        return;
                    }
                    Intent intent = new Intent(Intent.ACTION_VIEW);
                    intent.setData(Uri.parse(data.getAddrUrl()));
                    mContext.startActivity(intent);
                }
            }
        });
        /* 手势：上下滑动调整亮度手势监听 */
        videoView.setOnGestureLeftUpListener(new IPolyvOnGestureLeftUpListener() {
            @Override
            public void callback(boolean isPortrait, boolean isEnd) {
                Log.d(TAG, String.format("LeftUp %b %b brightness %d", isPortrait, isEnd,
                        videoView.getBrightness(mActivity)));
                // Each left-side upward gesture callback raises brightness by 5, capped at 100, so
                // 97 becomes 100. The light view shows the new value, and isEnd tells it whether
                // the gesture has finished.
                int brightness = videoView.getBrightness(mActivity) + 5;
                brightness = brightness > 100 ? 100 : brightness;
                videoView.setBrightness(mActivity, brightness);
                lightView.setViewLightValue(brightness, isEnd);
            }
        });
        videoView.setOnGestureLeftDownListener(new IPolyvOnGestureLeftDownListener() {
            @Override
            public void callback(boolean isPortrait, boolean isEnd) {
                Log.d(TAG, String.format("LeftDown %b %b brightness %d", isPortrait, isEnd,
                        videoView.getBrightness(mActivity)));
                // Each downward callback lowers brightness by 5, floored at 0, so 3 becomes 0.
                int brightness = videoView.getBrightness(mActivity) - 5;
                brightness = brightness < 0 ? 0 : brightness;
                videoView.setBrightness(mActivity, brightness);
                lightView.setViewLightValue(brightness, isEnd);
            }
        });
        /* 手势：上下滑动调整音量手势监听 */
        videoView.setOnGestureRightUpListener(new IPolyvOnGestureRightUpListener() {
            @Override
            public void callback(boolean isPortrait, boolean isEnd) {
                Log.d(TAG, String.format("RightUp %b %b volume %d", isPortrait, isEnd,
                        videoView.getVolume()));
                // Each right-side upward callback raises volume by 10, capped at 100, so 95
                // becomes 100.
                int volume = videoView.getVolume() + 10;
                volume = volume > 100 ? 100 : volume;
                videoView.setVolume(volume);
                volumeView.setViewVolumeValue(volume, isEnd);
            }
        });
        videoView.setOnGestureRightDownListener(new IPolyvOnGestureRightDownListener() {
            @Override
            public void callback(boolean isPortrait, boolean isEnd) {
                Log.d(TAG, String.format("RightDown %b %b volume %d", isPortrait, isEnd,
                        videoView.getVolume()));
                // Each downward callback lowers volume by 10, floored at 0.
                int volume = videoView.getVolume() - 10;
                volume = volume < 0 ? 0 : volume;
                videoView.setVolume(volume);
                volumeView.setViewVolumeValue(volume, isEnd);
            }
        });
        /* 手势：左右滑动视频进度条手势监听 */
        videoView.setOnGestureSwipeLeftListener(new IPolyvOnGestureSwipeLeftListener() {
            @Override
            public void callback(boolean isPortrait, int newPosition, boolean isEnd) {
                Log.d(TAG, String.format("SwipeLeft %b %b", isPortrait, isEnd));
                // The first callback of a swipe starts from the current position, because 0 marks
                // an idle swipe. The -1 floor below keeps a later callback from restarting at the
                // current position.
                if (fastForwardPos == 0)
                    fastForwardPos = videoView.getCurrentPosition();
                // When the gesture ends, -1 becomes 0, the view seeks there, a completed video
                // restarts, and the target is reset to idle.
                if (isEnd) {
                    if (fastForwardPos < 0)
                        fastForwardPos = 0;
                    videoView.seekTo(fastForwardPos);
                    if (videoView.isCompletedState())
                        videoView.start();
                    fastForwardPos = 0;
                } else {
                    // newPosition is scaled by 1000, so at 30000 ms a step of 5 gives 25000. At
                    // 3000 ms, the same step gives -2000, which is clamped to -1.
                    fastForwardPos -= newPosition * 1000;
                    if (fastForwardPos <= 0)
                        fastForwardPos = -1;
                }
                progressView.setViewProgressValue(fastForwardPos, videoView.getDuration(), isEnd, false);
            }
        });
        videoView.setOnGestureSwipeRightListener(new IPolyvOnGestureSwipeRightListener() {
            @Override
            public void callback(boolean isPortrait, int newPosition, boolean isEnd) {
                Log.d(TAG, String.format("SwipeRight %b %b", isPortrait, isEnd));
                if (fastForwardPos == 0)
                    fastForwardPos = videoView.getCurrentPosition();
                if (isEnd) {
                    // When the gesture ends, the target is capped at the duration. A video that
                    // has not completed just seeks. A completed video seeks and restarts only if
                    // the target is before the end, so a swipe to the very end leaves it
                    // completed.
                    if (fastForwardPos > videoView.getDuration())
                        fastForwardPos = videoView.getDuration();
                    if (!videoView.isCompletedState())
                        videoView.seekTo(fastForwardPos);
                    else if (videoView.isCompletedState() && fastForwardPos != videoView.getDuration()) {
                        videoView.seekTo(fastForwardPos);
                        videoView.start();
                    }
                    fastForwardPos = 0;
                } else {
                    // For example, 30000 plus a step of 5 gives 35000, capped at the duration.
                    fastForwardPos += newPosition * 1000;
                    if (fastForwardPos > videoView.getDuration())
                        fastForwardPos = videoView.getDuration();
                }
                // The last argument tells the progress view the direction: true for forward, false
                // in the left-swipe handler.
                progressView.setViewProgressValue(fastForwardPos, videoView.getDuration(), isEnd, true);
            }
        });
        /* 单击显示或隐藏控制器，双击播放或暂停 */
        videoView.setOnGestureClickListener(new IPolyvOnGestureClickListener() {
            @Override
            public void callback(boolean isPortrait, boolean isEnd) {
                // Taps are ignored unless the view is in a playback state or an exception
                // completion, for example while a clip is still loading.
                if (videoView.isInPlaybackState() || videoView.isExceptionCompleted()) {
                    if (mediaController != null) {
                        if (mediaController.isShowing()) {
                            mediaController.hide();
                        } else {
                            mediaController.show();
                        }
                    }
                }
            }
        });
        videoView.setOnGestureDoubleClickListener(new IPolyvOnGestureDoubleClickListener() {
            @Override
            public void callback() {
                // The same guard applies, so a double tap cannot start playback before the clip is
                // prepared.
                if (videoView.isInPlaybackState() || videoView.isExceptionCompleted()) {
                    if (mediaController != null) {
                        mediaController.playOrPause();
                    }
                }
            }
        });
        /* 流量播放提示。重要提示：该操作需要允许使用流量，即调用networkDetection.allowMobile()方法 */
        flowPlayButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // allowMobile must come before goOnPlay, because play(String, int, boolean) checks
                // isAllowMobile and would show the prompt again.
                networkDetection.allowMobile();
                flowPlayLayout.setVisibility(View.GONE);
                goOnPlay();
            }
        });
        cancelFlowPlayButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This path hides the prompt and starts the view without calling allowMobile.
                flowPlayLayout.setVisibility(View.GONE);
                videoView.start();
            }
        });
        //视频播放完成后调用
        videoView.setOnCompletionListener(new IPolyvOnCompletionListener2() {
            @Override
            public void onCompletion() {

                // A finished clip posts code 2; picking the next video is left to a subscriber.
                nextPlayVideo();
            }
        });

        videoView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                // Stops the root layout's parent from intercepting touches, so vertical and
                // horizontal gestures reach the player. Returning false lets the video view still
                // handle the event.
                rootView.getParent().requestDisallowInterceptTouchEvent(true);
                return false;
            }
        });

        videoView.setOnVideoSizeChangedListener(new IPolyvOnVideoSizeChangedListener2() {
            @Override
            public void onVideoSizeChanged(int i, int i1, int i2, int i3) {
                // The translucent status bar is applied again on every video size change.
                new ToolBarUtils(mActivity).setTranslucentStatus(true);

            }
        });

    }

    /**
     * 初始化错误界面。
     */
    private void initPlayErrorView() {
        /* 重新播放按钮的监听器 */
        playErrorView.setRetryPlayListener(new PolyvPlayerPlayErrorView.IRetryPlayListener() {
            @Override
            public void onRetry() {
                // Retry goes through goOnPlay, so playback resumes from the current position
                // rather than from the start.
                goOnPlay();
            }
        });
    }

    /**
     * 初始化流量提示。
     */
    private void initNetworkDetection() {
        networkDetection = new PolyvNetworkDetection(mContext);
        /* 设置流量相关控件 */
        mediaController.setPolyvNetworkDetetion(networkDetection, flowPlayLayout, flowPlayButton, cancelFlowPlayButton);
        networkDetection.setOnNetworkChangedListener(new PolyvNetworkDetection.IOnNetworkChangedListener() {
            @Override
            public void onChanged(int networkInfo) {
                /* 播放本地视频流量播放提示不会显示 */
                if (videoView.isLocalPlay()) return;
                /* 下面逻辑设置了移动流量状态下播放提示 */
                if (networkDetection.isMobileType()) {
                    /* 如果没有调用allowMobile方法时才提示，当播放时弹出提示 */
                    if (!networkDetection.isAllowMobile() && videoView.isPlaying()) {
                        // Only a video that is playing is paused, and the cancel button is hidden,
                        // so the flow-play button is the only way to continue.
                        videoView.pause(true);
                        flowPlayLayout.setVisibility(View.VISIBLE);
                        cancelFlowPlayButton.setVisibility(View.GONE);
                    }
                } else if (networkDetection.isWifiType()) {
                    /* 切换到WiFi后隐藏流量提示并继续播放 */
                    if (flowPlayLayout.getVisibility() == View.VISIBLE) {
                        flowPlayLayout.setVisibility(View.GONE);
                        /* 在onPrepared回调后才能正常使用start()方法 */
                        if (videoView.isInPlaybackState())
                            videoView.start();
                        else
                            goOnPlay();
                    }
                }
            }
        });
    }

    /**
     * 设置播放界面控制器的播放界面，横屏或竖屏
     *
     * @param playMode 当前要设置的模式
     */
    public void setPlayMode(PlayMode playMode) {
        // playMode must not be null; see getPlayMode.
        switch (playMode) {
            case landScape:
                /* 改变控制器的播放模式 */
                mediaController.changeToLandscape();
                break;
            case portrait:
                /* 改变控制器的播放模式 */
                mediaController.changeToPortrait();
                break;
        }
    }


    /**
     * 设置视频封面图片以及小节ID
     */
    public void setClassInfo(String imageUrl, String classid) {
        // The class id is sent with each later progress submission, and the image becomes the
        // cover in the info layout.
        this.mClassid = classid;

        MyAppliction.getInstance().displayImages(infoImage, imageUrl);
    }

    public void setMustFromLocal(boolean mustFromLocal) {
        // INVISIBLE hides the bitrate control but keeps its layout space.
        isMustFromLocal = mustFromLocal;
        mediaController.setBitViewVisibi(isMustFromLocal ? View.INVISIBLE : View.VISIBLE);
    }

    public void setVideoInfo(String title, String videoid, String vidName, long progress) {
//        判断是否有正在播放的数据 进行提交
        if (!StringUtil.isEmpty(mVid)) {
            submitProgress();
        }

        this.mVideoid = videoid;
        this.mVid = vidName;
        // Progress is in seconds and takes effect at the next onPrepared.
        this.videoProgress = progress;
        this.mTitle = title;
    }


    //播放下个视频
    private void nextPlayVideo() {
        // Code 2 is the same event posted on completion; a subscriber decides which video comes
        // next.
        EventBus.getDefault().post(new RefreshNetClassVideoEvent(2));
    }

    private void submitProgress() {
        if (!hasPlay) {
            return;
        }
        int position = videoView.getCurrentPosition();
        // Sends only the growth in watch time since the last submission and stores the new total.
        // For example, a total of 120 with 90 stored sends 30 and stores 120. play() resets the
        // stored value to 0, so the first submission of a clip sends the whole total.
        int dura = videoView.getWatchTimeDuration();
        if (!StringUtil.isEmpty(mVideoid)) {
            if (position != 0) {
                // position / 1000 is already integer division, so rint leaves it unchanged: 83500
                // ms gives 83.
                position = (int) Math.rint(position / 1000);
            }
            int need;
            need = dura - mMessageVo.getWatchTime();
            mMessageVo.setWatchTime(dura);
            SubmitProgress(String.valueOf(mVideoid), String.valueOf(mClassid), need, String.valueOf(position));
        }
    }

    /**
     * 开始播放，已播放过则恢复播放
     */
    public void startPlay() {
        // The first call loads the clip. After an onPause that left isPlayafter true, later calls
        // resume the view and controller instead.
        if (!isPlayafter) {
            play();
        } else {
            videoView.onActivityResume();
            mediaController.resume();
        }
    }

    public boolean isPlay() {
        return videoView.isPlayState();
    }

    /* ******************************* 视频播放 ******************************* */
    public void play() {
        // setVideoInfo must supply a vid first; otherwise only a toast appears. The cover is
        // hidden and the play flags are set before the load, even if the mobile-data check then
        // stops it.
        if (!StringUtil.isEmpty(mVid)) {
            hasPlay = true;
            infoLayout.setVisibility(View.GONE);
            // Loads at the view's current bitrate, and falls back to the network when no local
            // copy exists.
            play(mVid, videoView.getBitRate(), false);
            mediaController.setIsPlay(true);
            MyAppliction.getInstance().setIsPlay(true);
            PolyvScreenUtils.IsPlay(true);
        } else {
            T.showToast(mContext, "获取视频信息失败");
        }
    }

    public void goOnPlay() {
        // Takes the view's position in seconds, unless the view is at 0 and a saved videoProgress
        // exists. So position 0 with videoProgress 45 keeps 45, and position 12000 gives 12.
        if (videoView.getCurrentPosition() != 0 || videoProgress == 0) {
            videoProgress = videoView.getCurrentPosition() / 1000;
        }
        play();

    }

    /**
     * 播放视频
     *
     * @param vid            视频vid
     * @param bitrate        播放视频清晰度
     * @param mustFromLocal  是否只从本地获取视频
     */
    private void play(String vid, int bitrate, boolean mustFromLocal) {
        if (StringUtil.isEmpty(vid)) return;
        /* 如果为移动网络时，并且没有调用allowMobile，且本地没有bitrate对应码率的视频时，那么就显示流量播放提示 */
        if (networkDetection.isMobileType() && !networkDetection.isAllowMobile()) {
            // && binds tighter than ||, so the prompt shows when no local copy exists at a
            // non-zero bitrate, or, for bitrate 0, when no local copy exists at all.
            if (bitrate != 0 && !PolyvVideoUtil.validateLocalVideo(vid, bitrate).hasLocalVideo() ||
                    bitrate == 0 && !PolyvVideoUtil.validateLocalVideo(vid).hasLocalVideo()) {
                flowPlayLayout.setVisibility(View.VISIBLE);
                cancelFlowPlayButton.setVisibility(View.GONE);
                return;
            }
        }
        // Resetting the stored watch time makes the next delta count from the new clip. The old
        // playback is released before the new vid is set.
        mMessageVo.setWatchTime(0);
        videoView.release();
        mediaController.hide();
        loadingProgress.setVisibility(View.GONE);
        progressView.resetMaxValue();
        /* mustFromLocal表示是否只从本地播放，true表示只从本地获取视频，false表示如果本地找不到vid对应的视频则联网获取 */
        isPlayafter = true;
        videoView.setVid(vid, bitrate, mustFromLocal);
        /* 设置视频标题 */
        mediaController.setVideoTitle(mTitle);
    }

    public void onResume() {
        // The video resumes only if a clip was loaded, but the controller is always resumed.
        if (isPlayafter) {
            videoView.onActivityResume();
        }
        mediaController.resume();
    }

    public void onPause() {
        clearGestureInfo();
        // onActivityStop's result decides whether startPlay and onResume later resume or load.
        isPlayafter = videoView.onActivityStop();
        mediaController.pause();
    }

    //清除手势的相关信息
    private void clearGestureInfo() {
        videoView.clearGestureInfo();
        progressView.hide();
        volumeView.hide();
        lightView.hide();
    }

    //界面停止时提交进度
    public void onStop() {
        // Progress is saved whenever the screen stops, subject to the hasPlay gate.
        submitProgress();
    }

    //界面销毁时候
    public void onDestroy() {
        // Releases the player, controller and network detection, and clears the shared watch time
        // and the application's playing flag.
        videoView.destroy();
        mediaController.disable();
        mMessageVo.setWatchTime(0);
        networkDetection.destroy();
        MyAppliction.getInstance().setIsPlay(false);
        PolyvScreenUtils.onDestory();
    }

    /**
     * 提交播放进度
     * videoId 视频ID
     * classId 小节ID
     * watchedtime 本次新增的观看时长
     * watchDura 当前播放位置（秒）
     */
    private void SubmitProgress(String videoId, String classId, int watchedtime, String watchDura) {
        // An empty video id sends nothing.
        if (StringUtil.isEmpty(videoId)) return;
        NetService service = new NetService(mContext);
        service.SubmitViewProgres(videoId, classId, watchDura, watchedtime, new StringCallBackView() {
            @Override
            public void onSuccess(String result) {
                Gson gson = new Gson();
                ResultVo vo = gson.fromJson(result, ResultVo.class);
                L.d("提交成功后的" + result);
                // The sticky RefreshVideoNetEvent is posted only for status code 200, but events 3
                // and, when hasChangePlay is set, 4 are posted for any response that arrives.
                if (vo.getStatus().getCode() == 200) {
                    EventBus.getDefault().postSticky(new RefreshVideoNetEvent());
                }
                //提交成功后让列表进行刷新
                EventBus.getDefault().post(new RefreshNetClassVideoEvent(3));

                //如果切换过则通知列表播放下个
                if (hasChangePlay) {
                    EventBus.getDefault().post(new RefreshNetClassVideoEvent(4));
                }
            }

            @Override
            public void onError(String ex) {
                // Failures are only logged; the watch time was already stored before sending, so
                // this delta is not sent again.
                L.e(ex);

            }
        });

    }

    public boolean onKeyDown(int keyCode) {
        // Returns true only when Back is pressed in landscape, after switching to portrait, so the
        // host should consume the key in that case.
        Boolean isTrue = false;
        if (keyCode == KeyEvent.KEYCODE_BACK && PolyvScreenUtils.isLandscape(mContext)) {//横屏
            if (null != mediaController) {
                mediaController.changeToPortrait();
                new ToolBarUtils(mActivity).setTranslucentStatus(true);
                isTrue = true;
            }
        }

        return isTrue;
    }

    public void setVideoProgress(long videoProgress) {
        // Releases the current playback; the new position takes effect at the next onPrepared
        // after play.
        this.videoProgress = videoProgress;
        videoView.release();
    }

    //显示视频的封面与标题
    public void showVideoInfoView() {
        // Shows the cover layout again, which play() hides.
        infoLayout.setVisibility(View.VISIBLE);
    }

}
