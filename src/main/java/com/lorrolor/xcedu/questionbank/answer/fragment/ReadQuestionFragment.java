/*
 * Shows one reading-passage question, keyed by a position passed in at creation, and talks to the
 * hosting screen through EventBus. After the layout is bound, initView builds the share popup and
 * the title holder. addView then places the title in contentLayout, and setData fills it from
 * AnswerDataUtils. If that data is missing, setData hides the content and posts a
 * GetSubjectInfoEvent. The fragment is on the bus from onStart to onDestroyView, where it reacts
 * to style, font-size and share requests, and a tap on the answer view posts an AnswerEvent.
 */
package com.lorrolor.xcedu.questionbank.answer.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.lorrolor.xcedu.R;
import com.lorrolor.xcedu.base.BaseFragment;
import com.lorrolor.xcedu.common.share.SharePopWindow;
import com.lorrolor.xcedu.data.response.questionbank.answer.SubjectParentItemBean;
import com.lorrolor.xcedu.event.AnswerEvent;
import com.lorrolor.xcedu.event.GetSubjectInfoEvent;
import com.lorrolor.xcedu.event.RefreshAnswerActivityUIEvent;
import com.lorrolor.xcedu.questionbank.answer.AnswerDataUtils;
import com.lorrolor.xcedu.questionbank.answer.question.title.QuestionTitleViewHolder;
import com.lorrolor.xcedu.questionbank.setting.AnswerColorManger;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ReadQuestionFragment extends BaseFragment {
    /**
     * Set in initCreateView and released in onDestroyView; the bound view fields are only valid
     * between those two calls.
     */
    Unbinder unbinder;
    @BindView(R.id.read_question_content_layout)
    LinearLayout contentLayout;
    @BindView(R.id.read_question_root)
    RelativeLayout rootView;


    // 参数
    private static final String ARG_PARAM_POSTION = "postion";
    /**
     * Index into the question data held by AnswerDataUtils; stays 0 when no arguments were set.
     */
    private int mPostion;


    private Context mContext;
    private QuestionTitleViewHolder titleViewHolder;

    private SharePopWindow sharePopWindow;

    /**
     * The position goes into the arguments bundle rather than a field, because the platform
     * recreates fragments through the no-argument constructor and only the bundle carries over.
     */
    public static ReadQuestionFragment newInstance(int position) {
        ReadQuestionFragment fragment = new ReadQuestionFragment();
        Bundle args = new Bundle();
        args.putInt(ARG_PARAM_POSTION, position);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            // The arguments are kept once read, so a recreated fragment finds the same position.
            mPostion = getArguments().getInt(ARG_PARAM_POSTION);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Unregistering happens only in onDestroyView, so onStart can run again while still
        // registered; the check avoids a second register, which EventBus rejects with an
        // exception.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    protected void initCreateView(View view, Bundle savedInstanceState) {
        // Order matters: fields must be bound before initView touches rootView, and initView must
        // create titleViewHolder before addView adds its root.
        unbinder = ButterKnife.bind(this, view);
        mContext = getActivity();
        initView();
        addView();
        setData();
    }

    @Override
    protected int initInflateView() {
        return R.layout.fragment_read_question_layout;
    }


    public void initView() {
        // Making the root focusable and requesting focus puts initial focus on the root rather
        // than on a child view.
        rootView.setFocusable(true);
        rootView.setFocusableInTouchMode(true);
        rootView.requestFocus();

        changeViewStyle();

        sharePopWindow = new SharePopWindow(mContext);

        titleViewHolder = new QuestionTitleViewHolder(mContext);


    }

    public void addView() {
        // Clearing first keeps a rebuilt view from holding a second copy of the title.
        contentLayout.removeAllViews();
        contentLayout.addView(titleViewHolder.getRoot());
    }

    public void setData() {
        SubjectParentItemBean bean = AnswerDataUtils.getSubjectInfo(mPostion);

        // A null bean means the subject at mPostion is not loaded yet; the content stays hidden
        // and nothing in this class calls setData again.
        if (bean == null) {
            contentLayout.setVisibility(View.GONE);
            EventBus.getDefault().post(new GetSubjectInfoEvent(mPostion));
            return;
        }
        contentLayout.setVisibility(View.VISIBLE);

        titleViewHolder.setData(bean);

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        // After unbind the bound fields are null, so the fragment also leaves the bus here rather
        // than in onDestroy, keeping events from reaching null views.
        unbinder.unbind();

        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }

    }

    @OnClick(R.id.read_question_content_answer)
    public void onViewClicked() {
        // The position lets receivers tell which question's answer view was tapped.
        EventBus.getDefault().post(new AnswerEvent(mPostion,3));
    }

    /**
     * Sticky delivery hands over the last posted RefreshAnswerActivityUIEvent at registration, so
     * a fragment created after a style change still applies it. Type 1 restyles colours, type 2
     * resizes fonts, and type 3 opens the share popup, but only in the fragment whose position
     * matches. Other types are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void onChangeViewStyle(RefreshAnswerActivityUIEvent event) {
        if (event.getType() == 1) {
            titleViewHolder.changeViewStyle();
            changeViewStyle();
        } else if (event.getType() == 2) {
            titleViewHolder.changeFontSize();
        } else if (event.getType() == 3) {
            if (event.getPosition() == mPostion) {
                sharePopWindow.showSharePop(contentLayout,"");
            }


        }

    }

    /* ----------------------------------方法-------------------------------- */
    public void changeViewStyle() {
        // Colours are read from AnswerColorManger each time this runs, so calling it again picks
        // up the current theme.
        AnswerColorManger colorManger = AnswerColorManger.getInstance(mContext);
        contentLayout.setBackgroundColor(colorManger.getmLayoutBgColor());
    }


}
