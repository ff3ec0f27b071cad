/*
 * Lists the user's practice and exam records for one course, filtered by a record type picked from
 * a drop-down, with paging. The list reloads each time the screen resumes, and all records can be
 * cleared after confirmation. Three fields steer paging: page is the next page to ask for,
 * pageBeforeRefresh remembers where a refresh started so a failed refresh can go back, and
 * isRefresh keeps one list request in flight. reloadPending links filtering to paging: a filter
 * change during a request turns the reply into a new page-1 load. Tapping a record either opens
 * its analysis, once the question bank is bought, or restarts it on the exam or practice answer
 * screen chosen by its type.
 */
package com.lorrolor.xcedu.questionbank.history;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.andview.refreshview.XRefreshView;
import com.lorrolor.xcedu.R;
import com.lorrolor.xcedu.XceuAppliciton.MyAppliction;
import com.lorrolor.xcedu.base.BaseActivity;
import com.lorrolor.xcedu.common.SelectListPopWindow;
import com.lorrolor.xcedu.data.response.common.CommonStatusResponseBean;
import com.lorrolor.xcedu.data.response.common.SelectListItemBean;
import com.lorrolor.xcedu.data.response.questionbank.history.HistoryRecordItemBean;
import com.lorrolor.xcedu.data.response.questionbank.history.HistoryRecordListResponseBean;
import com.lorrolor.xcedu.mvp.contract.ClearHistoryRecordContract;
import com.lorrolor.xcedu.mvp.contract.HistoryRecordContract;
import com.lorrolor.xcedu.mvp.model.ClearHistoryRecordModel;
import com.lorrolor.xcedu.mvp.model.HistoryRecordModel;
import com.lorrolor.xcedu.mvp.presenter.ClearHistoryRecordPresenter;
import com.lorrolor.xcedu.mvp.presenter.HistoryRecordListPresenter;
import com.lorrolor.xcedu.questionbank.answer.CommonAnswerActivity;
import com.lorrolor.xcedu.questionbank.answer.ExamAnswerActivity;
import com.lorrolor.xcedu.utils.DialogUtil;
import com.lorrolor.xcedu.utils.SaveAppSettingUtil;

/**
 * 描述:做题记录
 */
public class HistoryRecordActivity extends BaseActivity implements HistoryRecordContract.View, ClearHistoryRecordContract.View {
    private int type;//记录类别
    private Context mContext;
    private HistoryRecordListPresenter presenter;
    private ClearHistoryRecordPresenter clearPresenter;
    private HistoryRecordListAdapter mAdapter;
    private SelectListPopWindow listPopWindow;
    private AlertDialog mShowDialog;

    /**
     * Starts at 0, so the first onRefresh stores 0 in pageBeforeRefresh. If that first load fails,
     * the error path sets page to 0 and then lifts it to 1.
     */
    private int page;
    private int pageBeforeRefresh = 1;
    /**
     * Page size sent with every list request. setPullLoadEnable compares the running row count
     * against the server total, not against this size.
     */
    private static final int DEFULT_PAGESIZE = 20;
    private boolean isRefresh;
    /**
     * Set when the filter changes while a request is pending; the stale result is then dropped and
     * page 1 is loaded again for the new type.
     */
    private boolean reloadPending;
    /**
     * 当前请求的科目id
     */
    private int mCourseid = -1;
    /**
     * Subject id taken from the application's default at creation and sent with both the list and
     * the clear requests.
     */
    private int mSubjectid;

    public static void newIntent(Context mContext, int mCourseid) {
        Intent intent = new Intent(mContext, HistoryRecordActivity.class);
        intent.putExtra("courseid", mCourseid);
        mContext.startActivity(intent);
    }


    @BindView(R.id.history_record_name_text)
    TextView nameText;
    @BindView(R.id.history_record_recycler)
    RecyclerView recycler;
    @BindView(R.id.history_record_net_empty)
    ImageView netEmpty;
    @BindView(R.id.history_record_refresh)
    XRefreshView refresh;
    @BindView(R.id.history_record_root)
    LinearLayout root;
    @BindView(R.id.history_record_line)
    View line;

    @Override
    protected void initContentView(Bundle savedInstanceState) {
        setContentView(R.layout.history_record_activity);
        ButterKnife.bind(this);
        mContext = HistoryRecordActivity.this;
        Intent intent = getIntent();
        if (intent != null) {
            mCourseid = intent.getIntExtra("courseid", mCourseid);
        }
        if (mCourseid == -1) {
            T_ERROR(mContext, "数据异常!");
            finish();
            return;
        }
        mSubjectid = MyAppliction.getInstance().getSubjectDefultId();
        initView();
        initUtil();
        initLinstener();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Each return to the screen, such as coming back from an answer screen, reloads from page
        // 1 so the rows show the latest state.
        refresh.startRefresh();
    }

    public void initUtil() {
        presenter = new HistoryRecordListPresenter();
        presenter.initModelView(new HistoryRecordModel(), this);

        clearPresenter = new ClearHistoryRecordPresenter();
        clearPresenter.initModelView(new ClearHistoryRecordModel(), this);
    }


    public void initView() {
        listPopWindow = new SelectListPopWindow(mContext);
        // The popup fills its own type list, and its default entry sets the label and the type
        // sent with the first request.
        listPopWindow.setHistoryTypeData();
        SelectListItemBean defultSelect = listPopWindow.getDefultSelect();
        nameText.setText(defultSelect.getName());
        type = defultSelect.getId();
        setGridLayoutManger(mContext, recycler, 1);
        refresh.enableReleaseToLoadMore(false);
        refresh.setLoadComplete(false);
        refresh.setEmptyView(netEmpty);
        mAdapter = new HistoryRecordListAdapter(mContext);
        recycler.setAdapter(mAdapter);
    }

    public void initLinstener() {


        listPopWindow.setOnItemClickListener(new SelectListPopWindow.onItemClickListener() {
            @Override
            public void onLoad(int id, String name) {
                // Picking the type already in use leaves the list untouched.
                if (type == id) {
                    return;
                }
                mAdapter.clear();
                nameText.setText(name);
                type = id;
                // No rows are left, so a failed load must not go back to the old filter's page.
                page = 1;
                pageBeforeRefresh = 1;
                // While a request is pending, startRefresh or onRefresh does not load, so the
                // pending reply triggers the reload instead.
                reloadPending = isRefresh;
                refresh.startRefresh();
            }
        });

        refresh.setXRefreshViewListener(new XRefreshView.SimpleXRefreshListener() {
            @Override
            public void onRefresh(boolean isPullDown) {
                // A refresh that arrives while a request is pending is ignored without touching
                // page, so a pending load-more keeps its page number.
                if (isRefresh) {
                    return;
                }
                // Example: after three pages, page is 3. A pull-down stores 3 here and asks for
                // page 1, and if that fails, the error path puts page back to 3.
                pageBeforeRefresh = page;
                page = 1;
                loadData();
            }

            @Override
            public void onLoadMore(boolean isSilence) {
                // The page is raised before the request so loadData sends the new number, and
                // GetHistoryRecordError lowers it again on failure.
                page++;
                loadData();
            }
        });


        mAdapter.setOnItemListener(new HistoryRecordListAdapter.OnItemListener() {


            @Override
            public void onJieXiClick(HistoryRecordItemBean bean) {
                // Viewing a record's analysis needs the question bank to be bought; otherwise the
                // purchase dialog is shown instead.
                if (!SaveAppSettingUtil.getInstance().getQuestionBuyStatus()) {
                    DialogUtil.getInstance().showQuestionBuyDialog(mContext);
                    return;
                }
                CommonAnswerActivity.newIntent(mContext, bean.getObjectname(), bean.getTotalnum(), bean.getType(), mCourseid, bean.getObjectid(), bean.getId(),true);
            }

            @Override
            public void onResetClick(HistoryRecordItemBean bean) {
                // Types 2, 3 and 4 go to the exam answer screen, which is given no record name.
                // Every other type goes to the practice screen.
                if (bean.getType() == 2 || bean.getType() == 3 || bean.getType() == 4) {//考试
                    /**
                     * 如果记录已经完成则 historyid 传-2
                     */
                    ExamAnswerActivity.newIntent(
                            mContext,
                            bean.getTotalnum(),
                            bean.getType(),
                            mCourseid,
                            bean.getObjectid(),
                            bean.isIsfinish() ? -2L : bean.getId());
                } else {//普通刷题
                    CommonAnswerActivity.newIntent(
                            mContext,
                            bean.getObjectname(),
                            bean.getTotalnum(),
                            bean.getType(),
                            mCourseid,
                            bean.getObjectid(),
                            bean.isIsfinish() ? -2L : bean.getId());
                }
            }
        });
    }

    public void loadData() {

        if (isRefresh) {
            return;
        }
        // The empty placeholder stays hidden during the load, and only the page-1 success path
        // shows it again.
        refresh.enableEmptyView(false);
        isRefresh = true;
        presenter.getHistoryRecordList(mContext, page, DEFULT_PAGESIZE, mSubjectid, mCourseid, type);
    }


    @OnClick({R.id.history_record_del, R.id.history_record_name_text, R.id.history_record_select_iv, R.id.history_record_select_text})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.history_record_del://清除所有的做题记录
                DialogUtil instance = DialogUtil.getInstance();
                // The listener is set on the shared DialogUtil instance each time the delete
                // button is tapped.
                instance.showTitleDialog(mContext, "是否确认清空所有的做题记录？", "确定", "取消", true);
                instance.setTitleClickListener(new DialogUtil.onTitleClickListener() {
                    @Override
                    public void onSureClickListener() {
                        // The loading dialog is built once and shown again on later clears, and
                        // dismissDialog hides it in both clear callbacks.
                        if (mShowDialog == null) {
                            mShowDialog = com.lorrolor.xcedu.utils.DialogUtil.showDialog(
                                    mContext, "", mContext.getResources().getString(R.string.loading));
                        } else {
                            mShowDialog.show();
                        }
                        clearPresenter.requestClearHistoryList(mContext, mSubjectid, mCourseid);

                    }

                    @Override
                    public void onCancelClickListener() {

                    }
                });


                break;
            // The label, the text and the arrow all open the same type drop-down, anchored to the
            // divider line.
            case R.id.history_record_name_text://弹出下拉框
            case R.id.history_record_select_text://弹出下拉框
            case R.id.history_record_select_iv://弹出下拉框
                listPopWindow.showPopUpWindow(line);
                break;
        }
    }

    @Override
    public void GetHistoryRecordSuccess(HistoryRecordListResponseBean bean) {
        // Cleared before the pending check so that the reload that follows is not blocked by
        // loadData's guard.
        isRefresh = false;
        if (reloadPending) {
            reloadPending = false;
            // The filter change already reset page and type, so this asks for page 1 of the new
            // type and the stale reply is dropped.
            loadData();
            return;
        }
        refresh.stopRefresh();

        // Page 1 replaces all rows, or clears them and shows the placeholder when the result is
        // empty. Later pages only append.
        if (page == 1) {//刷新
            if (bean.getDatas().size() > 0) {
                refresh.enableEmptyView(false);
                mAdapter.refresh(bean.getDatas());
            } else {
                refresh.enableEmptyView(true);
                mAdapter.clear();
            }
        } else {
            if (bean.getDatas().size() > 0) {
                mAdapter.append(bean.getDatas());
            }
        }


        refresh.setLoadComplete(false);
        // Load-more stays on until the rows shown equal the server total. Example: with a total of
        // 45 and 20 rows per page, the list shows 20 and then 40 rows with load-more on, then 45
        // with it off.
        refresh.setPullLoadEnable(bean.getTotal().getTotal() != mAdapter.getDatas().size());

    }

    @Override
    public void GetHistoryRecordError(String error) {
        isRefresh = false;
        if (reloadPending) {
            reloadPending = false;
            loadData();
            return;
        }
        T_ERROR(mContext, error);
        refresh.stopRefresh();
        // Steps back the page that failed so the next load-more asks for it again, or goes back to
        // the page reached before a failed refresh, but never goes below 1.
        page = page == 1 ? pageBeforeRefresh : page - 1;
        // Example: a failed load of page 3 leaves page at 2, and the next load-more asks for 3
        // again. The clamp catches the first refresh after start, where pageBeforeRefresh is 0.
        if (page <= 0) {
            page = 1;
        }
    }

    @Override
    public void GetClearHistorySuccess(CommonStatusResponseBean bean) {
        dismissDialog();
        if (null != bean && null != bean.getData()) {
            // Status 1 means the records were cleared, so the list is reloaded, and any other
            // status shows the server's message. A null reply or data block only closes the
            // dialog.
            if (bean.getData().getStatus() == 1) {
                refresh.startRefresh();
            } else {
                T_ERROR(mContext, bean.getData().getMessage());
            }
        }
    }

    @Override
    public void GetClearHistoryError(String error) {
        dismissDialog();
        T_ERROR(mContext, error);
    }


    /**
     * dimiss 对话框
     */
    public void dismissDialog() {
        // Does nothing if no clear has been started yet, since the dialog is only built on the
        // first confirmation.
        if (mShowDialog != null && !isFinishing()) {
            mShowDialog.dismiss();
        }
    }
}
