/*
 * Shows the exams of one course in a pull-to-refresh list and opens the answer screen for a tapped
 * exam. The course id arrives as an intent extra, and without it the screen closes before any view
 * or presenter is set up. Loads start from the refresh view's listener and go through the
 * presenter. Replies arrive in GetExamListSuccess or GetExamListError, and both end the refresh
 * and clear the in-flight flag that loadData checks. A tap goes no further when isGotoLogin
 * reports that the user must log in first.
 */
package com.lorrolor.xcedu.questionbank.exam;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.andview.refreshview.XRefreshView;
import com.lorrolor.xcedu.R;
import com.lorrolor.xcedu.base.BaseActivity;
import com.lorrolor.xcedu.common.UserCenter;
import com.lorrolor.xcedu.data.response.questionbank.exam.ExamListItemBean;
import com.lorrolor.xcedu.data.response.questionbank.exam.ExamListResponseBean;
import com.lorrolor.xcedu.mvp.contract.ExamListContract;
import com.lorrolor.xcedu.mvp.model.ExamListModel;
import com.lorrolor.xcedu.mvp.presenter.ExamListPresenter;
import com.lorrolor.xcedu.questionbank.answer.ExamAnswerActivity;

/**
 * 描述:考试列表
 */
public class ExamListActivity extends BaseActivity implements ExamListContract.View {
    private Context mContext;
    private ExamListPresenter presenter;
    private ExamListAdapter mAdapter;
    /**
     * True from the moment a request is sent until either presenter callback runs, so at most one
     * list request is in flight.
     */
    private boolean isRefresh;

    private int pageIndex = 1;
    /**
     * -1 means no course id was passed, and initContentView closes the screen in that case.
     */
    private int mCourseid = -1;

    /**
     * Starts this screen with the course id under the same key that initContentView reads.
     */
    public static void newIntent(Context mContext, int mCourseid) {
        Intent intent = new Intent(mContext, ExamListActivity.class);
        intent.putExtra("courseid", mCourseid);
        mContext.startActivity(intent);
    }

    @BindView(R.id.exam_list_recycler)
    RecyclerView examListRecycler;
    @BindView(R.id.iv_net_empty)
    ImageView ivNetEmpty;
    @BindView(R.id.exam_list_refresh)
    XRefreshView examListRefresh;

    @Override
    protected void initContentView(Bundle savedInstanceState) {
        setContentView(R.layout.exam_list_activity);
        ButterKnife.bind(this);
        mContext = this;
        Intent intent = getIntent();
        if (intent != null) {
            mCourseid = intent.getIntExtra("courseid", mCourseid);
        }
        // Returning here leaves the presenter and adapter null, so none of the setup below may
        // run.
        if (mCourseid == -1) {
            T_ERROR(mContext, "数据异常!");
            finish();
            return;
        }
        // Order matters: initView creates the adapter that initLinstener attaches its item
        // listener to, and initUtil creates the presenter that loadData calls.
        initView();
        initUtil();
        initData();
        initLinstener();
    }

    public void initView() {
        setGridLayoutManger(mContext, examListRecycler, 1);
        examListRefresh.setLoadComplete(true);
        examListRefresh.enableReleaseToLoadMore(false);
        examListRefresh.setLoadComplete(false);
        examListRefresh.setEmptyView(ivNetEmpty);
        mAdapter = new ExamListAdapter(mContext);
        examListRecycler.setAdapter(mAdapter);
    }

    public void initUtil() {
        presenter = new ExamListPresenter();
        presenter.initModelView(new ExamListModel(), this);
    }

    public void initData() {
        examListRefresh.startRefresh();
    }

    public void initLinstener() {

        examListRefresh.setXRefreshViewListener(new XRefreshView.SimpleXRefreshListener() {
            @Override
            public void onRefresh(boolean isPullDown) {
                pageIndex = 1;
                loadData();
            }

            @Override
            public void onLoadMore(boolean isSilence) {
                pageIndex++;
                loadData();
            }
        });

        mAdapter.setOnItemListener(new ExamListAdapter.OnItemListener() {
            @Override
            public void onClick(ExamListItemBean bean) {
                //判断是否登录
                //未登录 返回true
                if (UserCenter.instance().isGotoLogin(mContext)) {
                    return;
                }
                // Type 2 is one of the exam types that HistoryRecordActivity also routes to
                // ExamAnswerActivity. The exam's question count and id come from the tapped row.
                ExamAnswerActivity.newIntent(
                        mContext,
                        bean.getAllnum(),
                        2,
                        mCourseid,
                        bean.getExamid()
                );
            }
        });

    }


    public void loadData() {

        if (isRefresh) {
            return;
        }
        // The empty placeholder is hidden while loading and is shown again only by the success
        // callback when no exams come back.
        examListRefresh.enableEmptyView(false);
        isRefresh = true;
        presenter.getExamList(mContext, mCourseid);
    }


    @Override
    public void GetExamListSuccess(ExamListResponseBean bean) {
        examListRefresh.stopRefresh();
        isRefresh = false;

        // A missing data block, a missing exam list and an empty list are all treated as empty.
        if (bean.getData() == null || bean.getData().getExams() == null || bean.getData().getExams().isEmpty()) {
            examListRefresh.enableEmptyView(true);
        } else {
            mAdapter.refresh(bean.getData().getExams());
        }

    }

    @Override
    public void GetExamListError(String error) {
        T_ERROR(mContext, error);
        examListRefresh.stopRefresh();
        isRefresh = false;
    }

}
