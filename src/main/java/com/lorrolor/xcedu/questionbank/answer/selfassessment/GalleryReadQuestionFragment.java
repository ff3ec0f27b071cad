/*
 * Shows one gallery page in read mode: a title view for the parent subject and an answer button.
 * Once ButterKnife has bound the layout, initCreateView runs initView, addView and setData in that
 * order. setData maps the page position to a data index through AnswerDataUtils, then either fills
 * the title or asks over EventBus for the subject to be loaded. The fragment stays registered on
 * EventBus from onStart to onDestroy and takes sticky style, font and share events on the main
 * thread, while the answer button posts an AnswerEvent.
 */
package com.lorrolor.xcedu.questionbank.answer.selfassessment;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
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

public class GalleryReadQuestionFragment extends BaseFragment {

    @BindView(R.id.read_question_content_layout)
    LinearLayout contentLayout;


    @BindView(R.id.read_question_root)
    RelativeLayout rootView;
    @BindView(R.id.read_question_content_answer)
    Button answer;


    Unbinder unbinder;


    /**
     * Bundle key under which newInstance stores the page position and onCreate reads it back.
     */
    private static final String ARG_PARAM_POSTION = "postion";


    /**
     * Gallery page position from the arguments; it is also what AnswerEvent carries and what share
     * events are matched against.
     */
    private int mPostion;


    private Context mContext;


    private QuestionTitleViewHolder titleViewHolder;


    /**
     * Data index mapped from mPostion by AnswerDataUtils.getGalleryPositionInfo in setData, used
     * both to look up the subject and in GetSubjectInfoEvent.
     */
    private int dataPosition;

    @Override
    public void onStart() {
        super.onStart();
        // The check is needed because EventBus throws if the same subscriber registers twice, and
        // onStart runs again on every restart. Sticky events already posted are delivered right
        // away here, after the views and titleViewHolder exist.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    private SharePopWindow sharePopWindow;
    public GalleryReadQuestionFragment() {
        // Required empty public constructor
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    /**
     * The position goes into the arguments bundle rather than a field, so the platform can rebuild
     * the fragment through the empty constructor.
     */
    public static GalleryReadQuestionFragment newInstance(int position) {
        GalleryReadQuestionFragment fragment = new GalleryReadQuestionFragment();
        Bundle args = new Bundle();
        args.putInt(ARG_PARAM_POSTION, position);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments are kept once read, so a recreated fragment finds the same position.
        if (getArguments() != null) {
            mPostion = getArguments().getInt(ARG_PARAM_POSTION);
        }

    }

    @Override
    protected int initInflateView() {
        return R.layout.fragment_read_question_layout;
    }

    @Override
    protected void initCreateView(View parentView, Bundle savedInstanceState) {
        // Binding must come first because initView and the later steps dereference the bound
        // views, which are null until then; the Unbinder is kept for onDestroyView.
        unbinder = ButterKnife.bind(this, parentView);
        mContext = getActivity();
        initView();
        addView();
        setData();
    }

    public void initView() {
        // The root takes focus itself, so focus starts on the container instead of on a child
        // view.
        rootView.setFocusable(true);
        rootView.setFocusableInTouchMode(true);
        rootView.requestFocus();
        // Needs mContext, which initCreateView sets just before calling initView.
        changeViewStyle();
        answer.setText("自评");
        titleViewHolder = new QuestionTitleViewHolder(mContext);
        sharePopWindow = new SharePopWindow(mContext);
    }

    public void addView() {
        // Clearing first lets addView run more than once: the title root is detached and re-added
        // instead of being added again while it still has a parent, which the platform rejects.
        contentLayout.removeAllViews();
        contentLayout.addView(titleViewHolder.getRoot());

    }

    public void setData() {
        dataPosition = AnswerDataUtils.getGalleryPositionInfo(mPostion);
        SubjectParentItemBean parent = AnswerDataUtils.getSubjectInfo(dataPosition);
        // The subject data is not loaded yet, so the content is hidden and a GetSubjectInfoEvent
        // with the data index is posted for whoever loads it.
        if (parent == null) {
            contentLayout.setVisibility(View.GONE);
            EventBus.getDefault().post(new GetSubjectInfoEvent(dataPosition));
        } else {
            contentLayout.setVisibility(View.VISIBLE);
            titleViewHolder.setData(parent);

        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @OnClick(R.id.read_question_content_answer)
    public void onViewClicked() {
        // Posts this page's own position with type code 5; the subscriber decides what that code
        // means.
        EventBus.getDefault().post(new AnswerEvent(mPostion, 5));
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onChangeViewStyle(RefreshAnswerActivityUIEvent refreshUIEvent) {
        // Type 1 recolors the title and this layout, type 2 resizes the title font, and type 3
        // opens the share popup anchored on contentLayout. Because the subscription is sticky, the
        // last such event is also replayed when the fragment registers in onStart.
        if (refreshUIEvent.getType() == 1) {
            titleViewHolder.changeViewStyle();
            changeViewStyle();
        } else if (refreshUIEvent.getType() == 2) {
            titleViewHolder.changeFontSize();
        } else if (refreshUIEvent.getType() == 3) {

            // Every gallery page receives the share event, so only the page whose position matches
            // opens the popup; an event for position 3 is ignored by pages 0, 1 and 2.
            if (refreshUIEvent.getPosition() == mPostion)
                sharePopWindow.showSharePop(contentLayout,"");
        }

    }


    public void changeViewStyle() {
        // The color is read from the AnswerColorManger instance each time, so calling this again
        // after a style event picks up the current value.
        contentLayout.setBackgroundColor(AnswerColorManger.getInstance(mContext).getmLayoutBgColor());

    }

}
