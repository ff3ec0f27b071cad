/*
 * Shows one question page made of five view holders, stacked in a scroll view: title, options,
 * analysis, note and comments. initCreateView binds the views, then builds the holders, adds their
 * roots and fills them from AnswerDataUtils for the stored position. Afterwards the page changes
 * only through EventBus events. It is registered from onStart to onDestroyView, and as each
 * handler is sticky, the last posted event of each type is delivered as soon as it registers. The
 * pause, resume and destroy callbacks and the visibility hint are passed on only to the analysis
 * holder.
 */
package com.lorrolor.xcedu.questionbank.answer.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.lorrolor.xcedu.R;
import com.lorrolor.xcedu.base.BaseFragment;
import com.lorrolor.xcedu.common.share.SharePopWindow;
import com.lorrolor.xcedu.data.response.questionbank.answer.SubjectItemBean;
import com.lorrolor.xcedu.data.response.questionbank.answer.SubjectParentItemBean;
import com.lorrolor.xcedu.data.response.questionbank.answer.card.AnswerCardParentItemBean;
import com.lorrolor.xcedu.event.AnswerEvent;
import com.lorrolor.xcedu.event.GetSubjectInfoEvent;
import com.lorrolor.xcedu.event.RefreshAnswerActivityUIEvent;
import com.lorrolor.xcedu.event.RefreshCommentEvent;
import com.lorrolor.xcedu.event.RefreshNoteEvent;
import com.lorrolor.xcedu.questionbank.answer.AnswerDataUtils;
import com.lorrolor.xcedu.questionbank.answer.question.analysis.AnalysisViewHolder;
import com.lorrolor.xcedu.questionbank.answer.question.comment.CommentViewHolder;
import com.lorrolor.xcedu.questionbank.answer.question.note.NoteViewHolder;
import com.lorrolor.xcedu.questionbank.answer.question.option.QuestionOptionViewHolder;
import com.lorrolor.xcedu.questionbank.answer.question.title.QuestionTitleViewHolder;
import com.lorrolor.xcedu.questionbank.setting.AnswerColorManger;
import com.lorrolor.xcedu.weight.SmartScrollView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 答题Fragment
 * */
public class ChoiceQuestionFragment extends BaseFragment {


    /**
     * Bundle key for the page index; it is read in onCreate, and the arguments keep it for a
     * recreated fragment.
     */
    private static final String ARG_PARAM_POSTION = "postion";

    /**
     * The hosting activity, set in initCreateView before any holder or colour lookup needs it.
     */
    private Context mContext;

    private QuestionTitleViewHolder titleViewHolder;

    private QuestionOptionViewHolder optionViewHolder;

    private AnalysisViewHolder analysisViewHolder;

    private NoteViewHolder noteViewHolder;

    private CommentViewHolder commentViewHolder;

    /**
     * Index of this question in AnswerDataUtils. It is 0 when the fragment has no arguments. It
     * must match the index used by the answer events and by the page share.
     */
    private int mPostion=0;

    @BindView(R.id.choice_question_content_layout)
    LinearLayout contentLayout;

    @BindView(R.id.choice_question_scroll_layout)
    SmartScrollView scrollLayout;

    private SharePopWindow sharePopWindow;

    @BindView(R.id.choice_question_root)
    LinearLayout rootView;

    /**
     * Set by ButterKnife.bind in initCreateView and released in onDestroyView, which after that
     * point leaves the bound view fields null.
     */
    Unbinder unbinder;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The arguments are kept once read, so a recreated fragment finds the same position.
        if (getArguments() != null) {
            mPostion = getArguments().getInt(ARG_PARAM_POSTION);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // The isRegistered check keeps a repeated onStart, after a stop, from registering the same
        // subscriber twice, which EventBus would reject.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unregistering here, together with registering again in onStart, means events reach the
        // fragment only while a view and bound fields exist.
        unbinder.unbind();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @return A new instance of fragment ChoiceQuestionFragment.
     */
    public static ChoiceQuestionFragment newInstance(int postion) {
        ChoiceQuestionFragment fragment = new ChoiceQuestionFragment();
        Bundle args = new Bundle();
        args.putInt(ARG_PARAM_POSTION, postion);
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    protected int initInflateView() {
        return R.layout.fragment_choice_question_layout;
    }

    @Override
    protected void initCreateView(View view, Bundle savedInstanceState) {
        // Binding must come first, because initView and the later steps use the bound layouts.
        // mContext must also be set before initView, which uses it for colours and holders.
        unbinder = ButterKnife.bind(this, view);
        mContext=getActivity();
        initView();
        addView();
        setData();
        initListener();
    }

    public void initView(){
        // Making the root focusable and asking it for focus keeps focus on the page root.
        rootView.setFocusable(true);
        rootView.setFocusableInTouchMode(true);
        rootView.requestFocus();
        changeViewStyle();
        sharePopWindow=new SharePopWindow(mContext);
        titleViewHolder=new QuestionTitleViewHolder(mContext);
        optionViewHolder=new QuestionOptionViewHolder(mContext,mPostion);
        analysisViewHolder=new AnalysisViewHolder(mContext);
        noteViewHolder=new NoteViewHolder(mContext,mPostion);
        commentViewHolder=new CommentViewHolder(mContext);
    }

    public void addView(){
        // Clearing first means that a rebuilt view does not collect duplicate holder roots. The
        // order of addView calls sets the top-to-bottom order on screen.
        contentLayout.removeAllViews();
        contentLayout.addView(titleViewHolder.getRoot());
        contentLayout.addView(optionViewHolder.getRoot());
        contentLayout.addView(analysisViewHolder.getRoot());
        contentLayout.addView(noteViewHolder.getRoot());
        contentLayout.addView(commentViewHolder.getRoot());
    }

    public void setData(){
        SubjectParentItemBean dataBean= AnswerDataUtils.getSubjectInfo(mPostion);
        // With no subject info loaded, the content is hidden and a GetSubjectInfoEvent with this
        // position is posted. The holders stay empty until setData runs again.
        if (dataBean==null){
            contentLayout.setVisibility(View.GONE);
            EventBus.getDefault().post(new GetSubjectInfoEvent(mPostion));
            return;
        }
       contentLayout.setVisibility(View.VISIBLE);
        titleViewHolder.setData(dataBean);
        optionViewHolder.setData(dataBean);
        analysisViewHolder.setData(dataBean);
        noteViewHolder.setData(dataBean);
        commentViewHolder.setData(dataBean);
        AnswerCardParentItemBean answerCardItemBean=AnswerDataUtils.getAnswerItem(mPostion);
        if (answerCardItemBean!=null) {
            // The page shows as answered in analysis mode, or when the card's getS() is not 0. For
            // example, with analysis off and s == 0, only the title and the unanswered options are
            // shown.
            if (AnswerDataUtils.isIsAnalysis() || answerCardItemBean.getS() != 0) {
                titleViewHolder.setDoQuestionData();
                optionViewHolder.setDoQuestionData(answerCardItemBean);
                analysisViewHolder.showView();
                noteViewHolder.showView();
                commentViewHolder.showView();
            }
        }
    }

    public void initListener(){
        scrollLayout.setScanScrollChangedListener(new SmartScrollView.ISmartScrollChangedListener() {
            @Override
            public void onScrolledToBottom() {

                // Reaching the bottom of the scroll view asks the comment holder to load further
                // comments.
                if (commentViewHolder!=null){
                    commentViewHolder.loadMore();
                }
            }

            @Override
            public void onScrolledToTop() {

            }
        });
    }

    @Subscribe(sticky = true,threadMode = ThreadMode.MAIN)
    public void onAnswer(AnswerEvent answerEvent){

        // Only a type 1 event for this position counts, so pages elsewhere in the pager ignore
        // another question's answer.
        if (answerEvent.getParPosition()==mPostion&&answerEvent.getType()==1){
            titleViewHolder.changeText();
            analysisViewHolder.showView();
            noteViewHolder.showView();
            commentViewHolder.showView();
        }

    }

    @Subscribe(sticky = true,threadMode = ThreadMode.MAIN)
    public void onChangeNote(RefreshNoteEvent refreshNoteEvent){
        // Builds a NoteBean from the event's id and content. The holder receives the question id
        // with it.
        if (noteViewHolder!=null){
            SubjectItemBean.NoteBean noteBean=new SubjectItemBean.NoteBean();
            noteBean.setBid(refreshNoteEvent.getNid());
            noteBean.setC(refreshNoteEvent.getNoteContent());
            noteViewHolder.setNoteText(refreshNoteEvent.getQid(),noteBean);
        }
    }

    @Subscribe(sticky = true,threadMode = ThreadMode.MAIN)
    public void onChangeComment(RefreshCommentEvent refreshCommentEvent){
      if (commentViewHolder!=null){
          // Type 1 adds a comment, type 2 updates a child comment, and type 3 updates the like
          // state. Any other type is ignored.
          if (refreshCommentEvent.getType()==1){
              commentViewHolder.addComment(refreshCommentEvent.getQuestionid(),refreshCommentEvent.getBean());
          }else if (refreshCommentEvent.getType()==2){
              commentViewHolder.changeChildeComment(refreshCommentEvent.getQuestionid(),refreshCommentEvent.getBean());
          }else if (refreshCommentEvent.getType()==3){
              commentViewHolder.uploadSupper(refreshCommentEvent.getQuestionid(),refreshCommentEvent.isSupper());
          }
      }
    }

    @Subscribe(sticky = true,threadMode = ThreadMode.MAIN)
    public void onChangeViewStyle(RefreshAnswerActivityUIEvent refreshAnswerActivityUIEvent){
        // Type 1 recolours every holder and this page, and type 2 resizes the text in the title,
        // option and analysis holders. Type 3 opens the share popup only on the page whose
        // position matches the event.
        if (refreshAnswerActivityUIEvent.getType()==1){
            analysisViewHolder.changeViewStyle();
            commentViewHolder.changeViewStyle();
            noteViewHolder.changeViewStyle();
            optionViewHolder.changeViewStyle();
            titleViewHolder.changeViewStyle();
            changeViewStyle();
        }
        else if (refreshAnswerActivityUIEvent.getType()==2){
            analysisViewHolder.changeFontSize();
            optionViewHolder.changeFontSize();
            titleViewHolder.changeFontSize();
        }
        else if (refreshAnswerActivityUIEvent.getType()==3){
            if (mPostion==refreshAnswerActivityUIEvent.getPosition()){
                sharePopWindow.showSharePop(contentLayout,"");
             }
        }
    }

    /**
     * Only the content layout background is recoloured here. Each holder recolours its own views.
     */
    public void changeViewStyle(){
        AnswerColorManger colorManger=AnswerColorManger.getInstance(mContext);
        contentLayout.setBackgroundColor(colorManger.getmLayoutBgColor());
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The null checks cover callbacks that arrive before initView has created the holder.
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

        // The pager can call this before the view is created, while the holder is still null.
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
