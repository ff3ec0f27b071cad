/*
 * Activity that plays one course video through a PolyvVideoViewHolder, set up from Intent extras
 * written by one of three newIntent overloads. initContentView reads those extras, builds the
 * holder around the bound title bar and video root, then either starts playback or shows the info
 * view. When the isQuestion extra is true, the back key, the home click and the holder's
 * change-port and land-back views all leave through uploadQuestionVideo. A
 * RefreshNetClassVideoEvent of type 2 makes playNextVideo walk the local video database to the
 * next downloaded video, moving to the next finished piece when needed. Lifecycle callbacks are
 * passed on to the holder.
 */
package com.lorrolor.xcedu.netclasss.player;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorrolor.xcedu.R;
import com.lorrolor.xcedu.base.BaseActivity;
import com.lorrolor.xcedu.event.PalyContentEvent;
import com.lorrolor.xcedu.event.RefreshNetClassVideoEvent;
import com.lorrolor.xcedu.netclasss.my.detail.PolyvVideoViewHolder;
import com.lorrolor.xcedu.player.util.PolyvScreenUtils;
import com.lorrolor.xcedu.utils.StringUtil;
import com.lorrolor.xcedu.utils.T;
import com.lorrolor.xcedu.videodb.bean.PieceItemBean;
import com.lorrolor.xcedu.videodb.bean.VideoItemBean;
import com.lorrolor.xcedu.videodb.helper.PieceSqliteHelp;
import com.lorrolor.xcedu.videodb.helper.VideoSqliteHelp;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class VideoPlayOneActivity extends BaseActivity {

    /**
     * The activity itself; used as the Context for the toast in playNextVideo.
     */
    private Context mContext;
    private String mVideoid;
    private String mVid;
    private String mKid;
    private String mPid;
    private String mKName;
    /**
     * Start position handed to the holder. It stays 0 unless a question-mode Intent carries a
     * "progress" extra.
     */
    private long mPorgress = 0;
    private boolean isQuestion = false;
    private boolean isPlay = true;

    private PolyvVideoViewHolder videoViewHolder;
    @BindView(R.id.video_play_one_avtivity_header_title)
    TextView headerTitle;

    /**
     * The piece list is loaded once and then reused; the video list is reloaded on every
     * playNextVideo call because mPid can change.
     */
    private List<PieceItemBean> pieceItemBeans;
    private List<VideoItemBean> videoItemBeans;
    /**
     * 是否自動播放
     */
    private boolean isAutoContinue = false;
    @BindView(R.id.video_play_one_avtivity_titlebar_layout)
    LinearLayout titlebarLayout;
    @BindView(R.id.common_polyv_video_root)
    RelativeLayout videoRoot;
    @BindView(R.id.common_polyv_video_info_play_image)
    ImageView playImage;

    /**
     * 跳转Intent
     *
     * @param context
     * @param playMode
     * @param videoid
     * @param vid
     * @param isMustFromLocal
     * @param kid
     * @param pid
     */
    public static void newIntent(Context context, PolyvVideoViewHolder.PlayMode playMode, String videoid, String vid, boolean isMustFromLocal, String kid, String pid, String kName, boolean isAutoContinue) {
        // The extra keys must match those read in initContentView. This overload fixes isQuestion
        // to false and isPlay to true and sets no "progress", so playback starts at once from
        // position 0.
        Intent intent = new Intent(context, VideoPlayOneActivity.class);
        intent.putExtra("playMode", playMode.getCode());
        intent.putExtra("mVideoid", videoid);
        intent.putExtra("Vid", vid);
        intent.putExtra("isMustFromLocal", isMustFromLocal);
        intent.putExtra("Kid", kid);
        intent.putExtra("Pid", pid);
        intent.putExtra("KName", kName);
        intent.putExtra("isQuestion", false);
        intent.putExtra("isPlay", true);
        intent.putExtra("isAutoContinue", isAutoContinue);
        context.startActivity(intent);
    }

    /**
     * 跳转Intent
     *
     * @param context
     * @param playMode
     * @param vid
     * @param isMustFromLocal
     */
    public static void newIntent(Context context, PolyvVideoViewHolder.PlayMode playMode, String vid, boolean isMustFromLocal, String kName) {
        // Kid and Pid are both empty, so playNextVideo returns straight away and no next video is
        // chained.
        VideoPlayOneActivity.newIntent(context, playMode, "", vid, isMustFromLocal, "", "", kName, false);
    }

    /**
     * 问题页面跳转Intent
     * @param context
     * @param vid
     * @param progress 当前播放进度
     * @param isPlay 是否正在播放
     */
    public static void newIntent(Context context, String vid, String kName, long progress, boolean isPlay) {
        Intent intent = new Intent(context, VideoPlayOneActivity.class);
        // No mVideoid, Kid, Pid or isAutoContinue extras are set here, so getStringExtra returns
        // null for those ids and isAutoContinue reads as false.
        intent.putExtra("playMode", PolyvVideoViewHolder.PlayMode.landScape.getCode());//横屏
        intent.putExtra("Vid", vid);
        intent.putExtra("isMustFromLocal", false);
        intent.putExtra("KName", kName);
        intent.putExtra("progress", progress);
        intent.putExtra("isQuestion", true);
        intent.putExtra("isPlay", isPlay);
        context.startActivity(intent);
    }

    @Override
    protected void initContentView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_video_play_one);
        // The isRegistered check prevents a double register, which EventBus would reject.
        if (!EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().register(this);
        ButterKnife.bind(this);
        mContext = this;
        PolyvScreenUtils.isWhite = true;
        // The int code is mapped back to a PlayMode. An unknown code yields null and falls back to
        // portrait.
        PolyvVideoViewHolder.PlayMode playMode = PolyvVideoViewHolder.PlayMode.getPlayMode(getIntent().getIntExtra("playMode", PolyvVideoViewHolder.PlayMode.portrait.getCode()));
        if (playMode == null) {
            playMode = PolyvVideoViewHolder.PlayMode.portrait;
        }

        mVideoid = getIntent().getStringExtra("mVideoid");
        mVid = getIntent().getStringExtra("Vid");
        mKid = getIntent().getStringExtra("Kid");
        mPid = getIntent().getStringExtra("Pid");
        mKName = getIntent().getStringExtra("KName");
        // Each read defaults to the field's current value, so an extra that is absent keeps the
        // initial value declared above.
        mPorgress = getIntent().getLongExtra("progress", mPorgress);
        isQuestion = getIntent().getBooleanExtra("isQuestion", isQuestion);
        isPlay = getIntent().getBooleanExtra("isPlay", isPlay);
        isAutoContinue = getIntent().getBooleanExtra("isAutoContinue", isAutoContinue);

        // Built after ButterKnife.bind because it needs the bound titlebarLayout and videoRoot.
        videoViewHolder = new PolyvVideoViewHolder(this, titlebarLayout, videoRoot, isAutoContinue);

        headerTitle.setText(!StringUtil.isEmpty(mKName) ? mKName : "");
        videoViewHolder.setPlayMode(playMode);//设置播放模式：竖屏或横屏
        // Video info is set before play() so that playback uses this vid and start progress.
        videoViewHolder.setVideoInfo(mKName, mVideoid, mVid, mPorgress);
        boolean isMustFromLocal = getIntent().getBooleanExtra("isMustFromLocal", false);
        videoViewHolder.setMustFromLocal(isMustFromLocal);

        videoViewHolder.setClassInfo("", mKid);

        // isPlay is false only when the question overload passes it. The info view is shown
        // instead, and in question mode playImage starts playback.
        if (isPlay) {
            videoViewHolder.play();
        } else {
            videoViewHolder.showVideoInfoView();
        }

        // In question mode these listeners replace whatever the holder set on these views, so
        // leaving the screen posts the video info first.
        if (isQuestion) {
            videoViewHolder.getChangePortView().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    uploadQuestionVideo();
                }
            });
            videoViewHolder.getLandBack().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    uploadQuestionVideo();
                }
            });
            playImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    videoViewHolder.play();
                }
            });
        }
    }


    /**
     * Delivered on the main thread because playNextVideo updates views. Because the subscription
     * is sticky, the last event of this type is also delivered at registration. Types other than 2
     * are ignored.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onRefreshNetClassVideo(RefreshNetClassVideoEvent event) {
        //type = 2 时自动播放下一个视频
        if (event.getType() == 2) {
            playNextVideo();
        }
    }

    /**
     * Example: the piece holds downloaded videos [a, b, c]. With mVid = b it plays c. With mVid =
     * c there is no successor, so it looks up mPid in the piece list; for pieces [p1, p2] and mPid
     * = p1 it switches to p2, clears mVid and recurses, which plays p2's first video. With no
     * later piece it shows a toast and finishes.
     */
    public void playNextVideo() {
        if (StringUtil.isEmpty(mKid) && StringUtil.isEmpty(mPid)) {
            return;
        }
        // The new ArrayList is replaced at once by the finished pieces of mKid. mKid never changes
        // here, so one load is enough.
        if (pieceItemBeans == null) {
            pieceItemBeans = new ArrayList<>();
            pieceItemBeans = PieceSqliteHelp.getInstance().selectSidAllFinshPieceInfo(mKid);
        }
        if (videoItemBeans == null) {
            videoItemBeans = new ArrayList<>();
        }
        videoItemBeans = VideoSqliteHelp.getInstance().selectPieceAllDown(mPid);
        VideoItemBean videoItemBean = null;
        // An empty mVid means "start of this piece", so the first downloaded video is chosen.
        if (StringUtil.isEmpty(mVid) && !videoItemBeans.isEmpty()) {
            videoItemBean = videoItemBeans.get(0);
        } else {
            for (int i = 0; i < videoItemBeans.size(); i++) {
                // If mVid is not in the list, or is the last entry, videoItemBean stays null and
                // the search moves on to the next piece.
                if (mVid.equals(videoItemBeans.get(i).getvId())) {
                    if (i < videoItemBeans.size() - 1) {
                        videoItemBean = videoItemBeans.get(i + 1);
                    }
                    break;
                }
            }
        }
        //当前章节没有下一个视频时，查找下一个章节
        if (videoItemBean == null) {
            PieceItemBean pieceItemBean = null;
            for (int i = 0; i < pieceItemBeans.size(); i++) {
                // pId is turned into a String because mPid is held as a String.
                if (mPid.equals(String.valueOf(pieceItemBeans.get(i).getpId()))) {
                    if (i < pieceItemBeans.size() - 1) {
                        pieceItemBean = pieceItemBeans.get(i + 1);
                    }
                    break;
                }
            }
            if (pieceItemBean != null) {
                mPid = String.valueOf(pieceItemBean.getpId());
                mVid = "";
                // The recursion picks the first video of the new piece. If that piece has no
                // downloaded videos, it moves on again, one level per piece.
                playNextVideo();
            } else {
                // Also reached when mPid is not found among the finished pieces.
                T.showToast(mContext, "没有可以播放的视频了！");
                finish();
            }
        } else {
            mVid = videoItemBean.getvId();
            mKName = videoItemBean.getvTitle();
            headerTitle.setText(!StringUtil.isEmpty(mKName) ? mKName : "");
            // The next video starts from progress 0; its progress is kept under its own video id.
            videoViewHolder.setVideoInfo(mKName, String.valueOf(videoItemBean.getzId()), mVid, 0);
            videoViewHolder.play();
            // Announces the newly playing vid to other subscribers.
            EventBus.getDefault().post(new PalyContentEvent(mVid));
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // In question mode, the back key closes the screen through uploadQuestionVideo and the
        // holder never sees it.
        if (isQuestion && keyCode == KeyEvent.KEYCODE_BACK) {
            uploadQuestionVideo();
            return true;
        }
        // The holder gets the key first; only keys it does not consume reach the default handling.
        if (videoViewHolder.onKeyDown(keyCode))
            return true;
        else
            return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onResume() {
        super.onResume();
        videoViewHolder.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        videoViewHolder.onPause();
    }
    @Override
    protected void onStop() {
        super.onStop();
        videoViewHolder.onStop();
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering stops further events from reaching this activity before the holder is torn
        // down.
        if (EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().unregister(this);
        videoViewHolder.onDestroy();
    }

    @Override
    public void onHomeClick(View view) {
        // Outside question mode this simply finishes the activity.
        uploadQuestionVideo();
    }

    public void uploadQuestionVideo() {
        if (isQuestion) {
            // Only in question mode does the holder post its current video info before the screen
            // closes.
            videoViewHolder.sendEventVideoInfo();
        }
        finish();
    }
}
