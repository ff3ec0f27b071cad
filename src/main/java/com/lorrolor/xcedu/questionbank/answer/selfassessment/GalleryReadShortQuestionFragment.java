/*
 * Shows one child question of a parent subject in read mode. The page has a counter of the
 * question's place among allSize children, a title, the short answer, its analysis and a
 * self-grade panel, each supplied by a view holder. initCreateView binds the layout; initView then
 * builds the holders and works out the data index, addView stacks title, answer and analysis in
 * contentLayout, and setData fills them from AnswerDataUtils. Lifecycle callbacks are forwarded to
 * the analysis and short-answer holders, and sticky EventBus subscriptions restyle the views and
 * refresh the grade panel.
 */
package com.lorrolor.xcedu.questionbank.answer.selfassessment;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.lorrolor.xcedu.R;
import com.lorrolor.xcedu.base.BaseFragment;
import com.lorrolor.xcedu.data.response.questionbank.answer.SubjectItemBean;
import com.lorrolor.xcedu.data.response.questionbank.answer.SubjectParentItemBean;
import com.lorrolor.xcedu.data.response.questionbank.answer.card.AnswerCardItemBean;
import com.lorrolor.xcedu.event.AnswerEvent;
import com.lorrolor.xcedu.event.RefreshAnswerActivityUIEvent;
import com.lorrolor.xcedu.event.SelfAssessmentEvent;
import com.lorrolor.xcedu.questionbank.answer.AnswerDataUtils;
import com.lorrolor.xcedu.questionbank.answer.question.readgrade.ReadGradeViewHolder;
import com.lorrolor.xcedu.questionbank.answer.question.shortanalysis.ShortAnalysisViewHolder;
import com.lorrolor.xcedu.questionbank.answer.question.shortanswer.ReadShortAnswerViewHolder;
import com.lorrolor.xcedu.questionbank.answer.question.title.ReadQuestionTitleViewHolder;
import com.lorrolor.xcedu.questionbank.setting.AnswerColorManger;
import com.lorrolor.xcedu.utils.Utils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 类描述：读题模式
 */

public class GalleryReadShortQuestionFragment extends BaseFragment {

    @BindView(R.id.fragment_read_short_question_first)
    TextView firstText;


    @BindView(R.id.fragment_read_short_question_line)
    TextView line;
    @BindView(R.id.fragment_read_short_question_all_number)
    TextView allNumberText;
    @BindView(R.id.fragment_read_short_question_tip)
    TextView tipText;
    @BindView(R.id.fragment_read_short_question_mulu)
    ImageView muluBtn;
    @BindView(R.id.fragment_read_short_question_content_layout)
    LinearLayout contentLayout;
    Unbinder unbinder;
    @BindView(R.id.fragment_read_short_question_root)
    LinearLayout rootView;


    @BindView(R.id.fragment_read_short_question_gradelayout)
    LinearLayout gradeLayout;
    /**
     * Bundle keys for the parent position, child position and child count that newInstance stores
     * and onCreate reads back.
     */
    private static final String ARG_PARAM_PAR_POSTION = "par_postion";
    private static final String ARG_PARAM_CHL_POSTION = "chl_postion";
    private static final String ARG_PARAM_ALL_SIZE = "all_size";

    private ShortAnalysisViewHolder analysisViewHolder;
    private ReadQuestionTitleViewHolder titleViewHolder;
    private ReadShortAnswerViewHolder shortAnswerViewHolder;


    private ReadGradeViewHolder gradeViewHolder;

    /**
     * Gallery position of the parent subject and this question's index among its children, as
     * passed to newInstance.
     */
    private int mParPostion;
    private int mChlPostion;

    /**
     * Number of children, shown as the counter's total.
     */
    private int allSize;


    /**
     * Data index mapped from mParPostion in initView. It is set there rather than in setData
     * because the short answer holder's constructor already needs it.
     */
    private int dataPosition;


    private Context mContext;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments are kept once read, so a recreated fragment finds the same positions.
        if (getArguments() != null) {
            mParPostion = getArguments().getInt(ARG_PARAM_PAR_POSTION);
            mChlPostion = getArguments().getInt(ARG_PARAM_CHL_POSTION);
            allSize = getArguments().getInt(ARG_PARAM_ALL_SIZE);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // The isRegistered check matters because onStart runs on every restart and EventBus throws
        // on a double registration. On registering, sticky events already posted are delivered at
        // once, after the holders exist.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // By onResume the view has been created, so initView has built the holders, and each is
        // told to resume.
        shortAnswerViewHolder.onResume();
        if (null != analysisViewHolder)
            analysisViewHolder.onResume();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unregistering here rather than in onDestroy pairs with registering in onStart. When the
        // view is rebuilt, the fragment registers again and receives the sticky events for the new
        // views.
        unbinder.unbind();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        shortAnswerViewHolder.onDestroyView();
    }

    /**
     * 创建一个Fragment
     */
    public static GalleryReadShortQuestionFragment newInstance(int parentPositopn, int childPostion, int allSize) {
        // All three values go into the arguments bundle, so a fragment recreated through the empty
        // constructor keeps them.
        GalleryReadShortQuestionFragment fragment = new GalleryReadShortQuestionFragment();
        Bundle args = new Bundle();
        args.putInt(ARG_PARAM_PAR_POSTION, parentPositopn);
        args.putInt(ARG_PARAM_CHL_POSTION, childPostion);
        args.putInt(ARG_PARAM_ALL_SIZE, allSize);
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    protected int initInflateView() {
        return R.layout.fragment_read_short_question_layout;
    }

    @Override
    protected void initCreateView(View parentView, Bundle savedInstanceState) {
        // Binding comes first because initView dereferences the bound views. The order initView,
        // addView, setData matters because each step uses the holders or the index set by the step
        // before.
        unbinder = ButterKnife.bind(this, parentView);
        mContext = getActivity();
        initView();
        addView();
        setData();
    }

    /**
     * 初始化view
     */
    public void initView() {
        // The root takes focus itself, so focus starts on the container rather than on a child
        // added later.
        rootView.setFocusable(true);
        rootView.setFocusableInTouchMode(true);
        rootView.requestFocus();
        changeViewStyle();
        dataPosition = AnswerDataUtils.getGalleryPositionInfo(mParPostion);
        // The counter is one-based: child position 0 shows 1, and with allSize 5 the page reads 1
        // and 5.
        firstText.setText(String.valueOf(mChlPostion + 1));
        allNumberText.setText(String.valueOf(allSize));
        titleViewHolder = new ReadQuestionTitleViewHolder(mContext);
        // The short answer holder gets both the data index and the child index that
        // AnswerDataUtils maps from the two gallery positions.
        shortAnswerViewHolder = new ReadShortAnswerViewHolder(mContext, dataPosition, AnswerDataUtils.getGalleryChildPositionInfo(mParPostion, mChlPostion));
        analysisViewHolder = new ShortAnalysisViewHolder(mContext);
        gradeViewHolder = new ReadGradeViewHolder(mContext, mParPostion, mChlPostion);
        // The grade panel sits in its own layout outside contentLayout; clearing it first keeps a
        // rebuild from adding the holder's root twice.
        gradeLayout.removeAllViews();
        gradeLayout.addView(gradeViewHolder.getRoot());
        gradeLayout.setVisibility(View.VISIBLE);
    }

    /**
     * 添加view
     */
    public void addView() {
        contentLayout.removeAllViews();
        contentLayout.addView(titleViewHolder.getRoot());
        contentLayout.addView(shortAnswerViewHolder.getRoot());
        contentLayout.addView(analysisViewHolder.getRoot());


    }

    /**
     * 设置数据
     */
    public void setData() {
        SubjectParentItemBean parent = AnswerDataUtils.getSubjectInfo(dataPosition);
        int childPostion = AnswerDataUtils.getGalleryChildPositionInfo(mParPostion, mChlPostion);
        // The child index is mapped the same way as in initView, then used to pick this question
        // out of the parent's children list.
        SubjectItemBean subjectItemBean = parent.getCl().get(childPostion);
        titleViewHolder.setData(subjectItemBean);
        shortAnswerViewHolder.setParQid(parent.getQid());
        analysisViewHolder.setData(subjectItemBean);
        AnswerCardItemBean answerCardItemBean = AnswerDataUtils.getAnswerItem(dataPosition, childPostion);

        // Without an answer card item, the title and analysis are filled from the question, but
        // the later calls to the answer, analysis and grade holders are skipped.
        if (null == answerCardItemBean)
            return;
        //这里将分数清空
        answerCardItemBean.setS(-1);
        // The cleared score is in place before the answer and analysis holders read this item.
        shortAnswerViewHolder.setData(answerCardItemBean);
        analysisViewHolder.setData(answerCardItemBean);
        // The grade panel takes the parent-level item from the one-argument getAnswerItem, unlike
        // the child-level item given to the other holders.
        gradeViewHolder.setData(AnswerDataUtils.getAnswerItem(dataPosition));
    }

    @OnClick({
            R.id.fragment_read_short_question_mulu
    })
    public void onViewClicked() {
        // mContext is the hosting activity from getActivity(), so the cast holds. The soft
        // keyboard is closed, an AnswerEvent with the parent position and type code 6 is posted,
        // and the analysis holder is paused.
        Utils.hideInputMethod((Activity) mContext);
        EventBus.getDefault().post(new AnswerEvent(mParPostion, 6));
        if (null != analysisViewHolder)
            analysisViewHolder.onPause();
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onChangeViewStyle(RefreshAnswerActivityUIEvent refreshMsgEvent) {
        // Type 1 recolors this page and the title, answer and analysis holders, type 2 resizes
        // their fonts, and other types are ignored here.
        if (refreshMsgEvent.getType() == 1) {
            changeViewStyle();
            analysisViewHolder.changeViewStyle();
            shortAnswerViewHolder.changeViewStyle();
            titleViewHolder.changeViewStyle();
        } else if (refreshMsgEvent.getType() == 2) {
            analysisViewHolder.changeFontSize();
            shortAnswerViewHolder.changeFontSize();
            titleViewHolder.changeFontSize();
        }
    }

    public void changeViewStyle() {
        // Touches only this fragment's own bound views, which is why initView can call it before
        // any holder exists.
        AnswerColorManger answerColorManger = AnswerColorManger.getInstance(mContext);
        rootView.setBackgroundColor(answerColorManger.getmLayoutBgColor());
        firstText.setTextColor(answerColorManger.getTitleColor());
        line.setTextColor(answerColorManger.getmTextFuColor());
        allNumberText.setTextColor(answerColorManger.getmTextFuColor());
        tipText.setTextColor(answerColorManger.getReadQuestionLabelColor());
        tipText.setBackgroundResource(answerColorManger.getReadQuestionLabelBg());
        muluBtn.setImageResource(answerColorManger.getReadQuestionTilIcon());
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The null check covers a fragment destroyed without its view ever being created, when
        // initView never ran.
        if (null != analysisViewHolder)
            analysisViewHolder.onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();
        if (null != analysisViewHolder)
            analysisViewHolder.onPause();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // ViewPager adapters can call this before the view is created, while the holder is still
        // null. After that, the analysis holder resumes or pauses as the page becomes visible or
        // hidden.
        if (null == analysisViewHolder) return;
        if (isVisibleToUser) {
            analysisViewHolder.onResume();
        } else {
            analysisViewHolder.onPause();
        }
    }


    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onGradeView(SelfAssessmentEvent selfAssessmentEvent) {
        // Only type 1 refreshes the grade panel from the parent-level answer item, and the sticky
        // flag also replays the latest such event on registration.
        if (selfAssessmentEvent.getType() == 1) {
            if (null != gradeViewHolder)
                gradeViewHolder.setData(AnswerDataUtils.getAnswerItem(dataPosition));
        }
    }
}
