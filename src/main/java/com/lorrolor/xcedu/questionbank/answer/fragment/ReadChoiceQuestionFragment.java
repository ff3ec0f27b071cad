/*
 * Shows one child question of a reading question: the header with its number, the total count and
 * a type label, then the title, options and analysis holders. The parent and child indexes select
 * the data in AnswerDataUtils. An answer shown in analysis mode, or with a non-zero status,
 * reveals the analysis at once. Later changes come from sticky EventBus events, from onStart to
 * onDestroyView, and the directory icon posts a type 4 AnswerEvent for the parent.
 */
package com.lorrolor.xcedu.questionbank.answer.fragment;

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
import com.lorrolor.xcedu.questionbank.answer.question.analysis.AnalysisViewHolder;
import com.lorrolor.xcedu.questionbank.answer.question.option.ReadQuestionOptionViewHolder;
import com.lorrolor.xcedu.questionbank.answer.question.title.ReadQuestionTitleViewHolder;
import com.lorrolor.xcedu.questionbank.setting.AnswerColorManger;
import com.lorrolor.xcedu.weight.SmartScrollView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 阅读题:选择题
 * */
public class ReadChoiceQuestionFragment extends BaseFragment {

    /**
     * All three keys are read in onCreate; the arguments keep them for a recreated fragment.
     */
    private static final String ARG_PARAM_PAR_POSTION = "par_postion";
    /**
     * The parent, child and size values go into the arguments in newInstance. onCreate reads them
     * back into the fields below.
     */
    private static final String ARG_PARAM_CHL_POSTION = "chl_postion";
    private static final String ARG_PARAM_ALL_SIZE = "all_size";
    @BindView(R.id.fragment_read_choise_question_all_number)
    TextView allNumberText;
    @BindView(R.id.fragment_read_choise_question_line)
    TextView lineView;
    @BindView(R.id.fragment_read_choise_question_first)
    TextView firstText;
    @BindView(R.id.fragment_read_choise_question_tip)
    TextView tipText;
    @BindView(R.id.fragment_read_choise_question_content_layout)
    LinearLayout contentLayout;
    @BindView(R.id.fragment_read_choise_question_root)
    LinearLayout rootView;
    @BindView(R.id.fragment_read_choise_question_scroll_layout)
    SmartScrollView scrollLayout;
    @BindView(R.id.fragment_read_choise_question_mulu)
    ImageView mulu;

    /**
     * Parent index in AnswerDataUtils.
     */
    private int mParPostion;
    /**
     * Index into the parent's getCl() list. It must be below that list's size, or setData throws.
     */
    private int mChlPostion;
    /**
     * Total number of children, used only for the header text.
     */
    private int allSize;
    Unbinder unbinder;
    Unbinder unbinder1;

    private Context mContext;
    private ReadQuestionTitleViewHolder titleViewHolder;
    private ReadQuestionOptionViewHolder optionViewHolder;
    private AnalysisViewHolder analysisViewHolder;
    public ReadChoiceQuestionFragment() {
        // Required empty public constructor
    }

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @return A new instance of fragment ReadChoiceQuestionFragment.
     */
    public static ReadChoiceQuestionFragment newInstance(int parPostion,int chlPostion,int allSize) {
        ReadChoiceQuestionFragment fragment = new ReadChoiceQuestionFragment();
        Bundle args = new Bundle();
        args.putInt(ARG_PARAM_PAR_POSTION, parPostion);
        args.putInt(ARG_PARAM_CHL_POSTION, chlPostion);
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
            allSize=getArguments().getInt(ARG_PARAM_ALL_SIZE);
        }
    }

    @Override
    protected int initInflateView() {
        return R.layout.fragment_read_choise_question_layout;
    }

    @Override
    protected void initCreateView(View view, Bundle savedInstanceState) {
        // Binding and setting mContext must precede initView, which colours bound views and builds
        // the holders.
        unbinder = ButterKnife.bind(this, view);
        mContext=getActivity();
        initView();
        addView();
        setData();
    }

    public void initView(){
        rootView.setFocusable(true);
        rootView.setFocusableInTouchMode(true);
        rootView.requestFocus();
        changeViewStyle();
        // The header shows a 1-based number. For example, child index 2 of 5 shows "3" beside "5".
        firstText.setText(String.valueOf(mChlPostion+1));
        allNumberText.setText(String.valueOf(allSize));
        titleViewHolder=new ReadQuestionTitleViewHolder(mContext);
        optionViewHolder=new ReadQuestionOptionViewHolder(mContext,mParPostion,mChlPostion);
        analysisViewHolder=new AnalysisViewHolder(mContext);
    }

    public void addView(){
        contentLayout.removeAllViews();
        contentLayout.addView(titleViewHolder.getRoot());
        contentLayout.addView(optionViewHolder.getRoot());
        contentLayout.addView(analysisViewHolder.getRoot());
    }

    public void setData(){
        SubjectParentItemBean dataBean= AnswerDataUtils.getSubjectInfo(mParPostion);
        // Missing parent data hides the content and posts a GetSubjectInfoEvent for the parent
        // index, not the child index.
        if (dataBean==null){
            contentLayout.setVisibility(View.GONE);
            EventBus.getDefault().post(new GetSubjectInfoEvent(mParPostion));
            return;
        }
        contentLayout.setVisibility(View.VISIBLE);
        SubjectItemBean bean= dataBean.getCl().get(mChlPostion);
        titleViewHolder.setData(bean);
        // The option holder receives the parent question id as well as the child bean.
        optionViewHolder.setParQid(dataBean.getQid());
        optionViewHolder.setData(bean);
        analysisViewHolder.setData(bean);
        AnswerCardItemBean answerCardItemBean=AnswerDataUtils.getAnswerItem(mParPostion,mChlPostion);
        if (answerCardItemBean!=null) {
            // As in ChoiceQuestionFragment, the answer shows when analysis mode is on or the child
            // card's getS() is not 0. Here only the analysis holder is revealed.
            if (AnswerDataUtils.isIsAnalysis() || answerCardItemBean.getS() != 0) {
                titleViewHolder.setDoQuestionData();
                optionViewHolder.setDoQuestionData(answerCardItemBean);
                analysisViewHolder.showView();
            }
        }
        String tip="";
        // The tip label text is set for qt 2, 3 and 6, and any other qt leaves the label empty.
        switch (bean.getQt()){
            case 2:
                tip="单选题";
                break;
            case 3:
                tip="多选题";
                break;
            case 6:
                tip="判断题";
                break;
        }
        tipText.setText(tip);
    }

    @OnClick(R.id.fragment_read_choise_question_mulu)
    public void onViewClicked() {
        // Posts an AnswerEvent with type 4 for this parent index. The child index is not passed.
        EventBus.getDefault().post(new AnswerEvent(mParPostion,4));
    }

    @Override
    public void onStart() {
        super.onStart();
        // The isRegistered check keeps a repeated onStart from registering twice.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unregistering with the unbind keeps events from reaching bound fields that are now null.
        unbinder.unbind();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Subscribe(sticky = true,threadMode = ThreadMode.MAIN)
    public void onAnswer(AnswerEvent answerEvent){

        // Both indexes and type 2 must match, so only the answered child of the answered parent
        // reacts.
        if (answerEvent.getParPosition()==mParPostion&&answerEvent.getChlPosition()==mChlPostion&&answerEvent.getType()==2){
            titleViewHolder.changeText();
            analysisViewHolder.showView();
        }
    }

    @Subscribe(sticky = true,threadMode = ThreadMode.MAIN)
    public void onChangeViewStyle(RefreshAnswerActivityUIEvent refreshAnswerActivityUIEvent){
        // Type 1 recolours the holders and the header, and type 2 resizes the holder text. This
        // page has no type 3 share handling.
        if (refreshAnswerActivityUIEvent.getType()==1){
            analysisViewHolder.changeViewStyle();
            optionViewHolder.changeViewStyle();
            titleViewHolder.changeViewStyle();
            changeViewStyle();
        }
        else if (refreshAnswerActivityUIEvent.getType()==2){
            analysisViewHolder.changeFontSize();
            optionViewHolder.changeFontSize();
            titleViewHolder.changeFontSize();
        }
    }

    /**
     * The header views are recoloured directly, because no holder owns them, and the icon is
     * swapped as well.
     */
    public void changeViewStyle(){
        AnswerColorManger colorManger=AnswerColorManger.getInstance(mContext);
        rootView.setBackgroundColor(colorManger.getmLayoutBgColor());
        firstText.setTextColor(colorManger.getTitleColor());
        lineView.setTextColor(colorManger.getmTextFuColor());
        allNumberText.setTextColor(colorManger.getmTextFuColor());
        tipText.setTextColor(colorManger.getReadQuestionLabelColor());
        tipText.setBackgroundResource(colorManger.getReadQuestionLabelBg());
        mulu.setImageResource(colorManger.getReadQuestionTilIcon());

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (analysisViewHolder!=null){
            analysisViewHolder.onDestroy();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (analysisViewHolder!=null){
            analysisViewHolder.onResume();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (analysisViewHolder!=null){
            analysisViewHolder.onPause();
        }
    }
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);

        // The pager may call this before initView has created the holder.
        if (analysisViewHolder==null){
            return;
        }

        if (isVisibleToUser){
            analysisViewHolder.onResume();
        }else{
            analysisViewHolder.onPause();
        }
    }
}
