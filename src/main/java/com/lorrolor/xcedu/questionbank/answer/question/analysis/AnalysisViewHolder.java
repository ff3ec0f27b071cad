/*
 * Fills and shows the analysis section of a question: explanation text, the getRr() value as a
 * percentage, five difficulty stars, a list of tags from getCp(), an image list and, when getVid()
 * is non-empty, a video. setData fills the text and hides the section; showView or showGrallyView
 * then applies colours, font size and images and makes it visible, though showView does nothing in
 * exam mode. The holder joins EventBus in its constructor and leaves in onDestroy; a matching
 * sticky RefreshQuestionVideoEvent updates the video's progress and play state. The resume, pause
 * and destroy calls are passed on to the video holder when one was created.
 */
package com.lorrolor.xcedu.questionbank.answer.question.analysis;

import android.app.Activity;
import android.content.Context;
import android.util.Log;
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
import com.lorrolor.xcedu.event.RefreshQuestionVideoEvent;
import com.lorrolor.xcedu.netclasss.my.detail.PolyvVideoViewHolder;
import com.lorrolor.xcedu.questionbank.answer.AnswerDataUtils;
import com.lorrolor.xcedu.questionbank.answer.question.common.ImageListAdapter;
import com.lorrolor.xcedu.questionbank.setting.AnswerColorManger;
import com.lorrolor.xcedu.utils.SaveAppSettingUtil;
import com.lorrolor.xcedu.utils.StringUtil;
import com.lorrolor.xcedu.weight.CaseListView;
import com.lorrolor.xcedu.weight.FlowLayout;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 解析
 */
public class AnalysisViewHolder extends EasyViewHolder<View, SubjectItemBean> {

    /**
     * Used to inflate the tag views, build the image adapter and look up the AnswerColorManger
     * instance.
     */
    private Context mContext;

    @BindView(R.id.common_question_analysis_jiexi_title)
    TextView jiexiTitle;
    @BindView(R.id.common_question_analysis_line_one)
    View lineOne;
    @BindView(R.id.common_question_analysis_jiexi_content)
    TextView jiexiContent;

    @BindView(R.id.common_question_analysis_difficulty_title)
    TextView difficultyTitle;
    @BindView(R.id.common_question_analysis_right_title)
    TextView rightTitle;
    @BindView(R.id.common_question_analysis_line_two)
    View lineTwo;
    @BindView(R.id.common_question_analysis_right_content)
    TextView rightContent;

    @BindView(R.id.common_question_analysis_centre_title)
    TextView centreTitle;
    @BindView(R.id.common_question_analysis_line_three)
    View lineThree;

    @BindView(R.id.common_question_analysis_star_one)
    ImageView starOne;
    @BindView(R.id.common_question_analysis_star_two)
    ImageView starTwo;
    @BindView(R.id.common_question_analysis_star_three)
    ImageView starThree;
    @BindView(R.id.common_question_analysis_star_four)
    ImageView starFour;
    @BindView(R.id.common_question_analysis_star_five)
    ImageView starFive;

    @BindView(R.id.common_question_analysis_flowlayout)
    FlowLayout flowlayout;
    @BindView(R.id.common_question_analysis_kaodian_layout)
    LinearLayout kaodianLayout;

    @BindView(R.id.common_question_analysis_listView)
    CaseListView imageListView;
    /**
     * Created anew each time showGrallyView finds images to show.
     */
    private ImageListAdapter adapter;

    @BindView(R.id.common_question_analysis_root)
    LinearLayout commonQuestionAnalysisRoot;
    @BindView(R.id.common_polyv_video_root)
    RelativeLayout videoRoot;
    @BindView(R.id.common_polyv_video_info_play_image)
    ImageView playImage;


    /**
     * Created only when setData sees a non-empty getVid(), so it stays null for questions without
     * video and every use outside the click listener checks for null.
     */
    private PolyvVideoViewHolder videoViewHolder;

    public AnalysisViewHolder(Context context) {
        super(context, LayoutInflater.from(context).inflate(R.layout.common_question_analysis_layout, null, false));
        mContext = context;

        // Registering in the constructor means a sticky video event can arrive before setData,
        // which is why onRefreshVideo first checks data.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void setData(SubjectItemBean data) {
        super.setData(data);
        // The video area is shown exactly when getVid() is non-empty, matching the check that
        // creates the video holder below.
        videoRoot.setVisibility(StringUtil.isEmpty(data.getVid())?View.GONE:View.VISIBLE);
        jiexiContent.setText(data.getAns());
        // The getRr() value is turned into text with a percent sign appended.
        rightContent.setText(String.valueOf(data.getRr()).concat("%"));
        kaodianLayout.setVisibility(data.getCp() == null || data.getCp().isEmpty() ? View.GONE : View.VISIBLE);
        // The whole section starts hidden and is shown only by showGrallyView, which showView
        // calls outside exam mode.
        root.setVisibility(View.GONE);
        // 初始化视频
        if (!StringUtil.isEmpty(data.getVid())) {
            // The context is cast to Activity, so this holder must be built with an Activity
            // context; the fragment passes getActivity().
            videoViewHolder = new PolyvVideoViewHolder((Activity) context, null, videoRoot);
            videoViewHolder.setPlayMode(PolyvVideoViewHolder.PlayMode.portrait);
            videoViewHolder.setVideoInfo(data.getQ(), "", data.getVid(), 0L);
            playImage.setImageResource(R.mipmap.icon_bf);
            playImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    videoViewHolder.play();
                }
            });
            videoViewHolder.setChangeLand();
        }

    }

    public void showView() {
        Log.d("title", data.getAns());
        // In exam mode the section stays hidden even after an answer has been submitted.
        if (AnswerDataUtils.isIsExam()) {
            return;
        }
        showGrallyView();
    }

    public void showGrallyView() {
        // Style and font size are reapplied before the section becomes visible, so a theme or size
        // change made while it was hidden is picked up.
        changeViewStyle();
        changeFontSize();
        root.setVisibility(View.VISIBLE);
        // A null or empty getAis() hides the image list; otherwise a new adapter is attached and
        // refreshed with those items.
        if (data.getAis() == null || data.getAis().isEmpty()) {
            imageListView.setVisibility(View.GONE);
        } else {
            adapter = new ImageListAdapter(mContext);
            imageListView.setAdapter(adapter);
            adapter.refresh(data.getAis());
            imageListView.setVisibility(View.VISIBLE);
        }
    }


    public void changeViewStyle() {
        AnswerColorManger colorManger = AnswerColorManger.getInstance(mContext);
        jiexiTitle.setTextColor(colorManger.getmTextTitleColor());
        jiexiContent.setTextColor(colorManger.getmTextTitleColor());
        lineOne.setBackgroundColor(colorManger.getmCutLineColor());
        difficultyTitle.setTextColor(colorManger.getmTextFuColor());
        rightTitle.setTextColor(colorManger.getmTextFuColor());
        lineTwo.setBackgroundColor(colorManger.getmCutLineColor());
        centreTitle.setTextColor(colorManger.getmTextFuColor());
        lineThree.setBackgroundColor(colorManger.getmCutLineColor());
        // Tags are rebuilt on every style change so their text colour and background follow the
        // current theme.
        bindKaoDian(colorManger.getmTextFuColor(), colorManger.getTag());
        // Star n gets the filled icon when getDd() is greater than n minus 1; for example a
        // getDd() of 3 fills stars one to three and stars four and five use the theme's star icon.
        starOne.setImageResource(data.getDd() > 0 ? R.mipmap.qbank_answer_difficulty_s : colorManger.getStarIcon());
        starTwo.setImageResource(data.getDd() > 1 ? R.mipmap.qbank_answer_difficulty_s : colorManger.getStarIcon());
        starThree.setImageResource(data.getDd() > 2 ? R.mipmap.qbank_answer_difficulty_s : colorManger.getStarIcon());
        starFour.setImageResource(data.getDd() > 3 ? R.mipmap.qbank_answer_difficulty_s : colorManger.getStarIcon());
        starFive.setImageResource(data.getDd() > 4 ? R.mipmap.qbank_answer_difficulty_s : colorManger.getStarIcon());
    }


    /**
     * 绑定考点
     */
    private void bindKaoDian(int textColor, int tagBg) {
        // Clearing first keeps repeated style changes from adding the same tags again.
        flowlayout.removeAllViews();
        List<String> list = data.getCp();
        kaodianLayout.setVisibility(list == null || list.isEmpty() ? View.GONE : View.VISIBLE);
        if (list != null && !list.isEmpty()) {
            for (int i = 0; i < list.size(); i++) {
                String title = list.get(i);
                // Inflating against flowlayout without attaching gives each tag the parent's
                // layout params; it is then added explicitly after being styled.
                View view = LayoutInflater.from(mContext).inflate(R.layout.item_gmtext_key_layout, flowlayout,
                        false);
                TextView text_key = (TextView) view
                        .findViewById(R.id.tv_gm_keywords_content);
                text_key.setBackgroundResource(tagBg);
                text_key.setTextColor(textColor);
                text_key.setText(title);
                flowlayout.addView(view);
            }
        }
    }

    /**
     * 修改字体大小
     */
    public void changeFontSize() {
        // Only the explanation text follows the saved answer font size; titles and tags keep their
        // sizes.
        float fontSize = SaveAppSettingUtil.getInstance().getAnswerFontSize();
        jiexiContent.setTextSize(fontSize);
    }

    public void onResume() {
        if (videoViewHolder != null) {
            videoViewHolder.onResume();
        }

    }

    public void onPause() {
        if (videoViewHolder != null) {
            videoViewHolder.onPause();
        }

    }

    public void onDestroy() {
        if (videoViewHolder != null) {
            videoViewHolder.onDestroy();
        }

        // Unregistering here balances the registration in the constructor.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }

    }

    /**
     * 刷新video状态
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onRefreshVideo(RefreshQuestionVideoEvent event) {
        // A sticky event replayed at registration comes before setData has run, when data is still
        // null.
        if (data == null) {
            return;
        }
        // Only the holder whose question has the same video id reacts: the progress is applied
        // first, then the video plays when the status is true or shows its info view when it is
        // false.
        if (event.getVid().equals(data.getVid())){
            videoViewHolder.setVideoProgress(event.getProgress());
            if (event.isStatus()){
                videoViewHolder.play();
            }else {
                videoViewHolder.showVideoInfoView();
            }
        }
    }
}
