/*
 * Shows one video opened from a message: the caller passes a video id through newIntent. The
 * screen inflates its layout, builds a PolyvVideoViewHolder over the bound title bar and video
 * root, adds a NetClassDetailCommentFragment, and asks a MessagePresenter for the video's details
 * while a loading dialog shows. The presenter answers through VideoMsgSuccess or VideoMsgError,
 * and both close the dialog. On success the title, cover, chapter id and video ids go to the view
 * holder and the intent's id goes to the fragment. Lifecycle and key events are forwarded to the
 * view holder once it exists.
 */
package com.lorrolor.xcedu.message;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorrolor.xcedu.HomeActivity;
import com.lorrolor.xcedu.R;
import com.lorrolor.xcedu.base.BaseActivity;
import com.lorrolor.xcedu.data.response.message.MessageVideoResponseBean;
import com.lorrolor.xcedu.event.RefreshTabBarEvent;
import com.lorrolor.xcedu.mvp.contract.MessageContract;
import com.lorrolor.xcedu.mvp.model.MessageModel;
import com.lorrolor.xcedu.mvp.presenter.MessagePresenter;
import com.lorrolor.xcedu.netclasss.my.detail.NetClassDetailCommentFragment;
import com.lorrolor.xcedu.netclasss.my.detail.PolyvVideoViewHolder;
import com.lorrolor.xcedu.utils.DialogUtil;
import com.lorrolor.xcedu.utils.StringUtil;
import com.lorrolor.xcedu.utils.ToolBarUtil;

import org.greenrobot.eventbus.EventBus;

public class MessageVideoActivity extends BaseActivity implements MessageContract.VideoMsgView{

    /**
     * These fields are filled by ButterKnife.bind in initContentView. They are package-visible so
     * the binding class in the same package can assign them.
     */
    @BindView(R.id.message_video_activity_titlebar_layout)
    LinearLayout titlebarLayout;
    @BindView(R.id.common_polyv_video_root)
    RelativeLayout videoRoot;
    @BindView(R.id.message_video_activity_title_text)
    TextView titleText;
    @BindView(R.id.common_polyv_video_info_play_image)
    ImageView playImage;

    private NetClassDetailCommentFragment fragment;
    private PolyvVideoViewHolder videoViewHolder;
    private MessagePresenter messagePresenter;
    private Context mContext;
    private AlertDialog mShowDialog;
    /**
     * -1 means no id was given. It is also the default passed to getIntExtra, so a missing extra
     * leaves it at -1.
     */
    private int mVideoId = -1;

    /**
     * Puts the id under the "videoid" extra key, which is the same key initContentView reads back.
     */
    public static void newIntent(Context mContext, int videoID) {
        Intent mIntent = new Intent(mContext, MessageVideoActivity.class);
        mIntent.putExtra("videoid", videoID);
        mContext.startActivity(mIntent);
    }

    @Override
    protected void initContentView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_message_video);
        new ToolBarUtil(this).setStatusTextColor(true);
        // Binding has to come after setContentView so the annotated views exist in the inflated
        // layout.
        ButterKnife.bind(this);
        mContext = this;

        Intent mIntent = getIntent();
        if (mIntent != null) {
            mVideoId = mIntent.getIntExtra("videoid", mVideoId);
        }

        // Without an id the screen shows an error and returns before initView and initData. This
        // leaves videoViewHolder, fragment and the presenter null, which is why the lifecycle and
        // key callbacks below check videoViewHolder for null.
        if (mVideoId == -1) {
            T_ERROR(mContext, "数据异常！");
            return;
        }
        initView();
        initData();
    }

    public void initView() {
        // Wraps titlebarLayout and videoRoot. VideoMsgSuccess later gives it the cover and video
        // details, and the play image calls its play method.
        videoViewHolder = new PolyvVideoViewHolder(this, titlebarLayout, videoRoot);

        // The fragment is added here, but it only gets its id later, in VideoMsgSuccess through
        // setData.
        fragment = new NetClassDetailCommentFragment();
        getSupportFragmentManager().beginTransaction()
                .add(R.id.message_video_activity_framelayout, fragment)
                .commit();
    }

    public void initData() {
        // The presenter gets its model and this view before requestVideoInfo, because results come
        // back through VideoMsgSuccess or VideoMsgError.
        messagePresenter = new MessagePresenter();
        messagePresenter.initVideoMsgView(new MessageModel(), this);

        // The dialog handle is kept so that both result callbacks can dismiss it.
        mShowDialog = DialogUtil.showDialog(mContext, "", getStringWithId(R.string.loading));
        messagePresenter.requestVideoInfo(mContext, mVideoId);
    }


    @Override
    protected void onResume() {
        super.onResume();
        if (videoViewHolder != null) {
            videoViewHolder.onResume();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (videoViewHolder != null) {
            videoViewHolder.onPause();
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        if (videoViewHolder != null) {
            videoViewHolder.onStop();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Unregisters from the default EventBus only when a registration exists, so a screen that
        // never registered skips the call.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        if (videoViewHolder != null) {
            videoViewHolder.onDestroy();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The view holder gets the first chance at each key. When it reports the key as handled,
        // the activity's default handling, such as back closing the screen, is skipped.
        if (videoViewHolder != null && videoViewHolder.onKeyDown(keyCode)) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void VideoMsgSuccess(MessageVideoResponseBean messageVideoResponseBean) {
        dismissDialog(mShowDialog);
        if (messageVideoResponseBean == null) {
            T_ERROR(mContext);
            return;
        }
        if (messageVideoResponseBean.getData() == null) {
            T_ERROR(mContext, messageVideoResponseBean.getStatus().getMessage());
            return;
        }
        if (messageVideoResponseBean.getData().getStatus() == 1) {

            titleText.setText(messageVideoResponseBean.getData().getVideo().getVideoname());

            // The numeric chapter and video ids are turned into strings with String.valueOf before
            // they reach the view holder.
            videoViewHolder.setClassInfo(messageVideoResponseBean.getData().getVideo().getCoverimg(), String.valueOf(messageVideoResponseBean.getData().getVideo().getChapterid()));
            videoViewHolder.setVideoInfo(messageVideoResponseBean.getData().getVideo().getVideoname(),
                    String.valueOf(messageVideoResponseBean.getData().getVideo().getVideoid()),
                    messageVideoResponseBean.getData().getVideo().getVid(), 0L);

            // The fragment uses the id from the intent, not the videoid carried in the response.
            fragment.setData(String.valueOf(mVideoId));

            // A view keeps only one click listener, so the block below replaces this play action
            // when the response has no vid. In that case a tap opens the buy dialog instead of
            // calling play.
            playImage.setOnClickListener(v -> videoViewHolder.play());
            if (StringUtil.isEmpty(messageVideoResponseBean.getData().getVideo().getVid())) {
                playImage.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        showBuyDialog();
                    }
                });
            }

        } else {
            T_ERROR(mContext, messageVideoResponseBean.getData().getMessage());
            finish();
        }
    }

    @Override
    public void VideoMsgError(String errormsg) {
        dismissDialog(mShowDialog);
        T_ERROR(mContext, errormsg);
    }

    /**
     * Choosing buy posts RefreshTabBarEvent(1) on the default EventBus, opens HomeActivity and
     * closes this screen. The cancel callback does nothing.
     */
    public void showBuyDialog() {
        DialogUtil.getInstance();
        DialogUtil.showDialogTitleContent(mContext, "提示", "该是付费视频，是否立即购买？", "购  买",
                "取  消", true, new DialogUtil.onTitleClickListener() {
                    @Override
                    public void onCancelClickListener() {

                    }

                    @Override
                    public void onSureClickListener() {
                        EventBus.getDefault().post(new RefreshTabBarEvent(1));
                        HomeActivity.newInstance(mContext);
                        finish();
                    }
                });
    }

}
