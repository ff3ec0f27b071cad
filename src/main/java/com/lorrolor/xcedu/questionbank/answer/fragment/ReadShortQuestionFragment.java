/*
 * Shows one short-answer child question inside a reading passage. It is identified by a parent
 * position, a child position, and the total count shown in the header. Once the layout is bound,
 * initView fills the header and builds title, answer and analysis holders. addView stacks the
 * three holders in contentLayout, and setData fills them from AnswerDataUtils, posting a request
 * over EventBus when the parent data is missing. The fragment forwards lifecycle and visibility
 * changes to the answer and analysis holders, and it listens on EventBus for answer and style
 * events while its view exists.
 */
package com.lorrolor.xcedu.questionbank.answer.fragment;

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
import com.lorrolor.xcedu.event.GetSubjectInfoEvent;
import com.lorrolor.xcedu.event.RefreshAnswerActivityUIEvent;
import com.lorrolor.xcedu.questionbank.answer.AnswerDataUtils;
import com.lorrolor.xcedu.questionbank.answer.question.shortanalysis.ShortAnalysisViewHolder;
import com.lorrolor.xcedu.questionbank.answer.question.shortanswer.ReadShortAnswerViewHolder;
import com.lorrolor.xcedu.questionbank.answer.question.title.ReadQuestionTitleViewHolder;
import com.lorrolor.xcedu.questionbank.setting.AnswerColorManger;
import com.lorrolor.xcedu.utils.Utils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ReadShortQuestionFragment extends BaseFragment {

    // 根布局
    @BindView(R.id.fragment_read_short_question_root)
    LinearLayout rootView;
    // 第一个位置
    @BindView(R.id.fragment_read_short_question_first)
    TextView firstText;
    // 分割线
    @BindView(R.id.fragment_read_short_question_line)
    TextView line;
    // 总题目数
    @BindView(R.id.fragment_read_short_question_all_number)
    TextView allNumberText;
    // 类型
    @BindView(R.id.fragment_read_short_question_tip)
    TextView tipText;
    // 答题卡按钮
    @BindView(R.id.fragment_read_short_question_mulu)
    ImageView muluBtn;
    // 问题布局
    @BindView(R.id.fragment_read_short_question_content_layout)
    LinearLayout contentLayout;


    /**
     * Valid from initCreateView to onDestroyView.
     */
    Unbinder unbinder;

    // 参数
    private static final String ARG_PARAM_PAR_POSTION = "par_postion";
    private static final String ARG_PARAM_CHL_POSTION = "chl_postion";
    private static final String ARG_PARAM_ALL_SIZE = "all_size";
    /**
     * Index of the passage in AnswerDataUtils' data.
     */
    private int mParPostion;
    /**
     * Zero-based index into the passage's child list.
     */
    private int mChlPostion;
    /**
     * Only displayed as the header total; it never bounds mChlPostion.
     */
    private int allSize;

    private Context mContext;
    // 子视图
    private ReadQuestionTitleViewHolder titleViewHolder;
    private ReadShortAnswerViewHolder shortAnswerViewHolder;
    private ShortAnalysisViewHolder analysisViewHolder;



    /**
     * All three values go into the arguments bundle so they carry over when the fragment is
     * recreated.
     */
    public static ReadShortQuestionFragment newInstance(int parPosition, int chlPosition,int allSize) {
        ReadShortQuestionFragment fragment = new ReadShortQuestionFragment();
        Bundle args = new Bundle();
        args.putInt(ARG_PARAM_PAR_POSTION, parPosition);
        args.putInt(ARG_PARAM_CHL_POSTION, chlPosition);
        args.putInt(ARG_PARAM_ALL_SIZE, allSize);

        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mParPostion = getArguments().getInt(ARG_PARAM_PAR_POSTION);
            mChlPostion = getArguments().getInt(ARG_PARAM_CHL_POSTION);
            allSize = getArguments().getInt(ARG_PARAM_ALL_SIZE);
            // Arguments are kept once read, so a recreated fragment finds the same positions.
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }
    @Override
    public void onResume() {
        super.onResume();

        shortAnswerViewHolder.onResume();

        if (analysisViewHolder != null) {
            analysisViewHolder.onResume();
        }

    }
    @Override
    public void onDestroyView() {
        super.onDestroyView();

        unbinder.unbind();

        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }

        // The answer holder is told about view teardown here, while the analysis holder is
        // released only in onDestroy.
        shortAnswerViewHolder.onDestroyView();


    }

    @Override
    protected int initInflateView() {
        return R.layout.fragment_read_short_question_layout;
    }

    @Override
    protected void initCreateView(View view, Bundle savedInstanceState) {
        // Binding must come before initView, which reads rootView and the header texts. initView
        // must come before addView, which adds the holders' roots.
        unbinder = ButterKnife.bind(this, view);
        mContext = getActivity();
        initView();
        addView();
        setData();
    }

    public void initView() {
        rootView.setFocusable(true);
        rootView.setFocusableInTouchMode(true);
        rootView.requestFocus();
        changeViewStyle();

        // The child index is zero-based, so child 0 of a 5-question passage shows "1" over "5".
        firstText.setText(String.valueOf(mChlPostion + 1));
        allNumberText.setText(String.valueOf(allSize));

        titleViewHolder = new ReadQuestionTitleViewHolder(mContext);

        // The answer holder gets both positions at construction, while the title and analysis
        // holders receive only data in setData.
        shortAnswerViewHolder = new ReadShortAnswerViewHolder(mContext,mParPostion,mChlPostion);

        analysisViewHolder = new ShortAnalysisViewHolder(mContext);

    }

    public void addView() {
        // Clearing first keeps the three holder roots from being added twice if the view is built
        // again.
        contentLayout.removeAllViews();
        contentLayout.addView(titleViewHolder.getRoot());
        contentLayout.addView(shortAnswerViewHolder.getRoot());
        contentLayout.addView(analysisViewHolder.getRoot());
    }

    public void setData() {
        // A null parent hides the content and requests mParPostion's data, returning before any
        // child lookup is attempted.
        SubjectParentItemBean parBean = AnswerDataUtils.getSubjectInfo(mParPostion);

        if (parBean == null) {
            contentLayout.setVisibility(View.GONE);
            EventBus.getDefault().post(new GetSubjectInfoEvent(mParPostion));

            return;
        }
        contentLayout.setVisibility(View.VISIBLE);
        // List.get throws if mChlPostion is outside getCl(); for example, index 3 fails on a
        // 3-item list.
        SubjectItemBean chlBean = parBean.getCl().get(mChlPostion);
        titleViewHolder.setData(chlBean);
        shortAnswerViewHolder.setParQid(parBean.getQid());
        analysisViewHolder.setData(chlBean);

        // A null card means no saved answer for this child, and the holders keep only the question
        // data set above.
        AnswerCardItemBean card = AnswerDataUtils.getAnswerItem(mParPostion, mChlPostion);

        if (card != null) {
            shortAnswerViewHolder.setData(card);
            analysisViewHolder.setData(card);
        }
    }

    /**
     * Sticky delivery hands over an AnswerEvent posted before registration. Only events for this
     * exact parent and child pass the check. Type 2 reveals the analysis, and other types are
     * ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void onAnswer(AnswerEvent event) {
        if (event.getParPosition() != mParPostion || event.getChlPosition() != mChlPostion) {
            return;
        }

        if (event.getType() == 2) {
            analysisViewHolder.showView();
        }
    }

    @OnClick(R.id.fragment_read_short_question_mulu)
    public void onViewClicked() {
        // mContext holds getActivity(), so the cast holds while the fragment is attached.
        Utils.hideInputMethod((Activity) mContext);
        EventBus.getDefault().post(new AnswerEvent(mParPostion, 4));

        if (null !=analysisViewHolder){
            analysisViewHolder.onPause();
        }
    }

    /**
     * Type 1 restyles this fragment and both holders, and type 2 changes font size in the analysis
     * and answer holders. The title holder is touched by neither.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void onChangeViewStyle(RefreshAnswerActivityUIEvent event) {
        if (event.getType() == 1) {
            changeViewStyle();
            analysisViewHolder.changeViewStyle();
            shortAnswerViewHolder.changeViewStyle();
        } else if (event.getType() == 2) {
            analysisViewHolder.changeFontSize();
            shortAnswerViewHolder.changeFontSize();
        }


    }

    /* ----------------------------------方法-------------------------------- */
    public void changeViewStyle() {
        // Header colours, the label background and the mulu icon all come from AnswerColorManger,
        // so a theme switch only needs this method called again.
        AnswerColorManger colorManger = AnswerColorManger.getInstance(mContext);
        rootView.setBackgroundColor(colorManger.getmLayoutBgColor());
        firstText.setTextColor(colorManger.getTitleColor());
        line.setTextColor(colorManger.getmTextFuColor());
        allNumberText.setTextColor(colorManger.getmTextFuColor());
        tipText.setTextColor(colorManger.getReadQuestionLabelColor());
        tipText.setBackgroundResource(colorManger.getReadQuestionLabelBg());
        muluBtn.setImageResource(colorManger.getReadQuestionTilIcon());


    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The check covers an onDestroy reached before initView ever built the holder.
        if (analysisViewHolder != null){
            analysisViewHolder.onDestroy();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pausing here and in setUserVisibleHint pauses the analysis holder whether the fragment
        // leaves the screen through the lifecycle or by paging.
        if (analysisViewHolder != null){
            analysisViewHolder.onPause();
        }

    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // setUserVisibleHint can arrive before the view is created, while analysisViewHolder is
        // still null; the guard skips that case.
        if (analysisViewHolder == null) {
            return;
        }
        if (isVisibleToUser){
            analysisViewHolder.onResume();
        } else {
            analysisViewHolder.onPause();
        }
    }
}
