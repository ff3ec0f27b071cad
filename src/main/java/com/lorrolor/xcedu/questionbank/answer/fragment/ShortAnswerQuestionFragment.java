/*
 * Shows one short-answer question, picked by its position, as five stacked sections (title,
 * answer, analysis, note, comment) inside a scroll view. initCreateView binds the views, builds
 * the section holders, adds them in a fixed order, fills them from AnswerDataUtils and then wires
 * the scroll listener. If no question data exists for the position, the content is hidden and a
 * GetSubjectInfoEvent is posted instead. Sticky EventBus subscriptions, active from onStart until
 * onDestroyView, reveal the lower sections after an answer, refresh notes and comments, and apply
 * theme, font-size and share requests. The analysis holder's video follows the fragment's resume,
 * pause, visibility and destroy callbacks.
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
import com.lorrolor.xcedu.questionbank.answer.question.shortanswer.ShortAnswerViewHolder;
import com.lorrolor.xcedu.questionbank.answer.question.title.QuestionTitleViewHolder;
import com.lorrolor.xcedu.questionbank.setting.AnswerColorManger;
import com.lorrolor.xcedu.weight.SmartScrollView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 简答题
 */
public class ShortAnswerQuestionFragment extends BaseFragment {

    /**
     * Bundle key that newInstance writes the position under and onCreate reads it back from.
     */
    private static final String ARG_PARAM_POSTION = "postion";

    @BindView(R.id.short_answer_question_content_layout)
    LinearLayout contentLayout;
    @BindView(R.id.short_answer_question_scroll_layout)
    SmartScrollView scrollLayout;
    @BindView(R.id.short_answer_question_root)
    LinearLayout rootView;

    /**
     * Returned by ButterKnife.bind in initCreateView and released in onDestroyView, which clears
     * the three bound view fields.
     */
    Unbinder unbinder;

    private QuestionTitleViewHolder titleViewHolder;//题目类型、题干
    private ShortAnswerViewHolder shortAnswerViewHolder; //答案
    private AnalysisViewHolder analysisViewHolder;//解析
    private NoteViewHolder noteViewHolder;//笔记
    private CommentViewHolder commentViewHolder;//评论

    /**
     * Built in initView; it is shown only for a type-3 UI event whose position equals this
     * fragment's.
     */
    private SharePopWindow sharePopWindow;

    private Context mContext;
    /**
     * Index passed to AnswerDataUtils and to the answer and note holders; it stays 0 when the
     * fragment has no arguments.
     */
    private int mPostion;

    public ShortAnswerQuestionFragment() {

    }


    /**
     * The position travels in the arguments bundle rather than a constructor parameter, and
     * onCreate copies it into mPostion.
     */
    public static ShortAnswerQuestionFragment newInstance(int position) {
        ShortAnswerQuestionFragment fragment = new ShortAnswerQuestionFragment();
        Bundle args = new Bundle();
        args.putInt(ARG_PARAM_POSTION, position);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mPostion = getArguments().getInt(ARG_PARAM_POSTION);
            // The arguments are kept once read, so a recreated fragment finds the same position.
        }
    }


    @Override
    public void onStart() {
        super.onStart();
        // The guard stops repeated onStart calls from registering the same subscriber twice; on
        // registration EventBus also redelivers the latest sticky event of each subscribed type.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Hands the resume to the answer holder and, when it exists, the analysis holder's video.
        shortAnswerViewHolder.onResume();
        if (analysisViewHolder != null) {
            analysisViewHolder.onResume();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unsubscribing here, while subscribing in onStart, keeps events from reaching holders
        // whose views are being torn down.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        // The answer holder is torn down before unbind clears the bound view fields.
        shortAnswerViewHolder.onDestroyView();
        unbinder.unbind();
    }

    @Override
    protected int initInflateView() {
        return R.layout.fragment_short_answer_question_layout;
    }

    @Override
    protected void initCreateView(View view, Bundle savedInstanceState) {
        // Binding must come first because initView uses rootView and addView uses contentLayout;
        // the holders must exist before they are added, filled or given the scroll listener.
        unbinder = ButterKnife.bind(this, view);
        mContext = getActivity();
        initView();
        addView();
        setData();
        initListener();
    }

    public void initView() {
        // The root takes focus, so it holds focus when the page opens instead of one of the child
        // views.
        rootView.setFocusable(true);
        rootView.setFocusableInTouchMode(true);
        rootView.requestFocus();
        changeViewStyle();
        sharePopWindow = new SharePopWindow(mContext);
        titleViewHolder = new QuestionTitleViewHolder(mContext);
        // Only the answer and note holders receive the position; the title, analysis and comment
        // holders get just the context.
        shortAnswerViewHolder = new ShortAnswerViewHolder(mContext, mPostion);
        analysisViewHolder = new AnalysisViewHolder(mContext);
        noteViewHolder = new NoteViewHolder(mContext, mPostion);
        commentViewHolder = new CommentViewHolder(mContext);
    }

    public void addView() {

        // Clearing first keeps a rebuilt view from stacking the holders twice; the add order is
        // the top-to-bottom order on screen.
        contentLayout.removeAllViews();
        contentLayout.addView(titleViewHolder.getRoot());//题干
        contentLayout.addView(shortAnswerViewHolder.getRoot());//答案
        contentLayout.addView(analysisViewHolder.getRoot());//解析
        contentLayout.addView(noteViewHolder.getRoot());//笔记
        contentLayout.addView(commentViewHolder.getRoot());//评论
    }

    public void setData() {
        SubjectParentItemBean subjectParentItemBean = AnswerDataUtils.getSubjectInfo(mPostion);
        // With no data for this position, the content stays hidden and the event asks for it; the
        // sections stay empty until setData runs again with data present.
        if (subjectParentItemBean == null) {
            contentLayout.setVisibility(View.GONE);
            EventBus.getDefault().post(new GetSubjectInfoEvent(mPostion));
            return;
        }
        contentLayout.setVisibility(View.VISIBLE);
        titleViewHolder.setData(subjectParentItemBean);
        //设置解析和笔记
        analysisViewHolder.setData(subjectParentItemBean);
        noteViewHolder.setData(subjectParentItemBean);
        commentViewHolder.setData(subjectParentItemBean);

        AnswerCardParentItemBean answerItem = AnswerDataUtils.getAnswerItem(mPostion);
        if (answerItem != null) {
            shortAnswerViewHolder.setData(answerItem);

            // The lower sections are revealed right away when AnswerDataUtils.isIsAnalysis() is
            // true or the answer item's getS() is non-zero; otherwise they wait for a type-1
            // AnswerEvent.
            if (AnswerDataUtils.isIsAnalysis() || answerItem.getS() != 0) {
                titleViewHolder.setDoQuestionData();
                analysisViewHolder.showView();
                noteViewHolder.showView();
                commentViewHolder.showView();
            }
        }


    }

    public void initListener() {
        // Reaching the bottom of the scroll view asks the comment holder for its next page;
        // reaching the top does nothing.
        scrollLayout.setScanScrollChangedListener(new SmartScrollView.ISmartScrollChangedListener() {
            @Override
            public void onScrolledToBottom() {
                if (commentViewHolder != null) {
                    commentViewHolder.loadMore();
                }

            }

            @Override
            public void onScrolledToTop() {
            }
        });
    }


    /**
     * 答案提交
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onAnswer(AnswerEvent event) {
        // Sticky AnswerEvents are replayed on registration and reach every question fragment, so
        // the position check keeps an answer to another question from revealing this one; only
        // type 1 acts.
        if (event.getParPosition() == mPostion) {
            if (event.getType() == 1) {
                titleViewHolder.changeText();
                analysisViewHolder.showView();
                noteViewHolder.showView();
                commentViewHolder.showView();
            }
        }
    }

    /**
     * 刷新笔记
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onChangeNote(RefreshNoteEvent event) {
        if (noteViewHolder != null) {
            // The event's note id and content are copied into a fresh NoteBean as bid and c, then
            // handed over with the event's question id.
            SubjectItemBean.NoteBean itemBean=new SubjectItemBean.NoteBean();
            itemBean.setBid(event.getNid());
            itemBean.setC(event.getNoteContent());
           noteViewHolder.setNoteText(event.getQid(),itemBean);
        }
    }

    /**
     * 刷新评论
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onChangeComment(RefreshCommentEvent event) {
        if (commentViewHolder != null) {
            // Type 1 adds a comment, type 2 changes a child comment, type 3 calls uploadSupper
            // with the event's isSupper flag; any other type is ignored.
            if (event.getType() == 1) {
                commentViewHolder.addComment(event.getQuestionid(), event.getBean());
            } else if (event.getType() == 2) {
                commentViewHolder.changeChildeComment(event.getQuestionid(), event.getBean());
            } else if (event.getType() == 3) {
                commentViewHolder.uploadSupper(event.getQuestionid(),event.isSupper());
            }
        }
    }


    /**
     * 改变UI样式
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onChangeViewStyle(RefreshAnswerActivityUIEvent event) {
        // Type 1 recolours every section and the background, type 2 resizes text in the analysis,
        // title and answer sections only, and type 3 opens the share popup anchored to
        // contentLayout, but only in the fragment whose position matches.
        if (event.getType() == 1) {
            analysisViewHolder.changeViewStyle();
            commentViewHolder.changeViewStyle();
            noteViewHolder.changeViewStyle();
            titleViewHolder.changeViewStyle();
            shortAnswerViewHolder.changeViewStyle();
            changeViewStyle();
        } else if (event.getType() == 2) {
            analysisViewHolder.changeFontSize();
            titleViewHolder.changeFontSize();
            shortAnswerViewHolder.changeFontSize();
        } else if (event.getType() == 3) {
            if (mPostion == event.getPosition()) {
                sharePopWindow.showSharePop(contentLayout, "");
            }

        }
    }


    public void changeViewStyle() {
        // The colour comes from the AnswerColorManger instance, so initView and every type-1 style
        // event pick up the current theme.
        contentLayout.setBackgroundColor(AnswerColorManger.getInstance(mContext).getmLayoutBgColor());
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // This stops the analysis video and removes the analysis holder from EventBus, which it
        // joined in its own constructor.
        if (analysisViewHolder != null) {
            analysisViewHolder.onDestroy();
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
        // The visibility hint can arrive before initView has built the holders, in which case
        // there is nothing to forward.
        if (analysisViewHolder == null) {
            return;
        }
        // Becoming visible resumes the analysis video; becoming hidden pauses it.
        if (isVisibleToUser) {
            analysisViewHolder.onResume();
        } else {
            analysisViewHolder.onPause();
        }
    }
}
