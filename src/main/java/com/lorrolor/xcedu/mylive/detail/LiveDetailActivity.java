/*
 * Shows one live course: cover, title, a status label under the start button, and two tabs for the
 * lesson list and the description page. The detail request fills mDetail and the tabs, while the
 * list fragment reports the selected lesson through a LiveRefreshUIEvent that sets mPosition. Both
 * paths end in showLesson, so the label is right whichever comes first. The button needs a loaded
 * detail and passes UserCenter's isGotoLogin check, then joins the live if not yet subscribed, or
 * else enters the live room, plays a playback, or shows the lesson's status as an error.
 */
package com.lorrolor.xcedu.mylive.detail;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.app.AlertDialog;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lorrolor.xcedu.R;
import com.lorrolor.xcedu.XceuAppliciton.MyAppliction;
import com.lorrolor.xcedu.adapter.home.MyNetBookIndicatorAdapter;
import com.lorrolor.xcedu.adapter.home.MyTagPagerAdapter;
import com.lorrolor.xcedu.base.BaseActivity;
import com.lorrolor.xcedu.common.UserCenter;
import com.lorrolor.xcedu.data.response.common.CommonStatusResponseBean;
import com.lorrolor.xcedu.data.response.live.MyLiveDetailChildItemBean;
import com.lorrolor.xcedu.data.response.live.MyLiveDetailItemBean;
import com.lorrolor.xcedu.data.response.live.MyLiveDetailResponseBean;
import com.lorrolor.xcedu.event.LiveRefreshUIEvent;
import com.lorrolor.xcedu.mvp.contract.MyLiveContract;
import com.lorrolor.xcedu.mvp.model.MyLiveModel;
import com.lorrolor.xcedu.mvp.presenter.MyLivePresenter;
import com.lorrolor.xcedu.mylive.PolyvLiveUtil;
import com.lorrolor.xcedu.netclasss.my.detail.PolyvVideoViewHolder;
import com.lorrolor.xcedu.netclasss.player.VideoPlayOneActivity;
import com.lorrolor.xcedu.utils.ArrayToListUtil;
import com.lorrolor.xcedu.utils.DialogUtil;
import com.lorrolor.xcedu.utils.StringUtil;
import com.lorrolor.xcedu.weight.NoScrollViewPager;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Description 直播详情：封面、所选课节的状态和进入按钮，下面是课节列表和介绍页两个标签。
 * 未加入的直播先加入；已加入时直播中的课节进入直播间，有回放的课节播放回放。
 */
public class LiveDetailActivity extends BaseActivity implements
        MyLiveContract.DetailView,
        MyLiveContract.JoinView {

    /**
     * Status label; after the intent value at start it changes only through showLesson.
     */
    @BindView(R.id.live_detail_activity_goto_text)
    TextView gotoText;
    @BindView(R.id.live_detail_activity_image)
    ImageView image;
    @BindView(R.id.live_detail_activity_start_btn)
    ImageView startBtn;
    @BindView(R.id.live_detail_activity_title)
    TextView title;
    @BindView(R.id.live_detail_activity_my_indicator)
    MagicIndicator myIndicator;
    @BindView(R.id.live_detail_activity_viewpager)
    NoScrollViewPager viewpager;
    @BindView(R.id.live_detail_activity_video_layout)
    RelativeLayout videoLayout;
    @BindView(R.id.live_detail_activity_content_layout)
    LinearLayout contentLayout;

    private Context mContext;
    private MyLivePresenter presenter;
    /**
     * One field holds whichever loading dialog is open, for the detail request or a join request;
     * each success and error reply dismisses it.
     */
    private AlertDialog mShowDialog;
    /**
     * Kept so MyLiveDetailSuccess can hand the lessons and the description URL to the tabs.
     */
    private MyLiveDeatilListFragment listFragment;
    private MyLiveDeatilWebViewFragment webViewFragment;
    /**
     * From the intent, 0 when missing; sent with both the detail request and the join request.
     */
    private int mRoomId;
    /**
     * Last detail received; null until the first good reply, and while null the button does
     * nothing and showLesson returns early.
     */
    private MyLiveDetailItemBean mDetail;
    /**
     * 所选课节在列表中的位置，列表报来之前为 -1
     */
    private int mPosition = -1;

    /**
     * @param roomId 直播间 id
     * @param status 直播状态（1 未开始，2 直播中，3 已结束），详情到来之前据此显示
     * @param title  标题
     */
    public static void newIntent(Context context, int roomId, int status, String title) {
        // These keys must match the ones read in initContentView.
        Intent intent = new Intent(context, LiveDetailActivity.class);
        intent.putExtra("roomId", roomId);
        intent.putExtra("status", status);
        intent.putExtra("title", title);
        context.startActivity(intent);
    }

    @Override
    protected void initContentView(Bundle savedInstanceState) {
        setContentView(R.layout.live_detail_activity);
        ButterKnife.bind(this);
        mContext = this;
        // EventBus throws when the same subscriber registers twice, so registration is guarded.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        Intent intent = getIntent();
        mRoomId = intent.getIntExtra("roomId", 0);
        title.setText(intent.getStringExtra("title"));
        // Before the detail arrives the label comes from the intent status with playback assumed,
        // so status 3 reads as playback; a missing status counts as 1, not started.
        gotoText.setText(statusText(intent.getIntExtra("status", 1), true));

        // initView must come first: the detail reply writes into listFragment and webViewFragment,
        // which initView creates.
        initView();
        initData();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    public void initView() {
        // The title array and the fragments list must stay in the same order, list tab first and
        // description tab second.
        ArrayList<String> mListTitle = ArrayToListUtil.arraytoList(mContext, R.array.live_detail_title);
        CommonNavigator commonNavigator = new CommonNavigator(this);
        commonNavigator.setAdjustMode(true);
        myIndicator.setNavigator(commonNavigator);
        commonNavigator.setAdapter(new MyNetBookIndicatorAdapter(mListTitle, viewpager));

        List<Fragment> fragments = new ArrayList<>();
        listFragment = new MyLiveDeatilListFragment();
        fragments.add(listFragment);
        webViewFragment = new MyLiveDeatilWebViewFragment();
        fragments.add(webViewFragment);
        viewpager.setAdapter(new MyTagPagerAdapter(getSupportFragmentManager(), fragments));
        // With two pages, a limit of 2 keeps both fragments alive, so the hidden tab can still
        // take the data from the detail reply.
        viewpager.setOffscreenPageLimit(2);
        ViewPagerHelper.bind(myIndicator, viewpager);
    }

    public void initData() {
        presenter = new MyLivePresenter();
        // One presenter serves both contracts, each with its own MyLiveModel, and both views are
        // this activity.
        presenter.initDetailView(new MyLiveModel(), this);
        presenter.initJoinView(new MyLiveModel(), this);
        mShowDialog = DialogUtil.showDialog(mContext, "", getStringWithId(R.string.loading));
        presenter.requestLiveDetail(mContext, mRoomId);
    }

    @OnClick(R.id.live_detail_activity_start_btn)
    public void onViewClicked() {
        // Nothing happens before the detail has loaded, or while UserCenter's isGotoLogin check
        // returns true.
        if (mDetail == null || UserCenter.instance().isGotoLogin(mContext)) {
            return;
        }
        // A user who has not joined always gets the join request, whatever lesson is selected;
        // JoinMyLiveSuccess then marks the detail subscribed and relabels.
        if (!mDetail.isIssubscribe()) {
            mShowDialog = DialogUtil.showDialog(mContext, "", getStringWithId(R.string.loading));
            presenter.requestJoinLive(mContext, mRoomId);
            return;
        }
        MyLiveDetailChildItemBean lesson = currentLesson();
        if (lesson == null) {
            return;
        }
        // Status 2 enters the live room using the channel id of the whole detail, not of the
        // lesson.
        if (lesson.getZbstatus() == 2) {
            PolyvLiveUtil.gotoLive(this, String.valueOf(mDetail.getChanneid()));
        } else if (!StringUtil.isEmpty(lesson.getVid())) {
            VideoPlayOneActivity.newIntent(mContext, PolyvVideoViewHolder.PlayMode.landScape, lesson.getVid(), false, lesson.getTitle());
        } else {
            // Reached when the lesson is not live and has no vid: status 1 shows the not-started
            // text, and any other status shows the playback-in-progress text.
            T_ERROR(mContext, statusText(lesson.getZbstatus(), false));
        }
    }

    /**
     * 课节列表画出所选课节（type 1）或用户点了课节（type 2，随即进入该课节）
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLiveRefreshUI(LiveRefreshUIEvent event) {
        // The position is stored before showLesson so the label shows the new lesson; for type 2
        // the click path then runs with the same detail, login and join checks as a real tap.
        mPosition = event.getPosition();
        showLesson();
        if (event.getType() == 2) {
            onViewClicked();
        }
    }

    @Override
    public void MyLiveDetailSuccess(MyLiveDetailResponseBean bean) {
        dismissDialog(mShowDialog);
        // On a missing body mDetail keeps its old value and the tabs are left as they were.
        if (bean == null || bean.getData() == null) {
            T_ERROR(mContext);
            return;
        }
        mDetail = bean.getData();
        title.setText(mDetail.getTitle());
        MyAppliction.getInstance().displayImages(image, mDetail.getImgurl());
        // Relabel now, since an event may have set mPosition before the detail existed.
        showLesson();
        listFragment.refreshData(mDetail.getLives(), mDetail.getLiveid());
        webViewFragment.loadUrl(mDetail.getDescripturl());
    }

    @Override
    public void MyLiveDetailError(String error) {
        dismissDialog(mShowDialog);
        T_ERROR(mContext, error);
    }

    @Override
    public void JoinMyLiveSuccess(CommonStatusResponseBean data) {
        dismissDialog(mShowDialog);
        if (data == null || data.getData() == null) return;
        // Status 1 means joined; only the local flag changes and the detail is not fetched again.
        // Any other status shows the server's message.
        if (data.getData().getStatus() == 1) {
            mDetail.setIssubscribe(true);
            showLesson();
        } else {
            T_ERROR(mContext, data.getData().getMessage());
        }
    }

    @Override
    public void JoinMyLiveError(String error) {
        dismissDialog(mShowDialog);
        T_ERROR(mContext, error);
    }

    private MyLiveDetailChildItemBean currentLesson() {
        List<MyLiveDetailChildItemBean> lives = mDetail == null ? null : mDetail.getLives();
        // Out of range gives null: mPosition is -1 before the list reports, and with three lessons
        // a position of 3 is also rejected.
        if (lives == null || mPosition < 0 || mPosition >= lives.size()) {
            return null;
        }
        return lives.get(mPosition);
    }

    /**
     * 按钮下的文字：未加入时为加入，否则是所选课节（未选时为整个直播）的状态
     */
    private void showLesson() {
        if (mDetail == null) {
            return;
        }
        MyLiveDetailChildItemBean lesson = currentLesson();
        // Order of checks matters: not joined wins over any selected lesson.
        if (!mDetail.isIssubscribe()) {
            gotoText.setText(R.string.live_join);
        } else if (lesson != null) {
            // A lesson counts as having playback when its vid is not empty.
            gotoText.setText(statusText(lesson.getZbstatus(), !StringUtil.isEmpty(lesson.getVid())));
        } else {
            // With no lesson selected, the whole live's status and playback flag are used.
            gotoText.setText(statusText(mDetail.getZbstatus(), mDetail.isHasplayback()));
        }
    }

    /**
     * Maps a status to text: 2 is enter, 1 is not started, and any other value is playback or
     * playback-in-progress by hasPlayback; for example statusText(3, false) gives the
     * live_playback_making string.
     */
    private String statusText(int zbstatus, boolean hasPlayback) {
        if (zbstatus == 2) {
            return getStringWithId(R.string.live_enter);
        } else if (zbstatus == 1) {
            return getStringWithId(R.string.live_not_started);
        }
        return getStringWithId(hasPlayback ? R.string.live_playback : R.string.live_playback_making);
    }
}
