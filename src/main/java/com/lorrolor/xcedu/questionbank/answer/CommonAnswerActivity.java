/*
 * Shows a set of questions one page per question in a pager and fetches them from the server 20 at
 * a time through SubjectInfoPresenter, keeping the fetched pages, the answer card and the pending
 * answers in the static AnswerDataUtils. After the first page arrives, nextOperation uses the
 * purchase status, type and recordId to choose a path: fetch the last answer record, offer to
 * continue it, or load the answer card popup directly. Events posted by the question fragments
 * request more pages, send answer records, switch to the sub-question pager, move to the next
 * question and open the comment box. parentPosition, childPosition, pageIndex, loadingPage and
 * isSkip are shared across these callbacks, so a reply's effect depends on what set them before.
 * When the user leaves by back or the activity stops, pending answers are posted first and the
 * exam record is closed through finshSubmitRecord; finishActivity may then reopen the chapter
 * list.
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
import com.lorrolor.xcedu.common.UserCenter;
import com.lorrolor.xcedu.data.response.common.CommonStatusResponseBean;
import com.lorrolor.xcedu.data.response.questionbank.answer.LastAnswerRecordResponseBean;
import com.lorrolor.xcedu.data.response.questionbank.answer.SubjectListResponseBean;
import com.lorrolor.xcedu.data.response.questionbank.answer.SubjectParentItemBean;
import com.lorrolor.xcedu.data.response.questionbank.answer.SubmitExamRecordResponseBean;
import com.lorrolor.xcedu.event.AnswerEvent;
import com.lorrolor.xcedu.event.BuySuccessEvent;
import com.lorrolor.xcedu.event.CommentQuestionEvent;
import com.lorrolor.xcedu.event.GetSubjectInfoEvent;
import com.lorrolor.xcedu.event.RefreshAnswerActivityUIEvent;
import com.lorrolor.xcedu.event.RefreshCommentEvent;
import com.lorrolor.xcedu.event.SubmitAnswerRecordEvent;
import com.lorrolor.xcedu.event.UploadQuestionRecordEvent;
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
import com.lorrolor.xcedu.net.BankService;
import com.lorrolor.xcedu.net.view.ObjectCallBackView;
import com.lorrolor.xcedu.questionbank.answer.card.AnswerCardPopWindow;
import com.lorrolor.xcedu.questionbank.answer.fragment.AnswerFragmentAdpater;
import com.lorrolor.xcedu.questionbank.answer.fragment.ReadAnswerFragmentAdpater;
import com.lorrolor.xcedu.questionbank.chapter.ChapterListActivity;
import com.lorrolor.xcedu.questionbank.setting.AnswerColorManger;
import com.lorrolor.xcedu.questionbank.setting.SettingAnswerStyleUtil;
import com.lorrolor.xcedu.ui.NoobGuideViewHolder;
import com.lorrolor.xcedu.utils.DialogUtil;
import com.lorrolor.xcedu.utils.LogUtil;
import com.lorrolor.xcedu.utils.SaveAppSettingUtil;
import com.lorrolor.xcedu.utils.StringUtil;
import com.lorrolor.xcedu.utils.Utils;
import com.lorrolor.xcedu.vo.CommentResponseBean;
import com.lorrolor.xcedu.weight.ReaderViewPager;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * @Description 普通和模拟
 */
public class CommonAnswerActivity extends BaseActivity implements SubjectInfoContract.View, LastAnswerRecordContract.View,SubmitExamRecordPostContract.View, QuestionCollectContract.View,GmSubmitComContract.View {
    /**
     * ButterKnife.bind in initContentView fills these views, so they are null until that call and
     * every method that touches them has to run after it.
     */
    @BindView(R.id.common_answer_activity_bar_back)
    ImageView barBack;
    @BindView(R.id.activity_title_text)
    TextView activityTitleText;
    @BindView(R.id.common_answer_activity_bar_more)
    ImageView barMore;
    @BindView(R.id.common_answer_activity_menu_iv)
    ImageView menuIv;
    @BindView(R.id.common_answer_activity_header_line)
    View headerLine;
    /**
     * Main pager with one page per top-level question; parentPosition tracks its current item.
     */
    @BindView(R.id.common_answer_activity_reader_viewPager)
    ReaderViewPager readerViewPager;
    @BindView(R.id.common_answer_activity_shadowView)
    ImageView shadowView;
    @BindView(R.id.common_answer_activity_position_text)
    TextView positionText;
    @BindView(R.id.common_answer_activity_all_text)
    TextView allText;
    @BindView(R.id.common_answer_activity_collect_chk)
    TextView collectChk;
    @BindView(R.id.common_answer_activity_all_share_text)
    TextView shareText;
    @BindView(R.id.common_answer_activity_comment_layout)
    LinearLayout commentLayout;
    @BindView(R.id.common_answer_activity_content_layout)
    LinearLayout contentLayout;
    @BindView(R.id.common_answer_activity_bottom_line)
    View bottomLine;
    @BindView(R.id.common_answer_activity_next_layout)
    LinearLayout nextLayout;
    @BindView(R.id.common_answer_activity_framelayout)
    FrameLayout framelayout;
    /**
     * bigLayout and twoViewPager are always switched together: one is visible while the other is
     * gone.
     */
    @BindView(R.id.common_answer_activity_big_layout)
    LinearLayout bigLayout;
    /**
     * Sub-question pager that takes the place of bigLayout while a question's child items are
     * open; childPosition tracks its current item.
     */
    @BindView(R.id.common_answer_activity_reader_twoViewPager)
    ReaderViewPager twoViewPager;
    @BindView(R.id.common_answer_activity_empty_textview)
    TextView emptyTextview;
    @BindView(R.id.common_answer_activity_root)
    LinearLayout answerActivityRoot;
    /**
     * Comment input, cleared and focused by setEvaluateView(true) and sent by the send button for
     * questionId.
     */
    @BindView(R.id.common_answer_activity_submit_edittext)
    EditText submitEdittext;
    /**
     * Total taken from the intent and shown at once; 0 shows an empty count until the first page
     * reply sets the server count.
     */
    private int allNum;
    /**
     * type chooses the answer-record endpoint in submitAnswerRecord (61 to 63, 71 to 73, anything
     * else). With type 1 the purchase status is read from the page reply; every other type is
     * gated on the stored purchase status.
     */
    private int type;//类型
    private int courseid;//科目id
    private int subjectid;
    private int objectid;
    /**
     * parentPosition indexes readerViewPager and childPosition indexes twoViewPager; childPosition
     * is reset to 0 whenever the parent page changes.
     */
    private int parentPosition, childPosition;
    private AnswerFragmentAdpater fragmentAdpater;
    private ReadAnswerFragmentAdpater readFragmentAdpater;
    /**
     * One-based page of 20 questions. Position p is on page p / 20 + 1, so position 45 is on page
     * 3.
     */
    private int pageIndex = 1;
    /**
     * Copied from pageIndex when a request starts and copied back when its reply arrives, because
     * onLoadSubjectInfo or the answer card may overwrite pageIndex while the request is running.
     */
    private int loadingPage;//请求中的页，0 表示没有
    /**
     * Only the first non-empty page reply sizes the adapter and starts nextOperation; later
     * replies only refresh the pager.
     */
    private boolean isFirstLoad = true;
    private Context mContext;
    private SubjectInfoPresenter presenter;
    private LastAnswerRecordPresenter recordPresenter;
    private SubmitExamRecordPresenter examRecordPresenter;
    private QuestionCollectPresenter collectPresenter;
    private SettingAnswerStyleUtil settingAnswerStyleUtil;
    private AnswerCardPopWindow answerCardPopWindow;
    private DialogUtil mDialogUtil;
    private AlertDialog mShowDialog;
    /**
     * When true, the last-record request asks to start over, and its reply goes straight to the
     * answer card instead of offering to continue.
     */
    private boolean isNew = false;
    /**
     * Comes from the intent, or from the server after a last-record fetch. nextOperation branches
     * on -1, -2 and -3; a negative value means no exam record is closed on leaving.
     */
    private long recordId = -1;
    private NoobGuideViewHolder noobGuideViewHolder;
    /**
     * Set before an asynchronous load whose reply must move the pager: to parentPosition after a
     * page reply, or to the card's start position after a card load.
     */
    private boolean isSkip = false;
    /**
     * Question that a comment is sent for, set by CommentQuestionEvent.
     */
    private int questionId = 0;
    private boolean isAnalysis = false;
    /**
     * True while twoViewPager is shown; the automatic next-question step moves that pager instead
     * of the main one.
     */
    private boolean isChildShow = false;
    private boolean isBack = false;
    /**
     * True from onStop until the next onStart; record-submit replies then neither show dialogs nor
     * finish the activity.
     */
    private boolean isStop = false;
    /**
     * Set by goBack so that the onStop that follows finishing does not submit the records a second
     * time.
     */
    private boolean isBackEvent = false;
    private GmSubmitComPresenter comPresenter;

    @Override
    protected void onStart() {
        super.onStart();
        // The guard is needed because onStart runs again after every onStop, while unregistering
        // happens only in onDestroy. Registering also delivers the sticky events again.
        if(!EventBus.getDefault().isRegistered(this)){
            EventBus.getDefault().register(this);
        }
        isStop = false;
        // Pending answers are dropped on each start; when the purchase check allowed it, onStop
        // has already posted them.
        AnswerDataUtils.clearAnswerRecord();
    }


    @Override
    protected void onStop() {
        super.onStop();
        // When leaving through back, goBack has already started its own submits.
        if(isBackEvent)return;

        // Records are only sent for type 1 or when the stored purchase status is true; the same
        // gate appears in goBack and nextOperation.
        if (!SaveAppSettingUtil.getInstance().getQuestionBuyStatus() && type!= 1) return;
        isStop = true;
        String answerRecord = AnswerDataUtils.getAnswerRecord();
        if(!StringUtil.isEmpty(answerRecord)){
            // The record is cleared before posting. With isFinsh false the post does not end the
            // activity, and the reply callbacks only log.
            AnswerDataUtils.clearAnswerRecord();
            submitAnswerRecord(answerRecord,false);
        }

        // The exam record is closed only when a record id exists (zero or above). isStop keeps its
        // reply from finishing the activity or opening a dialog.
        if(recordId<0)return;
        finshSubmitRecord();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if(EventBus.getDefault().isRegistered(this)){
            EventBus.getDefault().unregister(this);
        }
    }

    /**
     * 启动答题页
     * @param context
     * @param title
     * @param allNum
     * @param type
     * @param courseid
     * @param objectid
     * @param isBack 退出时是否重新打开章节列表
     */
    public static void newIntent(Context context, String title, int allNum, int type, int courseid, int objectid,boolean isBack) {
        // Only this variant passes isBack. It fixes recordId at -1, so nextOperation will fetch
        // the last answer record.
        Intent intent = new Intent(context, CommonAnswerActivity.class);
        intent.putExtra("title", title);
        intent.putExtra("allNum", allNum);
        intent.putExtra("type", type);
        intent.putExtra("courseid", courseid);
        intent.putExtra("objectid", objectid);
        intent.putExtra("recordId",-1);
        intent.putExtra("isAnalysis",false);
        intent.putExtra("isBack",isBack);
        context.startActivity(intent);
    }

    public static void newIntent(Context context, String title, int allNum, int type, int courseid, int objectid) {
        // Uses recordId -1, the same path as the isBack variant but with isBack left false.
        newIntent(context, title, allNum, type, courseid, objectid,-1L);
    }

    public static void newIntent(Context context, String title, int allNum, int type, int courseid, int objectid,long recordId) {
        newIntent(context, title, allNum, type, courseid, objectid,recordId,false);
    }
    /**
     * Does not set isBack, so finishing never reopens the chapter list on this path.
     */
    public static void newIntent(Context context, String title, int allNum, int type, int courseid, int objectid,long recordId,boolean isAnalysis) {
        Intent intent = new Intent(context, CommonAnswerActivity.class);
        intent.putExtra("title", title);
        intent.putExtra("allNum", allNum);
        intent.putExtra("type", type);
        intent.putExtra("courseid", courseid);
        intent.putExtra("objectid", objectid);
        intent.putExtra("recordId",recordId);
        intent.putExtra("isAnalysis",isAnalysis);
        context.startActivity(intent);
    }


    @Override
    protected void initContentView(Bundle savedInstanceState) {
        setContentView(R.layout.common_answer_activity);
        // Binding has to come first because the guide holder and initView use the bound views.
        ButterKnife.bind(this);
        mContext = this;

        noobGuideViewHolder=new NoobGuideViewHolder(mContext,answerActivityRoot);
        noobGuideViewHolder.setMenuImg(menuIv);

        Intent intent = getIntent();
        if (intent == null) {
            T_ERROR(mContext, "数据异常！");
            finishActivity();
            return;
        }
        String title = intent.getStringExtra("title");
        setActivityTitle(title);

        // The subject id comes from the application's default, not from the intent.
        subjectid = MyAppliction.getInstance().getSubjectDefultId();
        allNum = intent.getIntExtra("allNum", 0);
        // Each field is passed as its own default, so a missing extra leaves it at its initial
        // value (0, -1 or false).
        type = intent.getIntExtra("type", type);
        courseid = intent.getIntExtra("courseid", courseid);
        objectid = intent.getIntExtra("objectid", objectid);
        recordId = intent.getLongExtra("recordId",recordId);
        isAnalysis = intent.getBooleanExtra("isAnalysis",isAnalysis);
        isBack = intent.getBooleanExtra("isBack",isBack);
        // AnswerDataUtils.onCreate runs before type and analysis mode are set and before initData
        // requests any page, so the new values are stored after the setup call.
        AnswerDataUtils.onCreate();
        AnswerDataUtils.setqType(type);

        AnswerDataUtils.setIsAnalysis(isAnalysis);
        // initView creates answerCardPopWindow and fragmentAdpater, which initData uses, so these
        // three calls must stay in this order.
        initView();
        initData();
        initListener();
    }

    public void initView() {
        changeViewColor();
        allText.setText(allNum==0?"":String.valueOf(allNum));
        settingAnswerStyleUtil = new SettingAnswerStyleUtil(mContext);
        answerCardPopWindow = new AnswerCardPopWindow(mContext);
        fragmentAdpater = new AnswerFragmentAdpater(getSupportFragmentManager());
        // Keeps one page loaded on each side of the current question.
        readerViewPager.setOffscreenPageLimit(1);
        readerViewPager.setAdapter(fragmentAdpater);
        readerViewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // The shadow follows the drag from the right edge. With a width of 1080 and 300 px
                // dragged, its X offset is 780.
                shadowView.setTranslationX(readerViewPager.getWidth() - positionOffsetPixels);
            }

            @Override
            public void onPageSelected(int position) {
                parentPosition = position;
                // A new parent question always opens at its first child and closes the comment
                // input.
                childPosition = 0;
                positionText.setText(String.valueOf(parentPosition + 1));

                setCollectView(true);
                setEvaluateView(false);
                // The page may not be fetched yet, so the guide type is only updated when the
                // question is present.
                if(AnswerDataUtils.getSubjectInfo(position)!=null){
                    noobGuideViewHolder.setOrdinaryType(AnswerDataUtils.getSubjectInfo(position).getQt());
                }
                if(noobGuideViewHolder.getShow()){
                    noobGuideViewHolder.showView();
                    noobGuideViewHolder.getPopWin().setOnDismissListener(null);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        twoViewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            // False only between the start of a drag and the next idle state. It tells an edge
            // drag that did not change page apart from a normal swipe.
            private boolean mIsScrolled ;

            @Override
            public void onPageSelected(int position) {
                childPosition = position;
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                // 0, 1 and 2 are ViewPager's idle, dragging and settling states. A drag that goes
                // straight from 1 to 0 without settling happened against an end of the sub-pager.
                // For example, with 3 children and the pager on child 2, a further left drag goes
                // to the next parent question; a right drag on child 0 goes to the previous one.
                switch(state){
                    case 0:
                        if(twoViewPager.getCurrentItem() == twoViewPager.getAdapter().getCount() - 1 && !mIsScrolled){
                            if(readerViewPager.getCurrentItem() == readerViewPager.getAdapter().getCount()-1){
                                T_ERROR(mContext,"已经是最后一题！");
                            }else{
                                bigLayout.setVisibility(View.VISIBLE);
                                twoViewPager.setVisibility(View.GONE);
                                parentPosition++;
                                readerViewPager.setCurrentItem(parentPosition);
                                isChildShow = false;
                            }
                        }
                        else if(twoViewPager.getCurrentItem() == 0 && !mIsScrolled){
                            if(readerViewPager.getCurrentItem()==0){
                                T_ERROR(mContext,"已经是第一题！");
                            }else{
                                bigLayout.setVisibility(View.VISIBLE);
                                twoViewPager.setVisibility(View.GONE);
                                isChildShow = false;
                                parentPosition--;
                                readerViewPager.setCurrentItem(parentPosition);
                            }
                        }
                        // Set again after each idle, so a second idle without a new drag does not
                        // move the parent twice.
                        mIsScrolled = true;
                        break;
                    case 1:
                        mIsScrolled = false;
                        break;
                    case 2:
                        mIsScrolled = true;
                        break;
                }
            }
        });
    }

    public void initData() {
        answerCardPopWindow.setOnCallbackListener(new AnswerCardPopWindow.OnCallbackListener() {
            @Override
            public void onItem(int parentPos, int childPos) {
                parentPosition = parentPos;
                childPosition = childPos;
                if(AnswerDataUtils.getSubjectInfo(parentPos)==null){
                    pageIndex = (parentPos / 20) + 1;
                    getSubjectInfoData(true);
                    isSkip = true;
                }else{
                    readerViewPager.setCurrentItem(parentPosition);
                }
            }

            @Override
            public void onLoadData(boolean isSuccess,long recordId) {
                if(isSuccess){
                    fragmentAdpater.setDataSize(AnswerDataUtils.getCardlist().size(),true);
                    allText.setText(String.valueOf(AnswerDataUtils.getCardlist().size()));
                    if(isSkip){
                        parentPosition = AnswerDataUtils.getStartPosition();
                        parentPosition = parentPosition<0?0:parentPosition;
                        readerViewPager.setCurrentItem(parentPosition);
                        isSkip = false;
                    }
                }

            }

            @Override
            public void onFinshExam() {
                // Finishing the exam from the card takes the same exit path as the back button.
                goBack();
            }
        });


        // Each presenter is bound with this activity as its view, so its results come back to the
        // matching callbacks below.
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

        // First page request, with pageIndex still 1 and the loading dialog shown.
        getSubjectInfoData(true);
    }


    /**
     * 做题记录
     */
    public void getLastAnswerRecordData() {
        // A single loading dialog is created once and reused by the later requests.
        if (mShowDialog == null) {
            mShowDialog = DialogUtil.showDialog(mContext, "", mContext.getResources().getString(R.string.loading));
        } else {
            mShowDialog.show();
        }
        // isNew is sent with the request; when it is true the reply takes the start-over branch in
        // GetLastAnswerRecordSuccess.
        recordPresenter.getLastAnswerRecord(mContext, subjectid, courseid, type, objectid,isNew);
    }


    public void getSubjectInfoData(boolean isShow) {
        // One page request at a time, as a reply is stored under the page it was asked for. A
        // page asked for meanwhile is asked again by its fragment when the reply rebuilds the pages.
        if (loadingPage != 0) return;
        loadingPage = pageIndex;
        // Loads requested by fragments pass false, so background page fetches show no dialog.
        if(isShow){
            if (mShowDialog == null) {
                mShowDialog = DialogUtil.showDialog(mContext, "", mContext.getResources().getString(R.string.loading));
            } else {
                mShowDialog.show();
            }
        }
        LogUtil.e("getSubjectInfoData", "page:" + pageIndex);
        // The page size 20 has to stay equal to the divisor used to turn positions into pages.
        presenter.getSubjectInfoList(mContext, pageIndex, 20, subjectid, courseid, type, objectid);
    }




    public void initListener() {
        collectChk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SubjectParentItemBean subjectInfo = AnswerDataUtils.getSubjectInfo(parentPosition);
                if(subjectInfo==null)return;
                // The tag holds the requested new state; setCollectView(false) applies it after
                // the server accepts the request.
                v.setTag(!subjectInfo.isF());
                collectPresenter.submitCollect(mContext,String.valueOf(subjectInfo.getQid()),!subjectInfo.isF());
            }
        });

    }

    @Override
    public void GetSubjectInfoListSuccess(final SubjectListResponseBean data) {
        dismissDialog();
        // pageIndex is restored before any early return, so the page this reply belongs to is the
        // one that is checked and stored.
        pageIndex = loadingPage;
        loadingPage = 0;

        // loadingPage is already cleared here, so an empty or failed reply does not block the next
        // request.
        if (data == null||data.getData()==null||data.getData().getQlist().isEmpty())return;
        // A reply for a page that is already held is dropped, so the same questions are not added
        // again.
        if (AnswerDataUtils.hasData(pageIndex)) return;
        AnswerDataUtils.addSubjectInfo(pageIndex,data.getData().getQlist());
        // The first reply sizes the pager from its own question count; a card load later replaces
        // that size with the full total.
        if (isFirstLoad) {
            allText.setText(String.valueOf(data.getData().getCount()));
            isFirstLoad = false;
            fragmentAdpater.setDataSize(data.getData().getQlist().size(),false);
            // Any failure while reading the first question's type is only printed, so the guide
            // setup cannot stop the load.
            try {
                noobGuideViewHolder.setOrdinaryType(data.getData().getQlist().get(0).getQt());
            }catch (Exception e){
                e.printStackTrace();
            }
            // While the guide is shown, nextOperation waits until the guide popup is dismissed.
            if(noobGuideViewHolder.getShow()){
                noobGuideViewHolder.showView();
                noobGuideViewHolder.getPopWin().setOnDismissListener(new PopupWindow.OnDismissListener() {
                    @Override
                    public void onDismiss() {
                        nextOperation(data);
                    }
                });
            }else{
                nextOperation(data);
            }
        }else{
            // A jump requested by onItem waits for its page, then the adapter is refreshed so the
            // new fragments appear.
            if(isSkip){
                isSkip = false;
                readerViewPager.setCurrentItem(parentPosition);
            }
            fragmentAdpater.notifyDataSetChanged();
        }

    }

    /**
     * 后续操作
     * @param data
     */
    public void nextOperation(SubjectListResponseBean data){
        // For type 1 the purchase status and the number of free questions are taken from the
        // server reply and stored.
        if(type==1){
            SaveAppSettingUtil.getInstance().putQuestionBuyStatus(data.getData().isIsbought());
            AnswerDataUtils.setFreeNum(data.getData().getFreenum());
        }
        // This test is always false for type 1, so the stored purchase status only gates the other
        // types. Without a purchase the card is loaded with record 0 and no jump.
        if(!SaveAppSettingUtil.getInstance().getQuestionBuyStatus() && type!= 1){
            isSkip = false;
            answerCardPopWindow.initData(subjectid,type,courseid,objectid,0,false);
        }else{
            // -1 fetches the last record, which may open the continue dialog; -2 fetches it with
            // isNew so the server starts over; -3 loads the card with no record. Any other id
            // loads that record and jumps to its start position, except in analysis mode.
            if(recordId==-1){
                getLastAnswerRecordData();
            }else if(recordId==-2){
                isNew = true;
                getLastAnswerRecordData();
            }else if (recordId==-3){
                answerCardPopWindow.initData(subjectid,type,courseid,objectid,0,false);
            }else{
                isSkip = !isAnalysis;
                answerCardPopWindow.initData(subjectid,type,courseid,objectid,recordId,true);
            }
        }
        // Updates the star for the first question now that its data is held.
        setCollectView(true);
        LogUtil.e("buyQuestionStatus","status:"+data.getData().isIsbought()+" freenumn:"+data.getData().getFreenum());
    }

    @Override
    public void GetSubjectInfoListError(String message) {
        dismissDialog();
        // The lock is released so that a later request can retry; pageIndex keeps the page that
        // failed.
        loadingPage = 0;
        T_ERROR(mContext, message);
    }

    @Override
    public void GetLastAnswerRecordSuccess(LastAnswerRecordResponseBean bean) {
        dismissDialog();
        if (bean == null||bean.getData()==null) return;

        // The server id replaces the intent value, so exit submits and card loads use the real
        // record.
        recordId = bean.getData().getId();
        //是否重新开始
        if (isNew) {
            answerCardPopWindow.initData(subjectid,type,courseid,objectid,bean.getData().getId(),false);
            return;
        }

        // An existing record opens the continue dialog, whose text depends on whether that record
        // is finished.
        if (bean.getData().isIsexist()) {
            showContinueDialog(bean.getData().isIsfinish());
        } else {
            answerCardPopWindow.initData(subjectid,type,courseid,objectid,bean.getData().getId(),false);
        }
    }

    @Override
    public void GetLastAnswerRecordError(String message) {
        dismissDialog();
        T_ERROR(mContext, message);
    }

    /**
     * 提交考试记录成功后的回调
     *
     * @param bean
     */
    @Override
    public void SubmitExamRecordSuccess(SubmitExamRecordResponseBean bean) {
        // A missing reply opens the retry dialog; this check comes before the isStop check.
        if(bean==null||bean.getData()==null){
            submitFinshErrorDialog();
            return;
        }

        LogUtil.d("submitExamRecord",bean.getData().getMessage());
        // A submit started from onStop must not finish the activity or open a dialog while it is
        // in the background.
        if(isStop)return;
        // Only status 1 ends the activity; any other status offers to retry.
        if(bean.getData().getStatus()==1){
            dismissDialog();
            finishActivity();
        }else{
            //提交记录失败
            submitFinshErrorDialog();
        }
    }

    @Override
    public void SubmitExamRecordError(String message) {
        LogUtil.d("submitExamRecord",message);

        if(isStop)return;
        //提交记录失败
        submitFinshErrorDialog();
    }


    /**
     * 提交记录失败
     */
    public void submitFinshErrorDialog(){
        // Retry calls finshSubmitRecord again; "退出" finishes without a closed record.
        dismissDialog();
        mDialogUtil = DialogUtil.getInstance();
        mDialogUtil.showTitleDialog(mContext, "做题记录提交失败，是否再次尝试提交", "继续提交", "退出", true);
        mDialogUtil.setTitleClickListener(new DialogUtil.onTitleClickListener() {
            @Override
            public void onSureClickListener() {
               finshSubmitRecord();
            }

            @Override
            public void onCancelClickListener() {
                finishActivity();
            }
        });
    }

    /**
     * "Cancel" fetches again with isNew set, which starts a new record. "Next" reloads the card
     * for the current recordId and uses isSkip to jump to its start position.
     */
    public void showContinueDialog(boolean isfinish) {
        mDialogUtil = DialogUtil.getInstance();
        mDialogUtil.showContinueAnswerDialog(mContext, isfinish);
        mDialogUtil.setContinueClickListener(new DialogUtil.onContincueClickListener() {
            @Override
            public void onCancelClickListener() {
                isNew = true;
                getLastAnswerRecordData();
            }

            @Override
            public void onNextClickListener() {
                isSkip = true;
                answerCardPopWindow.initData(subjectid,type,courseid,objectid,recordId,true);
            }
        });
    }


    public void dismissDialog() {
        // The dialog is not dismissed once the activity is finishing.
        if (mShowDialog != null&&!isFinishing()) {
            mShowDialog.dismiss();
        }
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onLoadSubjectInfo(GetSubjectInfoEvent event) {
        // A fragment asked for a position that is not loaded; for example position 20 is on page
        // 2. This is a sticky event, so it can arrive again on register.
        pageIndex = (event.getPosition() / 20) + 1;
        if (AnswerDataUtils.hasData(pageIndex)) return;
        // getSubjectInfoData ignores this request while another page is loading.
        getSubjectInfoData(false);
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void submitAnswerRecord(SubmitAnswerRecordEvent event){
        // An empty record is not posted. The post does not end the activity.
        if(StringUtil.isEmpty(event.getPoststr()))return;
        submitAnswerRecord(event.getPoststr(),false);
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onAnswer(AnswerEvent event) {
        // Opens the sub-question pager for the parent question. Its length is the smaller of the
        // question's child list and the card entry's list: 5 and 4 gives 4. Each time a new
        // adapter is built, starting at childPosition.
        if (event.getType()==3) {//设置l_二级index
            bigLayout.setVisibility(View.GONE);
            twoViewPager.setVisibility(View.VISIBLE);
            readFragmentAdpater = new ReadAnswerFragmentAdpater(getSupportFragmentManager());
            twoViewPager.setOffscreenPageLimit(1);
            twoViewPager.setAdapter(readFragmentAdpater);
            int cal = AnswerDataUtils.getSubjectInfo(event.getParPosition()).getCl().size();
            int chl = AnswerDataUtils.getCardlist().get(event.getParPosition()).getL().size();
            readFragmentAdpater.setDataSize(cal>chl?chl:cal,event.getParPosition());
            twoViewPager.setCurrentItem(childPosition);
            isChildShow = true;
        } else if(event.getType()==4){//切换父页面
            bigLayout.setVisibility(View.VISIBLE);
            twoViewPager.setVisibility(View.GONE);
            isChildShow = false;
        } else if(event.getType()==1||event.getType()==2){//下一题
            // Advances only when the event asks to skip: it uses a changed scroller duration,
            // waits 500 ms, moves whichever pager is visible by one, and 300 ms later restores the
            // normal duration.
            if(!event.isSkip())return;
            readerViewPager.setChangeScrollerDuration();
            twoViewPager.setChangeScrollerDuration();
            readerViewPager.postDelayed(new Runnable() {
                @Override
                public void run() {

                    if(isChildShow){
                        twoViewPager.setCurrentItem(childPosition+1);
                    }else{
                        readerViewPager.setCurrentItem(parentPosition+1);
                    }

                    readerViewPager.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            readerViewPager.setScrollerDuration();
                            twoViewPager.setScrollerDuration();
                        }
                    },300);
                }
            },500);
        }
    }


    /**
     * @param isFinsh 是否退出
     */
    public void submitAnswerRecord(String poststr,final boolean isFinsh) {
        // With isFinsh, success and error both continue the exit: a record id above 0 closes the
        // exam record, otherwise the activity finishes. A failed post therefore never blocks
        // leaving.
        BankService service = new BankService(mContext);
        ObjectCallBackView<CommonStatusResponseBean> callBackView = new ObjectCallBackView<CommonStatusResponseBean>() {
            @Override
            public void onSuccess(CommonStatusResponseBean bean) {
                if(bean!=null&&bean.getData()!=null){
                    LogUtil.d("subimtQuestionAnswerRecordPost",bean.getData().getMessage());
                }
                if (isFinsh) {
                    if(recordId>0){
                        finshSubmitRecord();
                    }else{
                        finishActivity();
                    }

                }
            }

            @Override
            public void onError(String message) {
                LogUtil.d("subimtQuestionAnswerRecordPost",message);
                if (isFinsh) {
                    if(recordId>0){
                        finshSubmitRecord();
                    }else{
                        finishActivity();
                    }
                }
            }
        };

        // The 61 to 63 and 71 to 73 ranges use their own endpoints without a record id; every
        // other type sends recordId with the answers.
        if (type >= 61 && type <= 63) {
            service.subimtErrorQuestionAnswerRecordPost(poststr, callBackView);
        } else if (type >= 71 && type <= 73) {
            service.subimtCollectQuestionAnswerRecordPost(poststr, callBackView);
        } else {
            service.subimtQuestionAnswerRecordPost(String.valueOf(recordId), poststr, callBackView);
        }
    }

    @OnClick({R.id.common_answer_activity_bar_back, R.id.common_answer_activity_bar_more, R.id.common_answer_activity_menu_iv, R.id.common_answer_activity_all_share_text, R.id.common_answer_activity_jianpan_iv,R.id.common_answer_activity_send_iv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.common_answer_activity_bar_back:
                goBack();
                break;
            case R.id.common_answer_activity_bar_more:
                settingAnswerStyleUtil.showPopUpWindow(answerActivityRoot);
                Utils.hideInputMethod(this);
                break;
            case R.id.common_answer_activity_menu_iv:
                answerCardPopWindow.showPopUpWindow(answerActivityRoot, parentPosition, childPosition);
                break;
            case R.id.common_answer_activity_all_share_text:
                // Posts type 3 with the current question's position, for the fragments to handle.
                EventBus.getDefault().post(new RefreshAnswerActivityUIEvent(3,parentPosition));
                break;
            case R.id.common_answer_activity_jianpan_iv:
                setEvaluateView(false);
                break;
            case R.id.common_answer_activity_send_iv:
                // Sending needs a logged-in user and non-empty trimmed text. The comment is sent
                // for questionId with the target "question".
                if(UserCenter.instance().isGotoLogin(mContext))return;

                String submit_content = submitEdittext.getText().toString().trim();
                if(StringUtil.isEmpty(submit_content)){
                    com.lorrolor.xcedu.utils.T.showToast(mContext,getStringWithId(R.string.input_content));
                    return;
                }
                mShowDialog = DialogUtil.showDialog(mContext, "", getStringWithId(R.string.submit_loading));
                comPresenter.submiteCommont(mContext,String.valueOf(questionId),submit_content,"","question");
                Utils.hideInputMethod(mContext,submitEdittext);
                break;
        }
    }


    /**
     * 监听回退按钮
     *
     * @param keyCode
     * @param event
     * @return
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The hardware back key is consumed and goes through the same exit as the title-bar back
        // button.
        switch (event.getKeyCode()) {
            case KeyEvent.KEYCODE_BACK:
                goBack();
                return true;
            default:
                return super.onKeyDown(keyCode, event);
        }
    }

    public void goBack(){
        // Set first, so that the onStop caused by finishing skips its own submit.
        isBackEvent = true;
        // Without a purchase (for types other than 1), or in analysis mode, nothing is submitted.
        if(!SaveAppSettingUtil.getInstance().getQuestionBuyStatus() && type!= 1){
            finishActivity();
            return;
        }
        if(isAnalysis){
            finishActivity();
            return;
        }
        // Pending answers are posted first, and that post's callback then closes the record. With
        // nothing pending, a record id of zero or above is closed directly.
        String answerRecord = AnswerDataUtils.getAnswerRecord();
        if(StringUtil.isEmpty(answerRecord)){
            if(recordId<0){
                finishActivity();
            }else{
                finshSubmitRecord();
            }
        }else{
            submitAnswerRecord(answerRecord,true);
        }
    }

    public void finishActivity() {

        // isBack comes only from the newIntent variant that takes it, and reopens the chapter list
        // for courseid.
        if(isBack){
            ChapterListActivity.newInstance(mContext,courseid,isBack);
        }
        // For type 1, listeners are told to upload the question records before the activity
        // finishes.
        if(type == 1){
            EventBus.getDefault().post(new UploadQuestionRecordEvent());
        }
        finish();
    }

    public void finshSubmitRecord(){
        // No dialog is shown while stopped, because the reply callbacks also skip dismissing it
        // then.
        if(!isStop)mShowDialog = DialogUtil.showDialog(mContext, "", "记录提交中",true);
        // Sends recordId with 0, a flag that is true when AnswerDataUtils holds no start position
        // (-1), and whatever answer record is still stored.
        examRecordPresenter.submitExamRecord(mContext,String.valueOf(recordId),0,AnswerDataUtils.getStartPosition()==-1,AnswerDataUtils.getAnswerRecord());
    }


    //***收藏***//
    public void setCollectView(boolean isItem) {
        // With isItem the state comes from the current question. Without it, the state comes from
        // the tag set by the click handler and is written back into AnswerDataUtils.
        boolean isF = false;
        if (!isItem) {
            isF = (boolean) collectChk.getTag();
            AnswerDataUtils.changeSubjectCollectStatus(parentPosition, isF);
        } else {
            SubjectParentItemBean subjectInfo = AnswerDataUtils.getSubjectInfo(parentPosition);
            if (subjectInfo != null) {
                isF = subjectInfo.isF();
            }
        }
        // The tag is always set here, so a later setCollectView(false) finds a value to cast.
        collectChk.setTag(isF);
        collectChk.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(isF ? R.drawable.qb_answer_icon_coll_s : R.drawable.qb_answer_icon_coll), null, null, null);
    }

    @Override
    public void submitCollectSuccess(CommonStatusResponseBean bean) {
        if (bean == null || bean.getData() == null) {
            T_ERROR(mContext, bean.getStatus().getMessage());
            return;
        }
        // Status 1 applies the requested state from the tag. -3 and -1 force the state to false
        // and true, and any other status shows the server message.
        if(bean.getData().getStatus()==1){
            setCollectView(false);
            if (!StringUtil.isEmpty(bean.getData().getMessage())) {
                T_ERROR(mContext, bean.getData().getMessage());
            }
        }else if(bean.getData().getStatus()==-3){
            AnswerDataUtils.changeSubjectCollectStatus(parentPosition,false);
            setCollectView(false);
        }else if(bean.getData().getStatus()==-1){
            AnswerDataUtils.changeSubjectCollectStatus(parentPosition,true);
            setCollectView(false);
        }else{
            T_ERROR(mContext, bean.getData().getMessage());
        }
    }

    @Override
    public void submitCollectError(String message) {
        T_ERROR(mContext, message);
    }


    public void setEvaluateView(boolean isComment) {
        // The comment bar and the next-question bar are always shown one at a time, and the input
        // is cleared on every switch.
        commentLayout.setVisibility(isComment ? View.VISIBLE : View.GONE);
        nextLayout.setVisibility(!isComment ? View.VISIBLE : View.GONE);
        submitEdittext.setText("");

        if (isComment){
            submitEdittext.setFocusable(true);
            submitEdittext.setFocusableInTouchMode(true);
            submitEdittext.requestFocus();
            submitEdittext.findFocus();
            showHideInputKeyWord(submitEdittext);
        }else {
            submitEdittext.setFocusable(false);
            hideInputKeyWord(submitEdittext);
        }

    }


    /**
     * 提交评论
     */
    @Override
    public void SubmitSuccess(String data  ) {
        if (mShowDialog != null) mShowDialog.dismiss();
        // The reply arrives as raw JSON and is parsed here with Gson.
        CommentResponseBean bean = new Gson().fromJson(data,CommentResponseBean.class) ;
        if (bean == null) {
            T_ERROR(mContext);
            return;
        }
        if (bean.getData() != null) {
            // On status 1 the input is cleared and the fragments get the new comment for
            // questionId; the comment bar stays open.
            if (bean.getData().getStatus() == 1) {
                submitEdittext.setText("");
                EventBus.getDefault().post(new RefreshCommentEvent(1,questionId,bean.getData().getComment()));
                com.lorrolor.xcedu.utils.T.showToast(mContext,"评论成功");
            } else {
                T_ERROR(mContext, bean.getData().getMessage());
            }
        } else {
            T_ERROR(mContext);
        }
    }

    /**
     * 提交评论失败
     */
    @Override
    public void SubmiteError(String message) {
        if (mShowDialog != null) mShowDialog.dismiss();
        // On error the comment bar closes and the next-question bar returns.
        setEvaluateView(false);
        T_ERROR(mContext, message);
    }

    @Subscribe(sticky = true,threadMode = ThreadMode.MAIN)
    public void onCommentQuestion(CommentQuestionEvent event){
        // The question id has to be set before the bar opens, because sending reads it.
        questionId = event.getQuestionid();
        setEvaluateView(true);
    }

    @Subscribe(sticky = true,threadMode = ThreadMode.MAIN)
    public void onBuyQuestionSuccess(BuySuccessEvent event){
        // Type 1 ends the screen with finish directly, skipping the chapter-list reopen and the
        // upload event in finishActivity.
        if(event.getType()==1)finish();
    }


    // **** 修改主题 ****//
    @Subscribe(sticky = true,threadMode = ThreadMode.MAIN)
    public void onChangeViewStyle(RefreshAnswerActivityUIEvent event){

        // Only type 1 restyles the screen; type 3, posted by the share text, is not handled here.
        if(event.getType()==1){
            changeViewColor();
            answerCardPopWindow.changeViewColor();
        }
    }

    /**
     * Runs in initView and on each theme change, and reads all colours and icons from the shared
     * AnswerColorManger.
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
