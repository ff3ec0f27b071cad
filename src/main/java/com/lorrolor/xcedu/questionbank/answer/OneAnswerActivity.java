/*
 * Displays one question, fetched by id, so it can be answered, recited, collected and commented
 * on. initContentView reads the launch extras, passes the note and analysis flags to the shared
 * AnswerDataUtils store, builds the pagers and starts the subject request. GetSubjectInfoSuccess
 * stores the question and may first show a guide; nextOperation then builds answer-card entries
 * and fills the main pager. Sticky EventBus events switch between answer and recite modes, open
 * the comment box, recolor the screen or close it. parentPosition, childPosition, isChildShow and
 * the collect button's tag are state shared across these callbacks.
 */
package com.lorrolor.xcedu.questionbank.answer;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.lorrolor.xcedu.R;
import com.lorrolor.xcedu.base.BaseActivity;
import com.lorrolor.xcedu.data.response.common.CommonStatusResponseBean;
import com.lorrolor.xcedu.data.response.questionbank.answer.OneSubjectResponseBean;
import com.lorrolor.xcedu.data.response.questionbank.answer.SubjectItemBean;
import com.lorrolor.xcedu.data.response.questionbank.answer.SubjectParentItemBean;
import com.lorrolor.xcedu.data.response.questionbank.answer.card.AnswerCardItemBean;
import com.lorrolor.xcedu.data.response.questionbank.answer.card.AnswerCardParentItemBean;
import com.lorrolor.xcedu.event.AnswerEvent;
import com.lorrolor.xcedu.event.BuySuccessEvent;
import com.lorrolor.xcedu.event.CommentQuestionEvent;
import com.lorrolor.xcedu.event.RefreshAnswerActivityUIEvent;
import com.lorrolor.xcedu.event.RefreshCommentEvent;
import com.lorrolor.xcedu.event.RefreshUIEvent;
import com.lorrolor.xcedu.mvp.contract.GmSubmitComContract;
import com.lorrolor.xcedu.mvp.contract.OneSubjectInfoContract;
import com.lorrolor.xcedu.mvp.contract.QuestionCollectContract;
import com.lorrolor.xcedu.mvp.model.GmSubmitComModel;
import com.lorrolor.xcedu.mvp.model.OneSubjectInfoModel;
import com.lorrolor.xcedu.mvp.model.QuestionCollectModel;
import com.lorrolor.xcedu.mvp.presenter.GmSubmitComPresenter;
import com.lorrolor.xcedu.mvp.presenter.OneSubjectInfoPresenter;
import com.lorrolor.xcedu.mvp.presenter.QuestionCollectPresenter;
import com.lorrolor.xcedu.questionbank.answer.fragment.AnswerFragmentAdpater;
import com.lorrolor.xcedu.questionbank.answer.fragment.ReadAnswerFragmentAdpater;
import com.lorrolor.xcedu.questionbank.setting.AnswerColorManger;
import com.lorrolor.xcedu.questionbank.setting.SettingAnswerStyleUtil;
import com.lorrolor.xcedu.ui.NoobGuideViewHolder;
import com.lorrolor.xcedu.utils.DialogUtil;
import com.lorrolor.xcedu.utils.StringUtil;
import com.lorrolor.xcedu.utils.T;
import com.lorrolor.xcedu.utils.Utils;
import com.lorrolor.xcedu.vo.CommentResponseBean;
import com.lorrolor.xcedu.weight.ReaderViewPager;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 描述: 显示一道题的题目
 */
public class OneAnswerActivity extends BaseActivity implements GmSubmitComContract.View, QuestionCollectContract.View, OneSubjectInfoContract.View {
    private Context mContext;
    @BindView(R.id.one_answer_activity_reader_viewPager)
    ReaderViewPager readerViewPager;
    /**
     * Index of the shown parent question in AnswerDataUtils. It starts at 0 and only the
     * edge-swipe handler in initView changes it. Collect lookups and the share event use it.
     */
    private int parentPosition;
    /**
     * Last selected sub-question page in twoViewPager. Recite mode restores this page, and a skip
     * answer advances from it.
     */
    private int childPosition;
    private AnswerFragmentAdpater fragmentAdpater;
    private ReadAnswerFragmentAdpater readFragmentAdpater;
    @BindView(R.id.one_answer_activity_twoViewPager)
    ReaderViewPager twoViewPager;
    @BindView(R.id.one_answer_activity_big_layout)
    LinearLayout bigLayout;
    /**
     * True while twoViewPager (recite mode) is shown in place of bigLayout. Only then does a skip
     * answer move to the next sub-question.
     */
    private boolean isChildShow;//是否是背题模式

    private SettingAnswerStyleUtil settingAnswerStyleUtil;


    /**
     * 评论
     */
    @BindView(R.id.one_answer_activity_content_layout)
    LinearLayout contentLayout;
    @BindView(R.id.one_answer_activity_comment_layout)
    LinearLayout commentLayout;
    @BindView(R.id.one_answer_activity_empty_textview)
    TextView emptyTextview;
    @BindView(R.id.one_answer_activity_submit_edittext)
    EditText submitEdittext;
    private GmSubmitComPresenter comPresenter;
    //获取题目的id
    private int questionid;
    //显示加载
    private AlertDialog mShowDialog;
    //是否笔记
    private boolean isNote;
    @BindView(R.id.one_answer_activity_next_layout)
    LinearLayout nextLayout;
    private QuestionCollectPresenter collectPresenter;
    private OneSubjectInfoPresenter subjectInfoPresenter;
    private NoobGuideViewHolder noobGuideViewHolder;
    @BindView(R.id.one_answer_activity_root)
    LinearLayout answerActivityRoot;
    @BindView(R.id.one_answer_activity_framelayout)
    FrameLayout framelayout;

    @BindView(R.id.one_answer_activity_collect_chk)
    TextView collectChk;
    @BindView(R.id.one_answer_activity_share_text)
    TextView shareText;
    @BindView(R.id.activity_title_text)
    TextView activityTitleText;
    @BindView(R.id.one_answer_activity_bar_back)
    ImageView barBack;
    @BindView(R.id.one_answer_activity_bar_more)
    ImageView barMore;
    private boolean isAnalysis;
    @BindView(R.id.one_answer_activity_bottom_line)
    View bottomLine;
    @BindView(R.id.one_answer_activity_header_line)
    View headerLine;


    /**
     * The isRegistered guard matters because onStart runs each time the activity returns to the
     * foreground, and EventBus throws if the same subscriber registers twice. On the first
     * registration, sticky subscribers receive the latest sticky event of each type at once.
     */
    @Override
    protected void onStart() {
        super.onStart();
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    /**
     * Registration lasts from the first onStart until destruction, so events are also handled
     * while the activity is stopped.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    /**
     * Generic launch with a caller-supplied title. isNote and isAnalysis are left unset and read
     * as false.
     */
    public static void newIntent(Context context, String title, int questionid) {
        Intent intent = new Intent(context, OneAnswerActivity.class);
        intent.putExtra("title", title);
        intent.putExtra("questionid", questionid);
        context.startActivity(intent);
    }

    /**
     * Note-mode launch with a fixed title. isAnalysis stays false.
     */
    public static void newIntent(Context context, int questionid, boolean isNote) {
        Intent intent = new Intent(context, OneAnswerActivity.class);
        intent.putExtra("title", "笔记");
        intent.putExtra("questionid", questionid);
        intent.putExtra("isNote", isNote);
        context.startActivity(intent);
    }

    /**
     * Analysis launch with a fixed title. isAnalysis is set true and isNote stays false.
     */
    public static void newIntent(Context context, int questionid) {
        Intent intent = new Intent(context, OneAnswerActivity.class);
        intent.putExtra("title", "评论");
        intent.putExtra("questionid", questionid);
        intent.putExtra("isAnalysis", true);
        context.startActivity(intent);
    }

    /**
     * Order matters. Views must be bound before the guide holder takes answerActivityRoot. The
     * AnswerDataUtils flags are set before initView and initData start the pagers and the request.
     */
    @Override
    protected void initContentView(Bundle savedInstanceState) {
        setContentView(R.layout.one_answer_activity);

        ButterKnife.bind(this);

        mContext = this;

        noobGuideViewHolder = new NoobGuideViewHolder(mContext, answerActivityRoot);

        Intent intent = getIntent();
        // With no intent there is no question id, so the screen reports an error and closes before
        // any view or request is set up.
        if (intent == null) {
            T_ERROR(mContext, "数据异常！");
            finish();
            return;
        }
        String title = intent.getStringExtra("title");
        setActivityTitle(title);
        questionid = intent.getIntExtra("questionid", questionid);
        isNote = intent.getBooleanExtra("isNote", isNote);
        isAnalysis = intent.getBooleanExtra("isAnalysis", isAnalysis);

        AnswerDataUtils.onCreate();
        AnswerDataUtils.setIsNote(isNote);
        AnswerDataUtils.setIsAnalysis(isAnalysis);

        initView();
        initData();

        initListener();
    }

    /**
     * Sets up the main pager and the edge-swipe navigation out of recite mode. changeViewColor
     * runs first so the bound views start with the current color scheme.
     */
    public void initView() {
        changeViewColor();

        settingAnswerStyleUtil = new SettingAnswerStyleUtil(mContext);

        //初始化适配器
        fragmentAdpater = new AnswerFragmentAdpater(getSupportFragmentManager());
        //设置连续滑动
        readerViewPager.setOffscreenPageLimit(1);
        readerViewPager.setAdapter(fragmentAdpater);

        // Detects a swipe past either end of the sub-question pager. mIsScrolled becomes false
        // when a drag starts and true once the pager settles on another page. An IDLE that still
        // sees false therefore means the drag did not change the page. On a single-page adapter
        // the page is both first and last, so the "last" branch is checked first.
        twoViewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            private boolean mIsScrolled;


            @Override
            public void onPageScrolled(int i, float v, int i1) {
            }

            @Override
            public void onPageSelected(int i) {
                childPosition = i;
            }

            @Override
            public void onPageScrollStateChanged(int i) {
                switch (i) {
                    case ViewPager.SCROLL_STATE_DRAGGING:
                        mIsScrolled = false;
                        break;
                    case ViewPager.SCROLL_STATE_SETTLING:
                        mIsScrolled = true;
                        break;
                    case ViewPager.SCROLL_STATE_IDLE:// View pager is not scrolling.
                        // Example: with 3 sub-pages, current page 2 and a drag that does not move,
                        // IDLE sees mIsScrolled false. If the main pager is not on its last item,
                        // recite mode closes and parentPosition advances by one. Otherwise the
                        // user gets the last-question toast.
                        if (twoViewPager.getCurrentItem() == twoViewPager.getAdapter().getCount() - 1 && !mIsScrolled) {
                            if (readerViewPager.getCurrentItem() == readerViewPager.getAdapter().getCount() - 1) {
                                T_ERROR(mContext, "已经是最后一题！");
                            } else {
                                bigLayout.setVisibility(View.VISIBLE);
                                twoViewPager.setVisibility(View.GONE);
                                parentPosition++;
                                isChildShow = false;
                                readerViewPager.setCurrentItem(parentPosition);
                            }
                        } else if (twoViewPager.getCurrentItem() == 0 && !mIsScrolled) {
                            if (readerViewPager.getCurrentItem() == 0) {
                                T_ERROR(mContext, "已经是第一题！");
                            } else {
                                bigLayout.setVisibility(View.VISIBLE);
                                twoViewPager.setVisibility(View.GONE);
                                parentPosition--;
                                isChildShow = false;
                                readerViewPager.setCurrentItem(parentPosition);
                            }
                        }
                        // Reset to true after handling, so a later IDLE that no drag preceded
                        // cannot trigger parent navigation a second time.
                        mIsScrolled = true;
                        break;
                }
            }
        });
    }

    /**
     * Each presenter gets a new model and this activity as its view, so its callbacks arrive in
     * the Contract.View methods below. The subject request starts before the loading dialog is
     * shown. GetSubjectInfoSuccess or GetSubjectInfoError dismisses the dialog. An existing dialog
     * is shown again instead of created anew.
     */
    public void initData() {

        comPresenter = new GmSubmitComPresenter();
        comPresenter.initModelView(new GmSubmitComModel(), this);

        collectPresenter = new QuestionCollectPresenter();
        collectPresenter.initModelView(new QuestionCollectModel(), this);

        /**
         * 获取科目详情
         */
        subjectInfoPresenter = new OneSubjectInfoPresenter();
        subjectInfoPresenter.initModelView(new OneSubjectInfoModel(), this);
        subjectInfoPresenter.getSubjectInfo(mContext, questionid);
        if (null == mShowDialog) {
            mShowDialog = DialogUtil.showDialog(mContext, "", mContext.getResources().getString(R.string.loading));
        } else {
            mShowDialog.show();
        }

    }

    /**
     * A click asks for the opposite of the stored collect flag and keeps that requested value in
     * the button tag. submitCollectSuccess later applies the tag through setCollectView(false).
     * Clicks before the question has loaded are ignored.
     */
    public void initListener() {
        collectChk.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                SubjectParentItemBean subjectParentItemBean = AnswerDataUtils.getSubjectInfo(parentPosition);
                if (null == subjectParentItemBean) {
                    return;
                }
                v.setTag(!subjectParentItemBean.isF());
                collectPresenter.submitCollect(mContext, String.valueOf(subjectParentItemBean.getQid()), !subjectParentItemBean.isF());
            }
        });
    }

    /**
     * 隐藏
     */
    public void dismissDialog() {
        // Skips dismissal while finishing, when the dialog's window may already be going away.
        if (mShowDialog != null && !isFinishing()) {
            mShowDialog.dismiss();
        }
    }

    /**
     * 显示背题和切题信息
     *
     * @param answerEvent
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onAnswer(AnswerEvent answerEvent) {
        if (answerEvent.getType() == 3) {
            //背题
            bigLayout.setVisibility(View.GONE);
            twoViewPager.setVisibility(View.VISIBLE);
            // A new adapter is built on every type 3 event, so the sub-page count is recomputed
            // from the current data.
            readFragmentAdpater = new ReadAnswerFragmentAdpater(getSupportFragmentManager());
            twoViewPager.setOffscreenPageLimit(1);
            twoViewPager.setAdapter(readFragmentAdpater);

            //设置子fragmentManager的数量
            int size = AnswerDataUtils.getSubjectInfo(answerEvent.getParPosition()).getCl().size();
            // The page count is the smaller of two values: the parent's sub-question list and the
            // child list of the card entry at getChlPosition. Example: 4 sub-questions against 3
            // card children gives 3 pages.
            int size2 = AnswerDataUtils.getCardlist().get(answerEvent.getChlPosition()).getL().size();
            if (size > size2) {
                size = size2;
            }
            readFragmentAdpater.setDataSize(size, answerEvent.getParPosition());
            // Returns to the sub-question last viewed, so leaving and re-entering recite mode
            // keeps the user's place.
            twoViewPager.setCurrentItem(childPosition);
            isChildShow = true;
        } else if (answerEvent.getType() == 4) {
            //切题
            bigLayout.setVisibility(View.VISIBLE);
            twoViewPager.setVisibility(View.GONE);
            isChildShow = false;
        } else if (answerEvent.getType() == 1 || answerEvent.getType() == 2) {
            // Only selections flagged as skip move forward. In answer mode nothing moves here. In
            // recite mode the page listener then updates childPosition.
            if (!answerEvent.isSkip()) {
                return;
            }
            //选择操作
            if (isChildShow) {
                //子题
                twoViewPager.setCurrentItem(childPosition + 1);
            }
        }

    }


    @OnClick({R.id.one_answer_activity_bar_back, R.id.one_answer_activity_bar_more, R.id.one_answer_activity_jianpan_iv, R.id.one_answer_activity_send_iv, R.id.one_answer_activity_share_text})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.one_answer_activity_bar_back:
                finish();
                break;
            case R.id.one_answer_activity_bar_more:
                //显示设置弹窗
                settingAnswerStyleUtil.showPopUpWindow(answerActivityRoot);
                Utils.hideInputMethod(this);
                break;
            case R.id.one_answer_activity_jianpan_iv:
                //隐藏评论输入
                setEvaluateView(false);
                break;
            case R.id.one_answer_activity_send_iv:
                //提交评论操作
                String commentStr = submitEdittext.getText().toString().trim();
                // Input is trimmed first, so whitespace-only text counts as empty and sends
                // nothing.
                if (StringUtil.isEmpty(commentStr)) {
                    T.showToast(mContext, getStringWithId(R.string.input_content));
                    return;
                }
                // The submit dialog replaces the reference to the loading dialog. SubmitSuccess
                // and SubmiteError dismiss this newer one.
                mShowDialog = DialogUtil.showDialog(mContext, "", getStringWithId(R.string.submit_loading));
                // The comment targets this question's id, sent as a string with target type
                // "question".
                comPresenter.submiteCommont(mContext, String.valueOf(questionid), String.valueOf(commentStr), "", "question");
                Utils.hideInputMethod(mContext, submitEdittext);
                break;
            case R.id.one_answer_activity_share_text:
                EventBus.getDefault().post(new RefreshAnswerActivityUIEvent(3, parentPosition));
                break;
        }
    }


    /**
     * 评论题目
     *
     * @param event
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onCommentQuestion(CommentQuestionEvent event) {
        // Any CommentQuestionEvent opens the comment input. The event carries nothing this method
        // reads.
        setEvaluateView(true);
    }

    /**
     * 结束页面
     *
     * @param event
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onFinshActivity(RefreshUIEvent event) {
        // Only type 1 closes the screen. Other RefreshUIEvent types are ignored.
        if (event.getType() == 1) {
            finish();
        }
    }


    /**
     * 设置评论模式
     *
     * @param isComment 是否显示评论
     */
    public void setEvaluateView(boolean isComment) {
        // The comment bar and the next-question bar are mutually exclusive. The input is cleared
        // both when opening and when closing. Focusability is toggled so the field only takes
        // focus and the keyboard while the comment bar is shown.
        commentLayout.setVisibility(isComment ? View.VISIBLE : View.GONE);
        nextLayout.setVisibility(isComment ? View.GONE : View.VISIBLE);
        submitEdittext.setText("");
        if (isComment) {
            submitEdittext.setFocusable(true);
            submitEdittext.setFocusableInTouchMode(true);
            submitEdittext.requestFocus();
            submitEdittext.findFocus();
            showHideInputKeyWord(submitEdittext);
        } else {
            submitEdittext.setFocusable(false);
            hideInputKeyWord(submitEdittext);
        }
    }

    @Override
    public void SubmitSuccess(String s) {
        if (null != mShowDialog) mShowDialog.dismiss();
        Gson gson = new Gson();
        CommentResponseBean commentBean = gson.fromJson(s, CommentResponseBean.class);
        if (null == commentBean) {
            T_ERROR(mContext);
            return;
        }
        if (null == commentBean.getData()) {
            T_ERROR(mContext);
            return;
        }
        if (commentBean.getData().getStatus() != 1) {
            T_ERROR(mContext, commentBean.getData().getMessage());
            return;
        }
        submitEdittext.setText("");
        //发送刷新评论事件（包含添加的评论）
        EventBus.getDefault().post(new RefreshCommentEvent(1, questionid, commentBean.getData().getComment()));
        T.showToast(mContext, "评论成功");
    }


    @Override
    public void SubmiteError(String str) {
        // Unlike success, failure also closes the comment bar, which clears the typed text.
        dismissDialog();
        setEvaluateView(false);
        T_ERROR(mContext, str);
    }


    @Override
    public void submitCollectSuccess(CommonStatusResponseBean commonBean) {
        if (null == commonBean || null == commonBean.getData()) {
            T_ERROR(mContext, commonBean.getStatus().getMessage());
            return;
        }
        //status：收藏状态(1:收藏操作成功)
        if (commonBean.getData().getStatus() == 1) {
            setCollectView(false);
            if (!StringUtil.isEmpty(commonBean.getData().getMessage()))
                T_ERROR(mContext, commonBean.getData().getMessage());
        } else if (commonBean.getData().getStatus() == -3) {
            AnswerDataUtils.changeSubjectCollectStatus(parentPosition, false);
            setCollectView(false);
        } else if (commonBean.getData().getStatus() == -1) {
            AnswerDataUtils.changeSubjectCollectStatus(parentPosition, true);
            setCollectView(false);
        } else {
            T_ERROR(mContext, commonBean.getData().getMessage());
        }
    }

    /**
     * 设置收藏View
     *
     * @param useSubjectInfo 是否从题目数据读取收藏状态（否则取按钮tag并写回题目数据）
     */
    public void setCollectView(boolean useSubjectInfo) {
        boolean isCollect = false;
        if (!useSubjectInfo) {
            isCollect = (boolean) collectChk.getTag();
            AnswerDataUtils.changeSubjectCollectStatus(parentPosition, isCollect);
        } else {
            SubjectParentItemBean itemBean = AnswerDataUtils.getSubjectInfo(parentPosition);
            if (null != itemBean) isCollect = itemBean.isF();
        }
        collectChk.setTag(isCollect);
        if (isCollect) {
            collectChk.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.drawable.qb_answer_icon_coll_s), null, null, null);
        } else {
            collectChk.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.drawable.qb_answer_icon_coll), null, null, null);
        }
    }

    @Override
    public void submitCollectError(String error) {
        T_ERROR(mContext, error);
    }

    /**
     * 科目详情信息返回
     *
     * @param responseBean
     */
    @Override
    public void GetSubjectInfoSuccess(OneSubjectResponseBean responseBean) {
        // The single returned question is wrapped in a one-element list for the store. The guide
        // type is set inside try, so a failure there still lets the question load.
        dismissDialog();
        if (null != responseBean && null != responseBean.getData()) {

            final SubjectParentItemBean bean = responseBean.getData();

            //更新题目数据到AnswerDataUtils
            List<SubjectParentItemBean> mList = new ArrayList<>();
            mList.add(bean);
            AnswerDataUtils.addSubjectInfo(1, mList);

            try {
                noobGuideViewHolder.setOrdinaryType(bean.getQt());
            } catch (Exception e) {
                e.printStackTrace();
            }
            // When the guide is shown, filling the pager waits until its popup is dismissed.
            // Otherwise it happens at once. bean is final because the dismiss listener captures
            // it.
            if (noobGuideViewHolder.getShow()) {
                //显示新手引导
                noobGuideViewHolder.showView();
                noobGuideViewHolder.getPopWin().setOnDismissListener(new PopupWindow.OnDismissListener() {
                    @Override
                    public void onDismiss() {
                        nextOperation(bean);
                    }
                });
            } else {
                nextOperation(bean);
            }
        } else {
            T_ERROR(mContext, responseBean.getStatus().getMessage());
        }
    }


    /**
     * Builds exactly one parent answer-card entry, so the main pager always gets one page. Type 5
     * questions also get one child entry per sub-question in getCl. Each entry copies the id and
     * type, with S 0 and C empty. The store is refreshed before the adapter is sized, so its pages
     * read the new cards.
     */
    public void nextOperation(SubjectParentItemBean bean) {
        List<AnswerCardParentItemBean> cardParentItemBeans = new ArrayList<>();
        if (bean.getQt() == 5) {
            //创建题目
            List<AnswerCardItemBean> childCardItemBeans = new ArrayList<>();
            for (SubjectItemBean itemBean : bean.getCl()) {
                AnswerCardParentItemBean childBean = new AnswerCardParentItemBean();
                childBean.setI(itemBean.getQid());
                childBean.setT(itemBean.getQt());
                childBean.setS(0);
                childBean.setC("");
                childCardItemBeans.add(childBean);
            }
            AnswerCardParentItemBean parentItemBean = new AnswerCardParentItemBean();
            parentItemBean.setI(bean.getQid());
            parentItemBean.setT(bean.getQt());
            parentItemBean.setPosition(0);
            parentItemBean.setS(0);
            parentItemBean.setC("");
            parentItemBean.setL(childCardItemBeans);
            cardParentItemBeans.add(parentItemBean);
            AnswerDataUtils.refreshData(cardParentItemBeans);
        } else {
            //单题型
            AnswerCardParentItemBean parentItemBean = new AnswerCardParentItemBean();
            parentItemBean.setI(bean.getQid());
            parentItemBean.setT(bean.getQt());
            parentItemBean.setS(0);
            parentItemBean.setC("");
            cardParentItemBeans.add(parentItemBean);
            AnswerDataUtils.refreshData(cardParentItemBeans);
        }
        fragmentAdpater.setDataSize(cardParentItemBeans.size(), true);
    }

    @Override
    public void GetSubjectInfoError(String error) {
        dismissDialog();
        T_ERROR(mContext, error);
    }

    /**
     * 购买成功后关闭页面
     *
     * @param event
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onBuyQuestionSuccess(BuySuccessEvent event) {
        // Only a type 1 purchase event closes the screen.
        if (event.getType() == 1) finish();
    }

    /**
     * 改变UI模式
     *
     * @param event
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onChangeViewStyle(RefreshAnswerActivityUIEvent event) {
        // Only type 1 recolors. Type 3, posted by the share button, is ignored here.
        if (event.getType() == 1) {
            changeViewColor();
        }
    }

    /**
     * Applies the title, text, background and divider colors and the back and settings icons from
     * AnswerColorManger. It runs once in initView and again on each type 1 style event.
     */
    public void changeViewColor() {
        AnswerColorManger colorManger = AnswerColorManger.getInstance(mContext);
        activityTitleText.setTextColor(colorManger.getTitleColor());
        collectChk.setTextColor(colorManger.getmTextTitleColor());
        shareText.setTextColor(colorManger.getmTextTitleColor());
        answerActivityRoot.setBackgroundColor(colorManger.getmLayoutBgColor());
        contentLayout.setBackgroundColor(colorManger.getmLayoutBgColor());
        commentLayout.setBackgroundColor(colorManger.getmLayoutBgColor());
        nextLayout.setBackgroundColor(colorManger.getmLayoutBgColor());
        headerLine.setBackgroundColor(colorManger.getmCutLineColor());

        barBack.setImageResource(colorManger.getBack());
        barMore.setImageResource(colorManger.getSetting());
        bottomLine.setBackgroundColor(colorManger.getmCutLineColor());
    }
}
