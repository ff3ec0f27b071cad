/*
 * Shows the analysis part of a short-answer question: the reference answer text, an optional image
 * list and an optional Polyv video player. setData(SubjectItemBean) fills in the answer and builds
 * the video holder when the item has a vid, while keeping the analysis block hidden.
 * setData(AnswerCardItemBean) or showView reveal that block later, depending on the
 * AnswerDataUtils mode flags and the card's status. The holder registers on the default EventBus
 * when it is built and receives sticky video-refresh events. The host must forward onResume,
 * onPause and onDestroy, and onDestroy also unregisters it.
 */
package com.lorrolor.xcedu.questionbank.answer.question.shortanalysis;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.lorrolor.xcedu.R;
import com.lorrolor.xcedu.adapter.base.EasyViewHolder;
import com.lorrolor.xcedu.data.response.questionbank.answer.SubjectItemBean;
import com.lorrolor.xcedu.data.response.questionbank.answer.card.AnswerCardItemBean;
import com.lorrolor.xcedu.event.RefreshQuestionVideoEvent;
import com.lorrolor.xcedu.netclasss.my.detail.PolyvVideoViewHolder;
import com.lorrolor.xcedu.questionbank.answer.AnswerDataUtils;
import com.lorrolor.xcedu.questionbank.answer.question.common.ImageListAdapter;
import com.lorrolor.xcedu.questionbank.setting.AnswerColorManger;
import com.lorrolor.xcedu.utils.SaveAppSettingUtil;
import com.lorrolor.xcedu.utils.StringUtil;
import com.lorrolor.xcedu.weight.CaseListView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 简答题-解析
 */
public class ShortAnalysisViewHolder extends EasyViewHolder<View, SubjectItemBean> {

    @BindView(R.id.common_question_short_analysis_jiexi_content)
    TextView contentText;
    @BindView(R.id.common_question_short_analysis_root)
    LinearLayout rootView;
    @BindView(R.id.common_question_short_analysis_listView)
    CaseListView listView;
    /**
     * Null until showView runs for an item with images; each such call replaces it with a new
     * adapter.
     */
    private ImageListAdapter mAdapter;
    @BindView(R.id.common_polyv_video_root)
    RelativeLayout videoRoot;
    @BindView(R.id.common_polyv_video_info_play_image)
    ImageView playImage;

    /**
     * Only created for items with a non-empty vid and otherwise stays null, which is why each
     * lifecycle method checks it.
     */
    private PolyvVideoViewHolder videoViewHolder;
    private Context mContext;


    /**
     * Registering here delivers any earlier sticky RefreshQuestionVideoEvent at once. The
     * isRegistered check avoids the exception EventBus throws when the same object registers
     * twice.
     */
    public ShortAnalysisViewHolder(Context context) {
        super(context, LayoutInflater.from(context).inflate(R.layout.common_question_short_analysis_layout, null, false));
        this.mContext = context;
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

    }


    @Override
    public void setData(SubjectItemBean data) {
        super.setData(data);
        // The same empty-vid test gates the player creation below, so the video area is visible
        // exactly when a player exists.
        videoRoot.setVisibility(StringUtil.isEmpty(data.getVid())?View.GONE:View.VISIBLE);

        // The analysis block is hidden again on every bind. Only setData(AnswerCardItemBean) or
        // showView make it visible.
        rootView.setVisibility(View.GONE);
        contentText.setText(data.getAns());

        if(!StringUtil.isEmpty(data.getVid())){
            // The context is cast to Activity, so an item with a vid needs this holder to be built
            // with an Activity context.
            videoViewHolder=new PolyvVideoViewHolder((Activity) context,null,videoRoot);
            videoViewHolder.setPlayMode(PolyvVideoViewHolder.PlayMode.portrait);
            videoViewHolder.setVideoInfo(this.data.getQ(),"",this.data.getVid(),0L);
            playImage.setImageResource(R.mipmap.icon_bf);
            playImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    videoViewHolder.play();
                }
            });
            videoViewHolder.setChangeLand();
        }
    }

    /**
     * Reveals the analysis block when analysis mode is on or the card status is -1, the status
     * ReadShortAnswerViewHolder sets from its look button. It never hides the block. For example,
     * status 0 outside analysis mode leaves it hidden. Font and colors are reapplied in either
     * case.
     */
    public void setData(AnswerCardItemBean data) {
        if (AnswerDataUtils.isIsAnalysis() || data.getS()==-1) {
            rootView.setVisibility(View.VISIBLE);
        }
        changeFontSize();
        changeViewStyle();
    }


    /**
     * 改变 ui 样式
     */
    public void changeViewStyle() {
        AnswerColorManger answerColorManger = AnswerColorManger.getInstance(context);
        contentText.setTextColor(answerColorManger.getmTextTitleColor());
    }

    /**
     * 改变字体
     */
    public void changeFontSize() {
        contentText.setTextSize(SaveAppSettingUtil.getInstance().getAnswerFontSize());

    }

    /**
     * 解析动画显示
     */
    public void showView() {
        // In exam mode the analysis is never shown from here.
        if (AnswerDataUtils.isIsExam()) {
            return;
        }
        rootView.setVisibility(View.VISIBLE);
        // A null or empty image list hides the list. Otherwise a fresh adapter is attached and
        // filled with the images.
        if (data.getAis() == null || data.getAis().isEmpty()) {
            listView.setVisibility(View.GONE);
        } else {
            mAdapter = new ImageListAdapter(context);
            listView.setAdapter(mAdapter);
            mAdapter.refresh(data.getAis());
            listView.setVisibility(View.VISIBLE);
        }
    }



    public void onResume() {
        if (videoViewHolder != null) videoViewHolder.onResume();
    }

    public void onPause() {
        if (videoViewHolder != null) videoViewHolder.onPause();
    }

    /**
     * Unregistering lets the bus drop its reference to this holder. Without it, later sticky
     * events would still reach a destroyed view.
     */
    public void onDestroy() {
        if (videoViewHolder != null) videoViewHolder.onDestroy();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onRefreshVideo(RefreshQuestionVideoEvent event) {
        // Only events whose vid matches this item are applied, and none before setData has run.
        // For an item with no vid the video holder is null here.
        if (data != null && event.getVid().equals(data.getVid())) {
            // The progress is set before play, so a true status resumes playback from the given
            // position.
            videoViewHolder.setVideoProgress(event.getProgress());
            if (event.isStatus()) {
                videoViewHolder.play();
            }
        }
    }
}
