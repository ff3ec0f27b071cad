/*
 * Shows one short-answer question as a gallery page and lets the user set a self-assessed score
 * for it. The gallery position passed to newInstance is mapped to a data position through
 * AnswerDataUtils. Three view holders (title, answer, analysis) are built and stacked in
 * contentLayout, then filled from the subject and answer-card data. If the subject is not loaded
 * yet, the content is hidden and a GetSubjectInfoEvent is posted instead. A seek bar picks the
 * score in half-point steps, confirming writes it back through AnswerDataUtils.changeItemScore,
 * and style events and lifecycle calls are passed on to the holders.
 */
package com.lorrolor.xcedu.questionbank.answer.selfassessment;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.lorrolor.xcedu.R;
import com.lorrolor.xcedu.base.BaseFragment;
import com.lorrolor.xcedu.common.share.SharePopWindow;
import com.lorrolor.xcedu.data.response.questionbank.answer.SubjectParentItemBean;
import com.lorrolor.xcedu.data.response.questionbank.answer.card.AnswerCardParentItemBean;
import com.lorrolor.xcedu.event.GetSubjectInfoEvent;
import com.lorrolor.xcedu.event.RefreshAnswerActivityUIEvent;
import com.lorrolor.xcedu.questionbank.answer.AnswerDataUtils;
import com.lorrolor.xcedu.questionbank.answer.question.analysis.AnalysisViewHolder;
import com.lorrolor.xcedu.questionbank.answer.question.shortanswer.ShortAnswerViewHolder;
import com.lorrolor.xcedu.questionbank.answer.question.title.ReadQuestionTitleViewHolder;
import com.lorrolor.xcedu.questionbank.setting.AnswerColorManger;
import com.lorrolor.xcedu.utils.StringUtil;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * <p>Describe: 简答题Gallery部分
 */
public class GalleryShortQuestionFragment extends BaseFragment {
    
    private ReadQuestionTitleViewHolder titleViewHolder;
    /**
     * The lifecycle callbacks and setUserVisibleHint check this for null, because they can run
     * before initView creates it.
     */
    private AnalysisViewHolder analysisViewHolder;
    private ShortAnswerViewHolder shortAnswerViewHolder;

    @BindView(R.id.fragment_short_question_grallery_content_layout)
    LinearLayout contentLayout;

    @BindView(R.id.fragment_short_question_grallery_root)
    RelativeLayout rootView;
    @BindView(R.id.fragment_short_question_grallery_score_text)
    TextView scoreText;
    @BindView(R.id.common_question_read_grade_six)
    TextView gradeSix;

    @BindView(R.id.common_question_read_grade_seekbar)
    SeekBar seekbar;

    @BindView(R.id.fragment_short_question_grallery_grade_layout)
    LinearLayout gradeLayout;

    @BindView(R.id.fragment_short_question_grallery_gradetitle)
    TextView gradetitle;

    Unbinder unbinder;
    private Context mContext;
    /**
     * 父类所在的位置
     */
    private int mParPostion = 0;
    /**
     * Argument key that newInstance writes and onCreate reads the gallery position from.
     */
    private static final String ARG_PARAM_PAR_POSTION = "par_postion";
    /**
     * Data index derived from mParPostion by getGalleryPositionInfo; every data lookup and the
     * score write use this, not the raw gallery position.
     */
    private int dataPosition;
    private SharePopWindow sharePopWindow;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // With no arguments, mParPostion keeps its default of 0 and the page resolves as gallery
        // position 0.
        if (getArguments() != null) {
            mParPostion = getArguments().getInt(ARG_PARAM_PAR_POSTION);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // EventBus rejects a second registration of the same subscriber, so the check keeps
        // repeated onStart calls from failing.
        if (!EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
        if (EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().unregister(this);
    }

    public GalleryShortQuestionFragment() {
    }


    /**
     * Stores the position in the arguments Bundle, so it is restored when the system recreates the
     * fragment.
     */
    public static GalleryShortQuestionFragment newInstance(int parPostion) {
        GalleryShortQuestionFragment fragment = new GalleryShortQuestionFragment();
        Bundle args = new Bundle();
        args.putInt(ARG_PARAM_PAR_POSTION, parPostion);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int initInflateView() {
        return R.layout.fragment_short_question_gallery_layout;
    }

    @Override
    protected void initCreateView(View view, Bundle savedInstanceState) {
        // Binding must come first: initView, addView and setData all use bound views such as
        // rootView and contentLayout.
        unbinder = ButterKnife.bind(this, view);
        mContext = getActivity();
        initView();
        addView();
        setData();
    }

    /**
     * 初始化页面
     */
    public void initView() {
        changeViewStyle();
        // Must be computed before the answer holder below is built, since it takes this index, and
        // before setData runs.
        dataPosition = AnswerDataUtils.getGalleryPositionInfo(mParPostion);
        sharePopWindow = new SharePopWindow(mContext);
        titleViewHolder = new ReadQuestionTitleViewHolder(mContext);
        shortAnswerViewHolder = new ShortAnswerViewHolder(mContext, dataPosition);
        shortAnswerViewHolder.initGrallyView();
        analysisViewHolder = new AnalysisViewHolder(mContext);
    }

    /**
     * 将布局的view添加到容器里
     */
    public void addView() {
        // Clearing first stops the holders from being added twice if this runs again; the add
        // order gives the on-screen order title, answer, analysis.
        contentLayout.removeAllViews();
        contentLayout.addView(titleViewHolder.getRoot());
        contentLayout.addView(shortAnswerViewHolder.getRoot());
        contentLayout.addView(analysisViewHolder.getRoot());
    }

    /**
     * 填充页面数据
     */
    public void setData() {
        SubjectParentItemBean bean = AnswerDataUtils.getSubjectInfo(dataPosition);
        // Subject not loaded: the content is hidden and the seek bar is left unconfigured in this
        // branch.
        if (null == bean) {
            contentLayout.setVisibility(View.GONE);
            EventBus.getDefault().post(new GetSubjectInfoEvent(dataPosition));
        } else {
            contentLayout.setVisibility(View.VISIBLE);
            titleViewHolder.setData(bean);
            analysisViewHolder.setData(bean);
            AnswerCardParentItemBean cardBean = AnswerDataUtils.getAnswerItem(dataPosition);
            if (null != cardBean) {
                // Forces the card bean's s to -1 before the answer holder renders it, which
                // changes the bean returned by AnswerDataUtils.
                cardBean.setS(-1);
                shortAnswerViewHolder.setData(cardBean);
                analysisViewHolder.showGrallyView();
                // An empty sc shows the add-score prompt; otherwise sc "3.5" is shown as "3.5分".
                scoreText.setText(StringUtil.isEmpty(cardBean.getSc()) ? "+ 添加评分" : (cardBean.getSc() + "分"));
            }
            //评分进度条
            double grade = AnswerDataUtils.getSubjectGetMaxScore(dataPosition);
            gradeSix.setText(String.valueOf(grade));
            // The seek bar counts half points: a max score of 10 gives 20 steps, and progress 7
            // maps back to 3.5. A max that is not a multiple of 0.5 is cut down, e.g. 4.7 gives 9
            // steps, so the top reachable score is 4.5.
            seekbar.setMax((int) (grade / 0.5));
            seekbar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                @Override
                public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                    // All three callbacks write progress × 0.5 into gradetitle, e.g. progress 7
                    // gives "3.5". onViewClicked later saves that text as the score.
                    gradetitle.setText(String.valueOf(progress * 0.5));
                }

                @Override
                public void onStartTrackingTouch(SeekBar seekBar) {
                    gradetitle.setText(String.valueOf(seekBar.getProgress() * 0.5));
                }

                @Override
                public void onStopTrackingTouch(SeekBar seekBar) {
                    gradetitle.setText(String.valueOf(seekBar.getProgress() * 0.5));
                }
            });
        }

    }

    /**
     * 设置样式通知
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onChangeViewStyle(RefreshAnswerActivityUIEvent event) {
        // Type 1 recolours the page and its holders, type 2 resizes their fonts, and any other
        // type is ignored. Because the subscription is sticky, the last posted event is delivered
        // on registration as well.
        if (event.getType() == 1) {
            changeViewStyle();
            titleViewHolder.changeViewStyle();
            shortAnswerViewHolder.changeViewStyle();
            analysisViewHolder.changeViewStyle();
        } else if (event.getType() == 2) {
            titleViewHolder.changeFontSize();
            shortAnswerViewHolder.changeFontSize();
            analysisViewHolder.changeFontSize();
        }
    }

    /**
     * 改变页面的样色
     */
    public void changeViewStyle() {
        // The background colour comes from the AnswerColorManger instance for this context.
        AnswerColorManger instance = AnswerColorManger.getInstance(mContext);
        rootView.setBackgroundColor(instance.getmLayoutBgColor());
    }

    @OnClick({R.id.fragment_short_question_grallery_score_text, R.id.fragment_short_question_grallery_addEvalues})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.fragment_short_question_grallery_score_text:
                // Tapping the score text swaps it for the grading panel.
                gradeLayout.setVisibility(View.VISIBLE);
                scoreText.setVisibility(View.GONE);
                break;
            case R.id.fragment_short_question_grallery_addEvalues:
                // The saved score is whatever gradetitle shows, so before the seek bar is moved it
                // is the text the layout gives it.
                String score = gradetitle.getText().toString();
                // Persists by data index, then closes the panel and shows e.g. "3.5分" in place of
                // the prompt.
                AnswerDataUtils.changeItemScore(dataPosition, score);
                scoreText.setText(score + "分");
                gradeLayout.setVisibility(View.GONE);
                scoreText.setVisibility(View.VISIBLE);
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (analysisViewHolder != null) {
            // Lifecycle calls are passed to the analysis holder, the only holder that receives
            // them.
            analysisViewHolder.onDestroy();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (analysisViewHolder != null) {
            analysisViewHolder.onResume();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (analysisViewHolder != null) {
            analysisViewHolder.onPause();
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // The pager can call this before the view is created, when there is no holder yet to
        // notify.
        if (analysisViewHolder == null) return;
        // A page swiped out of view is treated as paused even while the fragment itself stays
        // resumed.
        if (isVisibleToUser) {
            analysisViewHolder.onResume();
        } else {
            analysisViewHolder.onPause();
        }
    }
}
