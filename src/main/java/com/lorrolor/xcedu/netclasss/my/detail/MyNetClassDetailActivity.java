/*
 * Plays a video set: a header with the set name, a two-page pager of chapter list and comments
 * under a tab indicator, and a player managed by PolyvVideoViewHolder. Launched with a set id and
 * optionally a video id and progress, it asks the presenter for the set's details, picks the video
 * to start from, gives the chapters to the list fragment and loads that video into the player.
 * Later selections arrive as sticky RefreshNetClassVideoEvent posts. A video that is neither
 * bought nor a trial opens a dialog offering to buy, which leads to the home screen.
 */
package com.lorrolor.xcedu.netclasss.my.detail;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.app.AlertDialog;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lorrolor.xcedu.HomeActivity;
import com.lorrolor.xcedu.R;
import com.lorrolor.xcedu.XceuAppliciton.MyAppliction;
import com.lorrolor.xcedu.adapter.home.MyNetBookIndicatorAdapter;
import com.lorrolor.xcedu.adapter.home.MyTagPagerAdapter;
import com.lorrolor.xcedu.base.BaseActivity;
import com.lorrolor.xcedu.data.response.netclass.NetWorkClassMyDetailResponseBean;
import com.lorrolor.xcedu.event.RefreshNetClassVideoEvent;
import com.lorrolor.xcedu.event.RefreshTabBarEvent;
import com.lorrolor.xcedu.mvp.contract.NetWorkClassContract;
import com.lorrolor.xcedu.mvp.model.NetWorkClassModel;
import com.lorrolor.xcedu.mvp.presenter.NetWorkClassPresenter;
import com.lorrolor.xcedu.netvideo.choosedown.ChooseNetVideoDownActivity;
import com.lorrolor.xcedu.utils.ArrayToListUtil;
import com.lorrolor.xcedu.utils.DialogUtil;
import com.lorrolor.xcedu.utils.ToolBarUtil;
import com.lorrolor.xcedu.weight.NoScrollViewPager;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MyNetClassDetailActivity extends BaseActivity implements NetWorkClassContract.DetailDataView {
    @BindView(R.id.my_net_class_detail_activity_header_title)
    TextView headerTitle;
    @BindView(R.id.my_net_class_detail_activity_indicator)
    MagicIndicator indicator;
    @BindView(R.id.my_net_class_detail_activity_viewpager)
    NoScrollViewPager viewpager;
    @BindView(R.id.my_net_class_detail_activity_title_text)
    TextView titleText;
    @BindView(R.id.common_polyv_video_root)
    RelativeLayout videoLayout;
    @BindView(R.id.my_net_class_detail_activity_titlebar_layout)
    LinearLayout titlebarLayout;
    @BindView(R.id.common_polyv_video_info_play_image)
    ImageView playImage;


    /**
     * Kept so setView and changeVideoData can push data into the pages after the request returns.
     */
    private NetClassDetailListFragment listFragment;
    private NetClassDetailCommentFragment commentFragment;

    private Context mContext;
    private NetWorkClassPresenter presenter;
    private AlertDialog mShowDialog;


    /**
     * -1 marks a missing set id; initContentView then shows an error and finishes.
     */
    private int mSetid = -1;
    /**
     * 0为从第一个开始播放
     */
    private int mLastVideoid;
    /**
     * Start position handed to the player; it is reset to 0 each time a different video is chosen,
     * so only the first video loaded keeps the progress from the intent or the last-view record.
     */
    private long mProgress = 0;
    /**
     * Chapter index of the current video and its index within that chapter; checkGroup stays -1
     * when no video was matched.
     */
    private int checkGroup = -1;
    private int checkChildren = 0;
    private NetWorkClassMyDetailResponseBean myDetailData;
    private NetWorkClassMyDetailResponseBean.NetClassDetailVideoBean mVideoBean;
    private PolyvVideoViewHolder videoViewHolder;
    private int mSubjectid;

    /**
     * Each lifecycle step is forwarded to the player so it can follow the screen's state.
     */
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
        // Registration happens in initContentView, but that method can finish before reaching it;
        // the checks avoid unregistering a subscriber that was never registered, and a player that
        // was never made.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        if (videoViewHolder != null) videoViewHolder.onDestroy();
    }

    /**
     * 跳转
     *
     * @param context
     * @param title
     * @param setid       视频集合
     * @param videoid     视频id 0为从第一个开始
     * @param videoligest 进度
     */
    public static void newIntent(Context context, String title, int setid, int videoid, long videoligest) {
        Intent intent = new Intent(context, MyNetClassDetailActivity.class);
        intent.putExtra("title", title);
        intent.putExtra("setid", setid);
        intent.putExtra("videoid", videoid);
        intent.putExtra("progress", videoligest);
        context.startActivity(intent);
    }

    /**
     * Sends no video id or progress, so both stay 0 and playback starts at the first video or the
     * server's last-viewed one; the empty title is replaced by the set name once details arrive.
     */
    public static void newIntent(Context context, int setid) {
        Intent intent = new Intent(context, MyNetClassDetailActivity.class);
        intent.putExtra("title", "");
        intent.putExtra("setid", setid);
        context.startActivity(intent);
    }

    @Override
    protected void initContentView(Bundle savedInstanceState) {
        setContentView(R.layout.my_net_class_detail_activity);
        ToolBarUtil toolBarUtil = new ToolBarUtil(this);
        toolBarUtil.setStatusTextColor(true);
        ButterKnife.bind(this);

        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        mContext = this;
        Intent intent = getIntent();
        if (intent != null) {
            // Missing extras leave the field defaults: set id -1, video id 0, progress 0.
            mSetid = intent.getIntExtra("setid", mSetid);
            mLastVideoid = intent.getIntExtra("videoid", mLastVideoid);
            headerTitle.setText(intent.getStringExtra("title"));
            mProgress = intent.getLongExtra("progress", mProgress);
        }
        if (mSetid == -1) {
            T_ERROR(mContext, "数据异常");
            finish();
            return;
        }

        initView();

        initData();

    }


    public void initView() {

        ArrayList<String> mListTitle = ArrayToListUtil.arraytoList(mContext, R.array.net_mybook_title);
        indicator.setBackgroundColor(Color.parseColor("#ffffff"));
        CommonNavigator commonNavigator = new CommonNavigator(this);
        commonNavigator.setScrollPivotX(0.25f);
        commonNavigator.setAdjustMode(true);
        MyNetBookIndicatorAdapter indicatorAdapter = new MyNetBookIndicatorAdapter(mListTitle, viewpager);

        indicator.setNavigator(commonNavigator);
        commonNavigator.setAdapter(indicatorAdapter);

        List<Fragment> fragments = creartFragment();
        MyTagPagerAdapter pagerAdapter = new MyTagPagerAdapter(getSupportFragmentManager(), fragments);
        viewpager.setAdapter(pagerAdapter);
        // A limit of 2 keeps both pages alive, so the fragments held in the fields stay attached
        // while the other tab is shown.
        viewpager.setOffscreenPageLimit(2);

        // Links indicator and pager so that a tab tap changes the page and a page change moves the
        // indicator.
        ViewPagerHelper.bind(indicator, viewpager);

        // Created after ButterKnife.bind because it takes the bound title bar and video layout;
        // the lifecycle overrides call into it.
        videoViewHolder = new PolyvVideoViewHolder(this, titlebarLayout, videoLayout);


    }

    private List<Fragment> creartFragment() {
        // The list fragment is page 0 and the comment fragment is page 1.
        List<Fragment> fragments = new ArrayList<>();
        listFragment = new NetClassDetailListFragment();
        fragments.add(listFragment);

        commentFragment = new NetClassDetailCommentFragment();
        fragments.add(commentFragment);
        return fragments;
    }

    public void initData() {

        mSubjectid = MyAppliction.getInstance().getSubjectDefultId();

        // The loading dialog is closed in DetailDataSuccess or DetailDataError, whichever the
        // presenter reports.
        mShowDialog = DialogUtil.showDialog(mContext, "", getStringWithId(R.string.loading));

        presenter = new NetWorkClassPresenter();
        presenter.initDetailDataView(new NetWorkClassModel(), this);

        // Requests details for this set under the application's default subject id; the outcome
        // comes back through this activity's DetailDataView methods.
        presenter.requestNewClassDetail(mContext, mSubjectid, mSetid);
    }

    @OnClick(R.id.my_net_class_detail_activity_my_down)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.my_net_class_detail_activity_my_down:
                // Taps before the details load are ignored; afterwards an unbought set opens the
                // buy dialog and a bought one opens the download chooser for the video set.
                if (myDetailData == null) {
                    break;
                }
                if (!myDetailData.getData().isIsbought()) {
                    showBuyDialog();
                } else {
                    ChooseNetVideoDownActivity.newInstance(mContext, myDetailData.getData().getVideoset());
                }
                break;
        }

    }


    @Override
    public void DetailDataSuccess(NetWorkClassMyDetailResponseBean response) {
        if (mShowDialog != null && mShowDialog.isShowing()) {
            mShowDialog.dismiss();
        }
        // A null response gets a generic error, and a response without data or video set shows the
        // server's status message; neither is stored.
        if (response == null) {
            T_ERROR(mContext);
            return;
        }
        if (response.getData() == null || response.getData().getVideoset() == null) {
            T_ERROR(mContext, response.getStatus().getMessage());
            return;
        }
        // Stored only after these checks, so later uses of myDetailData can rely on data and video
        // set being present.
        myDetailData = response;
        setView();

    }


    @Override
    public void DetailDataError(String errorMsg) {
        if (mShowDialog != null && mShowDialog.isShowing()) {
            mShowDialog.dismiss();
        }
        T_ERROR(mContext, errorMsg);
    }

    public void setView() {
        if (myDetailData == null) {
            return;
        }
        // The server's last-viewed record takes precedence over the video id and progress passed
        // in the intent.
        if (myDetailData.getData().getLastview() != null) {
            mLastVideoid = myDetailData.getData().getLastview().getVideoid();
            mProgress = myDetailData.getData().getLastview().getProgress();
        }
        headerTitle.setText(myDetailData.getData().getVideoset().getSetname());
        // Reset before the search; mVideoBean is not reset, so if nothing matches on first load it
        // stays null and no video is loaded.
        checkGroup = -1;
        checkChildren = 0;
        // Video id 0 means start from the first video of the first chapter that has any; with
        // chapter sizes [0, 3] that is group 1, child 0.
        if(mLastVideoid == 0){
            for (int i = 0; i < myDetailData.getData().getVideoset().getChapters().size(); i++) {
                NetWorkClassMyDetailResponseBean.NetClassDetailChapterBean netClassDetailChapterBean = myDetailData.getData().getVideoset().getChapters().get(i);
                if (!netClassDetailChapterBean.getVideos().isEmpty()) {
                    checkGroup = i;
                    mVideoBean = netClassDetailChapterBean.getVideos().get(checkChildren);
                    break;
                }
            }
        }else {
            for (int i = 0; i < myDetailData.getData().getVideoset().getChapters().size(); i++) {
                NetWorkClassMyDetailResponseBean.NetClassDetailChapterBean netClassDetailChapterBean = myDetailData.getData().getVideoset().getChapters().get(i);
                if (netClassDetailChapterBean == null || netClassDetailChapterBean.getVideos() == null) {
                    continue;
                }
                // The break leaves only this inner loop; the outer loop still scans the remaining
                // chapters.
                for (int children = 0; children < netClassDetailChapterBean.getVideos().size(); children++) {
                    NetWorkClassMyDetailResponseBean.NetClassDetailVideoBean videoBean = netClassDetailChapterBean.getVideos().get(children);
                    if (videoBean != null) {
                        if (videoBean.getVideoid() == mLastVideoid) {
                            checkGroup = i;
                            checkChildren = children;
                            mVideoBean = videoBean;
                            break;
                        }
                    }
                }
            }
        }


        // The list fragment receives the selection and the bought flag even when no video was
        // found.
        listFragment.setData(checkGroup, checkChildren, myDetailData.getData().getVideoset().getChapters(), myDetailData.getData().isIsbought());


        videoViewHolder.setClassInfo(myDetailData.getData().getVideoset().getCoverimg(), String.valueOf(mSetid));
        // Without a chosen video the player gets only the cover and set id, and the play button
        // gets no handler.
        if (mVideoBean == null) {
            return;
        }
        changeVideoData();
        playImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Playback needs either a bought set or a trial video; otherwise the buy dialog
                // opens.
                if (!myDetailData.getData().isIsbought() && !mVideoBean.isIstrysee()) {
                    showBuyDialog();
                } else {

                    videoViewHolder.play();
                }
            }
        });

    }

    /**
     * Points the comment page, the title and the player at mVideoBean, starting from mProgress;
     * callers set both first.
     */
    public void changeVideoData() {
        commentFragment.setData(String.valueOf(mVideoBean.getVideoid()));
        titleText.setText(mVideoBean.getVideoname());
        videoViewHolder.setVideoInfo(mVideoBean.getVideoname(), String.valueOf(mVideoBean.getVideoid()), mVideoBean.getVid(), mProgress);


    }


    /**
     * Sticky and delivered on the main thread. Type 1 selects a given video: a different one
     * replaces the current selection at progress 0 and plays, while the same one only restarts
     * playback if it is not playing. Type 2 advances to the next video.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void onRefreshNetClassVideo(RefreshNetClassVideoEvent event) {

        if (!myDetailData.getData().isIsbought() && !event.getVideoBean().isIstrysee()) {
            showBuyDialog();
            return;
        }

        if (event.getType() == 1) {
            if (event.getGroupPosition() != checkGroup || event.getChildenPosition() != checkChildren) {
                checkGroup = event.getGroupPosition();
                checkChildren = event.getChildenPosition();
                mVideoBean = event.getVideoBean();
                mProgress = 0;
                changeVideoData();
                videoViewHolder.play();
                videoViewHolder.setHasChangePlay(true);
            } else {
                if (!videoViewHolder.isPlay()) {
                    videoViewHolder.startPlay();
                }
            }

        } else if (event.getType() == 2) {

            playNextVideo();
            videoViewHolder.setHasChangePlay(true);
        }
    }

    /**
     * Moves to the next video in the same chapter if there is one, otherwise to the first video of
     * the next chapter that has any. With chapter sizes [2, 0, 1] and the current video at (0, 1),
     * checkChildren becomes 2, which is not below 2, so the scan starts at group 1, skips the
     * empty chapter and lands on (2, 0).
     */
    public void playNextVideo() {
        boolean isNextVideo = false;
        checkChildren++;
        if (myDetailData.getData().getVideoset().getChapters().get(checkGroup).getVideos().size() > checkChildren) {
            mVideoBean = myDetailData.getData().getVideoset().getChapters().get(checkGroup).getVideos().get(checkChildren);
            mProgress = 0;
            changeVideoData();
            videoViewHolder.play();
        } else {
            checkGroup++;
            if (myDetailData.getData().getVideoset().getChapters().size() > checkGroup) {//有下一个目录
                for (int i = checkGroup; i < myDetailData.getData().getVideoset().getChapters().size(); i++) {
                    if (!myDetailData.getData().getVideoset().getChapters().get(i).getVideos().isEmpty()) {
                        mVideoBean = myDetailData.getData().getVideoset().getChapters().get(i).getVideos().get(0);
                        checkGroup = i;
                        checkChildren = -1;
                        isNextVideo = true;
                        break;
                    }
                }
                if (isNextVideo) {
                    checkChildren = 0;
                    mProgress = 0;
                    changeVideoData();
                    videoViewHolder.play();
                } else {
                    T_ERROR(mContext, "当前列表视频播放完毕");
                }
            } else {
                // Past the last chapter both increments are undone, so the selection stays on the
                // last video while the end-of-list message shows.
                checkChildren--;
                checkGroup--;
                T_ERROR(mContext, "当前列表视频播放完毕");
            }
        }
        // The list fragment is told the resulting position on every path.
        listFragment.changePosition(checkGroup, checkChildren);
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // When the player handles the key itself, the toolbar text colour is reset and the key is
        // consumed; otherwise normal handling applies.
        if (videoViewHolder.onKeyDown(keyCode)) {
            toolBarUtil.setToolbarTextColor(true);
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Confirming posts RefreshTabBarEvent(1), opens HomeActivity and closes this screen;
     * cancelling does nothing.
     */
    public void showBuyDialog() {

        DialogUtil.getInstance().showDialogTitleContent(mContext, "提示",
                "该是付费视频，是否立即购买？", "购  买", "取  消", true, new DialogUtil.onTitleClickListener() {
                    @Override
                    public void onSureClickListener() {
                        EventBus.getDefault().post(new RefreshTabBarEvent(1));
                        HomeActivity.newInstance(mContext);
                        finish();
                    }

                    @Override
                    public void onCancelClickListener() {

                    }
                });
    }
}
