/*
 * Drives the question-bank home screen for one course. A subject popup and a course popup pick the
 * course; the course popup's listener shows a loading dialog and asks QuestionBankIndexPresenter
 * for that course's menu config. The config lists type keys, and these become two icon grids:
 * practice modes and personal records. Tapping a grid item opens the matching screen for the
 * currently selected course, or, for the daily exercise, first asks a lazily built
 * EveryDayExercisePresenter. Sticky EventBus events for subject changes and purchases reload data
 * while the screen is alive.
 */
package com.lorrolor.xcedu.questionbank.index;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lorrolor.xcedu.R;
import com.lorrolor.xcedu.XceuAppliciton.MyAppliction;
import com.lorrolor.xcedu.adapter.base.EasyAdapter;
import com.lorrolor.xcedu.base.BaseActivity;
import com.lorrolor.xcedu.common.SelectSubjectPopWindow;
import com.lorrolor.xcedu.common.UserCenter;
import com.lorrolor.xcedu.data.response.questionbank.index.QtBankIndexMenuItemBean;
import com.lorrolor.xcedu.data.response.questionbank.index.QuestionBankIndexResponse;
import com.lorrolor.xcedu.event.BuySuccessEvent;
import com.lorrolor.xcedu.event.SelectSubjectEvent;
import com.lorrolor.xcedu.mvp.contract.EveryDayExerciseContract;
import com.lorrolor.xcedu.mvp.contract.QuestionBankIndexContract;
import com.lorrolor.xcedu.mvp.model.EveryDayExerciseModel;
import com.lorrolor.xcedu.mvp.model.QuestionBankIndexModel;
import com.lorrolor.xcedu.mvp.presenter.EveryDayExercisePresenter;
import com.lorrolor.xcedu.mvp.presenter.QuestionBankIndexPresenter;
import com.lorrolor.xcedu.questionbank.chapter.ChapterListActivity;
import com.lorrolor.xcedu.questionbank.collect.CollectListActivity;
import com.lorrolor.xcedu.questionbank.error.ErrorListActivity;
import com.lorrolor.xcedu.questionbank.everyday.EveryDayActivity;
import com.lorrolor.xcedu.questionbank.exam.ExamListActivity;
import com.lorrolor.xcedu.questionbank.history.HistoryRecordActivity;
import com.lorrolor.xcedu.questionbank.note.list.MyNoteListActivity;
import com.lorrolor.xcedu.questionbank.paper.PaperListActivity;
import com.lorrolor.xcedu.questionbank.tag.TagGroupListActivity;
import com.lorrolor.xcedu.utils.DialogUtil;
import com.lorrolor.xcedu.utils.SaveAppSettingUtil;
import com.lorrolor.xcedu.utils.Utils;
import com.lorrolor.xcedu.vo.DayHomeBeanVo;
import com.lorrolor.xcedu.vo.DayHomeVo;
import com.lorrolor.xcedu.weight.CaseGridView;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class QuestionBankIndexActivity extends BaseActivity implements QuestionBankIndexContract.View, EveryDayExerciseContract.View {


    @BindView(R.id.question_bank_index_subject_name_text)
    TextView subjectNameText;    //科目名称
    @BindView(R.id.question_bank_index_subject_select_iv)
    ImageView subjectSelectIv;   //科目下拉箭头
    @BindView(R.id.question_bank_index_header_bottom_line)
    View headerBottomLine;
    @BindView(R.id.question_bank_index_course_name_text)
    TextView courseNameText;     // 课程名称
    @BindView(R.id.question_bank_index_course_bottom_line)
    View courseBottomLine;
    @BindView(R.id.question_bank_index_tag_gridview)
    CaseGridView tagGridview;
    @BindView(R.id.question_bank_index_my_gridview)
    CaseGridView myGridview;
    @BindView(R.id.iv_net_empty_content)
    ImageView ivNetEmptyContent; // 空内容占位

    /**
     * Points at this activity. It lets the anonymous listeners pass a Context without qualifying
     * the outer class.
     */
    private Context mContext;
    private QuestionBankIndexPresenter presenter;
    private CourseTagAdapter tagAdapter;
    private CourseMyTagAdapter myTagAdapter;
    private SelectSubjectPopWindow selectSubjectPopWindow;
    private SelectCoursesPopWindow selectCoursesPopWindow;
    /**
     * Single loading dialog that is created on the first course load and then reused. It stays
     * null until a course has loaded, which is why dismissDialog checks for null.
     */
    private AlertDialog mShowDialog;
    /**
     * Subject id from the launching intent, or -1 when it came through the no-argument newIntent.
     * It is only forwarded to SelectSubjectPopWindow.
     */
    private int mSubjectid=-1;

    public static void newIntent(Context packageContext)
    {
        Intent intent = new Intent(packageContext, QuestionBankIndexActivity.class);
        packageContext.startActivity(intent);
    }

    /**
     * Same launch as newIntent(Context), but puts the id under the "mSubjectId" extra that
     * initContentView reads back.
     */
    public static void newIntent(Context packageContext, int mSubjectId)
    {
        Intent intent = new Intent(packageContext, QuestionBankIndexActivity.class);
        intent.putExtra("mSubjectId", mSubjectId);
        packageContext.startActivity(intent);
    }


    @Override
    protected void initContentView(Bundle savedInstanceState) {
        setContentView(R.layout.question_bank_index_activity);
        ButterKnife.bind(this);
        // EventBus throws if the same subscriber registers twice, so it registers only when not
        // already registered. Sticky subscriptions receive their last posted event during this
        // call, before any field below is set up.
        if (!EventBus.getDefault().isRegistered(this))
        {
            EventBus.getDefault().register(this);
        }
        if (null != getIntent()) {
            // Passes the current -1 as the default, so a missing extra leaves the field unchanged.
            mSubjectid = getIntent().getIntExtra("mSubjectId", mSubjectid);
        }
        mContext = this;
        // Order matters here. initView creates the popups and adapters that initUtil and
        // initLinstener call into.
        initView();
        initUtil();
        initData();
        initLinstener();

    }

    /**
     * Creates both popups and attaches empty adapters. The grids are filled later by
     * setTagGridview and setMyTagGridview.
     */
    public void initView() {
        selectSubjectPopWindow = new SelectSubjectPopWindow(mContext,mSubjectid);
        selectCoursesPopWindow = new SelectCoursesPopWindow(mContext);
        tagAdapter = new CourseTagAdapter(mContext);
        myTagAdapter = new CourseMyTagAdapter(mContext);
        tagGridview.setAdapter(tagAdapter);
        myGridview.setAdapter(myTagAdapter);
    }

    /**
     * Attaches this activity as the presenter's view, so the index results come back to
     * GetIndexDataSuccess or GetIndexDataError. The first course request uses the application's
     * default subject id rather than mSubjectid.
     */
    public void initUtil() {
        presenter = new QuestionBankIndexPresenter();
        presenter.initModelView(new QuestionBankIndexModel(), this);
        //进入页面调用接口 ，加载默认科目
        selectCoursesPopWindow.getData(MyAppliction.getInstance().getSubjectDefultId());
    }

    public void initData() {
        // Shows the application's default subject name as the initial header. ChangeSubjectItem
        // replaces it when another subject is chosen.
        subjectNameText.setText(MyAppliction.getInstance().getSubjectDefultName());
    }

    public void initLinstener() {
        selectCoursesPopWindow.setOnItemClickListener(new SelectCoursesPopWindow.onItemClickListener() {
            @Override
            public void onLoad(int id, String name) {
                courseNameText.setText(name);
                if (null == mShowDialog) {
                    mShowDialog = DialogUtil.showDialog(mContext, "", mContext.getResources().getString(R.string.loading));
                }else {
                    mShowDialog.show();
                }
                presenter.getIndexData(mContext, id);
            }

            @Override
            public void onFail() {
                setCourseEmptyView();
            }

            @Override
            public void onEmpty() {
                setCourseEmptyView();
            }
        });

        myTagAdapter.setOnItemSelectEvent(new EasyAdapter.OnItemSelectEvent<QtBankIndexMenuItemBean>() {
            @Override
            public void selected(QtBankIndexMenuItemBean data, int pos) {

                // Personal-record items need a signed-in user. When isGotoLogin returns true the
                // tap is ignored, which the practice grid below does not do.
                if (UserCenter.instance().isGotoLogin(mContext))
                    return;
                // Keys match those built in setMyTagGridview. Each screen gets the id of the
                // course currently selected in the popup.
                switch (data.getType()) {
                    case "cuoti":
                        ErrorListActivity.newIntent(mContext,selectCoursesPopWindow.getSelectCourseId());
                        break;
                    case "shitisc":
                        CollectListActivity.newIntent(mContext,selectCoursesPopWindow.getSelectCourseId());
                        break;
                    case "zuotijl":
                        HistoryRecordActivity.newIntent(mContext,selectCoursesPopWindow.getSelectCourseId());
                        break;
                    case "biji":
                        MyNoteListActivity.startIntent(mContext, selectCoursesPopWindow.getSelectCourseId());
                        break;
                    default:
                        break;
                }
            }
        });
        tagAdapter.setOnItemSelectEvent(new EasyAdapter.OnItemSelectEvent<QtBankIndexMenuItemBean>() {
            @Override
            public void selected(QtBankIndexMenuItemBean data, int pos) {
                switch (data.getType()) {
                    case "zhangjielx":
                        ChapterListActivity.newInstance(mContext,selectCoursesPopWindow.getSelectCourseId());
                        break;
                    case "moniks":
                        ExamListActivity.newIntent(mContext, selectCoursesPopWindow.getSelectCourseId());
                        break;
                    case "linianzt":
                        PaperListActivity.newIntent(mContext, selectCoursesPopWindow.getSelectCourseId());
                        break;
                    case "meiriyl":
                        // The daily-exercise presenter is built on the first tap only and bound to
                        // this activity as its view, so the reply arrives in DaySuccess or
                        // DayError. The request sends both the default subject id and the selected
                        // course id.
                        if (null == everyDayExercisePresenter) {
                            everyDayExercisePresenter = new EveryDayExercisePresenter();
                            everyDayExercisePresenter.initModelView(new EveryDayExerciseModel(), QuestionBankIndexActivity.this);
                        }
                        everyDayExercisePresenter.requestiDayExercise(mContext, MyAppliction.getInstance().getSubjectDefultId(), selectCoursesPopWindow.getSelectCourseId());
                        break;
                    case "zhuanxianglx":
                        TagGroupListActivity.newIntent(mContext, selectCoursesPopWindow.getSelectCourseId());
                        break;
                    default:
                        break;
                }

            }
        });
    }


    /**
     * Shows the placeholder, blanks the course name and empties both grids, so nothing from a
     * previous course stays on screen.
     */
    public void setCourseEmptyView() {
        ivNetEmptyContent.setVisibility(View.VISIBLE);
        courseNameText.setText("");
        tagAdapter.clear();
        myTagAdapter.clear();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in initContentView. Sticky events stay stored in EventBus
        // and are delivered again on the next registration.
        EventBus.getDefault().unregister(this);
    }

    @OnClick({R.id.question_bank_index_subject_name_text, R.id.question_bank_index_subject_select_iv, R.id.question_bank_index_course_name_text, R.id.question_bank_index_course_select_iv, R.id.question_bank_index_course_select_text})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.question_bank_index_subject_name_text:
            case R.id.question_bank_index_subject_select_iv:
                selectSubjectPopWindow.showPopUpWindow(headerBottomLine);
                // Turns the arrow to the open-state icon while the subject popup is shown.
                // ChangeSubjectItem turns it back.
                changeSubjectArrows(true);
                break;
            case R.id.question_bank_index_course_name_text:
            case R.id.question_bank_index_course_select_iv:
            case R.id.question_bank_index_course_select_text:
                selectCoursesPopWindow.showPopUpWindow(courseBottomLine);
                break;
        }
    }

    public void changeSubjectArrows(boolean status) {
        subjectSelectIv.setImageResource(status ? R.mipmap.tk_icon_sq : R.mipmap.tk_icon_tc);
    }


    @Override
    public void GetIndexDataSuccess(QuestionBankIndexResponse data) {

        // Shows the placeholder first. setTagGridview and setMyTagGridview hide it again when
        // their list is non-empty, so it stays only when both lists are null or empty.
        ivNetEmptyContent.setVisibility(View.VISIBLE);
        // Stores the course's bought flag in app settings before the grids are built.
        SaveAppSettingUtil.getInstance().putQuestionBuyStatus(data.getData().isIsbought());
        setTagGridview(data.getData().getTagconfig());
        setMyTagGridview(data.getData().getMyconfig());
        dismissDialog();
    }

    /**
     * 根据类型设置tags
     *
     * @param tagconfig
     */
    public void setTagGridview(List<String> tagconfig) {

        // Clears first, so a reload for another course or after a purchase replaces the items
        // instead of appending to them.
        tagAdapter.clear();
        if (null != tagconfig && !tagconfig.isEmpty()) {
            ivNetEmptyContent.setVisibility(View.GONE);
            tagGridview.setVisibility(View.VISIBLE);
            for (String s : tagconfig) {
                // Maps each known key to an icon, title and subtitle, and skips unknown keys. For
                // example ["moniks", "foo"] gives a single exam item, with the grid visible and
                // the placeholder hidden.
                switch (s) {
                    case "zhangjielx":  //章节练习
                        tagAdapter.addData(new QtBankIndexMenuItemBean(R.mipmap.tk_icon_zjlx, "章节练习", "高频考点", s));
                        break;
                    case "moniks":    //模拟考试
                        tagAdapter.addData(new QtBankIndexMenuItemBean(R.mipmap.tk_icon_mnks, "模拟考试", "实战演练", s));
                        break;
                    case "linianzt":    //历年真题
                        tagAdapter.addData(new QtBankIndexMenuItemBean(R.mipmap.tk_icon_lnzt, "历年真题", "往年习题", s));
                        break;
                    case "meiriyl":  //每日一练
                        tagAdapter.addData(new QtBankIndexMenuItemBean(R.mipmap.tk_icon_mryl, "每日一练", "积少成多", s));
                        break;
                    case "zhuanxianglx":    //专项练习
                        tagAdapter.addData(new QtBankIndexMenuItemBean(R.mipmap.tk_icon_zxlx, "专项练习", "答题分类", s));
                        break;
                    default:
                        break;
                }
            }

        } else {
            tagGridview.setVisibility(View.GONE);
        }
    }

    /**
     * 根据类型设置my标签道个性化中
     *
     * @param myConfig
     */
    public void setMyTagGridview(List<String> myConfig) {
        // Same rebuild as setTagGridview, but items use the constructor without a subtitle. Their
        // keys must match those handled by the personal grid's click listener.
        myTagAdapter.clear();
        if (null != myConfig && !myConfig.isEmpty()) {
            ivNetEmptyContent.setVisibility(View.GONE);
            myGridview.setVisibility(View.VISIBLE);
            for (String s : myConfig) {
                switch (s) {
                    case "cuoti":  //错题集
                        myTagAdapter.addData(new QtBankIndexMenuItemBean(R.mipmap.tk_icon_ctj, "错题集", s));
                        break;
                    case "shitisc":    //试题收藏
                        myTagAdapter.addData(new QtBankIndexMenuItemBean(R.mipmap.tk_icon_stsc, "试题收藏", s));
                        break;
                    case "zuotijl":    //做题记录
                        myTagAdapter.addData(new QtBankIndexMenuItemBean(R.mipmap.tk_icon_ztjl, "做题记录", s));
                        break;
                    case "biji":  //笔记
                        myTagAdapter.addData(new QtBankIndexMenuItemBean(R.mipmap.tk_icon_bj, "笔记", s));
                        break;
                    default:
                        break;
                }
            }

        } else {
            myGridview.setVisibility(View.GONE);
        }
    }


    @Override
    public void GetIndexDataError(String erros) {
        // On failure it shows the error and the placeholder and records the course as not bought.
        // It does not clear either grid.
        dismissDialog();
        T_ERROR(mContext,erros);
        ivNetEmptyContent.setVisibility(View.VISIBLE);
        SaveAppSettingUtil.getInstance().putQuestionBuyStatus(false);
    }

    public void dismissDialog() {
        // Skips the call before the first load, when no dialog exists yet, and while the activity
        // is finishing.
        if (mShowDialog != null && !isFinishing()) {
            mShowDialog.dismiss();
        }
    }

    /**
     * 接收总页面科目选择
     *
     * @param selectSubjectEvent
     */

    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void ChangeSubjectItem(SelectSubjectEvent selectSubjectEvent) {
        // Resets the arrow for every event. An event of type 1 stops there and changes neither the
        // subject name nor the course list.
        changeSubjectArrows(false);
        if (selectSubjectEvent.getType() == 1) {
            return;
        }

        subjectNameText.setText(selectSubjectEvent.getSubName());

        // Reloads the course list for the newly chosen subject. This goes back through the course
        // popup's listener, which in turn requests the index data.
        selectCoursesPopWindow.getData(selectSubjectEvent.getSubId());
    }

    /**
     * 接收购买状态通知,更新选中课程
     *
     * @param buySuccessEvent
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void onBuyQuestionSuccess(BuySuccessEvent buySuccessEvent) {
        // Only type-1 purchase events reload the index, for the currently selected course. The
        // null checks cover sticky delivery during register, which happens before initView and
        // initUtil run.
        if (buySuccessEvent.getType() == 1) {
            if (null != presenter && null != selectCoursesPopWindow) {
                presenter.getIndexData(mContext, selectCoursesPopWindow.getSelectCourseId());
            }
        }
    }


//============================每日一练========================================

    private EveryDayExercisePresenter everyDayExercisePresenter;

    @Override
    public void DaySuccess(String data) {
        // Parses the raw JSON reply into DayHomeVo.
        DayHomeVo dayHomeVo = Utils.getGosnT(data, DayHomeVo.class);
        if (dayHomeVo.getStatus().getCode() == 200) {
            DayHomeBeanVo dayHomeBeanVo = dayHomeVo.getData();
            // Opens the exercise only for status 200 with data whose id is non-zero. A null data
            // object or id 0 shows the "no daily exercise" toast, and any other status shows the
            // server's message.
            if (dayHomeBeanVo != null&&dayHomeBeanVo.getId()!=0) {
                QuestionBankIndexActivity.this.startActivity(EveryDayActivity.start_Intent(mContext, dayHomeBeanVo,selectCoursesPopWindow.getSelectCourseId()));
            } else {
                com.lorrolor.xcedu.utils.T.showToast(mContext, "暂无每日一练");
            }
        } else {
            T_ERROR(mContext,dayHomeVo.getStatus().getMessage());
        }


    }

    @Override
    public void DayError(String error) {
        T_ERROR(mContext,error);
    }
}
