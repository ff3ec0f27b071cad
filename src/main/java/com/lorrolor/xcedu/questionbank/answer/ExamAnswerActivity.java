/*
 * Runs a timed practice paper. Questions are fetched 20 per page through SubjectInfoPresenter into
 * the shared AnswerDataUtils store and shown one per page in readerViewPager; readerTwoViewPager
 * takes over for the sub-questions of a group question. After the first page arrives, the last
 * answer record is fetched (this step is skipped when the paper is not bought), and that record
 * feeds AnswerCardPopWindow. Its onLoadData callback sizes the pager to the whole card list, jumps
 * to the start position and starts the timer. Handing in runs submitExam, getGalleryList, an
 * optional SelfAssessmentActivity, then submitRecord and finshSubmitRecord, and a status-1 reply
 * switches the pages to analysis mode with the result card. Lifecycle hooks pause the timer, offer
 * a pause dialog on return and save an unfinished record from onStop, while fragments drive
 * paging, comments and answer uploads through sticky EventBus events.
 */
package com.lorrolor.xcedu.questionbank.answer;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AlertDialog;
import android.view.KeyEvent;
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
import com.lorrolor.xcedu.XceuAppliciton.MyAppliction;
import com.lorrolor.xcedu.base.BaseActivity;
import com.lorrolor.xcedu.data.response.common.CommonStatusResponseBean;
import com.lorrolor.xcedu.data.response.questionbank.answer.LastAnswerRecordResponseBean;
import com.lorrolor.xcedu.data.response.questionbank.answer.SubjectListResponseBean;
import com.lorrolor.xcedu.data.response.questionbank.answer.SubjectParentItemBean;
import com.lorrolor.xcedu.data.response.questionbank.answer.SubmitExamRecordResponseBean;
import com.lorrolor.xcedu.data.response.questionbank.answer.card.AnswerCardItemBean;
import com.lorrolor.xcedu.data.response.questionbank.answer.card.AnswerCardParentItemBean;
import com.lorrolor.xcedu.event.AnswerEvent;
import com.lorrolor.xcedu.event.BuySuccessEvent;
import com.lorrolor.xcedu.event.CommentQuestionEvent;
import com.lorrolor.xcedu.event.GetSubjectInfoEvent;
import com.lorrolor.xcedu.event.RefreshAnswerActivityUIEvent;
import com.lorrolor.xcedu.event.RefreshCommentEvent;
import com.lorrolor.xcedu.event.RefreshUIEvent;
import com.lorrolor.xcedu.event.SubmitAnswerRecordEvent;
import com.lorrolor.xcedu.mvp.contract.GmSubmitComContract;
import com.lorrolor.xcedu.mvp.contract.LastAnswerRecordContract;
import com.lorrolor.xcedu.mvp.contract.QuestionCollectContract;
import com.lorrolor.xcedu.mvp.contract.SubjectInfoContract;
import com.lorrolor.xcedu.mvp.contract.SubmitExamRecordPostContract;
import com.lorrolor.xcedu.mvp.model.GmSubmitComModel;
import com.lorrolor.xcedu.mvp.model.LastAnswerRecordModel;
import com.lorrolor.xcedu.mvp.model.QuestionCollectModel;
import com.lorrolor.xcedu.mvp.model.SubjectInfoModel;
import com.lorrolor.xcedu.mvp.model.SubmitExamRecordModel;
import com.lorrolor.xcedu.mvp.presenter.GmSubmitComPresenter;
import com.lorrolor.xcedu.mvp.presenter.LastAnswerRecordPresenter;
import com.lorrolor.xcedu.mvp.presenter.QuestionCollectPresenter;
import com.lorrolor.xcedu.mvp.presenter.SubjectInfoPresenter;
import com.lorrolor.xcedu.mvp.presenter.SubmitExamRecordPresenter;
import com.lorrolor.xcedu.mvp.view.TimeShowView;
import com.lorrolor.xcedu.net.BankService;
import com.lorrolor.xcedu.net.view.ObjectCallBackView;
import com.lorrolor.xcedu.questionbank.answer.card.AnswerCardPopWindow;
import com.lorrolor.xcedu.questionbank.answer.fragment.AnswerFragmentAdpater;
import com.lorrolor.xcedu.questionbank.answer.fragment.ReadAnswerFragmentAdpater;
import com.lorrolor.xcedu.questionbank.answer.selfassessment.SelfAssessmentActivity;
import com.lorrolor.xcedu.questionbank.resultcard.ResultCardPopWindow;
import com.lorrolor.xcedu.questionbank.setting.AnswerColorManger;
import com.lorrolor.xcedu.questionbank.setting.SettingAnswerStyleUtil;
import com.lorrolor.xcedu.ui.NoobGuideViewHolder;
import com.lorrolor.xcedu.utils.DialogUtil;
import com.lorrolor.xcedu.utils.LogUtil;
import com.lorrolor.xcedu.utils.MyTimeUitl;
import com.lorrolor.xcedu.utils.OrderTimeUtil;
import com.lorrolor.xcedu.utils.SaveAppSettingUtil;
import com.lorrolor.xcedu.utils.StringUtil;
import com.lorrolor.xcedu.utils.TimeTools;
import com.lorrolor.xcedu.utils.Utils;
import com.lorrolor.xcedu.vo.CommentResponseBean;
import com.lorrolor.xcedu.weight.ReaderViewPager;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 真题练习页面
 */

public class ExamAnswerActivity extends BaseActivity implements SubjectInfoContract.View, LastAnswerRecordContract.View, SubmitExamRecordPostContract.View, QuestionCollectContract.View, GmSubmitComContract.View, TimeShowView {
    @BindView(R.id.exam_answer_activity_bar_back)
    ImageView barBack;
    @BindView(R.id.iv_text_bar_time_img)
    ImageView timeImg;
    @BindView(R.id.exam_answer_activity_time_text)
    TextView timeText;
    @BindView(R.id.exam_answer_activity_bar_more)
    ImageView barMore;
    @BindView(R.id.exam_answer_activity_header_line)
    View headerLine;
    @BindView(R.id.exam_answer_activity_root)
    LinearLayout rootView;
    @BindView(R.id.exam_answer_activity_reader_viewPager)
    ReaderViewPager readerViewPager;
    @BindView(R.id.exam_answer_activity_shadowView)
    ImageView shadowView;
    @BindView(R.id.exam_answer_activity_empty_textview)
    TextView emptyTextview;
    @BindView(R.id.exam_answer_activity_position_text)
    TextView positionText;
    @BindView(R.id.exam_answer_activity_all_text)
    TextView allText;
    @BindView(R.id.exam_answer_activity_collect_chk)
    TextView collectChk;
    @BindView(R.id.exam_answer_activity_share_text)
    TextView shareText;
    @BindView(R.id.exam_answer_activity_bottom_line)
    View bottomLine;
    @BindView(R.id.exam_answer_activity_framelayout)
    FrameLayout framelayout;
    @BindView(R.id.exam_answer_activity_menu_iv)
    ImageView menuIv;
    @BindView(R.id.exam_answer_activity_big_layout)
    LinearLayout bigLayout;

    @BindView(R.id.exam_answer_activity_submit_edittext)
    EditText submitEdittext;
    @BindView(R.id.exam_answer_activity_jianpan_iv)
    ImageView examAnswerActivityJianpanIv;
    @BindView(R.id.exam_answer_activity_send_iv)
    ImageView examAnswerActivitySendIv;
    @BindView(R.id.exam_answer_activity_comment_layout)
    LinearLayout commentLayout;
    @BindView(R.id.exam_answer_activity_next_layout)
    LinearLayout nextLayout;

    @BindView(R.id.exam_answer_activity_reader_twoViewPager)
    ReaderViewPager readerTwoViewPager;

    @BindView(R.id.exam_answer_activity_bar_layout)
    LinearLayout timeLayout;

    @BindView(R.id.exam_answer_activity_content_layout)
    LinearLayout contentLayout;

    private Context mContext;
    private DialogUtil mDialogUtil;
    private AlertDialog mShowDialog;
    private AnswerFragmentAdpater fragmentAdpater;
    private ReadAnswerFragmentAdpater readFragmentAdpater;
    /**
     * One-based page number of 20 questions. Question index i belongs to page i / 20 + 1, so index
     * 45 is on page 3.
     */
    private int pageIndex = 1;
    /**
     * Set by getSubjectInfoData and cleared by both list callbacks, so only one page request is in
     * flight at a time.
     */
    private int loadingPage;//请求中的页，0 表示没有
    /**
     * Index of the question shown in readerViewPager. childPosition is the sub-question index
     * inside it, used by readerTwoViewPager and the card pop windows.
     */
    private int parentPosition;
    private int childPosition;
    private SubjectInfoPresenter presenter;
    private LastAnswerRecordPresenter recordPresenter;
    /**
     * Only the first successful page reply sizes the adapter, shows the guide and starts the
     * record and answer-card chain in nextOperation. Later replies only refresh the pages.
     */
    private boolean isFirstLoad = true;

    private int subjectid;
    /**
     * Question-type code from the intent. Type 4 uses OrderTimeUtil instead of MyTimeUitl, hides
     * the pause icon and cannot be paused from the time bar.
     */
    private int type;
    private int courseid;
    private int objectid;
    private MyTimeUitl mTimeUitl;
    private boolean isNew = false;
    /**
     * Starts as the intent extra (-1, -2 or a record id) and is replaced by the server's record id
     * in GetLastAnswerRecordSuccess. A negative value at submit time makes submitRecord finish
     * without sending anything.
     */
    private long recordId = -1;
    private SubmitExamRecordPresenter examRecordPresenter;
    private OrderTimeUtil orderTimeUtil;
    /**
     * Time already used, taken from the last record. It is reset to 0 for a fresh attempt and
     * passed to the timer in initTime.
     */
    private long mUsetime;
    private AnswerCardPopWindow answerCardPopWindow;
    private ResultCardPopWindow resultCardPopWindow;
    /**
     * True only when the activity was opened with a positive recordId, which makes the last-record
     * reply resume that record directly instead of asking.
     */
    private boolean isContinue = false;
    /**
     * Asks for a one-off jump of readerViewPager once the awaited data arrives, either a page
     * reply or the answer-card load. Each handler that performs the jump clears the flag.
     */
    private boolean isSkip = false;
    private SettingAnswerStyleUtil settingAnswerStyleUtil;
    private QuestionCollectPresenter collectPresenter;
    /**
     * Question id taken from the last CommentQuestionEvent; the send button posts the comment
     * against it.
     */
    private int questionId = 0;
    private GmSubmitComPresenter comPresenter;
    /**
     * Set by a RefreshUIEvent of type 2, so that returning from the picture viewer neither pauses
     * the timer in onPause nor shows the pause dialog in onRestart.
     */
    private boolean isShowBigImage = false;
    private int allNum;//练习总量
    /**
     * True while a hand-in is in progress. It is sent to the server with the record, and on a
     * status-1 reply it decides between showing results and simply finishing.
     */
    private boolean mIsFinsh = false;
    /**
     * Set when the user chooses to self-grade. While set, onRestart shows no pause dialog and
     * onStop does not save the record.
     */
    private boolean mEvalueteAble = false;

    /**
     * Request code for SelfAssessmentActivity, matched in onActivityResult.
     */
    private static final int START_ACTIVITY_RESULT_CODE = 10010;

    private AlertDialog mStopDialog;
    private NoobGuideViewHolder noobGuideViewHolder;
    /**
     * Formatted used time shown on the result card and after hand-in. getUserTime refreshes it
     * only when the timer reports a nonzero count.
     */
    private String mUserDoTime = "00:00:00";

    @Override
    protected void onRestart() {
        // isStop is cleared first so that submit replies arriving after the user returns are
        // handled again rather than ignored.
        super.onRestart();
        isStop = false;
        // The checks run in order: not bought, already handed in, self-grading, and back from the
        // picture viewer. Each of them skips the pause dialog, and the picture-viewer flag is also
        // consumed here.
        if (!SaveAppSettingUtil.getInstance().getQuestionBuyStatus()){
            return;
        }
        if (mSubmit) {
            return;
        }

        if (mEvalueteAble) {
            return;
        }
        //查看大图时返回不弹出窗口
        if (isShowBigImage) {
            isShowBigImage = false;
            return;
        }

        //界面是否弹出
        if (mTimeUitl != null) {
            // mTimeUitl is null for type 4, so that type never gets the pause dialog here.
            showPauseDialog();
        }
    }

    @Override
    protected void onPause() {
        // pauseTime only acts on MyTimeUitl, so the type 4 timer keeps running while the page is
        // hidden.
        super.onPause();
        if (!SaveAppSettingUtil.getInstance().getQuestionBuyStatus()){
            return;
        }
        //查看大图时不弹出窗口
        if (isShowBigImage) {
            return;
        }

        pauseTime();
    }

    @Override
    protected void onDestroy() {
        // Both timers are cancelled here, so a countdown cannot call TimeFinish on a destroyed
        // activity.
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        //取消掉倒计时线程
        cancelTime();
    }

    /**
     * Opens the paper with recordId -1, meaning the last answer record decides between a fresh
     * start and a continue prompt.
     */
    public static void newIntent(Context context, int allNum, int qt, int courseid, int objectid) {
        newIntent(context, allNum, qt, courseid, objectid, -1);
    }

    /**
     * The extra keys written here are read back in initContentView; allNum 0 shows a blank total
     * until the server count arrives.
     */
    public static void newIntent(Context context, int allNum, int qt, int courseid, int objectid, long recordId) {
        Intent intent = new Intent(context, ExamAnswerActivity.class);
        intent.putExtra("allNum", allNum);
        intent.putExtra("type", qt);
        intent.putExtra("courseid", courseid);
        intent.putExtra("objectid", objectid);
        intent.putExtra("recordId", recordId);//如果recordId大于0，继续做题 等于-1，正常答题 等于-2，重新作答
        context.startActivity(intent);
    }

    @Override
    protected void initContentView(Bundle savedInstanceState) {
        // The views must be bound before NoobGuideViewHolder takes rootView and menuIv, and
        // EventBus is registered before any request can trigger sticky events.
        setContentView(R.layout.exam_answer_activity);
        ButterKnife.bind(this);
        if (!EventBus.getDefault().isRegistered(this)) EventBus.getDefault().register(this);
        mContext = this;

        noobGuideViewHolder = new NoobGuideViewHolder(mContext, rootView);
        noobGuideViewHolder.setMenuImg(menuIv);

        Intent intent = getIntent();
        if (intent == null) {
            T_ERROR(mContext, "数据异常！");
            finish();
            return;
        }
        // The subject comes from the application's default, not from the intent. type, courseid
        // and objectid default to their current field values when an extra is missing.
        subjectid = MyAppliction.getInstance().getSubjectDefultId();
        allNum = intent.getIntExtra("allNum", 0);
        type = intent.getIntExtra("type", type);
        courseid = intent.getIntExtra("courseid", courseid);
        objectid = intent.getIntExtra("objectid", objectid);
        recordId = intent.getLongExtra("recordId", recordId);
        // Only a positive id continues; for example -2 (redo) and -1 (normal) both leave
        // isContinue false.
        isContinue = recordId > 0;//是否是继续做题
        // The shared answer store is reset before the type and exam flag are set. initView must
        // run before initListener because the listeners attach to the pop windows created there,
        // and initData comes last because it fires the first request.
        AnswerDataUtils.onCreate();
        AnswerDataUtils.setqType(type);
        AnswerDataUtils.setIsExam(true);
        initView();
        initListener();
        initUtils();
        initData();
    }

    public void initView() {
        //初始化不同样式
        changeViewColor();
        settingAnswerStyleUtil = new SettingAnswerStyleUtil(mContext);
        answerCardPopWindow = new AnswerCardPopWindow(mContext);
        resultCardPopWindow = new ResultCardPopWindow(mContext);
        fragmentAdpater = new AnswerFragmentAdpater(getSupportFragmentManager());
        // Only one neighbouring question fragment is kept alive on each side.
        readerViewPager.setOffscreenPageLimit(1);
        readerViewPager.setAdapter(fragmentAdpater);
        allText.setText(allNum == 0 ? "" : String.valueOf(allNum));
    }

    public void initUtils() {
        mDialogUtil = DialogUtil.getInstance();
        // Exactly one timer is created, so the null checks in pauseTime, resumeTime, cancelTime
        // and getUserTime pick the timer kind.
        if (type != 4) {
            mTimeUitl = MyTimeUitl.getInstance();
        } else {
            orderTimeUtil = OrderTimeUtil.getInstance();
        }
    }

    public void initData() {
        presenter = new SubjectInfoPresenter();
        presenter.initModelView(new SubjectInfoModel(), this);
        recordPresenter = new LastAnswerRecordPresenter();
        recordPresenter.initModelView(new LastAnswerRecordModel(), this);
        examRecordPresenter = new SubmitExamRecordPresenter();
        examRecordPresenter.initModelView(new SubmitExamRecordModel(), this);
        collectPresenter = new QuestionCollectPresenter();
        collectPresenter.initModelView(new QuestionCollectModel(), this);
        comPresenter = new GmSubmitComPresenter();
        comPresenter.initModelView(new GmSubmitComModel(), this);

        // Requests page 1 with the loading dialog; the reply arrives in GetSubjectInfoListSuccess.
        getSubjectInfoData(true);
    }

    public void initListener() {

        readerViewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // Moves the edge shadow with the drag. For example, with a width of 1080 and 300
                // px scrolled, it sits at x = 780.
                shadowView.setTranslationX(readerViewPager.getWidth() - positionOffsetPixels);
            }


            @Override
            public void onPageSelected(int position) {
                // The sub-question index is reset for every newly selected question, and the
                // counter shows the index as one-based.
                parentPosition = position;
                childPosition = 0;
                //当前页
                positionText.setText(String.valueOf(parentPosition + 1));
                // The collect icon is reread from the stored question, and any open comment bar is
                // closed.
                setCollectView(true);
                //隐藏评论
                setEvaluateView(false);
                //判断指导页面
                if (AnswerDataUtils.getSubjectInfo(position) != null) {
                    //判断是否是新手刷指导
                    noobGuideViewHolder.setExamType(AnswerDataUtils.getSubjectInfo(position).getQt());
                    if (noobGuideViewHolder.getShow()) {
                        noobGuideViewHolder.showView();
                        noobGuideViewHolder.getPopWin().setOnDismissListener(null);

                    }
                }
            }

            // DRAGGING clears this flag and SETTLING sets it. Reaching IDLE while it is still
            // false means the drag ended without the page moving, which on the last question is an
            // overscroll past the end.
            private boolean mIsScrolled;

            @Override
            public void onPageScrollStateChanged(int state) {
                switch (state) {
                    case ViewPager.SCROLL_STATE_DRAGGING:
                        mIsScrolled = false;
                        break;
                    case ViewPager.SCROLL_STATE_SETTLING:
                        mIsScrolled = true;
                        break;
                    case ViewPager.SCROLL_STATE_IDLE:
                        if (readerViewPager.getCurrentItem() == readerViewPager.getAdapter().getCount() - 1 && !mIsScrolled) {
                            // After hand-in or when the paper is not bought, overscrolling the
                            // last question only shows a toast; otherwise it offers to hand in,
                            // with cancel doing nothing.
                            if (mSubmit || !SaveAppSettingUtil.getInstance().getQuestionBuyStatus()) {
                                com.lorrolor.xcedu.utils.T.showToast(mContext, getStringWithId(R.string.last_question));
                                return;
                            }
                            showIsSubmitDialog(false);
                        }
                        // Set so that a later IDLE without a new drag does not trigger the
                        // end-of-paper prompt again.
                        mIsScrolled = true;
                        break;
                }
            }
        });

        readerTwoViewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                childPosition = position;
            }

            private boolean mIsScrolled;

            @Override
            public void onPageScrollStateChanged(int state) {
                switch (state) {
                    case ViewPager.SCROLL_STATE_DRAGGING:
                        mIsScrolled = false;
                        break;
                    case ViewPager.SCROLL_STATE_SETTLING:
                        mIsScrolled = true;
                        break;
                    case ViewPager.SCROLL_STATE_IDLE:
                        // The forward edge is tested first, so with a single sub-question both
                        // edges match and a drag moves to the next question.
                        if (readerTwoViewPager.getCurrentItem() == readerTwoViewPager.getAdapter().getCount() - 1 && !mIsScrolled) {//最后一页向后滑  跳到父viewpager的下一页
                            if (readerViewPager.getCurrentItem() == readerViewPager.getAdapter().getCount() - 1) {
                                if (mSubmit || !SaveAppSettingUtil.getInstance().getQuestionBuyStatus()) {
                                    com.lorrolor.xcedu.utils.T.showToast(mContext, getStringWithId(R.string.last_question));
                                    return;
                                }
                                showIsSubmitDialog(false);
                            } else {
                                // Leaving the sub-question view switches back to the question
                                // pager before moving, so onPageSelected resets childPosition to
                                // 0.
                                bigLayout.setVisibility(View.VISIBLE);
                                readerTwoViewPager.setVisibility(View.GONE);
                                parentPosition = parentPosition + 1;
                                readerViewPager.setCurrentItem(parentPosition);
                            }
                        } else if (readerTwoViewPager.getCurrentItem() == 0 && !mIsScrolled) { //第一页向前滑  跳到父viewpager的上一页
                            if (readerViewPager.getCurrentItem() == 0) {
                                T_ERROR(mContext, "已经是第一题！");
                            } else {
                                bigLayout.setVisibility(View.VISIBLE);
                                readerTwoViewPager.setVisibility(View.GONE);
                                // Steps back one question. For example, from question 5 (index 4)
                                // the pager goes to index 3.
                                parentPosition = parentPosition - 1;
                                readerViewPager.setCurrentItem(parentPosition);
                            }
                        }
                        mIsScrolled = true;
                        break;
                }
            }
        });
        resultCardPopWindow.setOnCallbackListener(new ResultCardPopWindow.OnCallbackListener() {
            @Override
            public void onItem(int grandFatherPosition, int childPosition) {
                parentPosition = grandFatherPosition;
                readerViewPager.setCurrentItem(parentPosition);
                // Set after setCurrentItem because onPageSelected, which resets childPosition to
                // 0, runs when the page changes.
                ExamAnswerActivity.this.childPosition = childPosition;
            }

            @Override
            public void onAgain() {
                // A retry restarts this activity with recordId -2, so the next last-record request
                // is made with isNew true.
                finish();
                newIntent(mContext, allNum, type, courseid, objectid, -2L);
            }
        });
        answerCardPopWindow.setOnCallbackListener(new AnswerCardPopWindow.OnCallbackListener() {
            @Override
            public void onItem(int grandFatherPosition, int childPosition) {
                parentPosition = grandFatherPosition;
                ExamAnswerActivity.this.childPosition = childPosition;
                // A question whose page is not loaded yet triggers a page request. For example,
                // index 45 gives page 45 / 20 = 2, so pageIndex becomes 3, and the jump happens in
                // the page reply.
                if (AnswerDataUtils.getSubjectInfo(grandFatherPosition) == null) {//加载题目
                    int page = grandFatherPosition / 20;
                    pageIndex = page + 1;
                    getSubjectInfoData(true);
                    isSkip = true;
                } else {//直接跳转
                    //父vp跳转
                    readerViewPager.setCurrentItem(parentPosition);
                }
            }

            @Override
            public void onLoadData(boolean isDataFinsh, long time) {
                if (isDataFinsh) {
                    // Once the card data is complete, the pager and the total count switch to the
                    // card list size, which covers every question rather than only the loaded
                    // pages.
                    fragmentAdpater.setDataSize(AnswerDataUtils.getCardlist().size(), true);
                    allNum = AnswerDataUtils.getCardlist().size();
                    allText.setText(String.valueOf(AnswerDataUtils.getCardlist().size()));
                    if (isSkip) {
                        //答题卡数据加载完毕，查看是否需要跳转父vp
                        parentPosition = AnswerDataUtils.getStartPosition();
                        // A start position of -1 is clamped to the first question.
                        parentPosition = parentPosition < 0 ? 0 : parentPosition;
                        readerViewPager.setCurrentItem(parentPosition);
                        isSkip = false;
                    }
                    // The timer starts only after the card data is complete, using the time value
                    // the card load reports.
                    initTime(time);


                }
            }

            @Override
            public void onFinshExam() {
                // Without a purchase or after hand-in, closing the card just leaves. A start
                // position of -1 hands in at once, and any other value shows the confirmation
                // dialog first.
                if (!SaveAppSettingUtil.getInstance().getQuestionBuyStatus()){
                    finish();
                    return;
                }
                if (mSubmit) {
                    finish();
                    return;
                }
                if (AnswerDataUtils.getStartPosition() == -1) {
                    submitExam();
                } else {
                    doUserSumbitDialog();
                }
            }
        });
    }

    /**
     * 获取题目列表
     */
    public void getSubjectInfoData(boolean isDialog) {
        // One page request at a time, as a reply is stored under the page it was asked for. A
        // page asked for meanwhile is asked again by its fragment when the reply rebuilds the pages.
        if (loadingPage != 0) return;
        // The requested page is stored so that the reply can be filed under it, even if pageIndex
        // changes meanwhile through onLoadSubjectInfo.
        loadingPage = pageIndex;
        if (isDialog) {
            // A single loading dialog is created once and reshown afterwards.
            if (mShowDialog == null) {
                mShowDialog = DialogUtil.showDialog(mContext, "", mContext.getResources().getString(R.string.loading));
            } else mShowDialog.show();
        }
        LogUtil.e("getSubjectInfoData", "page:" + pageIndex);
        presenter.getSubjectInfoList(mContext, pageIndex, 20, subjectid, courseid, type, objectid);
    }

    /**
     * 获取上一次答题记录
     */
    public void getLastAnswerRecordData() {
        // isNew is sent with the request; it is true for a redo, either from recordId -2 or from
        // choosing "restart" in the continue dialog.
        if (mShowDialog == null) {
            mShowDialog = DialogUtil.showDialog(mContext, "", mContext.getResources().getString(R.string.loading));
        } else mShowDialog.show();
        recordPresenter.getLastAnswerRecord(mContext, subjectid, courseid, type, objectid, isNew);
    }

    private void initTime(long timeNumber) {
        // An unbought paper gets no timer. Type 4 starts OrderTimeUtil from the used time only,
        // while other types count with the card's time value plus mUsetime and report the end
        // through TimeFinish.
        if (!SaveAppSettingUtil.getInstance().getQuestionBuyStatus()){
            return;
        }
        if (type == 4) {
            orderTimeUtil.start(timeText, (int) mUsetime);
        } else {
            mTimeUitl.start(timeText, timeNumber, mUsetime, this);
        }
        setPauseRestartImg(true, R.mipmap.qbank_answer_icon_pau);
    }

    /**
     * Type 4 always hides the icon, because that timer cannot be paused.
     */
    private void setPauseRestartImg(boolean isShow, int resId) {
        timeImg.setVisibility(isShow ? View.VISIBLE : View.GONE);
        timeImg.setImageDrawable(getDrawable(mContext, resId));
        if (type == 4) {
            timeImg.setVisibility(View.GONE);
        }

    }

    /**
     * 恢复计时
     */
    private void resumeTime() {
        if (mTimeUitl != null) {
            mTimeUitl.resume();
        }
    }

    private void pauseTime() {
        if (mTimeUitl != null) {
            mTimeUitl.pause();
        }
    }

    private void cancelTime() {
        if (mTimeUitl != null) {
            mTimeUitl.cancel();
        }
        if (orderTimeUtil != null) {
            orderTimeUtil.cancel();
        }
    }

    /**
     * 获取题目列表后回调
     */

    @Override
    public void GetSubjectInfoListSuccess(SubjectListResponseBean data) {
        dismissDialog();
        // pageIndex is restored to the page actually requested, and loadingPage is cleared before
        // any early return so that the next request is allowed.
        pageIndex = loadingPage;
        loadingPage = 0;
        // Empty replies and pages the store already holds are dropped, so a duplicate reply never
        // adds questions twice.
        if (data == null || data.getData() == null
                || data.getData().getQlist().isEmpty() || AnswerDataUtils.hasData(pageIndex)) {
            return;
        }
        AnswerDataUtils.addSubjectInfo(pageIndex, data.getData().getQlist());
        if (isFirstLoad) {
            isFirstLoad = false;
            allNum = data.getData().getCount();
            allText.setText(String.valueOf(data.getData().getCount()));
            // The adapter is first sized to this page only; onLoadData later resizes it to the
            // whole card list.
            fragmentAdpater.setDataSize(data.getData().getQlist().size(), false);
            // A failure while reading the first question's type is only logged, so the first load
            // can continue.
            try {
                noobGuideViewHolder.setExamType(data.getData().getQlist().get(0).getQt());
            } catch (Exception e) {
                e.printStackTrace();
            }
            // When the guide is shown, nextOperation waits until the guide is dismissed, so the
            // continue dialog and the timer do not start beneath it.
            if (noobGuideViewHolder.getShow()) {
                noobGuideViewHolder.showView();
                noobGuideViewHolder.getPopWin().setOnDismissListener(new PopupWindow.OnDismissListener() {
                    @Override
                    public void onDismiss() {
                        nextOperation(data);
                    }
                });
            } else {
                nextOperation(data);
            }
        } else {
            // For later pages, a pending jump from the answer card is performed, and AnswerEvent 7
            // lets the question fragments rebind to the new data.
            if (isSkip) {
                //父vp跳转
                readerViewPager.setCurrentItem(parentPosition);
                isSkip = false;
            }
            fragmentAdpater.notifyDataSetChanged();
            EventBus.getDefault().post(new AnswerEvent(7));
        }
    }

    /**
     * 后续操作
     */
    public void nextOperation(SubjectListResponseBean data) {
        // Only type 4 takes the bought flag from the page reply. Other types rely on the flag
        // already stored in settings.
        if (type == 4) {
            SaveAppSettingUtil.getInstance().putQuestionBuyStatus(data.getData().isIsbought());
        }
        // An unbought paper loads the answer card with record 0 and no resume, and no record is
        // fetched.
        if (!SaveAppSettingUtil.getInstance().getQuestionBuyStatus()) {
            isSkip = false;
            answerCardPopWindow.initData(subjectid, type, courseid, objectid, 0, false);
        } else {
            //加载答题卡数据
            if (recordId == -1) {
                //获取最新答题记录
                getLastAnswerRecordData();
            } else if (recordId == -2) {
                isNew = true;
                getLastAnswerRecordData();
            } else {
                if (isContinue) {//继续答题
                    isNew = false;

                    isSkip = true;
                    getLastAnswerRecordData();
                } else {
                    isSkip = true;
                    answerCardPopWindow.initData(subjectid, type, courseid, objectid, recordId, true);
                }
            }
        }
        setCollectView(true);
    }

    @Override
    public void GetSubjectInfoListError(String e) {
        dismissDialog();
        // Clearing the in-flight page lets the same page be requested again later.
        loadingPage = 0;
        T_ERROR(mContext, e);
    }

    @Override
    public void GetLastAnswerRecordSuccess(LastAnswerRecordResponseBean data) {
        dismissDialog();
        if (data == null || data.getData() == null) return;
        //获取上次答题记录成功，加载答题卡数据
        recordId = data.getData().getId();
        mUsetime = data.getData().getUsetime();
        if (isContinue) {
            answerCardPopWindow.initData(subjectid, type, courseid, objectid, recordId, true);
        } else {
            // A redo discards the saved time, while continuing keeps the server's usetime for the
            // timer.
            if (isNew) {
                mUsetime = 0;
                answerCardPopWindow.initData(subjectid, type, courseid, objectid, recordId, false);
            } else {
                // An unfinished record triggers the continue-or-restart dialog; without one, a
                // fresh card is loaded with the time reset.
                if (data.getData().isIsexist()) {//如果存在未完成的记录需要给出提示
                    showContinueDialog();
                } else {
                    mUsetime = 0;
                    answerCardPopWindow.initData(subjectid, type, courseid, objectid, recordId, false);
                }
            }
        }
    }


    @Override
    public void GetLastAnswerRecordError(String s) {
        dismissDialog();
        T_ERROR(mContext, s);
    }

    /**
     * 提交答题记录成功回调
     */

    @Override
    public void SubmitExamRecordSuccess(SubmitExamRecordResponseBean data) {
        if (data == null || data.getData() == null) {
            submitFinshErrorDialog();
            return;
        }
        LogUtil.d("submitExamRecord", data.getData().getMessage());
        // While stopped, this is the background save from onStop, so no dialog or result is shown.
        if (isStop) return;
        if (data.getData().getStatus() == 1) {
            dismissDialog();
            // A final hand-in opens the analysis view and result card, whereas a save made when
            // leaving just closes the page.
            if (mIsFinsh) {
                mSubmit = true;
                AnswerDataUtils.setIsExam(false);
                lookJieXi();
                //查看结果卡
                resultCardPopWindow.showPopUpWindow(rootView, parentPosition, childPosition, mUserDoTime);
            } else {
                finish();
            }

        } else {
            // Any status other than 1 offers a retry of the same submission.
            submitFinshErrorDialog();
        }
    }

    /**
     * 查看解析
     */
    public void lookJieXi() {
        // The store flags switch the question fragments to analysis mode before the redraw, and
        // the sub-question view is closed.
        AnswerDataUtils.setIsExam(false);
        AnswerDataUtils.setIsAnalysis(true);
        //更新UI
        fragmentAdpater.notifyDataSetChanged();
        //切换视图
        bigLayout.setVisibility(View.VISIBLE);
        readerTwoViewPager.setVisibility(View.GONE);
        //取消倒计时
        cancelTime();
        //显示做题时间
        timeText.setText(mUserDoTime);
    }

    @Override
    public void SubmitExamRecordError(String s) {
        LogUtil.d("submitExamRecord", s);
        dismissDialog();
        if (isStop) return;
        submitFinshErrorDialog();
    }

    public void submitFinshErrorDialog() {
        dismissDialog();
        mDialogUtil = DialogUtil.getInstance();
        // Retry resends the whole record with the current time and answers, while cancel leaves
        // without saving.
        mDialogUtil.showTitleDialog(mContext, "做题记录提交失败，是否再次尝试提交", "继续提交", "退出", true);
        mDialogUtil.setTitleClickListener(new DialogUtil.onTitleClickListener() {
            @Override
            public void onSureClickListener() {
                finshSubmitRecord();

            }

            @Override
            public void onCancelClickListener() {
                finish();
            }
        });
    }

    public void showContinueDialog() {
        mDialogUtil = DialogUtil.getInstance();
        mDialogUtil.showContinueAnswerDialog(mContext, false);
        // "Restart" asks again with isNew true, so the reply resets the time. "Continue" loads the
        // card for the server record and jumps to its start position through isSkip.
        mDialogUtil.setContinueClickListener(new DialogUtil.onContincueClickListener() {
            @Override
            public void onCancelClickListener() {
                //重新答题
                isNew = true;
                getLastAnswerRecordData();
            }

            @Override
            public void onNextClickListener() {
                //继续
                isSkip = true;
                answerCardPopWindow.initData(subjectid, type, courseid, objectid, recordId, true);
            }
        });
    }

    public void dismissDialog() {
        // The dialog is not dismissed once the activity is finishing.
        if (mShowDialog != null && !isFinishing()) {
            mShowDialog.dismiss();
        }
    }

    public void submitAnswerRecord(String poststr) {
        // Uploads one answer to the current record; the result is only logged and is not retried.
        new BankService(mContext).subimtQuestionAnswerRecordPost(String.valueOf(recordId), poststr, new ObjectCallBackView<CommonStatusResponseBean>() {
            @Override
            public void onSuccess(CommonStatusResponseBean data) {
                if (data == null || data.getData() == null) return;
                LogUtil.d("subimtQuestionAnswerRecordPost", data.getData().getMessage());
            }

            @Override
            public void onError(String e) {
                LogUtil.d("subimtQuestionAnswerRecordPost", e);
            }
        });
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is consumed here so that an unsubmitted paper goes through the hand-in dialog.
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
            goBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    public void goBack() {
        if (!SaveAppSettingUtil.getInstance().getQuestionBuyStatus()){
            finish();
            return;
        }
        //是否提交答卷，如果已经交卷，则不提交记录
        if (mSubmit) {
            finish();
            return;
        }
        showIsSubmitDialog(true);
    }

    public void submitRecord() {
        // A negative id means no record exists, so there is nothing to save and the page just
        // closes. For example, it stays -1 when the last-record request never succeeded.
        if (recordId < 0) {
            finish();
            return;
        }
        finshSubmitRecord();
    }

    /**
     * 退出，提交答题记录
     */
    public void finshSubmitRecord() {
        // No progress dialog is shown while stopped. getUserTime, evaluated for the request, also
        // refreshes mUserDoTime for the result card.
        if (!isStop)
            mShowDialog = DialogUtil.showDialog(mContext, "", "提交中");
        examRecordPresenter.submitExamRecord(mContext, String.valueOf(recordId), getUserTime(), mIsFinsh, AnswerDataUtils.getAnswerRecord());
    }

    /**
     * The parameter hides the type field. With true, the icon is read from the current question
     * (not collected if its page is not loaded). With false, the Boolean tag set by the click is
     * applied and written into the store, so the tag must be set first.
     */
    public void setCollectView(boolean type) {
        boolean isCollect = false;
        if (!type) {//修改按钮
            isCollect = (boolean) collectChk.getTag();
            AnswerDataUtils.changeSubjectCollectStatus(parentPosition, isCollect);
        } else {
            SubjectParentItemBean parentItemBean = AnswerDataUtils.getSubjectInfo(parentPosition);
            if (parentItemBean == null) isCollect = false;
            else isCollect = parentItemBean.isF();
        }
        collectChk.setTag(isCollect);
        collectChk.setCompoundDrawablesWithIntrinsicBounds(isCollect ? getResources().getDrawable(R.drawable.qb_answer_icon_coll_s) : getResources().getDrawable(R.drawable.qb_answer_icon_coll), null, null, null);

    }


    @Override
    public void submitCollectSuccess(CommonStatusResponseBean data) {
        if (data == null || data.getData() == null) {
            if (data == null) T_ERROR(mContext);
            else T_ERROR(mContext, data.getStatus().getMessage());
            return;
        }
        // Statuses 1 and -1 both end by applying the click's tag. Status -1 first marks the
        // question collected in the store, and any other status only shows the message.
        if (data.getData().getStatus() == 1) {
            setCollectView(false);
            if (!StringUtil.isEmpty(data.getData().getMessage()))
                T_ERROR(mContext, data.getData().getMessage());
        } else if (data.getData().getStatus() == -1) {
            AnswerDataUtils.changeSubjectCollectStatus(parentPosition, true);
            setCollectView(false);
        } else {
            T_ERROR(mContext, data.getData().getMessage());
            return;
        }
    }

    @Override
    public void submitCollectError(String e) {
        T_ERROR(mContext, e);
    }

    /**
     * 控制显示未显示评论
     */
    public void setEvaluateView(boolean isShow) {
        // The comment bar and the navigation bar swap, and the input is cleared on every change,
        // so a cancelled draft is lost.
        commentLayout.setVisibility(isShow ? View.VISIBLE : View.GONE);
        nextLayout.setVisibility(isShow ? View.GONE : View.VISIBLE);
        submitEdittext.setText("");
        if (isShow) {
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

    /**
     * 评论发表成功
     */
    @Override
    public void SubmitSuccess(String msg) {
        if (mShowDialog != null) {
            mShowDialog.dismiss();
        }
        // The comment reply arrives as raw JSON and is parsed here. On status 1, the
        // RefreshCommentEvent carries questionId so that the matching question can add the
        // comment.
        CommentResponseBean result = new Gson().fromJson(msg, CommentResponseBean.class);
        if (result == null) {
            T_ERROR(mContext);
            return;
        }
        if (result.getData() != null && result.getData().getStatus() == 1) {
            submitEdittext.setText("");
            EventBus.getDefault().post(new RefreshCommentEvent(1, questionId, result.getData().getComment()));
            com.lorrolor.xcedu.utils.T.showToast(mContext, "评论成功");
        } else {
            if (result.getData() == null) T_ERROR(mContext);
            else T_ERROR(mContext, result.getData().getMessage());
        }

    }

    @Override
    public void SubmiteError(String error) {
        if (mShowDialog != null) {
            mShowDialog.dismiss();
        }
        // A failed send also closes the comment bar.
        setEvaluateView(false);
        T_ERROR(mContext, error);
    }

    @OnClick({R.id.exam_answer_activity_bar_back, R.id.exam_answer_activity_collect_chk, R.id.exam_answer_activity_menu_iv, R.id.exam_answer_activity_share_text, R.id.exam_answer_activity_bar_more, R.id.exam_answer_activity_jianpan_iv, R.id.exam_answer_activity_send_iv,R.id.exam_answer_activity_bar_layout})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.exam_answer_activity_bar_back://返回
                goBack();
                break;
            case R.id.exam_answer_activity_collect_chk://是否是收藏
                SubjectParentItemBean bean = AnswerDataUtils.getSubjectInfo(parentPosition);
                if (bean == null)
                    return;
                // The tag holds the requested new state, which setCollectView(false) applies once
                // the server confirms.
                view.setTag(!bean.isF());
                collectPresenter.submitCollect(mContext, String.valueOf(bean.getQid()), !bean.isF());
                break;
            case R.id.exam_answer_activity_menu_iv://答题卡
                // The answer card is shown before hand-in and the result card after it, both
                // opened at the current question and sub-question.
                if (mSubmit) {
                    resultCardPopWindow.showPopUpWindow(rootView, parentPosition, childPosition, mUserDoTime);
                } else {
                    answerCardPopWindow.showPopUpWindow(rootView, parentPosition, childPosition);
                }
                break;
            case R.id.exam_answer_activity_bar_more://设置
                settingAnswerStyleUtil.showPopUpWindow(rootView);
                Utils.hideInputMethod(this);//隐藏输入法
                break;
            case R.id.exam_answer_activity_share_text://分享
                // Sharing is delegated to the fragment of the current question through the event.
                EventBus.getDefault().post(new RefreshAnswerActivityUIEvent(3, parentPosition));
                break;
            case R.id.exam_answer_activity_jianpan_iv://取消评论
                setEvaluateView(false);
                break;
            case R.id.exam_answer_activity_send_iv://发表评论
                String content = submitEdittext.getText().toString().trim();
                if (StringUtil.isEmpty(content)) {
                    com.lorrolor.xcedu.utils.T.showToast(mContext, getStringWithId(R.string.input_content));
                    return;
                }
                mShowDialog = DialogUtil.showDialog(mContext, "", getStringWithId(R.string.submit_loading));
                comPresenter.submiteCommont(mContext, String.valueOf(questionId), content, "", "question");
                Utils.hideInputMethod(mContext,submitEdittext);//隐藏输入法
                break;
            case R.id.exam_answer_activity_bar_layout://点击标题时间叫暂停
                // The time bar pauses only bought papers that are not type 4. After hand-in,
                // setLinearBar(false) also makes the bar non-clickable.
                if (!SaveAppSettingUtil.getInstance().getQuestionBuyStatus()){
                    return;
                }
                //如果是限时练习，不可暂停
                if (type == 4) return;
                pauseTime();
                showPauseDialog();
                break;
        }
    }

    /**
     * 是否暂停答题
     */
    private void showPauseDialog() {
        // At most one pause dialog is open at a time. Callers pause the timer themselves, and
        // continuing restores the pause icon before resuming.
        if (mStopDialog == null || !mStopDialog.isShowing()) {
            mDialogUtil = DialogUtil.getInstance();
            mStopDialog = mDialogUtil.showStopDialog(mContext);
            mDialogUtil.setStopClickListener(new DialogUtil.onStopClickListener() {
                @Override
                public void onNextClickListener() {
                    dismissDialog(mStopDialog);
                    setPauseRestartImg(true, R.mipmap.qbank_answer_icon_pau);
                    resumeTime();
                }
            });
            setPauseRestartImg(true, R.mipmap.qbank_answer_icon_cont);
        }
    }

    /**
     * 是否真的要提交
     */
    private void showIsSubmitDialog(boolean type) {
        // The parameter hides the type field: true comes from the back button, false from
        // overscrolling the last question.
        mDialogUtil = DialogUtil.getInstance();
        DialogUtil.showDialogTitleContent(mContext, "提示", type ? "您还没有交卷，是否交卷？" : "这是最后一道题，是否交卷？", "交  卷", type ? "下次继续" : "取  消", true, new DialogUtil.onTitleClickListener() {
            @Override
            public void onSureClickListener() {
                if (AnswerDataUtils.getStartPosition() == -1) {
                    submitExam();
                } else {
                    doUserSumbitDialog();

                }
            }

            @Override
            public void onCancelClickListener() {
                // Only the back-button variant acts on cancel. It stops onStop from saving a
                // second time, sends the record as unfinished, and closes the page after a
                // successful reply.
                if (type) {
                    isBackEvent = true;
                    mIsFinsh = false;
                    pauseTime();
                    submitRecord();
                }
            }
        });

    }

    public void doUserSumbitDialog() {
        mDialogUtil = DialogUtil.getInstance();
        mDialogUtil.setIsDoOver(AnswerDataUtils.getStartPosition() == -1);
        mDialogUtil.showSubmitDialog(mContext);
        mDialogUtil.setSubmitClickListener(new DialogUtil.onSubmitClickListener() {
            @Override
            public void onCancelClickListener() {
                // Cancelling keeps the paper open and unsubmitted.
                mSubmit = false;
            }

            @Override
            public void oSubmitClickListener() {//交卷
                submitExam();
            }
        });
    }


    /**
     * 获取需要自我评分的id
     */
    public void getGalleryList() {
        if (AnswerDataUtils.getCardlist() == null) return;
        // positions left by an earlier hand-in whose grading was skipped are not this paper's
        AnswerDataUtils.onDestroyGalleryData();
        for (int i = 0; i < AnswerDataUtils.getCardlist().size(); i++) {
            AnswerCardParentItemBean answerItem = AnswerDataUtils.getAnswerItem(i);
            //如果为答题状态
            if (answerItem.getT() == 5) {
                for (int j = 0; j < answerItem.getL().size(); j++) {
                    AnswerCardItemBean cardItemBean = answerItem.getL().get(j);
                    if (cardItemBean.getT() == 4) {
                        //添加自我评分的位置
                        AnswerDataUtils.addGalleryPosition(i, j);
                    }
                }
            } else if (answerItem.getT() == 4) {
                //添加自我评分的位置
                AnswerDataUtils.addGalleryPosition(i);
            }
        }
        if (AnswerDataUtils.getGalleryPosition() != null && AnswerDataUtils.getGalleryPosition().size() > 0) {

            DialogUtil.showDialogTitleContent(mContext, getStringWithId(R.string.self_evaluation_One), getStringWithId(R.string.self_evaluation_One_contetn), getStringWithId(R.string.grade), getStringWithId(R.string.skip), true, new DialogUtil.onTitleClickListener() {
                @Override
                public void onSureClickListener() {
                    // getUserTime refreshes mUserDoTime before it is passed to the grading screen;
                    // the save happens in onActivityResult.
                    mEvalueteAble = true;// 设置自我评价界面 不做暂停处理
                    getUserTime();
                    startActivityForResult(SelfAssessmentActivity.getIntent(mContext, mUserDoTime),START_ACTIVITY_RESULT_CODE);
                }

                @Override
                public void onCancelClickListener() {
                    //直接交卷
                    submitRecord();
                }
            });
        } else {
            // Without anything to grade, the record is saved straight away as a hand-in.
            submitRecord();
        }
    }

    /**
     * 计时条状态
     */
    private void setLinearBar(boolean isFinsh) {
        // After hand-in the bar is made non-clickable, so the pause dialog cannot be opened.
        timeLayout.setClickable(isFinsh);
    }

    /**
     * 获取用户做题时间
     */
    public long getUserTime() {
        long useTime = 0;
        if (mTimeUitl != null) {
            // The countdown value is multiplied by 1000 before formatting. For example, 125
            // becomes 125000. A count of 0 leaves the previous text, initially "00:00:00".
            useTime = mTimeUitl.getNubmer();
            if (useTime != 0) {
                mUserDoTime = TimeTools.getCountTimeByLong(useTime * 1000);
            }
            return useTime;
        }
        if (orderTimeUtil != null) {
            useTime = orderTimeUtil.getNubmer();
            if (useTime != 0) {
                mUserDoTime = TimeTools.getCountTimeStringByLong(useTime);
            }
            // For type 4, the returned value comes from getTimeNubmer, while the displayed text
            // comes from getNubmer.
            return orderTimeUtil.getTimeNubmer();
        }
        return useTime;
    }

    @Override
    public void TimeFinish() {
        // Called by MyTimeUitl when the countdown ends. The only-sure dialog then forces the
        // hand-in path.
        pauseTime();
        showSubmitDialog();
    }

    private void showSubmitDialog() {
        mDialogUtil.showOnlySureDialog(mContext, "考试时间结束,请交卷");
        mDialogUtil.setTitleClickListener(new DialogUtil.onTitleClickListener() {
            @Override
            public void onSureClickListener() {
                submitExam();
            }

            @Override
            public void onCancelClickListener() {

            }
        });
    }

    /**
     * True only after a status-1 reply to a final hand-in. Once true, back, onStop and the pause
     * dialog no longer save or pause.
     */
    private boolean mSubmit = false;

    /**
     * 提交试卷
     */
    public void submitExam() {
        // The hand-in flag is set before any dialog, so every save from here on is sent as
        // finished.
        mIsFinsh = true;
        pauseTime();
        setPauseRestartImg(true, R.mipmap.qbank_answer_icon_pau);
        setLinearBar(false);
        getGalleryList();
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onCommentQuestion(CommentQuestionEvent commentQuestionEvent) {
        // Sticky, so a request posted before registration is still delivered. The id is kept for
        // the send button.
        questionId = commentQuestionEvent.getQuestionid();
        setEvaluateView(true);
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onAnswer(AnswerEvent event) {
        if (event.getType() == 3) {
            bigLayout.setVisibility(View.GONE);
            readerTwoViewPager.setVisibility(View.VISIBLE);
            readFragmentAdpater = new ReadAnswerFragmentAdpater(getSupportFragmentManager());
            readerTwoViewPager.setOffscreenPageLimit(1);
            readerTwoViewPager.setAdapter(readFragmentAdpater);

            // The sub-question pager gets the smaller of the two counts. For example, 5 stored
            // children and 4 card children give 4 pages, and the last sub-question index is
            // restored.
            int sub = AnswerDataUtils.getSubjectInfo(event.getParPosition()).getCl().size();//子item的数量
            int par = AnswerDataUtils.getCardlist().get(event.getParPosition()).getL().size();
            int dataSize = sub > par ? par : sub;
            readFragmentAdpater.setDataSize(dataSize, event.getParPosition());
            readerTwoViewPager.setCurrentItem(childPosition);
        } else if (event.getType() == 4) {
            bigLayout.setVisibility(View.VISIBLE);
            readerTwoViewPager.setVisibility(View.GONE);
        }
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void submitAnswerRecord(SubmitAnswerRecordEvent event) {
        // Empty payloads from fragments are ignored.
        if (StringUtil.isEmpty(event.getPoststr())) return;
        submitAnswerRecord(event.getPoststr());
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onLoadSubjectInfo(GetSubjectInfoEvent event) {
        // Converts a question index to its page. For example, index 39 gives page 2. A request
        // already in flight makes getSubjectInfoData return, and the fragment asks again after the
        // pages rebuild.
        pageIndex = event.getPosition() / 20 + 1;
        if (!AnswerDataUtils.hasData(pageIndex)) {//如果数据没有加载，加载数据
            getSubjectInfoData(false);
        }
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onFinshActivity(RefreshUIEvent event) {
        // Only type 2 is handled, marking a picture-viewer visit for onPause and onRestart.
        if (event.getType() == 2)
            isShowBigImage = true;
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onBuyQuestionSuccess(BuySuccessEvent event) {
        // A purchase of type 1 closes this page.
        if (event.getType() == 1) finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful grading result saves the record; a cancelled grading leaves the paper
        // open and unsubmitted.
        if (RESULT_OK == resultCode){
            switch (requestCode){
                case START_ACTIVITY_RESULT_CODE://作业评分完成
                    submitRecord();
                    break;
                default:
                    // 不处理并且不报错。
                    break;
            }
        }
    }

    /**
     * 改换UI设置
     */

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onChangeViewStyle(RefreshAnswerActivityUIEvent event) {

        // Type 1 restyles this page and the answer card; other types are left to the fragments.
        if (event.getType() == 1) {
            changeViewColor();
            //更新答题卡
            answerCardPopWindow.changeViewColor();
        }
    }

    public void changeViewColor() {
        // Applied once from initView and again on every style-change event.
        AnswerColorManger colorManger = AnswerColorManger.getInstance(mContext);
        //顶部切换
        timeText.setTextColor(colorManger.getTitleColor());
        //底部切换
        collectChk.setTextColor(colorManger.getmTextTitleColor());
        shareText.setTextColor(colorManger.getmTextTitleColor());
        rootView.setBackgroundColor(colorManger.getmLayoutBgColor());
        contentLayout.setBackgroundColor(colorManger.getmLayoutBgColor());
        //评论
        commentLayout.setBackgroundColor(colorManger.getmLayoutBgColor());
        nextLayout.setBackgroundColor(colorManger.getmLayoutBgColor());
        //分隔线
        headerLine.setBackgroundColor(colorManger.getmCutLineColor());
        bottomLine.setBackgroundColor(colorManger.getmCutLineColor());
        //导航按钮
        barBack.setImageResource(colorManger.getBack());
        barMore.setImageResource(colorManger.getSetting());
    }

    /**
     * 是否停止继续
     */
    private boolean isStop = false;
    /**
     * 是否按了返回键
     */

    private boolean isBackEvent = false;

    @Override
    protected void onStop() {
        super.onStop();
        // Leaving through the back dialog or going to self-grading skips the save here, because
        // those paths submit on their own.
        if (isBackEvent || mEvalueteAble) return;
        if (!SaveAppSettingUtil.getInstance().getQuestionBuyStatus()){
            return;
        }
        if (mSubmit) return;
        // Marks the activity as stopped, so that the submit reply shows nothing and no progress
        // dialog is opened. Only an existing record is saved.
        isStop = true;
        if (recordId > 0) {
            finshSubmitRecord();
        }
    }
}
